/*
 * Models the seller's personal-tab summary: shop identity, income and message counts, icon groups
 * for each page module, and pop-up, POS and savings-interest data. Nested values are held as
 * TabShopIconEntity, TabShopMessageEntity, TabShopTemplateEntity, SaveMoneyInterestSchema,
 * ShareInfo and SwitchShopItemVM objects, so one instance describes the whole tab. Almost every
 * value, counts and flags included, is kept as a String and passed through unchanged. Only
 * getTodayVisitorsNumber and getCertificationType replace null with a default, and chainStore is
 * the only field that starts non-null.
 */
package com.calrezo.sellermodule.main.model.entity;

import com.google.gson.annotations.SerializedName;
import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.sellermodule.main.model.viewmodel.SwitchShopItemVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人tab 汇总信息
 *
 */
public class TabShopEntity implements Serializable {

    /**
     * Fixed stream version so serialized instances still deserialize after compatible field
     * changes; changing this value makes previously serialized instances fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6542263378438869831L;

    private String result; //返回标识

    private String shopId; //商户id

    private String levelNameId; //商户级别id

    private String shopName; //商户名称

    /**
     * Star level is kept as text; convert it before any numeric comparison.
     */
    private String starLevel; //星级

    /**
     * Held as a String, so "-1" and "0" must be compared with equals, not ==; a null value matches
     * neither case.
     */
    private String toHomeInfoStatus; //进入是否需要弹出框  -1表示需要弹框，0表示正常

    /**
     * No values are defined for auditStatus here; it is only stored, returned and printed by
     * toString.
     */
    private String auditStatus;
    //分享信息
    private ShareInfo shareInfo;
    //是否有支付密码 0:没有，1:有
    private String hasPayPwd;
    //是否绑定商户账号 0:没有，1:有
    private String isBand;

    //总收入
    private String totalIncome;
    //本月收入
    private String curMonthIncome;
    //是否是公众号
    private String isPublicService;
    //公众号图片icon
    private String publicServiceIcon;

    //--------------------------Icons----------------------------------
    //确认交易、我的，商户推荐模块
    private List<TabShopIconEntity> actionMainIconsList;
    //为商户带来新客户模块
    private List<TabShopIconEntity> carouselShopIconsList;
    //商家动态的模块
    private List<TabShopIconEntity> advertLiIconsList;
    //商户动态的滚动模块？
    private List<TabShopIconEntity> advertJumpIconsList;
    //收款二维码、申请招聘、积分、收款记录\u3000模块
    private List<TabShopIconEntity> bootShopIconsList;

    //--------------------------Messages---------------------------------
    //今日收款
    private String curDayIncome;
    //待消费订单
    private String orderNumber;
    //新增绑定用户
    private String userBingNumber;
    //收藏人数
    private String collectionNumber;

    //--------------------------END---------------------------------

    //定制第2个icon
    private TabShopIconEntity sharedMarket;

    /**
     * Holds one TabShopMessageEntity, not a list; it may be null, and toString prints it through
     * that class's own toString.
     */
    private TabShopMessageEntity msgList;

    //福汇链店铺
    private List<SwitchShopItemVM> chainStore = new ArrayList<>();

    /**
     * Returns the list itself, not a copy, so callers that add or remove items change this entity.
     * It starts empty, so it is non-null unless setChainStore(null) is called or parsed data sets
     * it to null.
     */
    public List<SwitchShopItemVM> getChainStore() {
        return chainStore;
    }

    /**
     * Replaces the reference and drops the initial empty list; passing null makes getChainStore
     * return null.
     */
    public void setChainStore(List<SwitchShopItemVM> chainStore) {
        this.chainStore = chainStore;
    }

    /**
     * sharedMarket is a single icon kept apart from the five icon lists, and toString does not
     * include it.
     */
    public TabShopIconEntity getSharedMarket() {
        return sharedMarket;
    }

