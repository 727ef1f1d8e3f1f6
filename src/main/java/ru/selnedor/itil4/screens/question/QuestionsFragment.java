/*
 * Shows one question with its four answers and lets the user choose answers or strike them out; in
 * review mode it shows the outcome read-only. newInstance packs the Question and the mode into the
 * fragment's arguments, and onCreate unpacks them. onCreateView binds the views and builds
 * index-ordered arrays for answers A to D, then onViewCreated fills in the texts and draws the
 * current state. A tap on an answer container goes through clickRenew, which changes the chosen
 * and marked flags on the Answer objects and the question's recorded answer, and then answersRenew
 * redraws all four. All rendering needs at least four answers and uses only indexes 0 to 3.
 */
package ru.selnedor.itil4.screens.question;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import ru.selnedor.itil4.Answer;
import ru.selnedor.itil4.Question;
import ru.selnedor.itil4.R;
import ru.selnedor.itil4.utils.Constants;
import ru.selnedor.itil4.widget.BaseFragment;

public class QuestionsFragment extends BaseFragment {
    @BindView(R.id.fragment_questions_question_text)
    TextView queastionText;
    @BindView(R.id.fragment_questions_answer_a_text)
    TextView answerAText;
    @BindView(R.id.fragment_questions_answer_b_text)
    TextView answerBText;
    @BindView(R.id.fragment_questions_answer_c_text)
    TextView answerCText;
    @BindView(R.id.fragment_questions_answer_d_text)
    TextView answerDText;
    @BindView(R.id.fragment_questions_answer_a_container)
    LinearLayout containerA;
    @BindView(R.id.fragment_questions_answer_b_container)
    LinearLayout containerB;
    @BindView(R.id.fragment_questions_answer_c_container)
    LinearLayout containerC;
    @BindView(R.id.fragment_questions_answer_d_container)
    LinearLayout containerD;
    @BindView(R.id.fragment_questions_text_scroll)
    ScrollView textScroll;
    @BindView(R.id.fragment_questions_answers_scroll)
    ScrollView answersScroll;
    /**
     * Parallel arrays indexed 0 to 3 for answers A to D. They are filled in onCreateView so the
     * render methods can loop over the answers by index.
     */
    private LinearLayout[] containers;
    private TextView[] answersTextsViews;
    private Question question;
    /**
     * Screen mode taken from the arguments. Only its comparison with Constants.TYPE_REVIEW affects
     * behaviour here.
     */
    private int isExam;

    private static final String LOG_TAG = "QueationsFragment";

    /**
     * The fragment must be created through this method, because onCreate reads both values back
     * from the arguments without checking that they are present.
     */
    public static Fragment newInstance(Question question, int isExam) {
        Fragment fragment = new QuestionsFragment();
        Bundle args = new Bundle();

        args.putInt(Constants.KEY_IS_EXAM,isExam);
        args.putParcelable(Constants.KEY_QUESTION,question);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        question = getArguments().getParcelable(Constants.KEY_QUESTION);
        isExam = getArguments().getInt(Constants.KEY_IS_EXAM);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_questions, null);
        unbinder = ButterKnife.bind(this, view);

        // The fixed order A, B, C, D matches the answer list indexes and the letters passed to
        // clickRenew.
        containers = new LinearLayout[4];
        containers[0] = containerA;
        containers[1] = containerB;
        containers[2] = containerC;
        containers[3] = containerD;

        answersTextsViews = new TextView[4];
        answersTextsViews[0] = answerAText;
        answersTextsViews[1] = answerBText;
        answersTextsViews[2] = answerCText;
        answersTextsViews[3] = answerDText;

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Scrolls both panes back to the top on pause. The pager resumes only the current page, so
        // swiping away pauses this page and it reopens at the top.
        textScroll.scrollTo(0,0);
        answersScroll.scrollTo(0,0);
        textScroll.fullScroll(ScrollView.FOCUS_UP);
        answersScroll.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires at least four answers; get(3) throws if the list is shorter.
        queastionText.setText(question.getTitle());
        answerAText.setText(question.getAnswers().get(0).getAnswer());
        answerBText.setText(question.getAnswers().get(1).getAnswer());
        answerCText.setText(question.getAnswers().get(2).getAnswer());
        answerDText.setText(question.getAnswers().get(3).getAnswer());

