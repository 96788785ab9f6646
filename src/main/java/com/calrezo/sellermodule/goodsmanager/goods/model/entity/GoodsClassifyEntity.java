/*
 * Describes one goods tag (store, id, name, sort and several goods counts), all held as strings.
 * It also carries, through the public ints eventPage and opearation, which page an action came
 * from and which operation it is. The constants give those codes: page codes 1–6, single
 * operations 1–9, and batch operations from 100.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

/**
 * 商品列表的实体类
 */
public class GoodsClassifyEntity {
    private String storeId;
    private String tagId;
    private String tagName;
    /**
     * Counts are kept as strings, so callers must parse them before doing arithmetic.
     */
    private String goodsNum;
    private String type;
    private String tagSort;
    private String shopTagGoodsNum;
    private String starUnitTagGoodsNum;

    /**
     * Page codes and operation codes reuse the values 1–6, so a number means something only
     * together with the field it is stored in. For example, 1 in eventPage is
     * RECOMMEND_GOODS_ON_SALE, while 1 in opearation is OPERATION_ADD_CLASSIFY.
     */
    public static final int RECOMMEND_GOODS_ON_SALE = 1;//在售推荐
    public static final int SHARE_GOODS_ON_SALE = 2;//在售分享
    public static final int OWN_GOODS_ON_SALE = 3;//在售所有
    public static final int SEARCH_RECOMMEND_GOODS_ON_SALE = 4;//搜索在售推荐
    public static final int SEARCH_SHARE_GOODS_ON_SALE = 5;//搜索在售分享
    public static final int SEARCH_OWN_GOODS_ON_SALE = 6;//搜索在售所有
    public static final int OPERATION_ADD_CLASSIFY = 1;//添加分类
    public static final int OPERATION_SORT_CLASSIFY = 2;//排序分类
    public static final int OPERATION_MODIFY_CLASSIFY = 3;//修改分类
    public static final int OPERATION_UNDERCARRIAGE = 4;//在售所有下架(编辑页面下架)
    public static final int OPERATION_SHELVES = 5;//下架所有上架(编辑页面上架)

    //在售所有菜单具体操作
    public static final int OPERATION_DELETE = 6;//在售，下架所有删除(编辑页面删除)
    public static final int OPERATION_RECOMMEND = 7;//在售所有推荐
    public static final int OPERATION_RECOMMEND_CANCEL = 8;//在售所有取消推荐
    public static final int OPERATION_EDIT_GOODS_PRICE = 9;//首页编辑商品价格
    /**
     * Batch codes start at 100, which keeps them apart from the single-item codes 1–9.
     */
    public static final int OPERATION_BATCH_SHELVES = 100;//批量上架
    public static final int OPERATION_BATCH_UNDERCARRIAGE = 101;//批量下架
    public static final int OPERATION_BATCH_DELETE = 102;//批量删除
    public static final int OPERATION_BATCH_RECOMMEND = 103;//批量推荐
    public static final int OPERATION_BATCH_RECOMMEND_CANCEL = 104;//批量取消推荐
    public static final int OPERATION_EDIT_GOODS = 105;//编辑商品

    /**
     * Public field that is also reachable through the setter and getter; its default of 0 matches
     * no operation constant.
     */
    public int opearation;//商品在售下架的所有操作，修改，下架，推荐，取消推荐
    /**
     * Public field with no accessors, set only by the int constructor. The no-argument constructor
     * leaves it 0, which matches no page code.
     */
    public int eventPage;//在售下架页面


    public GoodsClassifyEntity() {

    }

    public void setOpearation(int opearation) {
        this.opearation = opearation;
    }

    public int getOpearation() {
        return opearation;
    }

    /**
     * Records the originating page; opearation stays 0 until setOpearation is called.
     */
    public GoodsClassifyEntity(int eventPage) {
        this.eventPage = eventPage;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTagSort() {
        return tagSort;
    }

    public void setTagSort(String tagSort) {
        this.tagSort = tagSort;
    }

    public String getShopTagGoodsNum() {
        return shopTagGoodsNum;
    }

    public void setShopTagGoodsNum(String shopTagGoodsNum) {
        this.shopTagGoodsNum = shopTagGoodsNum;
    }

    public String getStarUnitTagGoodsNum() {
        return starUnitTagGoodsNum;
    }

    public void setStarUnitTagGoodsNum(String starUnitTagGoodsNum) {
        this.starUnitTagGoodsNum = starUnitTagGoodsNum;
    }

    /**
     * Lists the eight string fields but leaves out eventPage and opearation.
     */
    @Override
    public String toString() {
        return "GoodsClassifyEntity{" +
                "storeId='" + storeId + '\'' +
                ", tagId='" + tagId + '\'' +
                ", tagName='" + tagName + '\'' +
                ", goodsNum='" + goodsNum + '\'' +
                ", type='" + type + '\'' +
                ", tagSort='" + tagSort + '\'' +
                ", shopTagGoodsNum='" + shopTagGoodsNum + '\'' +
                ", starUnitTagGoodsNum='" + starUnitTagGoodsNum + '\'' +
                '}';
    }
}
