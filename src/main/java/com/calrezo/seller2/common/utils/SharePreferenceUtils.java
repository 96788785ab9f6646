/*
 * Static wrappers around one SharedPreferences file, cached on first use. Writes go through
 * setValue, which picks the typed put for the value's runtime type and commits synchronously.
 * Reads either use the typed getters with fixed defaults or look keys up in a getAll snapshot.
 * Removals also commit one key at a time.
 */
package com.calrezo.seller2.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SharePreferenceUtils {

    /**
     * Created once from the first non-null context and reused for every later call, whatever
     * context is passed.
     */
    private static SharedPreferences sp;
    private static final String SHAREPREFERNCESNAME = "runlife.config";


    public static SharedPreferences getSharedPreferences(Context context) {
        // With a null context before it is first created, this returns null, and callers that
        // chain on the result throw NullPointerException.
        if (context != null && sp == null) {
            sp = context.getSharedPreferences(SHAREPREFERNCESNAME, Context.MODE_PRIVATE);
        }
        return sp;
    }

    /**
     * 添加一个key、value的Map
     */
    public static boolean setValue(Context context, String key, Object value) {
        // Stays false for a null context and for types without a put branch, such as Double, Set
        // or null, in which case nothing is written.
        boolean result = false;
        if (context != null) {
            SharedPreferences.Editor edit = getSharedPreferences(context).edit();
            if (value instanceof String) {
                // commit writes synchronously, and its success flag becomes the return value.
                result = edit.putString(key, (String) value).commit();
            } else if (value instanceof Boolean) {
                result = edit.putBoolean(key, (Boolean) value).commit();
            } else if (value instanceof Float) {
                result = edit.putFloat(key, (Float) value).commit();
            } else if (value instanceof Integer) {
                result = edit.putInt(key, (Integer) value).commit();
            } else if (value instanceof Long) {
                result = edit.putLong(key, (Long) value).commit();
            } else if (value instanceof Set) {
                IllegalArgumentException e = new IllegalArgumentException("Value can not be Set object!");
            }
        }
        return result;
    }

    /**
     * 批量添加key、value的Map
     * 注：keys和values的长度必须一致
     */
    public static void setValues(Context ctx, String[] keys, Object[] values) {
        // Null, empty or mismatched arrays write nothing. Otherwise each pair is committed
        // separately, so a failure partway leaves the earlier keys written.
        if (ctx != null && keys != null && values != null && keys.length != 0 && values.length != 0
                && keys.length == values.length) {
            int len = keys.length;
            for (int i = 0; i < len; i++) {
                setValue(ctx, keys[i], values[i]);
            }
        }
    }


    /**
     * 获取批量key、value的Map， key需全部一致
     */
    public static List<Object> getValues(Context ctx, String[] keys) {
        // The list lines up with keys by position and holds null for any key not stored; for keys
        // {a, b} with only b stored it is [null, value of b].
        List<Object> values = new ArrayList<Object>();
        if (keys != null && keys.length > 0) {
            SharedPreferences sp = getSharedPreferences(ctx);
            Map<String, ?> mapValues = sp.getAll();
            int len = keys.length;
            for (int i = 0; i < len; i++) {
                values.add(mapValues.get(keys[i]));
            }
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getValue(Context ctx, Class<T> classType, String key) {
        T value = null;
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences sp = getSharedPreferences(ctx);
            Map<String, ?> mapValues = sp.getAll();
            value = (T)mapValues.get(key);
        }
        return value;
    }

    /**
     * Defaults are false, "", 0 and 0L; a value stored under the key with another type makes these
     * getters throw ClassCastException.
     */
    public static boolean getBoolean(Context ctx, String key) {
        return getSharedPreferences(ctx).getBoolean(key, false);
    }

    public static String getString(Context ctx, String key) {
        // A missing key reads as "", which LocationUtils uses to detect an unset coordinate.
        return getSharedPreferences(ctx).getString(key, "");
    }

    public static Float getFloat(Context ctx,String key) {
        return getSharedPreferences(ctx).getFloat(key, 0);
    }

    public static int getInt(Context ctx,String key) {
        return getSharedPreferences(ctx).getInt(key, 0);
    }

    public static long getLong(Context ctx,String key) {
        return getSharedPreferences(ctx).getLong(key, 0);
    }

    /**
     * 删除多个key、value的Map
     */
    public static void remove(Context ctx, String... key) {
        // One commit per key. A call with a single key binds to the overload below, because Java
        // prefers the fixed-arity method.
        for (int i = 0; i < key.length; i++) {
            getSharedPreferences(ctx).edit().remove(key[i]).commit();
        }
    }
    public static void remove(Context ctx, String key) {
        getSharedPreferences(ctx).edit().remove(key).commit();
    }

    /**
     * 删除所有key、value的Map
     */
    public static void removeAll(Context ctx) {
        // Clears every key in the shared file, including values written by other classes such as
        // the stored coordinates.
        getSharedPreferences(ctx).edit().clear().commit();
    }
}
