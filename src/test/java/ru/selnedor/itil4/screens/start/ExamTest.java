/*
 * Drives an exam end to end through the user interface. It starts the exam from the start screen's
 * single-button dialog, answers once, leaves with confirmation, and ends from the menu to see the
 * score. It then retakes from the result screen and from the pager menu. Each retake must come
 * back as a fresh exam: exam title, no show-answer button, 40 questions, and nothing answered or
 * chosen.
 */
package ru.selnedor.itil4.screens.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static ru.selnedor.itil4.Ui.click;
import static ru.selnedor.itil4.Ui.clickDialog;
import static ru.selnedor.itil4.Ui.correctIndex;
import static ru.selnedor.itil4.Ui.follow;
import static ru.selnedor.itil4.Ui.menu;
import static ru.selnedor.itil4.Ui.questions;
import static ru.selnedor.itil4.Ui.tapAnswer;
import static ru.selnedor.itil4.Ui.text;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.selnedor.itil4.Answer;
import ru.selnedor.itil4.Question;
import ru.selnedor.itil4.R;
import ru.selnedor.itil4.Ui;
import ru.selnedor.itil4.screens.question.QuestionActivity;
import ru.selnedor.itil4.screens.result.ResultActivity;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    @Before
    public void setUp() {
        Ui.freshAdsHelper();
    }

    @Test
    public void examAnswersReachResultsAndRetakeRestartsIt() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(start, R.id.activity_start_exam_btn);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The free version shows its own dialog text, and hiding the negative button leaves only
        // the confirm choice.
        assertEquals(start.getString(R.string.start_exam_dialog_text_free),
                ((TextView) dialog.findViewById(R.id.dialog_alert_content)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_alert_negative_btn).getVisibility());
        clickDialog(R.id.dialog_alert_positive_btn);

        QuestionActivity exam = follow(start, QuestionActivity.class);
        assertEquals("Exam", text(exam, R.id.toolbar_title));
        assertEquals("1/40", text(exam, R.id.activity_question_counter));
        assertEquals(View.GONE, exam.findViewById(R.id.activity_question_show_answer_btn).getVisibility());
        // After answering the first question correctly, back plus confirmation starts
        // StartActivity. Robolectric does not destroy the exam activity, so its menu can still end
        // the exam, and the result shows the single correct answer.
        tapAnswer(exam, correctIndex(questions(exam).get(0)));
        click(exam, R.id.toolbar_back_button);
        clickDialog(R.id.dialog_alert_positive_btn);
        follow(exam, StartActivity.class);

        menu(exam, R.id.menu_action_end);
        clickDialog(R.id.dialog_alert_positive_btn);
        ResultActivity result = follow(exam, ResultActivity.class);
        assertEquals("1", text(result, R.id.fragment_result_correct_text));

        // Retaking from the result screen must give a new exam in which no question keeps a user
        // answer or a chosen answer.
        click(result, R.id.fragment_result_retake_btn);
        QuestionActivity again = follow(result, QuestionActivity.class);
        assertEquals("Exam", text(again, R.id.toolbar_title));
        assertEquals(View.GONE, again.findViewById(R.id.activity_question_show_answer_btn).getVisibility());
        assertEquals(40, questions(again).size());
        for (Question question : questions(again)) {
            assertNull(question.getUserAnswer());
            for (Answer answer : question.getAnswers()) {
                assertFalse(answer.isChoisen());
            }
        }

        // The pager menu's retake also asks for confirmation and opens another exam-mode pager.
        menu(again, R.id.menu_action_retake);
        clickDialog(R.id.dialog_alert_positive_btn);
        QuestionActivity retaken = follow(again, QuestionActivity.class);
        assertEquals("Exam", text(retaken, R.id.toolbar_title));
        assertEquals(View.GONE, retaken.findViewById(R.id.activity_question_show_answer_btn).getVisibility());
    }
}
