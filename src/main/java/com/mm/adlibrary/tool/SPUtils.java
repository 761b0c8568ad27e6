/*
 * Stores and reads single values in one private preferences file. put picks the typed setter from
 * the value's runtime type, and get returns whatever type was stored.
 */
package com.mm.adlibrary.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取，按值的类型保存和读取
 */
public class SPUtils {
    private static final String FILE_NAME = "adlibrary_sp";

    /**
     * 是否第一次进入app
     */
    public static final String isFirstEnterApp = "isFirstEnterApp";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other type, including a Double, is stored as its string form, and null becomes
            // the string "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply writes to disk in the background, but later get calls already see the new value.
        editor.apply();
    }

    /**
     * @return 保存的值，没有时返回defaultObject
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (!sp.contains(key)) {
            return defaultObject;
        }
        // The stored object is returned as saved, so a default of another type does not convert
        // it.
        return sp.getAll().get(key);
    }
}
