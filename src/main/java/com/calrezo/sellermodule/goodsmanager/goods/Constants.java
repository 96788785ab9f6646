/*
 * Groups fixed values into three nested holders: server-relative path strings, int command codes
 * and a string key. Every member is a static final compile-time constant. Other code reads them as
 * Constants.Path.X, Constants.Command.X or Constants.Key.X without creating any instance. The
 * compiler inlines such values where they are used, so changing one means recompiling its users
 * too.
 */
package com.calrezo.sellermodule.goodsmanager.goods;

public final class Constants {
    /**
     * Although this is a non-static inner class, every field is a static final String constant, so
     * no enclosing Constants instance is needed to read them. Each path starts with a slash.
     */
    public class Path {
        public static final String PATH_GOODS_LIST = "/newseller/42/goods/mygoodslist.do";
        public static final String PATH_OPERATE_GOODS = "/portal/zy/store/pubgoods.do";
        /**
         * Names ending in 2 give a second path for the same operation; here the only difference is
         * the dropped /zy segment, e.g. /portal/zy/store/pubgoods.do versus
         * /portal/store/pubgoods.do.
         */
        public static final String PATH_OPERATE_GOODS2 = "/portal/store/pubgoods.do";

        public static final String PATH_SEARCH_GOODS_RESULT_LIST = "/newseller/42/goods/searchmygoodslist.do";
        //商品列表中——搜索返回数据

        public static final String PATH_SHARE_GOODS_INFO = "/portal/zy/store/shareinfo.do";
        /**
         * Follows the same pattern as the pair above: removing /zy from PATH_SHARE_GOODS_INFO
         * gives this path.
         */
        public static final String PATH_SHARE_GOODS_INFO2 = "/portal/store/shareinfo.do";

        public static final String PATH_BATCH_GOODS = "/portal/zy/store/batcheditgoods.do";
        /**
         * Besides dropping /zy, this one swaps store for goods. The pairs do not follow a single
         * rule, so each must be edited on its own.
         */
        public static final String PATH_BATCH_GOODS2 = "/portal/goods/batcheditgoods.do";

        public static final String PATH_GOODS_CLASSIFY = "/portal/zy/store/taglist.do";
        public static final String PATH_ONE_KEY_SHELVES_GOODS = "/newseller/42/goods/batchaddselfpackagegoods.do";
        /**
         * This path and the next use /newseller/43 while their neighbours use /newseller/42; copy
         * the segment exactly when adding paths.
         */
        public static final String PATH_UPDATE_GOODS_PRICE = "/newseller/43/goods/updategoodsprice.do";
        public static final String PATH_INCREASE_INFO = "/newseller/43/goods/selectproductincreaseinfo.do";
        public static final String PATH_STORE_INFO = "/portal/store/storeinfo.do";
        public static final String PATH_GOODS_OF_RECOMMEND = "/newseller/42/goods/shoprecommendlist.do";
        public static final String PATH_GOODS_TOP = "/newseller/42/goods/goodstop.do";
        public static final String PATH_CLASSIFY_OF_GOODS_LIST = "/portal/store/goodstaglist.do";
        public static final String PATH_SORT_GOODS_CLASSIFY = "/portal/goods/tagsort.do";

        // 商家自己分类接口
        public static final String PATH_GOODS_CLASSIFY_OPERATION = "/portal/store/tagedit.do";
        public static final String PATH_GOODS_DELETE_ALL_CLASSIFY_OPERATION = "/newseller/42/goods/taggoodsdelete.do";

        // 修改商品分类
        public static final String PATH_MODIFY_GOODS_TO_CLASSIFY = "/newseller/42/goods/updategoodstag.do";

        //批量加入推荐
        public static final String PATH_BATCH_RECOMMEND = "/newseller/42/goods/batchrecommend.do";
        //商品推荐
        public static final String PATH_RECOMMEND_GOODS = "/newseller/42/goods/setgoodsrecommend.do";
        //自动推荐
        public static final String PATH_AUTOMATIC_SETTING = "/newseller/42/goods/autosetrecommend.do";
        //批量分类
        public static final String PATH_BATCH_CLASSIFY = "/newseller/42/goods/batchupdatetag.do";

        //明星联盟商品(列表)
        public static final String PATH_GOODS_LIST_STAR_LEAGUE = "/portal/store/listmygoods.do";
    }

