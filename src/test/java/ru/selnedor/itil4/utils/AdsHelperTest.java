/*
 * Checks when AdsHelper allows the rate dialog and the buy dialog. The state is a rate-dialog
 * counter and a start time in default preferences. state() sets the counter and places the start
 * time a given number of milliseconds in the past, measured on Robolectric's clock. Each boundary
 * is tested one millisecond before and exactly at the wait, and the tests check how each allowed
 * dialog rewrites the counter and resets the start time to now.
 */
package ru.selnedor.itil4.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

import ru.selnedor.itil4.Ui;

/** AdsHelper's clock is Robolectric's here, which stands still, so the waits are exact. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ru.selnedor.itil4.utils")
public class AdsHelperTest {
    /**
     * 2 h is 2 × 3,600,000 ms = 7,200,000 ms, and 2 days is 48 × 3,600,000 ms = 172,800,000 ms.
     */
    private static final long TWO_HOURS = 7_200_000L;
    private static final long TWO_DAYS = 172_800_000L;
    private SharedPreferences preferences;
    private AdsHelper ads;

    @Before
    public void setUp() {
        Ui.freshAdsHelper();
        ads = AdsHelper.getInstance();
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * commit() is synchronous, so the helper's next read already sees this state.
     */
    private void state(int rateDialog, long elapsed) {
        preferences.edit()
                .putInt(Constants.PREF_KEY_RATE_DIALOG, rateDialog)
                .putLong(Constants.PREF_KEY_START_TIME, ShadowSystem.currentTimeMillis() - elapsed)
                .commit();
    }

    /**
     * 0 is also what an untouched preference reads as, which is the state a fresh helper starts
     * from.
     */
    private int rateDialog() {
        return preferences.getInt(Constants.PREF_KEY_RATE_DIALOG, 0);
    }

    private long startTime() {
        return preferences.getLong(Constants.PREF_KEY_START_TIME, 0);
    }

    @Test
    public void rateDialogFirstAtOnceThenTwoDaysAfterABuyOffer() {
        // From the untouched state the first check allows the rate dialog at once, sets the
        // counter to 2 and stamps the start time. Asking again right away is refused.
        assertTrue(ads.isCanShowRateDialog());
        assertEquals(2, rateDialog());
        assertEquals(ShadowSystem.currentTimeMillis(), startTime());
        assertFalse(ads.isCanShowRateDialog());

        // Counter 1 needs the full two days: one millisecond short is refused and exactly two days
        // is allowed. Allowing it sets the counter back to 2 and restarts the clock.
        state(1, TWO_DAYS - 1);
        assertFalse(ads.isCanShowRateDialog());
        state(1, TWO_DAYS);
        assertTrue(ads.isCanShowRateDialog());
        assertEquals(2, rateDialog());
        assertEquals(ShadowSystem.currentTimeMillis(), startTime());

        ads.removeRateDialog();
        // Counter -1 stops the rate dialog even twenty days later.
        state(-1, TWO_DAYS * 10);
        assertFalse(ads.isCanShowRateDialog());
    }

    @Test
    public void buyDialogTwoHoursAfterTheRateOfferThenEveryTwoDaysOnceRated() {
        // Counter 2 holds the buy dialog back until exactly two hours have passed. Showing it
        // moves the counter to 1, and the next check is refused.
        assertFalse(ads.isCanShowBuyDialog());
        state(2, TWO_HOURS - 1);
        assertFalse(ads.isCanShowBuyDialog());
        state(2, TWO_HOURS);
        assertTrue(ads.isCanShowBuyDialog());
        assertEquals(1, rateDialog());
        assertFalse(ads.isCanShowBuyDialog());

        // With counter -1 the buy dialog comes back every two days. The counter stays -1 and the
        // start time moves to now.
        state(-1, TWO_DAYS - 1);
        assertFalse(ads.isCanShowBuyDialog());
        state(-1, TWO_DAYS);
        assertTrue(ads.isCanShowBuyDialog());
        assertEquals(-1, rateDialog());
        assertEquals(ShadowSystem.currentTimeMillis(), startTime());
        assertFalse(ads.isCanShowBuyDialog());
    }
}
