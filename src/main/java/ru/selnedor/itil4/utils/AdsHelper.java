/*
 * Stores app-wide flags in the default SharedPreferences: whether the app runs as the free
 * version, plus an int state and a start timestamp that decide when the rate and buy dialogs may
 * appear. initInstance must run before getInstance, which otherwise returns null. The dialog state
 * moves 0 → 2 when the rate dialog is allowed, 2 → 1 when the buy dialog is allowed, 1 → 2 again
 * two days later, and -1 after removeRateDialog. Writes go through apply(), so the in-memory
 * values change at once and the disk write happens in the background.
 */
package ru.selnedor.itil4.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AdsHelper {
    public static AdsHelper instance;
    private SharedPreferences preferences;
    private Context context;
    private static final String LOG_TAG = "AdsHelper";

    private AdsHelper(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Only the first call creates the instance, so later calls keep the context passed first.
     */
    public static void initInstance(Context context) {
        if (instance == null) {
            instance = new AdsHelper(context);
        }
    }

    public static AdsHelper getInstance(){
        return instance;
    }

    private void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    private void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    private void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    private long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    /**
     * The default is true, so a fresh install with no stored value counts as free until setVersion
     * or upgradeToFullVersion writes false.
     */
    public boolean isFreeVersion() {
        return getBoolean(Constants.PREF_KEY_VERSION, true);
    }

    public void setVersion(boolean isFree) {
        putBoolean(Constants.PREF_KEY_VERSION, isFree);
    }

    /**
     * Integer division means "> 1" needs at least two full hours or days. For example, 90 minutes
     * gives 5,400,000 / 3,600,000 = 1, which returns false. In state 2 a true result moves to
     * state 1 but keeps the old start time. In state -1 a true result renews the start time, so
     * the buy dialog can come back every two days.
     */
    public boolean isCanShowBuyDialog() {
        if (getInt(Constants.PREF_KEY_RATE_DIALOG, 0) == 2) {
            if (((System.currentTimeMillis() - getLong(Constants.PREF_KEY_START_TIME, 0)) / Constants.MILLISECONDS_IN_HOUR) > 1) {
                putInt(Constants.PREF_KEY_RATE_DIALOG, 1);
                return true;
            } else {
                return false;
            }
        } else if (getInt(Constants.PREF_KEY_RATE_DIALOG, 0) == -1) {
            if (((System.currentTimeMillis() - getLong(Constants.PREF_KEY_START_TIME, 0)) / Constants.MILLISECONDS_IN_DAY) > 1) {
                renewStartTime();
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * In state 0 it always returns true and starts the clock. In state 1 the days are counted from
     * the last renewStartTime, which was the moment the rate dialog last appeared.
     */
    public boolean isCanShowRateDialog() {
        if (getInt(Constants.PREF_KEY_RATE_DIALOG, 0) == 0) {
            renewStartTime();
            putInt(Constants.PREF_KEY_RATE_DIALOG, 2);
            return true;
        } else if (getInt(Constants.PREF_KEY_RATE_DIALOG, 0) == 1){
            if (((System.currentTimeMillis() - getLong(Constants.PREF_KEY_START_TIME, 0)) / Constants.MILLISECONDS_IN_DAY) > 1) {
                renewStartTime();
                putInt(Constants.PREF_KEY_RATE_DIALOG, 2);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * State -1 matches no branch in isCanShowRateDialog, so the rate dialog stops for good, while
     * isCanShowBuyDialog keeps its own -1 branch.
     */
    public void removeRateDialog() {
        putInt(Constants.PREF_KEY_RATE_DIALOG, -1);
    }

    private void renewStartTime() {
        putLong(Constants.PREF_KEY_START_TIME, (System.currentTimeMillis()));
    }

    public void upgradeToFullVersion() {
        putBoolean(Constants.PREF_KEY_VERSION, false);
    }
}
