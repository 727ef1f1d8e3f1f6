/*
 * Tests the review paths after answering: the question list reached from a training pager, the
 * read-only review opened from exam results, and the colouring of answer cards in review mode.
 * answeredPager sets up one correct and marked question, one wrong question and one open question.
 * The other tests read rows by adapter position and move between screens with follow(), which
 * takes the activity the previous screen started.
 */
package ru.selnedor.itil4.screens.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.selnedor.itil4.Ui.cardColor;
import static ru.selnedor.itil4.Ui.card;
import static ru.selnedor.itil4.Ui.click;
import static ru.selnedor.itil4.Ui.correctIndex;
import static ru.selnedor.itil4.Ui.clickDialog;
import static ru.selnedor.itil4.Ui.follow;
import static ru.selnedor.itil4.Ui.menu;
import static ru.selnedor.itil4.Ui.open;
import static ru.selnedor.itil4.Ui.questions;
import static ru.selnedor.itil4.Ui.tapAnswer;
import static ru.selnedor.itil4.Ui.text;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import ru.selnedor.itil4.Question;
import ru.selnedor.itil4.R;
import ru.selnedor.itil4.Ui;
import ru.selnedor.itil4.screens.question.QuestionActivity;
import ru.selnedor.itil4.screens.result.ResultActivity;
import ru.selnedor.itil4.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    @Before
    public void setUp() {
        Ui.freshAdsHelper();
    }


    /** Answers the first question right and marks it, the second wrong; the third stays open. */
    static QuestionActivity answeredPager(int mode) {
        QuestionActivity pager = open(2, mode);
        tapAnswer(pager, correctIndex(questions(pager).get(0)));
        click(pager, R.id.activity_question_checkbox);
        click(pager, R.id.activity_question_next_btn);
        // (index + 1) % 4 picks a different answer than the correct one, which assumes each
        // question has four answers. Example: correct index 3 gives 0.
        tapAnswer(pager, (correctIndex(questions(pager).get(1)) + 1) % 4);
        return pager;
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so only rows
     * visible after setup can be read this way.
     */
    static View row(QuestionListActivity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.fragment_questions_list_recycler);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static TextView rowView(QuestionListActivity list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    @Test
    public void questionListShowsAnswersAndMarksAndOpensQuestions() {
        QuestionActivity training = answeredPager(Constants.TYPE_TRAINING);
        menu(training, R.id.menu_action_review);
        QuestionListActivity list = follow(training, QuestionListActivity.class);
        ArrayList<Question> questions = questions(training);

        // Row 0 shows the numbering "1. ", the chosen answer text, a green "Correct" and the mark.
        // Row 1 shows a red "Incorrect" and no mark. Row 2 was never answered.
        assertEquals("1. ", rowView(list, 0, R.id.list_item_question_number).getText().toString());
        assertEquals(questions.get(0).getCorrectAnswer(), rowView(list, 0, R.id.list_item_question_answer).getText().toString());
        assertEquals("Correct", rowView(list, 0, R.id.list_item_correct_text).getText().toString());
        assertEquals(list.getColor(R.color.color_right_answer_background), rowView(list, 0, R.id.list_item_correct_text).getCurrentTextColor());
        assertEquals(View.VISIBLE, rowView(list, 0, R.id.list_item_question_mark).getVisibility());
        assertEquals("Incorrect", rowView(list, 1, R.id.list_item_correct_text).getText().toString());
        assertEquals(list.getColor(R.color.color_wrong_answer_background), rowView(list, 1, R.id.list_item_correct_text).getCurrentTextColor());
        assertEquals(View.GONE, rowView(list, 1, R.id.list_item_question_mark).getVisibility());
        assertEquals("No answer", rowView(list, 2, R.id.list_item_question_answer).getText().toString());

        // Tapping row 2 reopens the pager at that question, "3/3". The end button goes to results,
        // where only the first question counts as correct.
        click(row(list, 2));
        QuestionActivity third = follow(list, QuestionActivity.class);
        assertEquals("3/3", text(third, R.id.activity_question_counter));
        click(list, R.id.fragment_questions_list_end_btn);
        ResultActivity result = follow(list, ResultActivity.class);
        assertEquals("1", text(result, R.id.fragment_result_correct_text));
    }

    @Test
    public void resultReviewOpensReadOnlyQuestions() {
        QuestionActivity exam = answeredPager(Constants.TYPE_EXAM);
        // The exam is ended from the menu and confirmed, so the list is reached from results.
        // There the end button is hidden while the correctness text stays visible.
        menu(exam, R.id.menu_action_end);
        clickDialog(R.id.dialog_alert_positive_btn);
        ResultActivity result = follow(exam, ResultActivity.class);
        click(result, R.id.fragment_result_review_btn);
        QuestionListActivity list = follow(result, QuestionListActivity.class);
        assertEquals(View.GONE, list.findViewById(R.id.fragment_questions_list_end_btn).getVisibility());
        assertEquals(View.VISIBLE, rowView(list, 0, R.id.list_item_correct_text).getVisibility());

        click(row(list, 1));
        QuestionActivity review = follow(list, QuestionActivity.class);
        Question second = questions(review).get(1);
        String before = second.getUserAnswer();
        // In review, tapping the correct answer leaves the stored answer unchanged, so the
        // questions are read-only.
        tapAnswer(review, correctIndex(second));
        assertEquals(before, second.getUserAnswer());
        click(review, R.id.activity_question_menu_btn);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The review popup holds three items and has no retake action.
        assertEquals(3, popup.getMenu().size());
        assertEquals(null, popup.getMenu().findItem(R.id.menu_action_retake));

        review.onBackPressed();
        assertTrue(review.isFinishing());
    }

    @Test
    public void reviewColoursRightWrongAndUnansweredQuestions() {
        // The third question gets the same wrong answer tapped twice. This is the only difference
        // between page 2 and page 1 in the checks below.
        QuestionActivity exam = answeredPager(Constants.TYPE_EXAM);
        ArrayList<Question> questions = questions(exam);
        click(exam, R.id.activity_question_next_btn);
        tapAnswer(exam, (correctIndex(questions.get(2)) + 1) % 4);
        tapAnswer(exam, (correctIndex(questions.get(2)) + 1) % 4);
        int green = exam.getColor(R.color.color_right_answer_background);
        int red = exam.getColor(R.color.color_wrong_answer_background);
        int plain = exam.getColor(R.color.color_card_view_background);

        for (int page = 0; page < 3; page++) {
            // Each page is opened directly in review mode over the same question list, with the
            // page index saying where to start.
            QuestionActivity review = Robolectric.buildActivity(QuestionActivity.class, QuestionActivity.makeIntent(
                    RuntimeEnvironment.getApplication(), "Review", questions, Constants.TYPE_REVIEW, page)).setup().get();
            int correct = correctIndex(questions.get(page));
            int wrong = (correct + 1) % 4;
            // On every page the correct card is green and the card two places away stays plain.
            // The wrong card is red only on page 1, and its text is struck through only on page 2.
            assertEquals(green, cardColor(review, correct));
            assertEquals(page == 1 ? red : plain, cardColor(review, wrong));
            assertEquals(plain, cardColor(review, (correct + 2) % 4));
            TextView wrongText = (TextView) ((ViewGroup) card(review, wrong)).getChildAt(0);
            assertEquals(page == 2, (wrongText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        }
    }
}
