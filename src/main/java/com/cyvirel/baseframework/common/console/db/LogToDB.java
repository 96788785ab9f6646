/*
 * Stores debug log lines in a SQLite table so the floating debug console can list them. Each
 * constructor call makes the new instance the shared target of the static writers w() and
 * deleteSellerDB(); until one exists, both do nothing. Readers call getAllPoints() on an instance
 * and get rows newest first.
 */
package com.cyvirel.baseframework.common.console.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试日志存到SQLite(调试悬浮窗查看)。w()写入最近创建的LogToDB；没有创建时不记录。
 */
public class LogToDB extends SQLiteOpenHelper {

    /** 卖家端日志库名 */
    public static final String EASellerLog = "EASellerLog";
    private static final String TABLE = "log";

    /**
     * Last constructed helper; creating one with another database name replaces the earlier one as
     * the write target.
     */
    private static LogToDB current;

    /** 一条日志 */
    public static class LogPoint {
        public long time;
        public String tag;
        public String msg;
    }

    public LogToDB(Context context, String dbName) {
        super(context, dbName, null, 1);
        current = this;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Version 1 schema; the AUTOINCREMENT id records insertion order, which is used for
        // sorting.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, tag TEXT, msg TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static void w(String tag, String msg) {
        if (current == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("time", System.currentTimeMillis());
        values.put("tag", tag);
        values.put("msg", msg);
        current.getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * 清空日志
     */
    public static void deleteSellerDB() {
        if (current != null) {
            current.getWritableDatabase().delete(TABLE, null, null);
        }
    }

    /**
     * 全部日志，最新的在前
     */
    public List<LogPoint> getAllPoints() {
        List<LogPoint> list = new ArrayList<>();
        // Ordering by id descending puts the latest insert first; the time column plays no part in
        // ordering.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"time", "tag", "msg"}, null, null, null, null, "id DESC");
        while (cursor.moveToNext()) {
            LogPoint point = new LogPoint();
            point.time = cursor.getLong(0);
            point.tag = cursor.getString(1);
            point.msg = cursor.getString(2);
            list.add(point);
        }
        // The cursor is closed only after every row has been copied into a plain LogPoint object.
        cursor.close();
        return list;
    }
}
