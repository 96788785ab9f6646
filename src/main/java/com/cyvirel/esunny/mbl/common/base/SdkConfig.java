/*
 * Holds shared constants: two integer codes and the SDK version name, read once from the app
 * instance when the class initializes.
 */
package com.cyvirel.esunny.mbl.common.base;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.utils.AppInstanceUtils;

public class SdkConfig {
    public static final int DEFULT = 0;//默认
    public static final int POCKET_MONEY = 1;//零用钱

    public static final String SDK_VERSION = Platform.getVersionName(AppInstanceUtils.INSTANCE);
}
