/*
 * Keeps two values in the user SharedPreferences file: whether the health background redirect is
 * pending, and the steps goal.
 */
package com.cyvarel.ngbt.android.app.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the app keeps of the signed-in user between starts.
 */
public class UserPreference {

    private static final String NAME = "user";
    private static final String KEY_NEED_TO_REDIRECT_TO_HEALTH_BACKGROUND = "need_to_redirect_to_health_background";
    private static final String KEY_STEPS_GOAL = "steps_goal";

    private final SharedPreferences preferences;

    public UserPreference(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean isNeedToRedirectToHealthBackground() {
        // Reads false until saveNeedToRedirectToHealthBackground(true) has been called.
        return preferences.getBoolean(KEY_NEED_TO_REDIRECT_TO_HEALTH_BACKGROUND, false);
    }

    public void saveNeedToRedirectToHealthBackground(boolean isNeed) {
        preferences.edit().putBoolean(KEY_NEED_TO_REDIRECT_TO_HEALTH_BACKGROUND, isNeed).apply();
    }

    public int getStepsGoal() {
        // Returns 0 when no goal has been saved, which cannot be told apart from a stored 0.
        return preferences.getInt(KEY_STEPS_GOAL, 0);
    }

    public void saveStepsGoal(int stepsGoal) {
        // apply writes in the background, but a getStepsGoal call right after already sees the new
        // value.
        preferences.edit().putInt(KEY_STEPS_GOAL, stepsGoal).apply();
    }
}
