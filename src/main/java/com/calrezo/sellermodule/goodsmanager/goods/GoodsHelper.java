/*
 * Keeps one process-wide set of mutable values: three tag id and sort string pairs plus the ints
 * tab and state. A value written through INSTANCES is what every later reader gets, and nothing
 * here resets it. Strings start as null and ints as 0 until first set.
 */
package com.calrezo.sellermodule.goodsmanager.goods;

public enum  GoodsHelper  {

    /**
     * As the enum's only constant, this is the one object of the type, so all getters and setters
     * share its fields.
     */
    INSTANCES;

    private String recommendTagId;
    private String recommendSort;
    private String ownTagId;
    private String ownSort;
    private String starLeagueTagId;
    private String starLeagueSort;
    private int tab;
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRecommendTagId() {
        return recommendTagId;
    }

    public void setRecommendTagId(String recommendTagId) {
        this.recommendTagId = recommendTagId;
    }

    public String getRecommendSort() {
        return recommendSort;
    }

    public void setRecommendSort(String recommendSort) {
        this.recommendSort = recommendSort;
    }

    public String getOwnTagId() {
        return ownTagId;
    }

    public void setOwnTagId(String ownTagId) {
        this.ownTagId = ownTagId;
    }

    public String getOwnSort() {
        return ownSort;
    }

    public void setOwnSort(String ownSort) {
        this.ownSort = ownSort;
    }

    public String getStarLeagueTagId() {
        return starLeagueTagId;
    }

    public void setStarLeagueTagId(String starLeagueTagId) {
        this.starLeagueTagId = starLeagueTagId;
    }

    public String getStarLeagueSort() {
        return starLeagueSort;
    }

    public void setStarLeagueSort(String starLeagueSort) {
        this.starLeagueSort = starLeagueSort;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
