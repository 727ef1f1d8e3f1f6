/*
 * Runs a quiz session over a list of questions in a mode taken from the intent: training, exam or
 * review. Questions are paged through a ViewPager whose adapter gets the same list object that is
 * later handed to the list, result and answer screens. Next, previous, mark and menu actions all
 * act on the pager's current item, while the counter and progress bar follow page changes. Leaving
 * the session goes through confirmation dialogs, except in review mode.
 */
package ru.selnedor.itil4.screens.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;

import ru.selnedor.itil4.Question;
import ru.selnedor.itil4.R;
import ru.selnedor.itil4.screens.answer.AnswerActivity;
import ru.selnedor.itil4.screens.areasList.AreasListActivity;
import ru.selnedor.itil4.screens.result.ResultActivity;
import ru.selnedor.itil4.screens.review.QuestionListActivity;
import ru.selnedor.itil4.screens.start.StartActivity;
import ru.selnedor.itil4.utils.Constants;
import ru.selnedor.itil4.utils.DataRepository;
import ru.selnedor.itil4.widget.CustomAlertDialog;
import ru.selnedor.itil4.widget.CustomCheckBox;

public class QuestionActivity extends AppCompatActivity {

    private static final String LOG_TAG = "QuestionActivity";

    /**
     * All view fields are filled by ButterKnife.bind in onCreate, so none may be touched before
     * that call.
     */
    @BindView(R.id.activity_question_view_pager) ViewPager viewPager;
    @BindView(R.id.activity_question_fragment_container) FrameLayout fragmentContainer;
    @BindView(R.id.activity_question_checkbox) CustomCheckBox questionCheckImageButton;
    @BindView(R.id.activity_question_next_btn) ImageView nextBtn;
    @BindView(R.id.activity_question_prev_btn) ImageView prevBtn;
    @BindView(R.id.activity_question_menu_btn) TextView menuBtn;
    @BindView(R.id.activity_question_counter) TextView questionCounter;
    @BindView(R.id.activity_question_show_answer_btn) TextView showAnswerBtn;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.progress) ProgressBar progressBar;
    @BindView(R.id.toolbar_back_button) View toolbarBackBtn;

    /**
     * One list is shared with the pager adapter and every screen started from here. The retake
     * flow shuffles and resets it in place.
     */
    private ArrayList<Question> questions;
    private PagerAdapter pagerAdapter;
    private String title;
    // mode: 0 - training, 2 - exam, 3 - review
    private int isExam;
    /**
     * Lets the dialog and menu lambdas start activities with this activity as the context.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        context = this;
        Log.d(LOG_TAG, "onCreate");

        // Only makeIntent writes these extras. Starting this activity without the question list
        // leaves questions null, and the code below does not allow for that.
        questions = getIntent().getParcelableArrayListExtra(Constants.KEY_QUESTIONS_LIST);
        title = getIntent().getStringExtra(Constants.KEY_AREA_NAME);
        // Falls back to training when the mode extra is absent.
        isExam = getIntent().getIntExtra(Constants.KEY_IS_EXAM, Constants.TYPE_TRAINING);
        pagerAdapter = new QuestionsPagerAdapter(getSupportFragmentManager(), questions, isExam);
        viewPager.setAdapter(pagerAdapter);

        // The position extra exists only when the five-argument makeIntent was used. -1 marks its
        // absence, so an explicit position of 0 is still honoured.
        if (this.getIntent().getIntExtra(Constants.KEY_PAGER_POSITION, -1) != -1) {
            viewPager.setCurrentItem(getIntent().getIntExtra(Constants.KEY_PAGER_POSITION, 0));
        }
        // The page listener is added only below, so setting the item above fires nothing. The
        // counter is therefore drawn by hand for the opening page.
        renewCounter(viewPager.getCurrentItem());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called repeatedly during a swipe with the index of the left-hand page. With the
                // max set to the page count, the first page reads 1 of N and the last N of N;
                // before any scroll the bar keeps its initial value.
                progressBar.setProgress(position + 1);
            }

            @Override
            public void onPageSelected(int position) {
                renewCounter(position);
                // One checkbox serves every page, so its state is reloaded from the newly selected
                // question on each page change.
                questionCheckImageButton.setChecked(questions.get(viewPager.getCurrentItem()).isMarked());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Guards the empty list, where get would throw. Otherwise it shows the opening page's
        // mark, since onPageSelected has not run yet.
        if (questions.size() > 0) {
            this.questionCheckImageButton.setChecked(questions.get(viewPager.getCurrentItem()).isMarked());
        }

        // Exam mode hides the answer button, so onClickShowAnswerBtn is reachable only in training
        // and review.
        if (isExam == Constants.TYPE_EXAM) {
            showAnswerBtn.setVisibility(View.GONE);
        }

        Log.d(LOG_TAG, "onCreate");

        toolbarTitle.setText(title);
        // Matches the position + 1 values set while scrolling, so the last page fills the bar.
        progressBar.setMax(pagerAdapter.getCount());
        // SRC_IN keeps the drawable's shape and replaces its colour with the chosen-answer colour.
        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.color_choisen_answer_background), PorterDuff.Mode.SRC_IN);
        // Runs on every creation of this activity, including each new instance started by the
        // retake flow.
        DataRepository.getInstance().setTimeTaken();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept the inflation of this activity's
        // views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Only review mode leaves on a back press. In training and exam the press is consumed, so
        // those modes exit only through the toolbar button and menu dialogs.
        if (isExam == Constants.TYPE_REVIEW) {
            super.onBackPressed();
        }
    }

    /**
     * Opens on the first page. title becomes the toolbar text and isExam selects the mode.
     */
    public static @NonNull Intent makeIntent(@NonNull Context context, String title, ArrayList<Question> questions, int isExam) {
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra(Constants.KEY_AREA_NAME, title);
        intent.putParcelableArrayListExtra(Constants.KEY_QUESTIONS_LIST, questions);
        intent.putExtra(Constants.KEY_IS_EXAM, isExam);
        return intent;
    }

    /**
     * Same extras plus the page to open on, which onCreate applies before the counter is drawn.
     */
    public static @NonNull Intent makeIntent(@NonNull Context context, String title, ArrayList<Question> questions, int isExam, int pos) {
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra(Constants.KEY_AREA_NAME, title);
        intent.putParcelableArrayListExtra(Constants.KEY_QUESTIONS_LIST, questions);
        intent.putExtra(Constants.KEY_IS_EXAM, isExam);
        intent.putExtra(Constants.KEY_PAGER_POSITION, pos);
        return intent;
    }


    @OnClick(R.id.activity_question_show_answer_btn)
    public void onClickShowAnswerBtn() {
        // All values come from the question on the current page. The title passed is the session
        // title shared by all pages.
        startActivity(AnswerActivity.makeIntent(
                this,
                questions.get(viewPager.getCurrentItem()).getCorrectAnswer(),
                questions.get(viewPager.getCurrentItem()).getExplanation(),
                title,
                questions.get(viewPager.getCurrentItem()).getPmbok()));
    }

    @OnClick(R.id.activity_question_next_btn)
    public void onClickNextBtn() {
        context = this;
        Log.d(LOG_TAG, String.valueOf(this.viewPager.getCurrentItem()));

        Log.d(LOG_TAG, "current item = " + viewPager.getCurrentItem());
        // On the last page outside review mode, this asks how to finish: the positive button opens
        // the question list, the negative one opens the result screen. The dialog is cancelable,
        // so dismissing it stays on the last page. In review mode the last page does nothing.
        if (this.viewPager.getCurrentItem() == questions.size() - 1 && isExam != Constants.TYPE_REVIEW) {
            Log.d(LOG_TAG, String.valueOf(questions.size()));
            new CustomAlertDialog(context)
                    .setTitle(getResources().getString(R.string.question_dialog_finish_title))
                    .setMessage(getResources().getString(R.string.question_dialog_finish_message))
                    .setPositiveButton(getResources().getString(R.string.question_dialog_finish_positive), () -> {
                        startActivity(
                                QuestionListActivity.makeIntent(
                                        context,
                                        getResources().getString(R.string.question_list_title),
                                        questions,
                                        isExam));
                    })
                    .setNegativeButton(getResources().getString(R.string.question_dialog_finish_negative), () -> {
                        startActivity(
                                ResultActivity.makeIntent(
                                        context,
                                        "Result",
                                        questions,
                                        isExam));
                    })
                    .setCancelable(true)
                    .show();
        }

        // Advances only when a later page exists, so the last-page dialog above never also moves
        // the pager. With an empty list, size - 1 is -1 and neither branch runs.
        if (this.viewPager.getCurrentItem() < questions.size() - 1){
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    @OnClick(R.id.activity_question_prev_btn)
    public void onClickPrevBtn() {
        // Stops at the first page: previous on page 0 does nothing.
        if (this.viewPager.getCurrentItem() > 0){
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    private void renewCounter(int position){
        // position + 1 is added as numbers before the join, because evaluation goes left to right.
        // Position 0 of 12 questions reads "1/12".
        String text = position + 1 + "/" + questions.size();
        questionCounter.setText(text);
    }

    @OnClick(R.id.activity_question_checkbox)
    public void onCheckedChangeListener() {
        // Toggles the mark on the shared question, then redraws the checkbox from the stored value
        // so the view follows the data.
        questions.get(this.viewPager.getCurrentItem()).toggleMarked();
        questionCheckImageButton.setChecked(questions.get(viewPager.getCurrentItem()).isMarked());
    }

    @OnClick(R.id.activity_question_menu_btn)
    public void onClickMenuBtn() {
        // Training and exam share the menu that offers retake. Review gets a menu whose switch has
        // no retake case.
        if (isExam != Constants.TYPE_REVIEW) {
            showExamMenu();
        } else {
            showReviewMenu();
        }
    }

    private void showExamMenu() {
        PopupMenu popup = new PopupMenu(this, menuBtn);
        popup.inflate(R.menu.exam_question_menu);
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_action_retake:
                    new CustomAlertDialog(context)
                            .setTitle(getResources().getString(R.string.question_dialog_retake_title))
                            .setMessage(getResources().getString(R.string.question_dialog_retake_message))
                            .setPositiveButton(() -> {
                                // Shuffle and reset act on the shared list in place. Each question
                                // gets answer number -1 and a null user answer, which the results
                                // adapter counts as not correct.
                                Collections.shuffle(questions);
                                for (Question q : questions) {
                                    q.setAnswerNumber(-1);
                                    q.setUserAnswer(null);
                                    q.removeAnswers();
                                }
                                // Training rebuilds this pager with the new order and also starts
                                // a fresh training screen with the reset list. Exam starts a fresh
                                // exam screen titled with the start-exam text. Both pass the mode
                                // as a constant rather than isExam.
                                if (this.isExam == Constants.TYPE_TRAINING) {
                                    pagerAdapter = new QuestionsPagerAdapter(getSupportFragmentManager(), questions, isExam);
                                    viewPager.setAdapter(pagerAdapter);
                                    startActivity(makeIntent(this, getIntent().getStringExtra(Constants.KEY_AREA_NAME), questions, Constants.TYPE_TRAINING));
                                } else if (this.isExam == Constants.TYPE_EXAM) {
                                    startActivity(makeIntent(
                                            this,
                                            getResources().getString(R.string.start_exam_btn_text),
                                            questions,
                                            Constants.TYPE_EXAM));
                                }
                            })
                            .show();
                    return true;

                // Opens the question list for the session as it stands, without confirmation.
                case R.id.menu_action_review:
                    startActivity(
                            QuestionListActivity.makeIntent(
                                    context,
                                    getResources().getString(R.string.question_list_title),
                                    questions,
                                    isExam));
                    return true;

                // Ending is confirmed first here, whereas the review menu below opens the results
                // directly.
                case R.id.menu_action_end:
                    new CustomAlertDialog(context)
                            .setTitle(getResources().getString(R.string.question_dialog_end_title))
                            .setMessage(getResources().getString(R.string.question_dialog_end_message))
                            .setPositiveButton(() -> {
                                startActivity(
                                        ResultActivity.makeIntent(
                                                this,
                                                "Result",
                                                questions,
                                                isExam));

                            })
                            .show();
                    return true;

                // Returning to the start screen is confirmed first in both menus.
                case R.id.menu_action_to_start:
                    new CustomAlertDialog(context)
                            .setTitle(getResources().getString(R.string.question_dialog_start_title))
                            .setMessage(getResources().getString(R.string.question_dialog_start_message))
                            .setPositiveButton(() ->  startActivity(StartActivity.makeIntent(this)))
                            .show();
                    return true;
                default:
                    // Any item without a case returns false, leaving the click unhandled.
                    return false;
            }
        });
        popup.show();
    }

    private void showReviewMenu() {
        PopupMenu popup = new PopupMenu(this, menuBtn);
        // Reuses the review, end and to-start ids of the exam menu, so the same item ids drive
        // both switches.
        popup.inflate(R.menu.training_menu);
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {

                case R.id.menu_action_review:
                    startActivity(
                            QuestionListActivity.makeIntent(
                                    context,
                                    getResources().getString(R.string.question_list_title),
                                    questions,
                                    isExam));
                    return true;

                case R.id.menu_action_end:
                    startActivity(
                            ResultActivity.makeIntent(
                                    this,
                                    "Result",
                                    questions,
                                    isExam));
                    return true;

                case R.id.menu_action_to_start:
                    new CustomAlertDialog(context)
                            .setTitle(getResources().getString(R.string.question_dialog_start_title))
                            .setMessage(getResources().getString(R.string.question_dialog_start_message))
                            .setPositiveButton(() -> startActivity(StartActivity.makeIntent(this)))
                            .show();
                    return true;
                default:
                    return false;
            }
        });
        popup.show();
    }

    @OnClick(R.id.toolbar_back_button)
    public void onToolbarBackBtnClick() {
        // Each mode leads elsewhere. Training confirms and goes to the area list, review goes
        // back, and exam confirms and goes to the start screen. The three ifs are separate, but
        // isExam holds one value, so at most one runs.
        if (this.isExam == Constants.TYPE_TRAINING) {
            new CustomAlertDialog(context)
                    .setTitle(getResources().getString(R.string.question_dialog_training_back_title))
                    .setMessage(getResources().getString(R.string.question_dialog_training_back_message))
                    .setPositiveButton(() -> startActivity(AreasListActivity.makeIntent(context, Constants.TYPE_TRAINING)))
                    .show();
        }
        // In review mode onBackPressed reaches the default back navigation, so this button behaves
        // like the system back key.
        if (this.isExam == Constants.TYPE_REVIEW) {
            this.onBackPressed();
        }

        if (this.isExam == Constants.TYPE_EXAM) {
            new CustomAlertDialog(context)
                    .setTitle(getResources().getString(R.string.question_dialog_back_title))
                    .setMessage(getResources().getString(R.string.question_dialog_back_message))
                    .setPositiveButton(() -> startActivity(StartActivity.makeIntent(context)))
                    .show();
        }
    }
}
