package com.ralrivan.frontsideapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralrivan.sah";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "meThreeSixtyFrontSide";
  public static final int VERSION_CODE = 1594921240;
  public static final String VERSION_NAME = "3.1.0 (1594921240)";
  public static final boolean SHOW_POWERED_BY_LOGO = false;
}
