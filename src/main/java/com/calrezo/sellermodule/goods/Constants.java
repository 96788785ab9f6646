/*
 * Groups the goods module's shared constants into three nested holders: Key for a string key,
 * Command for integer command codes, and Path for server request paths. Every Command value is
 * 1000 plus an offset, and each offset from 0 through 37 is used exactly once, so the 38 codes are
 * distinct and the next free one is 1038. All fields are compile-time constants, so they are
 * inlined into the code that uses them, and changing one means recompiling its users.
 */
package com.calrezo.sellermodule.goods;

public final class Constants {

    /**
     * These inner classes may declare static fields only because the fields are compile-time
     * constants; callers reach them as Constants.Key.KEY_SEARCH_GOODS_NAME without any instance.
     */
    public class Key {

        public static final String KEY_SEARCH_GOODS_NAME = "key.search.goods.name";

    }

    public class Command {

        /**
         * Base code; every other command is derived from it, so changing it shifts all 38 values
         * together.
         */
        public static final int COMMAND_ON_SALE_GOODS = 1000;
        /**
         * The first block takes offsets 1 to 6, giving the codes 1001 to 1006.
         */
        public static final int COMMAND_SELL_OUT_GOODS = COMMAND_ON_SALE_GOODS + 1;
        public static final int COMMAND_STOCK_GOODS = COMMAND_ON_SALE_GOODS + 2;
        public static final int COMMAND_UNDERCARRIAGE_GOODS = COMMAND_ON_SALE_GOODS + 3;
        public static final int COMMAND_SHELVES_GOODS = COMMAND_ON_SALE_GOODS + 4;
        public static final int COMMAND_DELETE_GOODS = COMMAND_ON_SALE_GOODS + 5;
        public static final int COMMAND_REMOVE_GOODS = COMMAND_ON_SALE_GOODS + 6;

        // 操作
        public static final int COMMAND_DELETE_GOODS2 = COMMAND_ON_SALE_GOODS + 24;
        /**
         * Together with COMMAND_DELETE_GOODS2 above, this block is declared in descending order:
         * 1024, 1023 and 1022.
         */
        public static final int COMMAND_SHELVES_GOODS2 = COMMAND_ON_SALE_GOODS + 23;
        public static final int COMMAND_UNDERCARRIAGE_GOODS2 = COMMAND_ON_SALE_GOODS + 22;
        // 价格库存变更记录
        public static final int COMMAND_INCREASE_INFO = COMMAND_ON_SALE_GOODS + 25;
        // 修改平台价
        public static final int COMMAND_UPDATE_GOODS_PRICE = COMMAND_ON_SALE_GOODS + 26;
        // 一键上架
        public static final int COMMAND_ONE_KEY_SHELVES_GOODS = COMMAND_ON_SALE_GOODS + 27;
        // 商品信息
        public static final int COMMAND_SHARE_GOODS_INFO2 = COMMAND_ON_SALE_GOODS + 28;
        // 商品分类列表
        public static final int COMMAND_GOODS_CLASSIFY = COMMAND_ON_SALE_GOODS + 11;
        // 删除商品分类
        public static final int COMMAND_DELETE_GOODS_CLASSIFY = COMMAND_ON_SALE_GOODS + 10;
        // 编辑商品分类
        public static final int COMMAND_EDIT_GOODS_CLASSIFY = COMMAND_ON_SALE_GOODS + 9;
        // 添加商品分类
        public static final int COMMAND_ADD_GOODS_CLASSIFY = COMMAND_ON_SALE_GOODS + 8;
        // 分享商品
        public static final int COMMAND_SHARE_GOODS_INFO = COMMAND_ON_SALE_GOODS + 7;

        // 商品排序
        public static final int COMMAND_SORT_GOODS_CLASSIFY = COMMAND_ON_SALE_GOODS + 12;
        // 搜索结果列表
        public static final int COMMAND_SEARCH_GOODS_RESULT_LIST = COMMAND_ON_SALE_GOODS + 13;
        // 商品分类列表
        public static final int COMMAND_CLASSIFY_OF_GOODS_LIST = COMMAND_ON_SALE_GOODS + 14;
        // 置顶
        public static final int COMMAND_GOODS_TOP = COMMAND_ON_SALE_GOODS + 15;
        // 店铺信息
        public static final int COMMAND_STORE_INFO = COMMAND_ON_SALE_GOODS + 16;
        // 推荐商品
        public static final int COMMAND_ON_SALE_GOODS_OF_RECOMMEND = COMMAND_ON_SALE_GOODS + 17;
        /**
         * Pairs with the recommend code above it as 1017 and 1018.
         */
        public static final int COMMAND_SELL_OUT_GOODS_OF_RECOMMEND = COMMAND_ON_SALE_GOODS + 18;
        // 转移分类商品
        public static final int COMMAND_MODIFY_GOODS_TO_CLASSIFY = COMMAND_ON_SALE_GOODS + 19;
        /**
         * Takes 1020, between the classify transfer code 1019 and the star league code 1021.
         */
        public static final int COMMAND_RECOMMEND_GOODS = COMMAND_ON_SALE_GOODS + 20;
        // 明星联盟的新列表请求
        public static final int COMMAND_STAR_LEAGUE_GOODS = COMMAND_ON_SALE_GOODS + 21;
        // 在售商品推荐列表
        public static final int COMMAND_CLASSIFY_GOODS_OF_ON_SALE_1 = COMMAND_ON_SALE_GOODS + 29;
        /**
         * The classify list codes run on from 1029 through 1033 without a gap.
         */
        public static final int COMMAND_CLASSIFY_GOODS_OF_ON_SALE_2 = COMMAND_ON_SALE_GOODS + 30;
        public static final int COMMAND_CLASSIFY_GOODS_OF_SELL_OUT = COMMAND_ON_SALE_GOODS + 31;
        public static final int COMMAND_CLASSIFY_GOODS_OF_STOCK = COMMAND_ON_SALE_GOODS + 32;
        public static final int COMMAND_CLASSIFY_GOODS_OF_HISTORICAL = COMMAND_ON_SALE_GOODS + 33;
        // 自动推荐设置
        public static final int COMMAND_AUTOMATIC_SETTING = COMMAND_ON_SALE_GOODS + 34;
        // 下架商品推荐商品时设置位置
        public static final int COMMAND_SELL_OUT_RECOMMEND_GOODS = COMMAND_ON_SALE_GOODS + 35;
        // 批量推荐分类
        public static final int COMMAND_BATCH_CLASSIFY = COMMAND_ON_SALE_GOODS + 36;
        // 批量移入推荐分类
        public static final int COMMAND_BATCH_RECOMMEND = COMMAND_ON_SALE_GOODS + 37;
    }