        // mode 3 is the read-only review of a finished exam
        if(isExam == Constants.TYPE_REVIEW)
            answersReviewRenew();
        else
            answersRenew();
    }

    @OnClick(R.id.fragment_questions_answer_a_container)
    public void onAnswerAClick() {
        // In review mode taps are ignored, so the stored result cannot change.
        if(isExam != Constants.TYPE_REVIEW)
            clickRenew(0,"A");
    }

    @OnClick(R.id.fragment_questions_answer_b_container)
    public void onAnswerBClick() {
        if(isExam != Constants.TYPE_REVIEW)
            clickRenew(1,"B");
    }

    @OnClick(R.id.fragment_questions_answer_c_container)
    public void onAnswerCClick() {
        if(isExam != Constants.TYPE_REVIEW)
            clickRenew(2,"C");
    }

    @OnClick(R.id.fragment_questions_answer_d_container)
    public void onAnswerDClick() {
        if(isExam != Constants.TYPE_REVIEW)
            clickRenew(3,"D");
    }

    private void answersRenew() {
        // getContext() is null once the fragment is detached. In that case no answer is redrawn,
        // since every colour lookup needs the context.
        for(int i = 0; i < 4; i++) {

            if(getContext() != null) {
                // Chosen and not struck out: highlighted background and white text. The paint
                // flags are reset to 0, which clears any strike-through, and the font is
                // reapplied.
                if (question.getAnswers().get(i).isChoisen() && !question.getAnswers().get(i).isMarked()) {
                    answersTextsViews[i].setPaintFlags(0);
                    CalligraphyUtils.applyFontToTextView(this.getActivity(), answersTextsViews[i], "fonts/SFDisplay-Regular.otf");
                    answersTextsViews[i].setText(question.getAnswers().get(i).getAnswer());
                    containers[i].setBackgroundColor(getContext().getColor(R.color.color_choisen_answer_background));
                    answersTextsViews[i].setTextColor(getContext().getColor(R.color.color_text_white));
                } else if (question.getAnswers().get(i).isMarked()) {
                    containers[i].setBackgroundColor(getContext().getColor(R.color.color_card_view_background));
                    answersTextsViews[i].setTextColor(getContext().getColor(R.color.color_marked_text));
                    answersTextsViews[i].setPaintFlags(answersTextsViews[i].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    answersTextsViews[i].setText(question.getAnswers().get(i).getAnswer());
                } else {
                    // Like 0 above, this clears strike-through.
                    answersTextsViews[i].setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                    CalligraphyUtils.applyFontToTextView(this.getActivity(), answersTextsViews[i], "fonts/SFDisplay-Regular.otf");
                    answersTextsViews[i].setText(question.getAnswers().get(i).getAnswer());
                    containers[i].setBackgroundColor(getContext().getColor(R.color.color_card_view_background));
                    answersTextsViews[i].setTextColor(getContext().getColor(R.color.color_text_main));
                }
            }
        }
    }

    /**
     * Each answer cycles through three steps. Example: tap B (index 1) with nothing chosen; all
     * four lose chosen, B becomes chosen, the user answer is "B" and the number is 1. Tap B again;
     * B is marked, the user answer becomes null and the number -1. Tap B a third time; both flags
     * are cleared and B is plain again. If C is tapped while B is marked, the loop clears B's
     * chosen flag but not its marked flag, so B stays struck out while C is selected.
     */
    private void clickRenew(int index, String pressedAnswer) {
        Answer pressedAnswerObj = question.getAnswers().get(index);

        if(pressedAnswerObj.isChoisen()) {
            if(pressedAnswerObj.isMarked()) {
                pressedAnswerObj.setMarked(false);
                pressedAnswerObj.setChoisen(false);
            }
            else {
                // Striking out the chosen answer withdraws it, so the question no longer has a
                // recorded answer.
                pressedAnswerObj.setMarked(true);
                question.setUserAnswer(null);
                question.setAnswerNumber(-1);
            }
        }
        else {
            // Only one answer may be chosen at a time. The marked flags on the other answers are
            // left as they are.
            for(int i = 0; i < 4; i++)
                question.getAnswers().get(i).setChoisen(false);
            pressedAnswerObj.setChoisen(true);
            pressedAnswerObj.setMarked(false);
            question.setUserAnswer(pressedAnswer);
            question.setAnswerNumber(index);
        }

        // Redraws all four answers, not only the tapped one, because choosing one answer can
        // unchoose another.
        answersRenew();
    }

    /**
     * Review rendering runs in three steps: struck-out answers first, then the user's own answer
     * coloured right or wrong, then the correct answer always coloured right. Later steps override
     * earlier ones on the same container.
     */
    private void answersReviewRenew() {
        if (getContext() != null) {
            for (int i = 0; i < 4; i++) {
                // Resets every container to the neutral background before the overrides below.
                containers[i].setBackgroundColor(getContext().getColor(R.color.color_card_view_background));

                if (question.getAnswers().get(i).isMarked()) {
                    answersTextsViews[i].setTextColor(getContext().getColor(R.color.color_marked_text));
                    answersTextsViews[i].setPaintFlags(answersTextsViews[i].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    answersTextsViews[i].setText(question.getAnswers().get(i).getAnswer());
                }
            }

            int userAnswer;
            // The user's answer is coloured only if an index was recorded and that answer is still
            // chosen and not marked. userAnswer is assigned inside the condition, and only when
            // the index is not -1.
            if (question.getAnswerNumber() != -1 && question.getAnswers().get(userAnswer = question.getAnswerNumber()).isChoisen() && !question.getAnswers().get(userAnswer).isMarked()) {
                // The answer counts as correct when the stored letter equals the correct letter. A
                // null user answer counts as wrong.
                if (question.getUserAnswer() != null && question.getUserAnswer().equals(question.getCorrectAnswer())) {
                    containers[userAnswer].setBackgroundColor(getContext().getColor(R.color.color_right_answer_background));
                } else {
                    containers[userAnswer].setBackgroundColor(getContext().getColor(R.color.color_wrong_answer_background));
                }

                answersTextsViews[userAnswer].setText(question.getAnswers().get(userAnswer).getAnswer());
                answersTextsViews[userAnswer].setTextColor(getContext().getColor(R.color.color_text_white));
            }

            // Example: the user chose B and the correct answer is D, so B gets the wrong
            // background and D the right one. If the user chose D, both steps colour D the same
            // way. A letter other than A to D changes nothing here, and the value must be non-null
            // for the switch.
            switch (question.getCorrectAnswer()) {
                case "A":
                    containers[0].setBackgroundColor(getContext().getColor(R.color.color_right_answer_background));
                    answersTextsViews[0].setTextColor(getContext().getColor(R.color.color_text_white));
                    break;
                case "B":
                    containers[1].setBackgroundColor(getContext().getColor(R.color.color_right_answer_background));
                    answersTextsViews[1].setTextColor(getContext().getColor(R.color.color_text_white));
                    break;
                case "C":
                    containers[2].setBackgroundColor(getContext().getColor(R.color.color_right_answer_background));
                    answersTextsViews[2].setTextColor(getContext().getColor(R.color.color_text_white));
                    break;
                case "D":
                    containers[3].setBackgroundColor(getContext().getColor(R.color.color_right_answer_background));
                    answersTextsViews[3].setTextColor(getContext().getColor(R.color.color_text_white));
                    break;
                default:
            }
        }
    }


}
