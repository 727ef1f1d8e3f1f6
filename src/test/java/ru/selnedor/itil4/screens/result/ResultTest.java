/*
 * Tests how ResultActivity reports an exam: the passed or not-passed label and its colour, the
 * score as a percentage, the incorrect count, and the elapsed time. The shared helper builds a
 * result from exam 1's questions with a chosen number answered correctly. OffersTest reuses the
 * helper to reach its offers. The time test opens a question pager first, because the clock is
 * counted from when the pager opens.
 */
package ru.selnedor.itil4.screens.result;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ru.selnedor.itil4.Ui.text;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.selnedor.itil4.Question;
import ru.selnedor.itil4.R;
import ru.selnedor.itil4.Ui;
import ru.selnedor.itil4.utils.Constants;
import ru.selnedor.itil4.utils.DataRepository;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    @Before
    public void setUp() {
        Ui.freshAdsHelper();
    }

    /**
     * Gives the first `correct` questions of exam 1 their correct answer and leaves the rest
     * untouched. It then runs a ResultActivity through its whole lifecycle as an exam result
     * titled "Result". `correct` must not exceed the list size, or get(i) throws.
     */
    static ResultActivity resultWithCorrect(int correct) {
        ArrayList<Question> questions = DataRepository.getInstance().extractQuestionsByExam(1);
        for (int i = 0; i < correct; i++) {
            questions.get(i).setUserAnswer(questions.get(i).getCorrectAnswer());
        }
        return Robolectric.buildActivity(ResultActivity.class, ResultActivity.makeIntent(
                RuntimeEnvironment.getApplication(), "Result", questions, Constants.TYPE_EXAM)).setup().get();
    }

    @Test
    public void passMarkIs26CorrectAndScoreIsTheIntegerPercentage() {
        // The result counts 40 questions. 25 correct gives 62.5 percent, shown as "62%", so the
        // fraction is dropped. The 15 unanswered questions count as incorrect. 26 correct gives
        // exactly 65% and is the lowest passing score.
        ResultActivity failed = resultWithCorrect(25);
        assertEquals("Not passed", text(failed, R.id.fragment_result_passed_text));
        assertEquals(failed.getColor(R.color.color_wrong_answer_background),
                ((TextView) failed.findViewById(R.id.fragment_result_passed_text)).getCurrentTextColor());
        assertEquals("62%", text(failed, R.id.fragment_result_score_text));
        assertEquals("15", text(failed, R.id.fragment_result_incorrect_text));

        ResultActivity passed = resultWithCorrect(26);
        assertEquals("Passed", text(passed, R.id.fragment_result_passed_text));
        assertEquals(passed.getColor(R.color.color_choisen_answer_background),
                ((TextView) passed.findViewById(R.id.fragment_result_passed_text)).getCurrentTextColor());
        assertEquals("65%", text(passed, R.id.fragment_result_score_text));
    }

    @Test
    @Config(instrumentedPackages = "ru.selnedor.itil4.utils") // its clock is then Robolectric's
    public void timeTakenIsCountedFromThePagerOpening() {
        // Opening the pager starts the timer. Moving the main looper 3725 s forward, which is 1 h
        // 2 min 5 s, must show as "01:02:05" on a result built afterwards.
        Ui.open(1, Constants.TYPE_EXAM);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3725));

        assertEquals("01:02:05", text(resultWithCorrect(0), R.id.fragment_result_time_text));
    }
}
