/*
 * Saves an object to a private app file and loads it back using Java serialization. Both methods
 * report failure through their return value instead of throwing.
 */
package com.calrezo.sellermodule.common.utils;

import android.content.Context;

import com.cyvirel.baseframework.common.utils.CloseUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 文件工具类
 *
 */

public class FileUtils {
    /**
     * Serializes obj into a private app file (MODE_PRIVATE), replacing any earlier
     * content. Returns false on any failure, such as a non-serializable object.
     */
    public static boolean saveObject(Context context, String fileName, Object obj) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        // Only the catch path assigns this, because the try block returns true directly; the
        // finally block still closes both streams first.
        boolean result;
        try {
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(obj);
            oos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            CloseUtils.close(fos);
            CloseUtils.close(oos);
        }

        return result;
    }

    /**
     * Returns null when the file is missing or reading fails. The cast to T is unchecked, so a
     * stored object of another type surfaces as a ClassCastException where the caller assigns it.
     */
    public static <T> T getObject(Context context, String fileName) {
        FileInputStream fis = null;
        ObjectInputStream ois = null;

        Object result;
        try {
            fis = context.openFileInput(fileName);
            ois = new ObjectInputStream(fis);
            Object obj = ois.readObject();
            result = obj;
        } catch (Exception e) {
            e.printStackTrace();
            Object fallback = null;
            return (T) fallback;
        } finally {
            CloseUtils.close(fis);
            CloseUtils.close(ois);
        }

        return (T) result;
    }
}
