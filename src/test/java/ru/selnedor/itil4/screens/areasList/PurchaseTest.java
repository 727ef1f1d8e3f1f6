/*
 * Exercises buying a locked exam from the exam list in the free version. One test taps a locked
 * row, first cancels the dialog and expects no toast, then confirms it and waits for Checkout to
 * report back. The other test hands a cancelled result straight to onActivityResult. Both expect
 * the purchase_declined toast and the app to stay free.
 */
package ru.selnedor.itil4.screens.areasList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.selnedor.itil4.Ui.click;
import static ru.selnedor.itil4.Ui.clickDialog;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ru.selnedor.itil4.R;
import ru.selnedor.itil4.Ui;
import ru.selnedor.itil4.utils.AdsHelper;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /** The request code of Checkout's default purchase flow. */
    public static final int CHECKOUT_REQUEST_CODE = 0xCAFE;

    @Before
    public void setUp() {
        // Each test gets a newly built AdsHelper, so one test's version flag cannot carry into the
        // next.
        Ui.freshAdsHelper();
    }

    @Test
    public void lockedExamPurchaseEndsDeclinedAndAppStaysFree() throws Exception {
        AreasListActivity areas = Robolectric.buildActivity(AreasListActivity.class).setup().get();
        RecyclerView list = areas.findViewById(R.id.fragment_areas_list_recycler_view);

        click(list.findViewHolderForAdapterPosition(1).itemView);
        clickDialog(R.id.dialog_alert_negative_btn);
        // The negative button only closes the dialog and starts no purchase, so no toast has
        // appeared yet.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        click(list.findViewHolderForAdapterPosition(1).itemView);
        clickDialog(R.id.dialog_alert_positive_btn);

        // Checkout answers from its own thread, so awaitToast polls the main looper up to 200
        // times at 50 ms each, about ten seconds, until a toast text appears.
        Ui.awaitToast();
        assertEquals(areas.getString(R.string.purchase_declined), ShadowToast.getTextOfLatestToast());
        assertTrue(AdsHelper.getInstance().isFreeVersion());
    }

    @Test
    public void purchaseScreenAnswerIsHandedToThePurchaseFlow() {
        AreasListActivity areas = Robolectric.buildActivity(AreasListActivity.class).setup().get();

        // Delivers a cancelled result under Checkout's request code directly to the activity,
        // which must pass it on to the purchase flow; idling the looper lets the resulting toast
        // be posted.
        areas.onActivityResult(CHECKOUT_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(areas.getString(R.string.purchase_declined), ShadowToast.getTextOfLatestToast());
        assertTrue(AdsHelper.getInstance().isFreeVersion());
    }
}
