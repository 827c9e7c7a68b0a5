package com.ralrivan.common;

import com.ralrivan.common.models.Gender;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  @Deprecated
  public static final String APPLICATION_ID = "com.ralrivan.common";

  public static final String LIBRARY_PACKAGE_NAME = "com.ralrivan.common";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "meThreeSixtyFrontSide";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  public static final String AMPLIFY_APP_ID = "AMPLIFY_APP_ID_PLACEHOLDER";

  public static final boolean ALLOW_GPP_FLOW = false;

  public static final boolean APPAREL = false;

  public static final Gender APP_GENDER_TARGET = Gender.NONE;

  public static final boolean CARTE_BLANCH_STYLE = false;

  public static final boolean USE_SUPPORT = true;

  public static final boolean SHOW_COMPARE_SCANS = true;

  public static final boolean SHOW_MANAGE_TILES = true;

  public static final boolean SHOW_NOTIFICATION_ICONS = true;

  public static final boolean SHOW_SHARE_MENU = true;

  public static final boolean MTS_STYLE = true;

  public static final boolean SHOW_MEASUREMENTS_MESSAGE = false;

  public static final boolean SHOW_UNITS_ON_HISTORY = true;

  public static final boolean REQUIRE_AGE_CHECK_AT_SIGNUP = false;

  public static final boolean SHOW_SCAN_KIT_ELEMENTS = false;

  public static final boolean REVERSE_FUTUREME_SLIDER = false;

  public static final boolean ENABLE_MEASUREMENT_TILES = true;

  public static final boolean SHOW_SCAN_HISTORY_MESSAGE = false;

  public static final boolean SHOW_DELTA_VALUES = true;

  public static final boolean USE_NEW_DOWNLOAD_METHOD = true;

  public static final boolean SHOW_TUTORIAL_IN_SETTINGS = false;

  public static final String[] DEFAULT_ENABLED_MEASUREMENTS = {"BODY_FAT", "WAIST", "SEAT", "STOMACH"};

  public static final String LANDING_TAB = "HISTORY";

  public static final String[] MEASURE_TYPES = {"BODY_FAT", "CHEST", "STOMACH", "WAIST", "SEAT", "BICEP_LEFT", "BICEP_RIGHT", "FOREARM_LEFT", "FOREARM_RIGHT", "THIGH_LEFT", "THIGH_RIGHT", "CALF_LEFT", "CALF_RIGHT", "BODY_SURFACE_AREA"};

  public static final String[] REGISTRATION_TYPES = {"EMAIL"};

  public static final String BRAND_NAME = "methreesixty";

  public static final String[] TABS_ARRAY = {"FutureMe", "MEASUREMENTS", "HISTORY", "GOALS"};

  public static final boolean SHOW_POWERED_BY_LOGO = false;
}
