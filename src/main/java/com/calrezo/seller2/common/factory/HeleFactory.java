/*
 * Builds fragments and NetProgressBar instances through BaseFactory.newInstance, passing explicit
 * parameter types and arguments. Both progress bar variants receive a null Context, one with a
 * message as well.
 */
package com.calrezo.seller2.common.factory;

import android.content.Context;

import com.calrezo.seller2.common.view.NetProgressBar;

public class HeleFactory extends BaseFactory {
    public static <T> T newInstanceFragment(Class<T> clazz) {
        return newInstance(clazz);
    }

    public static NetProgressBar newInstanceNetProgress() {
        return newInstance(NetProgressBar.class, new Class<?>[]{Context.class}, new Object[]{null});
    }

    public static NetProgressBar newInstanceNetProgress(String msg) {
        return newInstance(NetProgressBar.class, new Class<?>[]{Context.class, String.class}, new Object[]{null, msg});
    }
}
