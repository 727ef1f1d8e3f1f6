/*
 * Drives training mode end to end under Robolectric, in the free version unless a test switches
 * it. The tests check the exam list's captions and its locked row, and take exam 1 through answers
 * to the results. They cycle one card through chosen, struck out and clear, move the question mark
 * across pages, and retake the exam. They also follow each menu item and dialog to its screen and
 * open a third exam in the full version. Every screen change goes through Ui.follow, so each new
 * screen works on parcelled copies of the questions.
 */
package ru.selnedor.itil4.screens.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static ru.selnedor.itil4.Ui.click;
import static ru.selnedor.itil4.Ui.correctIndex;
import static ru.selnedor.itil4.Ui.clickDialog;
import static ru.selnedor.itil4.Ui.card;
import static ru.selnedor.itil4.Ui.cardColor;
import static ru.selnedor.itil4.Ui.follow;
import static ru.selnedor.itil4.Ui.menu;
import static ru.selnedor.itil4.Ui.open;
import static ru.selnedor.itil4.Ui.questions;
import static ru.selnedor.itil4.Ui.tapAnswer;
import static ru.selnedor.itil4.Ui.text;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.selnedor.itil4.Answer;
import ru.selnedor.itil4.Question;
import ru.selnedor.itil4.R;
import ru.selnedor.itil4.screens.areasList.AreasListActivity;
import ru.selnedor.itil4.screens.result.ResultActivity;
import ru.selnedor.itil4.screens.review.QuestionListActivity;
import ru.selnedor.itil4.screens.start.StartActivity;
import ru.selnedor.itil4.Ui;
import ru.selnedor.itil4.utils.AdsHelper;
import ru.selnedor.itil4.utils.Constants;
import ru.selnedor.itil4.widget.CustomCheckBox;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    @Before
    public void setUp() {
        // Rebuilding AdsHelper before each test keeps fullVersionOpensEveryExam's switch to the
        // full version from reaching the other tests.
        Ui.freshAdsHelper();
    }


    /**
     * Reads the count caption of an exam row, which shows either a question count or the
     * locked-exam text.
     */
    static String rowText(RecyclerView list, int row) {
        TextView count = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.list_item_areas_questions_count);
        return count.getText().toString();
    }




    @Test
    public void trainingAnswersReachTheResults() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(start, R.id.activity_start_training_btn);
        AreasListActivity areas = follow(start, AreasListActivity.class);
        RecyclerView list = areas.findViewById(R.id.fragment_areas_list_recycler_view);
        // Seven exams are listed; in the free version the first shows its size and the second is
        // locked.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("40 questions", rowText(list, 0));
        assertEquals("Full version only", rowText(list, 1));
        // The system back key does not finish the exam list; the toolbar back button is what leads
        // to the start screen.
        areas.onBackPressed();
        assertFalse(areas.isFinishing());
        click(areas, R.id.toolbar_back_button);
        // follow also asserts that the start screen is the activity that was started.
        follow(areas, StartActivity.class);
        // Opens exam 1 by tapping its row on the list held from above.
        click(list.findViewHolderForAdapterPosition(0).itemView);

        QuestionActivity training = follow(areas, QuestionActivity.class);
        assertEquals("Exam 1", text(training, R.id.toolbar_title));
        assertEquals("1/40", text(training, R.id.activity_question_counter));
        // TypefaceUtils caches fonts, so the views must hold this very object; that shows the
        // ViewPump interceptor set in MyApplication ran during inflation.
        Typeface appFont = TypefaceUtils.load(training.getAssets(), "fonts/SFDisplay-Regular.otf");
        assertSame(appFont, ((TextView) training.findViewById(R.id.fragment_questions_question_text)).getTypeface());
        assertSame(appFont, ((TextView) card(training, 0).findViewById(R.id.fragment_questions_answer_a_text)).getTypeface());
        // The pager works on the copies read from its intent, so the expected answers come from
        // that list rather than from the repository.
        ArrayList<Question> questions = questions(training);
        Question first = questions.get(0);
        Question second = questions.get(1);
        // correctIndex turns the letter into a card index; for example, "C" minus 'A' gives 2.
        tapAnswer(training, correctIndex(first));
        click(training, R.id.activity_question_next_btn);
        assertEquals("2/40", text(training, R.id.activity_question_counter));
        training.viewPager.computeScroll(); // the draw pass that Robolectric leaves out ends the page scroll
        // Progress must read 2 once the second page is shown and its scroll has ended.
        assertEquals(2, training.progressBar.getProgress());
        // (correct + 1) % 4 always picks a wrong card; for example, a correct index of 3 wraps to
        // card 0.
        tapAnswer(training, (correctIndex(second) + 1) % 4);

        menu(training, R.id.menu_action_end);
        // Confirming the end dialog opens the results: 1 right, and 39 wrong out of 40, so the 38
        // unanswered questions count as incorrect along with the wrong one.
        clickDialog(R.id.dialog_alert_positive_btn);
        ResultActivity result = follow(training, ResultActivity.class);
        assertEquals("1", text(result, R.id.fragment_result_correct_text));
        assertEquals("39", text(result, R.id.fragment_result_incorrect_text));
    }




    @Test
    public void answerTapCyclesChosenStruckOutClear() {
        QuestionActivity training = open(1, Constants.TYPE_TRAINING);
        Question question = questions(training).get(0);
        int chosen = training.getColor(R.color.color_choisen_answer_background);
        int plain = training.getColor(R.color.color_card_view_background);

        // Tapping A and then B moves the choice, since only one card is chosen at a time. The
        // question records letter B with index 1, and only card B takes the chosen colour.
        tapAnswer(training, 0);
        tapAnswer(training, 1);
        assertFalse(question.getAnswers().get(0).isChoisen());
        assertTrue(question.getAnswers().get(1).isChoisen());
        assertEquals("B", question.getUserAnswer());
        assertEquals(1, question.getAnswerNumber());
        assertEquals(plain, cardColor(training, 0));
        assertEquals(chosen, cardColor(training, 1));

        // A second tap on the chosen card strikes it out and sets the question's answer back to
        // null and -1, with the card returned to the plain colour.
        tapAnswer(training, 1);
        assertTrue(question.getAnswers().get(1).isMarked());
        assertNull(question.getUserAnswer());
        assertEquals(-1, question.getAnswerNumber());
        // The card's first child is its text view, whose paint flags carry the strike-through.
        TextView struck = (TextView) ((ViewGroup) card(training, 1)).getChildAt(0);
        assertTrue((struck.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(plain, cardColor(training, 1));

        // A third tap clears both flags, which completes the cycle of chosen, struck out and
        // clear.
        tapAnswer(training, 1);
        assertFalse(question.getAnswers().get(1).isChoisen());
        assertFalse(question.getAnswers().get(1).isMarked());
        assertEquals(0, struck.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void markButtonSetsTheFlagAndFollowsThePage() {
        QuestionActivity training = open(1, Constants.TYPE_TRAINING);

        CustomCheckBox mark = training.findViewById(R.id.activity_question_checkbox);
        // The checkbox toggles the mark of the page shown and switches its caption between Mark
        // and Marked.
        click(training, R.id.activity_question_checkbox);
        assertTrue(questions(training).get(0).isMarked());
        assertEquals("Marked", text(training, R.id.activity_question_checkbox));
        assertTrue(mark.isChecked());
        // Question 2 shows its own unmarked state, and going back shows Marked again, so the box
        // follows the page rather than keeping its last state.
        click(training, R.id.activity_question_next_btn);
        assertEquals("Mark", text(training, R.id.activity_question_checkbox));
        click(training, R.id.activity_question_prev_btn);
        assertEquals("Marked", text(training, R.id.activity_question_checkbox));
        click(training, R.id.activity_question_checkbox);
        assertFalse(questions(training).get(0).isMarked());
        assertEquals("Mark", text(training, R.id.activity_question_checkbox));
        assertFalse(mark.isChecked());
    }

    @Test
    public void retakeClearsEveryAnswerAndStartsFromTheFirst() {
        QuestionActivity training = open(1, Constants.TYPE_TRAINING);
        // Leaves a chosen card on page 1 and a struck-out card on page 2, so the retake has to
        // clear both kinds of state.
        tapAnswer(training, 2);
        click(training, R.id.activity_question_next_btn);
        tapAnswer(training, 3);
        tapAnswer(training, 3);

        // Confirming retake starts a new pager at 1/40 with the same title.
        menu(training, R.id.menu_action_retake);
        clickDialog(R.id.dialog_alert_positive_btn);

        QuestionActivity again = follow(training, QuestionActivity.class);
        assertEquals("1/40", text(again, R.id.activity_question_counter));
        assertEquals("Exam 1", text(again, R.id.toolbar_title));
        // Every question in the new pager must have no answer, index -1, and no card chosen or
        // struck out.
        for (Question question : questions(again)) {
            assertNull(question.getUserAnswer());
            assertEquals(-1, question.getAnswerNumber());
            for (Answer answer : question.getAnswers()) {
                assertFalse(answer.isChoisen() || answer.isMarked());
            }
        }
    }

    @Test
    public void menuDialogsAndBackLeadWhereTheyShould() {
        // Exam 2 has three questions, so two Next clicks reach the last page.
        QuestionActivity training = open(2, Constants.TYPE_TRAINING);
        click(training, R.id.activity_question_next_btn);
        click(training, R.id.activity_question_next_btn);
        assertEquals("3/3", text(training, R.id.activity_question_counter));
        // Next on the last page opens a dialog: its positive button opens the question list for
        // review, and its negative button opens the results.
        click(training, R.id.activity_question_next_btn);
        clickDialog(R.id.dialog_alert_positive_btn);
        follow(training, QuestionListActivity.class);
        click(training, R.id.activity_question_next_btn);
        clickDialog(R.id.dialog_alert_negative_btn);
        follow(training, ResultActivity.class);

        // The review item opens the question list directly, with no dialog.
        menu(training, R.id.menu_action_review);
        follow(training, QuestionListActivity.class);
        menu(training, R.id.menu_action_to_start);
        clickDialog(R.id.dialog_alert_positive_btn);
        follow(training, StartActivity.class);
        // The toolbar back button asks first, and confirming returns to the exam list.
        click(training, R.id.toolbar_back_button);
        clickDialog(R.id.dialog_alert_positive_btn);
        follow(training, AreasListActivity.class);

        // The system back key leaves the pager open.
        training.onBackPressed();
        assertFalse(training.isFinishing());
    }

    @Test
    public void fullVersionOpensEveryExam() {
        // With the free version switched off, every exam row shows its size and can be opened.
        AdsHelper.getInstance().setVersion(false);
        AreasListActivity areas = Robolectric.buildActivity(AreasListActivity.class,
                AreasListActivity.makeIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        RecyclerView list = areas.findViewById(R.id.fragment_areas_list_recycler_view);
        // Exam 3 has three questions, and its row now shows the count instead of the locked text.
        assertEquals("3 questions", rowText(list, 2));

        click(list.findViewHolderForAdapterPosition(2).itemView);

        QuestionActivity training = follow(areas, QuestionActivity.class);
        assertEquals("Exam 3", text(training, R.id.toolbar_title));
        assertEquals("1/3", text(training, R.id.activity_question_counter));
    }
}
