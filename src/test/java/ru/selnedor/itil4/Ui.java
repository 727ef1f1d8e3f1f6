package ru.selnedor.itil4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import ru.selnedor.itil4.screens.question.QuestionActivity;
import ru.selnedor.itil4.utils.AdsHelper;
import ru.selnedor.itil4.utils.DataRepository;

/**
 * Test helpers. A click runs the main looper for a second afterwards, as Android would: ButterKnife's
 * debouncing listener ignores further clicks until its posted message has run, and a page scroll
 * takes its time.
 */
public final class Ui {
    private Ui() {
    }

    /** AdsHelper keeps the first test's preferences: give it this test's, free version. */
    public static void freshAdsHelper() {
        AdsHelper.instance = null;
        AdsHelper.initInstance(RuntimeEnvironment.getApplication());
    }

    private static final int[] CARDS = {R.id.fragment_questions_answer_a_container, R.id.fragment_questions_answer_b_container,
            R.id.fragment_questions_answer_c_container, R.id.fragment_questions_answer_d_container};

    /** Opens the question pager on the given exam's questions, fresh from the repository. */
    public static QuestionActivity open(int exam, int mode) {
        ArrayList<Question> questions = DataRepository.getInstance().extractQuestionsByExam(exam);
        return Robolectric.buildActivity(QuestionActivity.class, QuestionActivity.makeIntent(
                RuntimeEnvironment.getApplication(), "Exam " + exam, questions, mode)).setup().get();
    }

    /** The list the pager shows: the one it read from its intent. */
    public static ArrayList<Question> questions(Activity activity) {
        return activity.getIntent().getParcelableArrayListExtra("questions");
    }

    /** Answer card index (0 = A) of the page shown. */
    public static View card(AppCompatActivity pager, int index) {
        int page = ((ViewPager) pager.findViewById(R.id.activity_question_view_pager)).getCurrentItem();
        return pager.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.activity_question_view_pager + ":" + page)
                .getView().findViewById(CARDS[index]);
    }

    /** Card index of the question's correct answer. */
    public static int correctIndex(Question question) {
        return question.getCorrectAnswer().charAt(0) - 'A';
    }

    public static int cardColor(AppCompatActivity pager, int index) {
        return ((ColorDrawable) card(pager, index).getBackground()).getColor();
    }

    public static void tapAnswer(AppCompatActivity pager, int index) {
        click(card(pager, index));
    }

    public static void menu(Activity pager, int itemId) {
        click(pager, R.id.activity_question_menu_btn);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until a toast shows: Checkout answers from its own thread. */
    public static void awaitToast() throws InterruptedException {
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Clicks a button of the dialog on top (R.id.dialog_alert_positive_btn or _negative_btn). */
    public static void clickDialog(int buttonId) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        click(dialog.findViewById(buttonId));
    }

    /**
     * Opens the activity that {@code from} started last, as Android would: its intent goes through
     * a parcel, so the new screen gets copies of the extras.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(expected.getClassLoader());
        return Robolectric.buildActivity(expected, copy).setup().get();
    }
}
