/*
 * Walks from the start screen to the about screen and back. Clicking the about button must start
 * AboutActivity, whose toolbar shows "About", and the toolbar back button must finish it.
 */
package ru.selnedor.itil4.screens.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.selnedor.itil4.Ui.click;
import static ru.selnedor.itil4.Ui.follow;
import static ru.selnedor.itil4.Ui.text;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.selnedor.itil4.R;
import ru.selnedor.itil4.screens.start.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutButtonOpensAboutScreenAndBackReturns() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        click(start, R.id.activity_start_about_btn);

        // follow writes the started intent to a parcel and builds the screen from the copy, the
        // same way Android delivers extras.
        Activity about = follow(start, AboutActivity.class);
        assertEquals("About", text(about, R.id.toolbar_title));

        click(about, R.id.toolbar_back_button);
        assertTrue(about.isFinishing());
    }
}
