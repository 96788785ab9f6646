package com.calrezo.seller2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.calrezo.seller2";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 521;
  public static final String VERSION_NAME = "5.2.1";
  /**
   * 环境参数控制
   */
  public static final int ENVIRONMENT = 2;
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
}
