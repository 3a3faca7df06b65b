package com.cyvarel.ngbt.android.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.acmewellness.android";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "acme";
    public static final Integer versionMajor = 4;
    public static final Integer versionMinor = 7;
    public static final Integer versionPatch = 0;
    public static final Integer versionBuild = 698;
    public static final String VERSION_NAME = "4.7.0.698";

    public static final String APP_VERSION = VERSION_NAME;
    public static final String URL_MARKET = "https://play.google.com/store/apps/details?id=";
    public static final String URL_SHORT_MARKET = "market://details?id=";
    public static final String URL_SEARCH_MARKET = "https://play.google.com/store/search?q=%s&amp;c=apps";
    public static final String URL_SEARCH_MARKET_SHORT = "market://search?q=%s&amp;c=apps";

    public static final int VERSION_CODE = versionMajor * 1000000 + versionMinor * 1000 + versionPatch;
    public static final String TEST_LOGIN = "";
    public static final String TEST_PASSWORD = "";
    public static final boolean IS_TEST = false;
    public static final String WhiteLabelPrefix = "acmeWell";
    public static final boolean IS_AMAZON = false;

    public static final boolean IS_MHB_QUESTIONNAIRE_OPTIONAL = Boolean.parseBoolean("true");
    public static final boolean SHOW_BUILD_VERSION = Boolean.parseBoolean("true");
    public static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm ZZZZZ";
    public static final String TIME_ZONE_PATTERN = "ZZZZZ";
}
