package com.cyvirel.esunny.mbl.classify.model.entity;

/**
 * 产品列表筛选接口参数入参
 */
public class GoodsClassifyFilterParams {
    //品牌 or 分类
    public String markid;
    //最低价格
    public String lowestPrice;
    //最高价格
    public String highestPrice;
    //店铺编码
    public String shopNo;
    //当前第广页码
    public String currentPage;
    //每页请求商品数量
    public String pageSize;
}
