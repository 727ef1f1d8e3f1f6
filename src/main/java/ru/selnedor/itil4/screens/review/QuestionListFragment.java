/*
 * Shows a scrollable list of questions and sends taps onward. A row tap opens the question screen
 * at that row's position, and the end button opens the result screen. The list, mode and title
 * arrive as newInstance arguments and are read in onCreate. After that, the adapter and both
 * navigation calls use the same three values. In review mode the end button is hidden, so only row
 * taps navigate.
 */
package ru.selnedor.itil4.screens.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import ru.selnedor.itil4.Question;
import ru.selnedor.itil4.R;
import ru.selnedor.itil4.screens.question.QuestionActivity;
import ru.selnedor.itil4.screens.result.ResultActivity;
import ru.selnedor.itil4.utils.Constants;
import ru.selnedor.itil4.widget.BaseFragment;

public class QuestionListFragment extends BaseFragment implements QuestionsClickListener {

    @BindView(R.id.fragment_questions_list_recycler) RecyclerView recyclerView;
    @BindView(R.id.fragment_questions_list_end_btn) TextView endBtn;

    private RecyclerView.LayoutManager layoutManager;
    private QuestionsListRecyclerAdapter recyclerAdapter;
    private ArrayList<Question> questions;

    private int isExam;
    private String title;

    /**
     * The values go into the arguments Bundle rather than into fields, so the framework can
     * restore them when it recreates the fragment.
     */
    public static Fragment newInstance(ArrayList<Question> questions, int type, String title) {
        Bundle bundle = new Bundle();
        QuestionListFragment fragment = new QuestionListFragment();
        bundle.putString(Constants.KEY_AREA_NAME, title);
        bundle.putParcelableArrayList(Constants.KEY_QUESTIONS_LIST, questions);
        bundle.putInt(Constants.KEY_IS_EXAM, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questions = getArguments().getParcelableArrayList(Constants.KEY_QUESTIONS_LIST);
        // getInt returns 0 when the key is missing, so arguments built without newInstance give a
        // mode value of 0.
        isExam = getArguments().getInt(Constants.KEY_IS_EXAM);
        title = getArguments().getString(Constants.KEY_AREA_NAME);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_questions_list, container, false);
        // The unbinder is kept in the inherited field, and the bound views can be used only after
        // this call.
        unbinder = ButterKnife.bind(this, view);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerAdapter = new QuestionsListRecyclerAdapter(questions, this, getActivity(), isExam);
        recyclerView.setAdapter(recyclerAdapter);

        if (isExam == Constants.TYPE_REVIEW) {
            endBtn.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onQuestionListItemClick(View view, int position) {
        // position is the tapped row index, so the question screen opens on that question within
        // the full list.
        startActivity(QuestionActivity.makeIntent(getActivity(), title, questions, isExam, position));
    }

    @OnClick(R.id.fragment_questions_list_end_btn)
    public void onEndBtnClick() {
        startActivity(ResultActivity.makeIntent(getActivity(), "Result", questions, isExam));
    }

}
