/*
 * Checks the details screen's score for each exam. Two of exam 2's three questions get their
 * correct answer, and the screen is built from that list. The list must then show seven rows, with
 * exam 1 at 0% and exam 2 at 66%. Finally, OK must finish the screen.
 */
package ru.selnedor.itil4.screens.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.selnedor.itil4.Ui.click;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.selnedor.itil4.Question;
import ru.selnedor.itil4.R;
import ru.selnedor.itil4.utils.DataRepository;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    /**
     * Reads the score text of a row; the row must already be laid out, or
     * findViewHolderForAdapterPosition returns null.
     */
    static String score(RecyclerView list, int row) {
        TextView score = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.list_item_details_score);
        return score.getText().toString();
    }

    @Test
    public void detailsScoreEachExamAndOkGoesBack() {
        ArrayList<Question> questions = DataRepository.getInstance().extractQuestionsByExam(2);
        questions.get(0).setUserAnswer(questions.get(0).getCorrectAnswer());
        questions.get(1).setUserAnswer(questions.get(1).getCorrectAnswer());
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                DetailsActivity.makeIntent(RuntimeEnvironment.getApplication(), questions)).setup().get();

        RecyclerView list = details.findViewById(R.id.fragment_details_list_recycler_view);
        assertEquals(7, list.getAdapter().getItemCount());
        // The list holds only exam 2 questions, so exam 1 scores nothing.
        assertEquals("0%", score(list, 0));
        // Two correct out of three is 0.666…, shown as 66% rather than 67%, so the percentage is
        // cut down, not rounded.
        assertEquals("66%", score(list, 1));

        click(details, R.id.fragment_details_ok_button);
        assertTrue(details.isFinishing());
    }
}
