/*
 * Wraps the app_settings SharedPreferences file with a typed getter and setter for each key. Unset
 * values fall back to defaults: the server URL to the default_server_url string resource and the
 * two redirect flags to false. Each setter writes through apply, so later reads through the same
 * SharedPreferences see the change at once while the write to disk happens in the background.
 */
package com.cyvarel.ngbt.android.app.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvarel.ngbt.android.app.R;

/**
 * App-wide settings: the server URL and the redirects the overview screen still has to make.
 * The ids read as an empty string when unset; setting null clears them.
 */
public class AppSettingsPreference {

    private static final String NAME = "app_settings";
    private static final String KEY_SERVER_URL = "server_url";
    private static final String KEY_NEED_REDIRECT_TO_MESSENGER = "need_redirect_to_messenger";
    private static final String KEY_NEED_REDIRECT_TO_STEPS = "need_redirect_to_steps";
    private static final String KEY_PDF_ID = "pdf_id";
    private static final String KEY_RECIPE_ID = "recipe_id";
    private static final String KEY_VIDEO_FILE_ID = "video_file_id";

    private final SharedPreferences preferences;
    /**
     * Read once, in the constructor; getServerUrl returns it only while no URL is stored.
     */
    private final String defaultServerUrl;

    public AppSettingsPreference(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        defaultServerUrl = context.getString(R.string.default_server_url);
    }

    public String getServerUrl() {
        // setServerUrl(null) removes the key, so the default is returned again.
        return preferences.getString(KEY_SERVER_URL, defaultServerUrl);
    }

    public void setServerUrl(String serverUrl) {
        preferences.edit().putString(KEY_SERVER_URL, serverUrl).apply();
    }

    /**
     * Unset reads as false; setNeedRedirectToMessenger(false) stores false rather than removing
     * the key.
     */
    public boolean isNeedRedirectToMessenger() {
        return preferences.getBoolean(KEY_NEED_REDIRECT_TO_MESSENGER, false);
    }

    public void setNeedRedirectToMessenger(boolean isNeed) {
        preferences.edit().putBoolean(KEY_NEED_REDIRECT_TO_MESSENGER, isNeed).apply();
    }

    /**
     * Same as the messenger flag: false when unset.
     */
    public boolean isNeedRedirectToSteps() {
        return preferences.getBoolean(KEY_NEED_REDIRECT_TO_STEPS, false);
    }

    public void setNeedRedirectToSteps(boolean isNeed) {
        preferences.edit().putBoolean(KEY_NEED_REDIRECT_TO_STEPS, isNeed).apply();
    }

    public String getPdfId() {
        // A stored empty string and a missing key read the same, so callers cannot tell them
        // apart.
        return preferences.getString(KEY_PDF_ID, "");
    }

    public void setPdfId(String pdfId) {
        preferences.edit().putString(KEY_PDF_ID, pdfId).apply();
    }

    public String getRecipeId() {
        return preferences.getString(KEY_RECIPE_ID, "");
    }

    public void setRecipeId(String recipeId) {
        preferences.edit().putString(KEY_RECIPE_ID, recipeId).apply();
    }

    public String getVideoFileId() {
        return preferences.getString(KEY_VIDEO_FILE_ID, "");
    }

    public void setVideoFileId(String videoFileId) {
        preferences.edit().putString(KEY_VIDEO_FILE_ID, videoFileId).apply();
    }
}
