/*
 * One search history row with a database id, a search key and a user id, all settable.
 */
package com.calrezo.cloudshopmodule.search.provider.model;


/**
 * 一条搜索历史 (表 cloud_shop_search_history).
 */
public class SearchHistory {

    /**
     * Stays 0 until setDbId is called; the two-argument constructor fills only the key and the
     * user.
     */
    private int dbId;
    private String searchKey;
    private String userId;

    public int getDbId() {
        return dbId;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    /**
     * An empty constructor, so every field can be filled through setters.
     */
    public SearchHistory() {
    }

    public SearchHistory(String searchKey, String userId) {
        this.searchKey = searchKey;
        this.userId = userId;
    }
}
