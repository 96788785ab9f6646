package com.cyvirel.baseframework.common.encryption;

import android.content.Context;

import java.util.Map;

/**
 * Signs the request parameters; the header interceptors send encrypt() as CMT and
 * getTimestamp() (the time used for that signature) as TM.
 */
public interface IEncryptParams {

    String encrypt(Context context, Map<String, String> params);

    String getTimestamp();
}
