package ru.selnedor.itil4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.selnedor.itil4.utils.AdsHelper;

/**
 * Test helpers. A click runs the main looper afterwards, as Android would: ButterKnife's debouncing
 * listener ignores further clicks until its posted message has run.
 */
public final class Ui {
    private Ui() {
    }

    /** AdsHelper keeps the first test's preferences: give it this test's, free version. */
    public static void freshAdsHelper() {
        AdsHelper.instance = null;
        AdsHelper.initInstance(RuntimeEnvironment.getApplication());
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
