package com.welvovia.claire;

/**
 * Build settings (written by hand: this Maven build has no Android Gradle plugin to generate it).
 * The host settings point at the stand-ins of stubs/ on this machine.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.welvovia.claire";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";

  /** Loopback address of the stand-ins of stubs/ (another 127.x address with -Dclaire.standin.host=...). */
  public static final String STAND_IN_HOST = System.getProperty("claire.standin.host", "127.0.0.1");
  /** Base URL of the app's backend (stubs/backend). */
  public static final String API_BASE_URL = "http://" + STAND_IN_HOST + ":18080/";
  /** Base URL of the Fitbit Web API (token exchange), served by the same stand-in. */
  public static final String FITBIT_API_URL = API_BASE_URL;
  /** Fitbit app registration used for the OAuth flow (the stand-in accepts any). */
  public static final String FITBIT_CLIENT_ID = "claire-stand-in";
  public static final String FITBIT_CLIENT_SECRET = "claire-stand-in-secret";
  /** Base URL of the Jira-style service desk (support tickets), served by the same stand-in. */
  public static final String JIRA_API_URL = API_BASE_URL;
  /** Basic credential of the service desk and token of the translation service (stand-in values). */
  public static final String JIRA_AUTH_TOKEN = "c3RhbmQtaW46c3RhbmQtaW4=";
  public static final String LOCALIZATION_API_TOKEN = "stand-in";
  /** Where device discovery sends its broadcast; when set it is the only target. */
  public static final String DEVICE_DISCOVERY_TARGET = STAND_IN_HOST;
  /** TCP port of the device's command connection (the device stand-in listens on it). */
  public static final int DEVICE_PORT = 80;

  public static final boolean ENABLE_ANALYTICS = false;
  public static final boolean ENABLE_CRASHLYTICS = false;
  public static final boolean ENABLE_PERFORMANCE = false;
  public static final boolean ENABLE_CUSTOM_LOG = false;
  public static final boolean DISMISS_ANY_INTERSTITIAL = false;
  public static final boolean USE_MOCK_SKIN_REPORT_DATA = false;
  public static final boolean FORCE_PRODUCT_SCANNING_AVAILABLE = false;
  public static final boolean FORCE_ENABLE_AIR_QUALITY_GRAPH = false;
  public static final boolean FORCE_ENABLE_ALLERGY_GRAPH = false;
  public static final boolean FORCE_ENABLE_ALLERGY_TRACKING = false;
  public static final boolean FORCE_ENABLE_ALLOW_SKIP_SELFIE = false;
  public static final boolean FORCE_ENABLE_CUSTOM_PRODUCTS = false;
  public static final boolean FORCE_ENABLE_DAYSY_TRACKING = false;
  public static final boolean FORCE_ENABLE_DERMATITIS_TRACKING = false;
  public static final boolean FORCE_ENABLE_EXPLORATION_MODE = false;
  public static final boolean FORCE_ENABLE_HIGHLIGHTS = false;
  public static final boolean FORCE_ENABLE_LOCATION_TRACKING = false;
  public static final boolean FORCE_ENABLE_MOOD_GRAPH = false;
  public static final boolean FORCE_ENABLE_MOOD_TRACKING = false;
  public static final boolean FORCE_ENABLE_MULTI_YEAR_HG = false;
  public static final boolean FORCE_ENABLE_NUTRITION = false;
  public static final boolean FORCE_ENABLE_OVULATION = false;
  public static final boolean FORCE_ENABLE_OVULATION_GRAPH = false;
  public static final boolean FORCE_ENABLE_PRODUCT_GRAPH = false;
  public static final boolean FORCE_ENABLE_PRODUCT_USAGE = false;
  public static final boolean FORCE_ENABLE_SHAVING_TRACKING = false;
  public static final boolean FORCE_ENABLE_SLEEP_GRAPH = false;
  public static final boolean FORCE_ENABLE_SLEEP_TRACKING = false;
  public static final boolean FORCE_ENABLE_STEPS_GRAPH = false;
  public static final boolean FORCE_ENABLE_TANNING = false;
  public static final boolean FORCE_ENABLE_UV_GRAPH = false;
}
