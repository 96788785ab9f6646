/*
 * Shared base for payment channels: it keeps the activity and callback and offers argument checks.
 * These checks report problems through the callback when one is set and otherwise throw
 * IllegalArgumentException.
 */
package com.cyvirel.epay.payments;

import android.app.Activity;
import android.text.TextUtils;

import com.cyvirel.epay.callback.IPayCallback;

@SuppressWarnings("WeakerAccess")
public class BasePay {

    protected Activity aty;

    protected IPayCallback payCallback;

    public BasePay(Activity aty, IPayCallback callback) {
        this.aty = aty;
        this.payCallback = callback;
    }

    /**
     * Null and empty strings both fail. With a callback, the error goes to onPayError with code 0
     * and false is returned, so the caller must stop on its own.
     */
    protected boolean checkStringArgument(String argument, String message) {
        if (TextUtils.isEmpty(argument)) {
            if (payCallback != null) {
                payCallback.onPayError(0, message);
            } else {
                throw new IllegalArgumentException(message);
            }
            return false;

        }
        return true;
    }

    /**
     * Throws on null and otherwise returns true, so it never returns false.
     */
    protected static boolean checkObjectIllegal(Object argument, String message) {
        if (argument == null) {
            throw new IllegalArgumentException(message);
        }
        return true;
    }

    /**
     * A null activity always throws, even when a callback is set. A finishing activity with a
     * callback is reported through onPayError, and the method returns true whenever it does not
     * throw.
     */
    protected boolean checkActivity(Activity activity) {
        checkObjectIllegal(activity, "Activity 不能为空");
        if (activity.isFinishing()) {
            if (payCallback != null) {
                payCallback.onPayError(0, "Activity 已经finish了");
            } else {
                throw new IllegalArgumentException("Activity 已经finish了");
            }
        }
        return true;
    }

    /**
     * Any exception, such as one from a null aty, yields null instead of propagating.
     */
    protected String getPackageName() {
        try {
            return aty.getApplication().getPackageName();
        } catch (Exception ex) {
            return null;
        }
    }

}
