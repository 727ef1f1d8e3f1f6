/*
 * Checks that a list of questions survives a Parcel write and read with all user state kept. The
 * test loads exam 2 from DataRepository, then answers and marks the first question, chooses one
 * card and strikes out another. It round-trips the whole list and compares the copy field by
 * field. It also confirms that the second question still has no answer and no mark.
 */
package ru.selnedor.itil4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.selnedor.itil4.utils.DataRepository;

@RunWith(RobolectricTestRunner.class)
public class QuestionParcelTest {

    @Test
    public void questionListParcelRoundTripKeepsAnswersAndMarks() {
        // The size check below expects exam 2 to hold three questions.
        ArrayList<Question> questions = DataRepository.getInstance().extractQuestionsByExam(2);
        Question answered = questions.get(0);
        answered.setUserAnswer("C");
        answered.setAnswerNumber(2);
        answered.toggleMarked();
        answered.getAnswers().get(2).setChoisen(true);
        answered.getAnswers().get(1).setMarked(true);

        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(questions);
        // Rewinds to the start before reading; reading from the write position would find no data.
        parcel.setDataPosition(0);
        ArrayList<Question> copy = parcel.createTypedArrayList(Question.CREATOR);
        parcel.recycle();

        assertEquals(3, copy.size());
        Question back = copy.get(0);
        assertEquals("C", back.getUserAnswer());
        assertEquals(2, back.getAnswerNumber());
        assertTrue(back.isMarked());
        assertEquals(answered.getTitle(), back.getTitle());
        assertEquals(answered.getCorrectAnswer(), back.getCorrectAnswer());
        assertEquals(answered.getExplanation(), back.getExplanation());
        assertEquals(answered.getPmbok(), back.getPmbok());
        assertEquals(answered.getAreaId(), back.getAreaId());
        // Each question has four cards. Only index 2 was chosen and only index 1 was struck out,
        // so every other card must read back false for both flags.
        for (int i = 0; i < 4; i++) {
            Answer answer = back.getAnswers().get(i);
            assertEquals(answered.getAnswers().get(i).getAnswer(), answer.getAnswer());
            assertEquals(i == 2, answer.isChoisen());
            assertEquals(i == 1, answer.isMarked());
        }
        Question untouched = copy.get(1);
        assertEquals(-1, untouched.getAnswerNumber());
        assertFalse(untouched.isMarked());
    }
}
