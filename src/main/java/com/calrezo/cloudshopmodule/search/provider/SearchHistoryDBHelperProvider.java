/*
 * Supplies the column names of the search history table. SearchHistoryEntity merges them with
 * BaseColumns, which gives it the _ID key that SearchHistoryDBHelper deletes and reads by.
 */
package com.calrezo.cloudshopmodule.search.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class SearchHistoryDBHelperProvider {

    public interface SearchHistoryColumns {
        String USERID = "userid";
        String SEARCH_KEY = "search_key";
    }

    public static final class SearchHistoryEntity implements BaseColumns,
            SearchHistoryColumns {

        public static final Uri CONTENT_URI = Uri
                .parse("content://contacts.provider.example/contact");
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/contacts-contact";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/contacts-contact";
    }

}