    /**
     * Holds int codes that other code can compare for equality. The values run from 1000 to 1047
     * with no gaps or repeats, so a new code should take 1048. Reusing a value would make two
     * commands indistinguishable wherever they are compared.
     */
    public class Command {
        public static final int COMMAND_ON_SALE_GOODS = 1000;
        public static final int COMMAND_SELL_OUT_GOODS = 1001;
        public static final int COMMAND_STOCK_GOODS = 1002;
        public static final int COMMAND_UNDERCARRIAGE_GOODS = 1003;
        public static final int COMMAND_SHELVES_GOODS = 1004;
        public static final int COMMAND_DELETE_GOODS = 1005;
        public static final int COMMAND_REMOVE_GOODS = 1006;
        public static final int COMMAND_SHARE_GOODS_INFO = 1007;
        public static final int COMMAND_ADD_GOODS_CLASSIFY = 1008;
        public static final int COMMAND_EDIT_GOODS_CLASSIFY = 1009;
        public static final int COMMAND_DELETE_GOODS_CLASSIFY = 1010;
        public static final int COMMAND_GOODS_CLASSIFY = 1011;
        public static final int COMMAND_SORT_GOODS_CLASSIFY = 1012;
        //搜索商品返回数据
        public static final int COMMAND_SEARCH_GOODS_RESULT_LIST = 1013;
        public static final int COMMAND_CLASSIFY_OF_GOODS_LIST = 1014;
        public static final int COMMAND_GOODS_TOP = 1015;
        public static final int COMMAND_STORE_INFO = 1016;
        public static final int COMMAND_ON_SALE_GOODS_OF_RECOMMEND = 1017;
        public static final int COMMAND_SELL_OUT_GOODS_OF_RECOMMEND = 1018;
        public static final int COMMAND_MODIFY_GOODS_TO_CLASSIFY = 1019;
        //首页推荐商品
        public static final int COMMAND_RECOMMEND_GOODS = 1020;
        //明星联盟商品
        public static final int COMMAND_STAR_LEAGUE_GOODS = 1021;
        /**
         * Codes with a 2 or _TWO suffix are separate values, not aliases.
         * COMMAND_UNDERCARRIAGE_GOODS is 1003 and this is 1022, so a check against one never
         * matches the other.
         */
        public static final int COMMAND_UNDERCARRIAGE_GOODS2 = 1022;

        public static final int COMMAND_SHELVES_GOODS2 = 1023;
        public static final int COMMAND_DELETE_GOODS2 = 1024;
        public static final int COMMAND_INCREASE_INFO = 1025;
        public static final int COMMAND_UPDATE_GOODS_PRICE = 1026;
        public static final int COMMAND_ONE_KEY_SHELVES_GOODS = 1027;
        public static final int COMMAND_SHARE_GOODS_INFO2 = 1028;
        public static final int COMMAND_CLASSIFY_GOODS_OF_ON_SALE_1 = 1029;
        public static final int COMMAND_CLASSIFY_GOODS_OF_ON_SALE_2 = 1030;
        public static final int COMMAND_CLASSIFY_GOODS_OF_SELL_OUT = 1031;
        public static final int COMMAND_CLASSIFY_GOODS_OF_STOCK = 1032;
        public static final int COMMAND_CLASSIFY_GOODS_OF_HISTORICAL = 1033;
        //自动推荐
        public static final int COMMAND_AUTOMATIC_SETTING = 1034;
        //一键清倉商品
        public static final int COMMAND_SELL_OUT_RECOMMEND_GOODS = 1035;
        //批量分类
        public static final int COMMAND_BATCH_CLASSIFY = 1036;
        //批量推荐
        public static final int COMMAND_BATCH_RECOMMEND = 1037;
        /**
         * These three consecutive codes, 1038 to 1040, differ only by the ONE, TWO and THREE
         * suffix.
         */
        public static final int COMMAND_RECOMMEND_CLASSIFICATION_ONE = 1038;
        public static final int COMMAND_RECOMMEND_CLASSIFICATION_TWO = 1039;
        public static final int COMMAND_RECOMMEND_CLASSIFICATION_THREE = 1040;
        public static final int COMMAND_CLASSIFY_GOODS_OF_STOCK_ALL = 1041;
        public static final int COMMAND_CLASSIFY_GOODS_OF_HISTORICAL_SELLOUT = 1042;
        public static final int COMMAND_CLASSIFY_GOODS_OF_HISTORICAL_ALL = 1043;
        //修改全部记录前两个在架清仓分类
        public static final int COMMAND_ON_SALE_GOODS_ALL = 1044;
        //修改全部记录 歇业
        public static final int COMMAND_SHOP_ALL = 1045;
        //添加全部记录
        public static final int COMMAND_ON_SALE_GOODS_TWO = 1046;
        //修改卖完的全部记录
        public static final int COMMAND_SELL_OUT_GOODS_TWO = 1047;
    }

    /**
     * Holds string key constants. Code that writes and reads under a key stays in step only if
     * both sides take the text from this field.
     */
    public class Key {
        public static final String KEY_SEARCH_GOODS_NAME = "key.search.goods.name";
    }
}
