package com.cyvarel.ngbt.android.app.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The pedometer's state: the user's consent to run it, the last step counter value seen, and the
 * steps of the current hour, which are buffered here until the hour is over.
 */
public class PedometerPreference {

    private static final String NAME = "pedometer";
    private static final String KEY_START_CONFIRMED = "start_confirmed";
    private static final String KEY_LAST_STEP_COUNTER = "last_step_counter";
    private static final String KEY_BUFFERED_HOUR = "buffered_hour";
    private static final String KEY_BUFFERED_STEPS = "buffered_steps";

    private final SharedPreferences preferences;

    public PedometerPreference(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean isStartConfirmed() {
        return preferences.getBoolean(KEY_START_CONFIRMED, false);
    }

    public void setStartConfirmed(boolean isConfirmed) {
        preferences.edit().putBoolean(KEY_START_CONFIRMED, isConfirmed).apply();
    }

    /**
     * -1 until the first sensor event.
     */
    public long getLastStepCounter() {
        return preferences.getLong(KEY_LAST_STEP_COUNTER, -1);
    }

    public void setLastStepCounter(long stepCounter) {
        preferences.edit().putLong(KEY_LAST_STEP_COUNTER, stepCounter).apply();
    }

    public long getBufferedHour() {
        return preferences.getLong(KEY_BUFFERED_HOUR, 0);
    }

    public int getBufferedSteps() {
        return preferences.getInt(KEY_BUFFERED_STEPS, 0);
    }

    public void saveBuffer(long hour, int steps) {
        preferences.edit().putLong(KEY_BUFFERED_HOUR, hour).putInt(KEY_BUFFERED_STEPS, steps).apply();
    }
}
