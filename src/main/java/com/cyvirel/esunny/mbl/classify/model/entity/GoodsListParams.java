package com.cyvirel.esunny.mbl.classify.model.entity;

/**
 * 产品列表方法入参
 */
public class GoodsListParams {
    // 搜索的名字
    public String querystring = "";
    // 搜索的品牌
    public String ptype;
    //推荐:0 推荐
    public String markid;
    //来源：//0 首页
    public String flag;
    //店铺号
    public String shopNo;
    //分类Id
    public String categoryid;
    //商品ID
    public String npartno;
    //店铺信息
    public String dpids;
    //分页 当前第几页
    public String currentPage = "1";
    //分页 第页多少条数据
    public String pageSize = "20";
    /**
     * Not sent by ClassifyFragmentModel.getGoodsClassifyList.
     */
    public String first = "1";
    public String isRecommend;
}
