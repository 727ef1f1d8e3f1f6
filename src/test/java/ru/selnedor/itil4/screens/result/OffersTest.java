/*
 * Robolectric tests of the offers a result screen makes: a rate-the-app dialog, a full-version
 * purchase dialog, and passing the checkout screen's answer on to the purchase flow. Each test
 * builds a ResultActivity through ResultTest.resultWithCorrect and reads the newest AlertDialog
 * from Robolectric's shadow. Which offer appears depends on the rate-dialog counter and start time
 * kept in default shared preferences, so tests that need a given offer write those values before
 * building the activity.
 */
package ru.selnedor.itil4.screens.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.selnedor.itil4.Ui.clickDialog;
import static ru.selnedor.itil4.screens.result.ResultTest.resultWithCorrect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ru.selnedor.itil4.R;
import ru.selnedor.itil4.Ui;
import ru.selnedor.itil4.screens.areasList.PurchaseTest;
import ru.selnedor.itil4.utils.AdsHelper;
import ru.selnedor.itil4.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    @Before
    public void setUp() {
        Ui.freshAdsHelper();
    }

    /**
     * Reads the title from the dialog's own layout view, because these dialogs put their title in
     * R.id.dialog_alert_title.
     */
    static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_alert_title)).getText().toString();
    }

    @Test
    public void firstPassingResultOffersRatingWhichOpensTheStorePage() {
        // With 10 correct answers no dialog opens. With 11 the rate offer opens, so the offer
        // depends on the score and not only on the stored counters.
        resultWithCorrect(10);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ResultActivity result = resultWithCorrect(11);
        assertEquals("Rate the app", title(ShadowAlertDialog.getLatestAlertDialog()));
        clickDialog(R.id.dialog_alert_positive_btn);

        // Robolectric records activities that are started but does not launch them, so the store
        // intent can be read back and checked without leaving the test.
        Intent store = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());
        // A positive answer stores -1 in the counter. AdsHelperTest shows that -1 stops the rate
        // dialog for good and leaves only the two-day buy offer.
        assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(result).getInt(Constants.PREF_KEY_RATE_DIALOG, 0));
    }

    @Test
    public void buyOfferSendsThePurchaseWhichEndsDeclined() throws Exception {
        // Counter 2 with a start time 7,300,000 ms ago is just over the 7,200,000 ms (two hours)
        // that AdsHelperTest finds makes the buy dialog due. commit() writes synchronously, so the
        // activity built next reads these values.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(Constants.PREF_KEY_RATE_DIALOG, 2)
                .putLong(Constants.PREF_KEY_START_TIME, System.currentTimeMillis() - 7_300_000L)
                .commit();

        ResultActivity result = resultWithCorrect(11);
        assertEquals("Full version", title(ShadowAlertDialog.getLatestAlertDialog()));
        clickDialog(R.id.dialog_alert_positive_btn);

        // Under Robolectric the purchase ends with the declined toast, and the helper still
        // reports the free version afterwards.
        Ui.awaitToast();
        assertEquals(result.getString(R.string.purchase_declined), ShadowToast.getTextOfLatestToast());
        assertTrue(AdsHelper.getInstance().isFreeVersion());
    }

    @Test
    public void purchaseScreenAnswerIsHandedToThePurchaseFlow() {
        ResultActivity result = resultWithCorrect(0);

        // Acts as the checkout screen returning RESULT_CANCELED with no data. Idling the main
        // looper runs the posted work that shows the toast before it is read.
        result.onActivityResult(PurchaseTest.CHECKOUT_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(result.getString(R.string.purchase_declined), ShadowToast.getTextOfLatestToast());
    }
}
