package com.syritix.bluetoothsdp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.syritix.bluetoothsdp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bluetoothsdp";
  public static final int VERSION_CODE = 42;
  public static final String VERSION_NAME = "1.6.5";
  // Fields from build type: release
  public static final Boolean DEBUG_MODE = false;
  // Fields from product flavor: bluetoothsdp
  public static final Boolean BLE = false;
}
