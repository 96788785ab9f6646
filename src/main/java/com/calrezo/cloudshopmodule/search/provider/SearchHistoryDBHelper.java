/*
 * Keeps search keywords per user id in one SQLite table, with an autoincrement _id that grows with
 * each insert, so ordering by _id desc lists the newest first. An empty user id is stored and
 * queried as "-1" in insert, list and delete-by-user, but findOneHistoryLocation uses the id as
 * given. insertModelBeforeDeleteOld chains a lookup, a delete by _id and an insert, so a repeated
 * keyword keeps just one row, now the newest. Each method opens the database and closes it in
 * finally, and all are synchronized on this helper, so the nested calls re-enter the same lock.
 */
package com.calrezo.cloudshopmodule.search.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.calrezo.cloudshopmodule.search.provider.model.SearchHistory;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDBHelper extends SQLiteOpenHelper {


    private static final String TBL_SEARCH_HISTORY = "cloud_shop_search_history";
    public static final String DATABASE_NAME = "cloud_shop";

    private static final int DATABASE_VERSION = 1;

    private Context context = null;

    public SearchHistoryDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names must match the SearchHistoryColumns and BaseColumns._ID constants used by
        // the queries below.
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + TBL_SEARCH_HISTORY
                + " (_id INTEGER PRIMARY KEY autoincrement," +
                "userid VARCHAR(50)," +
                "search_key VARCHAR(200)" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 升级时删除一些表，数据会丢失
        db.execSQL("DROP TABLE IF EXISTS " + TBL_SEARCH_HISTORY + ";");
        onCreate(db);
    }


    /**
     * 返回本地历史数据
     */
    public synchronized List<SearchHistory> getHistoryLocationList(String userID) {
        if (TextUtils.isEmpty(userID)) {
            userID = "-1";
        }
        String userStr = "userid = ? ";
        String[] userarg = new String[1];
        userarg[0] = String.valueOf(userID);

        List<SearchHistory> results = new ArrayList<SearchHistory>();
        SQLiteDatabase db = this.getReadableDatabaseSynchronized();
        try {
            // A null projection returns all columns; newest-first order is what lets the presenter
            // trim from the tail.
            Cursor cursor = db.query(TBL_SEARCH_HISTORY, null, userStr, userarg,
                    null, null, "_id desc");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    SearchHistory model = new SearchHistory();
                    model.setSearchKey(cursor.getString(cursor
                            .getColumnIndex(SearchHistoryDBHelperProvider.SearchHistoryColumns.SEARCH_KEY)));
                    // Only the key column is read; the user id is copied from the argument and
                    // dbId is left unset on these entries.
                    model.setUserId(userID);
                    results.add(model);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any query failure the caller gets null rather than an empty list.
            return null;
        } finally {
            db.close();
        }
        return results;
    }

    public synchronized int deleteHistoryLocation(int id) {
        String whereClause = SearchHistoryDBHelperProvider.SearchHistoryEntity._ID + " = ?";
        SQLiteDatabase db = this.getWritableDatabaseSynchronized();
        try {
            // Returns the number of rows removed; zero when the id no longer exists.
            return db.delete(TBL_SEARCH_HISTORY, whereClause,
                    new String[]{String.valueOf(id)});
        } finally {
            db.close();
        }
    }

    public synchronized int deleteHistoryLocationByUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            userId = "-1";
        }
        String whereClause = SearchHistoryDBHelperProvider.SearchHistoryColumns.USERID + " = ?";
        SQLiteDatabase db = this.getWritableDatabaseSynchronized();
        try {
            return db.delete(TBL_SEARCH_HISTORY, whereClause,
                    new String[]{String.valueOf(userId)});
        } finally {
            db.close();
        }
    }

    public synchronized long insertModelBeforeDeleteOld(SearchHistory model) {
        String content = model.getSearchKey();
        // A null checker means no earlier row for this keyword and user, so the insert proceeds
        // directly.
        SearchHistory checker = findOneHistoryLocation(content, model.getUserId());
        if (checker != null) {
            deleteHistoryLocation(checker.getDbId());
        }
        return insetModel(model);
    }

    public synchronized long insetModel(SearchHistory model) {
        SQLiteDatabase db = this.getWritableDatabaseSynchronized();
        try {
            ContentValues values = new ContentValues();
            values.put(SearchHistoryDBHelperProvider.SearchHistoryColumns.SEARCH_KEY, model
                    .getSearchKey());
            String userID = model.getUserId();
            if (TextUtils.isEmpty(userID)) {
                userID = "-1";
            }
            values.put(SearchHistoryDBHelperProvider.SearchHistoryColumns.USERID,
                    userID);

            return db.insert(TBL_SEARCH_HISTORY, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        // Reached only after an exception, matching the -1 that SQLite's insert itself uses for
        // failure.
        return -1;
    }

    public synchronized SearchHistory findOneHistoryLocation(String content, String userid) {
        String[] userarg = new String[]{content, userid};
        String userid_str = SearchHistoryDBHelperProvider.SearchHistoryColumns.SEARCH_KEY
                + " = ? AND "
                + SearchHistoryDBHelperProvider.SearchHistoryColumns.USERID
                + " = ?";
        SQLiteDatabase db = this.getReadableDatabaseSynchronized();
        try {
            Cursor cursor = db.query(TBL_SEARCH_HISTORY, null, userid_str,
                    userarg, null, null, "_id desc limit 1");
            if (cursor == null) {
                return null;
            }

            SearchHistory model = null;
            while (cursor.moveToNext()) {
                model = new SearchHistory();
                model.setSearchKey(cursor.getString(cursor
                        .getColumnIndex(SearchHistoryDBHelperProvider.SearchHistoryColumns.SEARCH_KEY)));
                model.setDbId(cursor.getInt(cursor
                        .getColumnIndex(SearchHistoryDBHelperProvider.SearchHistoryEntity._ID)));
            }
            cursor.close();
            return model;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        // Also returned after an exception; with no match the loop never runs and model stays
        // null.
        return null;
    }

    /**
     * These wrappers take the helper's lock before opening the database, like the other methods
     * here.
     */
    public synchronized SQLiteDatabase getReadableDatabaseSynchronized() {
        return this.getReadableDatabase();
    }

    public synchronized SQLiteDatabase getWritableDatabaseSynchronized() {
        return this.getWritableDatabase();
    }


}
