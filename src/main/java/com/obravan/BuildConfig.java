package com.obravan;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.obravan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 103;
  public static final String VERSION_NAME = "V1.0.31";
  // Fields from build type: release
  public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";
  public static final String QQ_APPID = "YOUR_QQ_APPID";
  public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
}
