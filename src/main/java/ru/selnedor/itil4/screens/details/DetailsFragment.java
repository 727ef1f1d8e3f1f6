/*
 * Displays one row per area with the share of that area's questions answered correctly.
 * newInstance stores the question list in the fragment arguments and onCreate reads it back.
 * onCreateView binds the views and builds the adapter from the repository's areas plus those
 * questions. The OK button returns through the host activity's back handling.
 */
package ru.selnedor.itil4.screens.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import ru.selnedor.itil4.utils.Constants;
import ru.selnedor.itil4.utils.DataRepository;
import ru.selnedor.itil4.widget.BaseFragment;

public class DetailsFragment extends BaseFragment{

    @BindView(R.id.fragment_details_list_recycler_view) RecyclerView recyclerView;

    private RecyclerView.LayoutManager recyclerLayoutManager;
    private DetailsListRecyclerAdapter detailsAdapter;

    private ArrayList<Question> questions;

    /**
     * The list lives in the arguments rather than only in a field, so it survives the system
     * recreating the fragment. The fragment must be built here, because onCreate reads
     * getArguments without a null check.
     */
    public static Fragment newInstance(ArrayList<Question> questions) {
        Bundle args = new Bundle();
        Fragment fragment = new DetailsFragment();
        args.putParcelableArrayList(Constants.KEY_QUESTIONS_LIST, questions);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null if the arguments hold no list under this key. The adapter built from it
        // iterates it without checking.
        questions = getArguments().getParcelableArrayList(Constants.KEY_QUESTIONS_LIST);
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details, container, false);
        // Must run before the recycler view is used below, since the recyclerView field is set
        // only by this call.
        unbinder =  ButterKnife.bind(this, view);
        recyclerLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(recyclerLayoutManager);
        detailsAdapter = new DetailsListRecyclerAdapter(
                DataRepository.getInstance().getAreas(),
                questions,
                getActivity());
        recyclerView.setAdapter(detailsAdapter);
        return view;
    }

    @OnClick(R.id.fragment_details_ok_button)
    public void onDetailsOkBtnClick() {
        getActivity().onBackPressed();
    }
}
