/*
 * Builds one instance each of the user, app-settings and pedometer preference wrappers from the
 * given context. Every getter hands out that same instance, so all callers share it.
 */
package com.cyvarel.ngbt.android.app.preference;

import android.content.Context;

/**
 * Gives the app's SharedPreferences-backed settings, one object per file.
 */
public class PreferenceProvider {

    private final UserPreference user;
    private final AppSettingsPreference appSettings;
    private final PedometerPreference pedometer;

    /**
     * All three are created eagerly, and AppSettingsPreference reads its default server URL at
     * this point.
     */
    public PreferenceProvider(Context context) {
        user = new UserPreference(context);
        appSettings = new AppSettingsPreference(context);
        pedometer = new PedometerPreference(context);
    }

    public UserPreference getUser() {
        return user;
    }

    public AppSettingsPreference getAppSettings() {
        return appSettings;
    }

    public PedometerPreference getPedometer() {
        return pedometer;
    }
}
