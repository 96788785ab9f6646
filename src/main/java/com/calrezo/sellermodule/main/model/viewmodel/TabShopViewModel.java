/*
 * Mutable model of one shop's home tab: identity, rating and status codes, income figures, a
 * message block, share info and five lists of TabShopIconViewModel entries grouped by page area.
 * Every member is a plain getter or setter with no checks or defaults. Any field stays null until
 * it is set, and the lists are shared by reference with whoever sets or reads them. toString joins
 * the fields into one line.
 */
package com.calrezo.sellermodule.main.model.viewmodel;

import com.calrezo.commonframework.common.share.ShareInfo;

import java.util.List;

/**
 * 商张门店信息
 */
public class TabShopViewModel {
    private String shopId; //商店id
    private String shopName; //门店名称
    private String starLevel; //门店星级
    /**
     * String code: compare it with equals("2"), not ==.
     */
    private String toHomeInfoStatus; //消息升级状态 1：未升级 2：已升级
    /**
     * Also a String code; 9 is an explicit value, so an unset field is null, not "9".
     */
    private String auditStatus; //门店状态  1：未发布 2：发布审核中 3：已发布  4：发布不通过 9: 暂无状态
    /**
     * No initializer, so this and the other lists are null until set; callers iterating them must
     * check for null first.
     */
    private List<TabShopIconViewModel> actionMainIconsList;  //管理看板
    private List<TabShopIconViewModel> carouselShopIconsList; //轮播图
    private List<TabShopIconViewModel> advertLiIconsList; //活动与广告
    private List<TabShopIconViewModel> bootShopIconsList; //启动广告
    /**
     * Income is kept as text exactly as set; nothing here parses or formats it.
     */
    private String totalIncome; //累计收益
    private String curMonthIncome; //本月收益
    /**
     * A single TabShopMessageViewModel, not a List, despite the name.
     */
    private TabShopMessageViewModel msgList; //消息
    private ShareInfo shareInfo; //分享
    private List<TabShopIconViewModel> advertJumpIconsList; //广告跳

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getToHomeInfoStatus() {
        return toHomeInfoStatus;
    }

    public void setToHomeInfoStatus(String toHomeInfoStatus) {
        this.toHomeInfoStatus = toHomeInfoStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this model.
     */
    public List<TabShopIconViewModel> getActionMainIconsList() {
        return actionMainIconsList;
    }

    /**
     * Keeps the caller's list, not a copy, so later edits to that list show up here.
     */
    public void setActionMainIconsList(List<TabShopIconViewModel> actionMainIconsList) {
        this.actionMainIconsList = actionMainIconsList;
    }

    public List<TabShopIconViewModel> getCarouselShopIconsList() {
        return carouselShopIconsList;
    }

    public void setCarouselShopIconsList(List<TabShopIconViewModel> carouselShopIconsList) {
        this.carouselShopIconsList = carouselShopIconsList;
    }

    public List<TabShopIconViewModel> getAdvertLiIconsList() {
        return advertLiIconsList;
    }

    public void setAdvertLiIconsList(List<TabShopIconViewModel> advertLiIconsList) {
        this.advertLiIconsList = advertLiIconsList;
    }

    public List<TabShopIconViewModel> getBootShopIconsList() {
        return bootShopIconsList;
    }

    public void setBootShopIconsList(List<TabShopIconViewModel> bootShopIconsList) {
        this.bootShopIconsList = bootShopIconsList;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getCurMonthIncome() {
        return curMonthIncome;
    }

    public void setCurMonthIncome(String curMonthIncome) {
        this.curMonthIncome = curMonthIncome;
    }

    public TabShopMessageViewModel getMsgList() {
        return msgList;
    }

    public void setMsgList(TabShopMessageViewModel msgList) {
        this.msgList = msgList;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public List<TabShopIconViewModel> getAdvertJumpIconsList() {
        return advertJumpIconsList;
    }

    public void setAdvertJumpIconsList(List<TabShopIconViewModel> advertJumpIconsList) {
        this.advertJumpIconsList = advertJumpIconsList;
    }

    /**
     * String fields appear in single quotes; lists and nested models print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "TabShopViewModel{" +
                "shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", starLevel='" + starLevel + '\'' +
                ", toHomeInfoStatus='" + toHomeInfoStatus + '\'' +
                ", auditStatus='" + auditStatus + '\'' +
                ", actionMainIconsList=" + actionMainIconsList +
                ", carouselShopIconsList=" + carouselShopIconsList +
                ", advertLiIconsList=" + advertLiIconsList +
                ", bootShopIconsList=" + bootShopIconsList +
                ", totalIncome='" + totalIncome + '\'' +
                ", curMonthIncome='" + curMonthIncome + '\'' +
                ", msgList=" + msgList +
                ", shareInfo=" + shareInfo +
                '}';
    }
}
