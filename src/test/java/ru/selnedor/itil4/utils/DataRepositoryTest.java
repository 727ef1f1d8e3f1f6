/*
 * Checks which questions DataRepository gives for an exam. In the free version the exam is exam
 * 1's questions in order. In the full version it is Constants.EXAM_QUESTIONS_AMOUNT questions with
 * no repeated title.
 */
package ru.selnedor.itil4.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.selnedor.itil4.Question;
import ru.selnedor.itil4.Ui;

@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {

    @Before
    public void setUp() {
        Ui.freshAdsHelper();
    }

    @Test
    public void freeVersionExamIsExamOne() {
        ArrayList<Question> exam = DataRepository.getInstance().getExamData();
        ArrayList<Question> examOne = DataRepository.getInstance().extractQuestionsByExam(1);

        assertEquals(40, exam.size());
        for (int i = 0; i < exam.size(); i++) {
            // Titles are compared by position, so the free exam must match both the content and
            // the order of exam 1's first 40 questions.
            assertEquals(examOne.get(i).getTitle(), exam.get(i).getTitle());
        }
    }

    @Test
    public void fullVersionExamDrawsFortyDistinctQuestions() {
        // Switches the helper out of the free version before the exam is drawn.
        AdsHelper.getInstance().setVersion(false);

        ArrayList<Question> exam = DataRepository.getInstance().getExamData();

        // Duplicate titles collapse in the set, so the set having the same size as the list shows
        // that all drawn titles differ.
        HashSet<String> titles = new HashSet<>();
        for (Question question : exam) {
            titles.add(question.getTitle());
        }
        assertEquals(Constants.EXAM_QUESTIONS_AMOUNT, exam.size());
        assertEquals(Constants.EXAM_QUESTIONS_AMOUNT, titles.size());
    }
}
