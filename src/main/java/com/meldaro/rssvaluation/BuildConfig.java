package com.meldaro.rssvaluation;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.meldaro.rssvaluation";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "UAT";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "1.33";
  public static final boolean IS_QA = false;
  public static final String BASE_URL = "http://tutorials.example/";
}