    /**
     * Relative request paths with no host. Several come in pairs that differ only by the zy
     * segment, such as PATH_OPERATE_GOODS and PATH_OPERATE_GOODS2 or PATH_SHARE_GOODS_INFO and
     * PATH_SHARE_GOODS_INFO2. No Command constant carries a link to any of these paths.
     */
    public class Path {
        // 我的商品列表
        public static final String PATH_GOODS_LIST = "/newseller/42/goods/mygoodslist.do";
        // 上下架商品等操作
        public static final String PATH_OPERATE_GOODS = "/portal/zy/store/pubgoods.do";
        // 操作
        public static final String PATH_OPERATE_GOODS2 = "/portal/store/pubgoods.do";
        // 删除操作
        public static final String PATH_BATCH_GOODS = "/portal/zy/store/batcheditgoods.do";
        // 批量删除操作
        public static final String PATH_BATCH_GOODS2 = "/portal/goods/batcheditgoods.do";
        // 修改平台价
        public static final String PATH_UPDATE_GOODS_PRICE = "/newseller/43/goods/updategoodsprice.do";
        // 一键上架
        public static final String PATH_ONE_KEY_SHELVES_GOODS = "/newseller/42/goods/batchaddselfpackagegoods.do";
        // 商品分享信息
        public static final String PATH_SHARE_GOODS_INFO = "/portal/zy/store/shareinfo.do";
        // 商品分享信息
        public static final String PATH_SHARE_GOODS_INFO2 = "/portal/store/shareinfo.do";
        // 商品分类列表
        public static final String PATH_GOODS_CLASSIFY = "/portal/zy/store/taglist.do";
        // 商品分类操作
        public static final String PATH_GOODS_CLASSIFY_OPERATION = "/portal/store/tagedit.do";

        /**
         * Path for sorting classifies; unlike most paths here it sits under /portal/goods/, as
         * does PATH_BATCH_GOODS2.
         */
        public static final String PATH_SORT_GOODS_CLASSIFY = "/portal/goods/tagsort.do";
        // 规格明细信息
        public static final String PATH_INCREASE_INFO = "/newseller/43/goods/selectproductincreaseinfo.do";
        // 搜索结果列表
        public static final String PATH_SEARCH_GOODS_RESULT_LIST = "/newseller/42/goods/searchmygoodslist.do";
        // 商品分类列表
        public static final String PATH_CLASSIFY_OF_GOODS_LIST = "/portal/store/goodstaglist.do";
        // 置顶
        public static final String PATH_GOODS_TOP = "/newseller/42/goods/goodstop.do";
        // 店铺信息
        public static final String PATH_STORE_INFO = "/portal/store/storeinfo.do";
        // 推荐商品列表
        public static final String PATH_GOODS_OF_RECOMMEND = "/newseller/42/goods/shoprecommendlist.do";
        // 转移商品分类
        public static final String PATH_MODIFY_GOODS_TO_CLASSIFY = "/newseller/42/goods/updategoodstag.do";
        /**
         * Path for setting a goods recommendation, under /newseller/42/goods/ like ten of the 24
         * paths here.
         */
        public static final String PATH_RECOMMEND_GOODS = "/newseller/42/goods/setgoodsrecommend.do";
        // 明星联盟的新列表请求
        public static final String PATH_GOODS_LIST_STAR_LEAGUE = "/portal/store/listmygoods.do";
        // 自动推荐设置
        public static final String PATH_AUTOMATIC_SETTING = "/newseller/42/goods/autosetrecommend.do";
        // 批量推荐分类
        public static final String PATH_BATCH_CLASSIFY = "/newseller/42/goods/batchupdatetag.do";
        // 批量移入推荐分类
        public static final String PATH_BATCH_RECOMMEND = "/newseller/42/goods/batchrecommend.do";
    }
}
