/*
 * Starts the app through the package manager's launch intent for the app package, builds whatever
 * activity that intent names, and checks that it is StartActivity with three visible, labelled
 * buttons. Native graphics mode and the screen qualifiers give real pixel drawing at a fixed size.
 * This is what lets the decor view be drawn into a bitmap and written out as a PNG.
 */
package ru.selnedor.itil4.screens.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.selnedor.itil4.MyApplication;
import ru.selnedor.itil4.R;

/**
 * Starts the app as Android does (the manifest's Application, then its launcher activity) and
 * saves what the start screen shows to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartActivityTest {

    @Test
    public void launcherOpensStartScreenWithThreeButtons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // asSubclass throws ClassCastException if the launch intent names a class that is not an
        // Activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(StartActivity.class, activity.getClass());
        // The ids and expected labels are matched by index, so the two arrays must stay in the
        // same order.
        int[] buttons = {R.id.activity_start_training_btn, R.id.activity_start_exam_btn, R.id.activity_start_about_btn};
        String[] texts = {"Training", "Exam", "About"};
        for (int i = 0; i < buttons.length; i++) {
            TextView button = activity.findViewById(buttons[i]);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertEquals(texts[i], button.getText().toString());
        }

        View decor = activity.getWindow().getDecorView();
        // The width and height come from the layout pass that setup() ran under the @Config
        // qualifiers. ARGB_8888 keeps full colour and alpha for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. If target/ does not exist,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A non-empty file shows that the compressed image was actually written.
        assertTrue(png.length() > 0);
    }
}
