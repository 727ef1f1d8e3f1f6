/*
 * Confirms that the show-answer button opens AnswerActivity for the question currently on screen,
 * not for the first one. The test moves to the second question of exam 1 in training mode. It then
 * checks the new screen's title and its three texts against that question, and that the back
 * button finishes the screen.
 */
package ru.selnedor.itil4.screens.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.selnedor.itil4.Ui.click;
import static ru.selnedor.itil4.Ui.follow;
import static ru.selnedor.itil4.Ui.open;
import static ru.selnedor.itil4.Ui.questions;
import static ru.selnedor.itil4.Ui.text;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.selnedor.itil4.Question;
import ru.selnedor.itil4.R;
import ru.selnedor.itil4.screens.question.QuestionActivity;
import ru.selnedor.itil4.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class AnswerActivityTest {

    @Test
    public void showAnswerOpensAnswerOfQuestionOnScreenAndBackReturns() {
        QuestionActivity question = open(1, Constants.TYPE_TRAINING);
        // The expected values come from the list in the pager's own intent, which is the list the
        // screen reads.
        Question second = questions(question).get(1);

        click(question, R.id.activity_question_next_btn);
        click(question, R.id.activity_question_show_answer_btn);

        Activity answer = follow(question, AnswerActivity.class);
        assertEquals("Exam 1", text(answer, R.id.toolbar_title));
        assertEquals(second.getCorrectAnswer(), text(answer, R.id.activity_answer_correct_text));
        assertEquals(second.getExplanation(), text(answer, R.id.activity_answer_explanation_text));
        assertEquals(second.getPmbok(), text(answer, R.id.activity_answer_pmbok_text));

        click(answer, R.id.toolbar_back_button);
        assertTrue(answer.isFinishing());
    }
}
