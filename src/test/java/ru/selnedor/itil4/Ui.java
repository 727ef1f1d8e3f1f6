package ru.selnedor.itil4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * Test helpers. A click runs the main looper afterwards, as Android would: ButterKnife's debouncing
 * listener ignores further clicks until its posted message has run.
 */
public final class Ui {
    private Ui() {
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