    public void setSharedMarket(TabShopIconEntity sharedMarket) {
        this.sharedMarket = sharedMarket;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getLevelNameId() {
        return levelNameId;
    }

    public void setLevelNameId(String levelNameId) {
        this.levelNameId = levelNameId;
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
     * Each icon-list getter returns the stored list or null; none is defaulted, so check for null
     * before iterating.
     */
    public List<TabShopIconEntity> getActionMainIconsList() {
        return actionMainIconsList;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through this
     * entity.
     */
    public void setActionMainIconsList(List<TabShopIconEntity> actionMainIconsList) {
        this.actionMainIconsList = actionMainIconsList;
    }

    public List<TabShopIconEntity> getCarouselShopIconsList() {
        return carouselShopIconsList;
    }

    public void setCarouselShopIconsList(List<TabShopIconEntity> carouselShopIconsList) {
        this.carouselShopIconsList = carouselShopIconsList;
    }

    public List<TabShopIconEntity> getAdvertLiIconsList() {
        return advertLiIconsList;
    }

    public void setAdvertLiIconsList(List<TabShopIconEntity> advertLiIconsList) {
        this.advertLiIconsList = advertLiIconsList;
    }

    public List<TabShopIconEntity> getBootShopIconsList() {
        return bootShopIconsList;
    }

    public void setBootShopIconsList(List<TabShopIconEntity> bootShopIconsList) {
        this.bootShopIconsList = bootShopIconsList;
    }

    /**
     * Income figures are strings as delivered; parse them before arithmetic, and expect null when
     * the data left them out.
     */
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

    /**
     * May be null; no default message object is ever created.
     */
    public TabShopMessageEntity getMsgList() {
        return msgList;
    }

    public void setMsgList(TabShopMessageEntity msgList) {
        this.msgList = msgList;
    }


    /**
     * ShareInfo is kept by reference, and toString includes it through ShareInfo's own toString.
     */
    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Returns "0" or "1" as the field note says, or null when absent; "1".equals(getHasPayPwd())
     * is false for both "0" and null.
     */
    public String getHasPayPwd() {
        return hasPayPwd;
    }

    public void setHasPayPwd(String hasPayPwd) {
        this.hasPayPwd = hasPayPwd;
    }

    /**
     * Uses the same "0"/"1" convention as hasPayPwd; "1".equals(getIsBand()) treats a missing
     * value the same as "0".
     */
    public String getIsBand() {
        return isBand;
    }

    public void setIsBand(String isBand) {
        this.isBand = isBand;
    }

    /**
     * The advertJumpIconsList accessors behave like the other list accessors: they store the
     * reference as given and apply no default.
     */
    public List<TabShopIconEntity> getAdvertJumpIconsList() {
        return advertJumpIconsList;
    }

    public void setAdvertJumpIconsList(List<TabShopIconEntity> advertJumpIconsList) {
        this.advertJumpIconsList = advertJumpIconsList;
    }

    /**
     * Message-area counters such as this one are strings; Integer.parseInt throws
     * NumberFormatException on null or empty text, so guard before converting.
     */
    public String getCurDayIncome() {
        return curDayIncome;
    }

    public void setCurDayIncome(String curDayIncome) {
        this.curDayIncome = curDayIncome;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getUserBingNumber() {
        return userBingNumber;
    }

    public void setUserBingNumber(String userBingNumber) {
        this.userBingNumber = userBingNumber;
    }

    public String getCollectionNumber() {
        return collectionNumber;
    }

    public void setCollectionNumber(String collectionNumber) {
        this.collectionNumber = collectionNumber;
    }

    private String shopURL;//店铺名片

    private String unreadMessageCount;//未接单数

    public String getShopURL() {
        return shopURL;
    }

    public void setShopURL(String shopURL) {
        this.shopURL = shopURL;
    }

    /**
     * Template data for the tab; it stays null unless supplied, and toString prints it through its
     * own toString.
     */
    private TabShopTemplateEntity templateInfo;

    public TabShopTemplateEntity getTemplateInfo() {
        return templateInfo;
    }

    public void setTemplateInfo(TabShopTemplateEntity templateInfo) {
        this.templateInfo = templateInfo;
    }

    public String getIsPublicService() {
        return isPublicService;
    }

    public void setIsPublicService(String isPublicService) {
        this.isPublicService = isPublicService;
    }

    public String getPublicServiceIcon() {
        return publicServiceIcon;
    }

    public void setPublicServiceIcon(String publicServiceIcon) {
        this.publicServiceIcon = publicServiceIcon;
    }

    /**
     * Gson fills this field from the JSON key popUpsInfo instead of the field name, so renaming
     * the field does not change parsing but changing the annotation value does.
     */
    @SerializedName("popUpsInfo")
    private TabShopIconEntity tabShopIconEntity ;

    public TabShopIconEntity getTabShopIconEntity() {
        return tabShopIconEntity;
    }

    public void setTabShopIconEntity(TabShopIconEntity tabShopIconEntity) {
        this.tabShopIconEntity = tabShopIconEntity;
    }

    private String isPopUpsColse ;

    public String getIsPopUpsColse() {
        return isPopUpsColse;
    }

    public void setIsPopUpsColse(String isPopUpsColse) {
        this.isPopUpsColse = isPopUpsColse;
    }



    public String getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(String unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    //     总浏览量
    private String todayVisitorsNumber;

    /**
     * Substitutes "0" for a missing count so display code never gets null; toString reads the raw
     * field, so it can show todayVisitorsNumber='null' while this getter returns "0".
     */
    public String getTodayVisitorsNumber() {
        return todayVisitorsNumber==null ? "0" : todayVisitorsNumber ;

    }

    public void setTodayVisitorsNumber(String todayVisitorsNumber) {
        this.todayVisitorsNumber = todayVisitorsNumber;
    }
    private String levelIcon ;

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }
    //  商户头像

    private String shopLogo ;

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    private String certificationType ;
    /**
     * Returns "" instead of null, so callers can call equals or isEmpty on the result directly;
     * toString still prints the raw field and may show 'null'.
     */
    public String getCertificationType() {
        return certificationType == null ? "" : certificationType ;
    }

    public void setCertificationType(String certificationType) {
        this.certificationType = certificationType;
    }

    private String shopTypeIcon ;
    public String getShopTypeIcon() {
        return shopTypeIcon;
    }

    public void setShopTypeIcon(String shopTypeIcon) {
        this.shopTypeIcon = shopTypeIcon;
    }

    /**
     * Nested savings figures; may be null, so check it before reading its public fields such as
     * maxWithdrawalAmount.
     */
    private SaveMoneyInterestSchema saveMoneyInterest ;

    public SaveMoneyInterestSchema getSaveMoneyInterest() {
        return saveMoneyInterest;
    }

    public void setSaveMoneyInterest(SaveMoneyInterestSchema saveMoneyInterest) {
        this.saveMoneyInterest = saveMoneyInterest;
    }

    private String saveMoneyInterestIcon ;
    public String getSaveMoneyInterestIcon() {
        return saveMoneyInterestIcon;
    }

    public void setSaveMoneyInterestIcon(String saveMoneyInterestIcon) {
        this.saveMoneyInterestIcon = saveMoneyInterestIcon;
    }

    /**
     * Visibility flag for the savings block, kept as text with no values defined here; the schema
     * and icon are stored independently of it.
     */
    private String isShowSaveMoneyInterest ;

    public String getIsShowSaveMoneyInterest() {
        return isShowSaveMoneyInterest;
    }

    public void setIsShowSaveMoneyInterest(String isShowSaveMoneyInterest) {
        this.isShowSaveMoneyInterest = isShowSaveMoneyInterest;
    }

    /**
     * These two flags use "1" and "2" rather than the "0"/"1" of hasPayPwd and isBand, so "1" here
     * means not bound or not shown.
     */
    private String isBindingPos ;//是否绑定pos  1没有绑定 2绑定
    private String isShowBindingPosInfo ;//是否显示绑定Pos信息 1不显示 2显示
    private String posCode;//pos机账号

    public String getIsBindingPos() {
        return isBindingPos;
    }

    public void setIsBindingPos(String isBindingPos) {
        this.isBindingPos = isBindingPos;
    }

    public String getIsShowBindingPosInfo() {
        return isShowBindingPosInfo;
    }

    public void setIsShowBindingPosInfo(String isShowBindingPosInfo) {
        this.isShowBindingPosInfo = isShowBindingPosInfo;
    }

    public String getPosCode() {
        return posCode;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    /**
     * Lists every instance field except sharedMarket and chainStore. Icon lists print each
     * TabShopIconEntity through its toString. saveMoneyInterest prints in the default Object form,
     * because SaveMoneyInterestSchema defines no toString.
     */
    @Override
    public String toString() {
        return "TabShopEntity{" +
                "result='" + result + '\'' +
                ", shopId='" + shopId + '\'' +
                ", levelNameId='" + levelNameId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", starLevel='" + starLevel + '\'' +
                ", toHomeInfoStatus='" + toHomeInfoStatus + '\'' +
                ", auditStatus='" + auditStatus + '\'' +
                ", shareInfo=" + shareInfo +
                ", hasPayPwd='" + hasPayPwd + '\'' +
                ", isBand='" + isBand + '\'' +
                ", totalIncome='" + totalIncome + '\'' +
                ", curMonthIncome='" + curMonthIncome + '\'' +
                ", msgList=" + msgList +
                ", actionMainIconsList=" + actionMainIconsList +
                ", carouselShopIconsList=" + carouselShopIconsList +
                ", advertLiIconsList=" + advertLiIconsList +
                ", advertJumpIconsList=" + advertJumpIconsList +
                ", bootShopIconsList=" + bootShopIconsList +
                ", curDayIncome='" + curDayIncome + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", userBingNumber='" + userBingNumber + '\'' +
                ", collectionNumber='" + collectionNumber + '\'' +
                ", unreadMessageCount='" + unreadMessageCount + '\'' +
                ", shopURL='" + shopURL + '\'' +
                ", templateInfo=" + templateInfo +
                ", isPublicService='" + isPublicService + '\'' +
                ", publicServiceIcon='" + publicServiceIcon + '\'' +
                ", tabShopIconEntity=" + tabShopIconEntity +
                ", isPopUpsColse='" + isPopUpsColse + '\'' +
                ", todayVisitorsNumber='" + todayVisitorsNumber + '\'' +
                ", levelIcon='" + levelIcon + '\'' +
                ", shopLogo='" + shopLogo + '\'' +
                ", certificationType='" + certificationType + '\'' +
                ", shopTypeIcon='" + shopTypeIcon + '\'' +
                ", saveMoneyInterest=" + saveMoneyInterest +
                ", saveMoneyInterestIcon='" + saveMoneyInterestIcon + '\'' +
                ", isShowSaveMoneyInterest='" + isShowSaveMoneyInterest + '\'' +
                ", isBindingPos='" + isBindingPos + '\'' +
                ", isShowBindingPosInfo='" + isShowBindingPosInfo + '\'' +
                ", posCode='" + posCode + '\'' +
                '}';
    }
}
