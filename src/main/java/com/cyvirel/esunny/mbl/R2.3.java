package com.cyvirel.esunny.mbl;
import android.support.annotation.IdRes;

/**
 * Holds view id values as plain int constants, grouped by resource type in nested classes. Every
 * field is static final and set from a literal, so Java treats it as a compile-time constant. Code
 * that reads R2.id.x gets the number copied into its own class file. That is what lets these ids
 * appear in annotation arguments and as switch case labels. It also means a changed value here
 * does not reach already-compiled callers until they are rebuilt too.
 */
public final class R2 {

    /**
     * Every value in this class shares the upper 16 bits 0x7f0c. In the Android resource id layout
     * 0xPPTTEEEE, that is package 0x7f and type 0x0c, and the low 16 bits are the entry index. The
     * entries run without gaps from 0x02ca to 0x03fa, and each value appears once, so a switch
     * over these ids never has two equal case labels. The names are kept in ASCII order: digits,
     * uppercase letters and '_' sort by their code points, giving re1 < rePayTypeView <
     * re_gift_layout. Inserting a name in the middle would shift every later value by one. These
     * numbers therefore have to change together with the resource table they mirror, never one at
     * a time.
     */
    public static final class id {
        @IdRes
        public static final int qzone = 0x7f0c02ca;
        @IdRes
        public static final int radio = 0x7f0c02cb;
        @IdRes
        public static final int rc_order_product = 0x7f0c02cc;
        @IdRes
        public static final int re1 = 0x7f0c02cd;
        @IdRes
        public static final int rePayTypeView = 0x7f0c02ce;
        @IdRes
        public static final int re_gift_layout = 0x7f0c02cf;
        @IdRes
        public static final int re_scanner = 0x7f0c02d0;
        @IdRes
        public static final int recycler_view = 0x7f0c02d1;
        @IdRes
        public static final int reflase = 0x7f0c02d2;
        @IdRes
        public static final int refresh_recycler_view = 0x7f0c02d3;
        @IdRes
        public static final int refreshrv_goodscollectionfragment = 0x7f0c02d4;
        @IdRes
        public static final int refreshrv_wholeordersalepromotion = 0x7f0c02d5;
        @IdRes
        public static final int replenishment_layout = 0x7f0c02d6;
        @IdRes
        public static final int replenishment_layout1 = 0x7f0c02d7;
        @IdRes
        public static final int replenishment_layout2 = 0x7f0c02d8;
        @IdRes
        public static final int restart_preview = 0x7f0c02d9;
        @IdRes
        public static final int return_scan_result = 0x7f0c02da;
        @IdRes
        public static final int right = 0x7f0c02db;
        @IdRes
        public static final int right_drawer = 0x7f0c02dc;
        @IdRes
        public static final int right_icon = 0x7f0c02dd;
        @IdRes
        public static final int right_side = 0x7f0c02de;
        @IdRes
        public static final int rl__salepromotion_wholeorder = 0x7f0c02df;
        @IdRes
        public static final int rl_avatar_select = 0x7f0c02e0;
        @IdRes
        public static final int rl_brandcollect_name_logo = 0x7f0c02e1;
        @IdRes
        public static final int rl_brandcollect_nocollection = 0x7f0c02e2;
        @IdRes
        public static final int rl_center_tool_bar = 0x7f0c02e3;
        @IdRes
        public static final int rl_content = 0x7f0c02e4;
        @IdRes
        public static final int rl_enlarge_photo_controller = 0x7f0c02e5;
        @IdRes
        public static final int rl_enlarge_photo_title = 0x7f0c02e6;
        @IdRes
        public static final int rl_favorite_body = 0x7f0c02e7;
        @IdRes
        public static final int rl_friend_list = 0x7f0c02e8;
        @IdRes
        public static final int rl_goodscollectionfragment_nocollection = 0x7f0c02e9;
        @IdRes
        public static final int rl_head = 0x7f0c02ea;
        @IdRes
        public static final int rl_item_assemblesalepromotion_root = 0x7f0c02eb;
        @IdRes
        public static final int rl_item_wholeordersalepromotion = 0x7f0c02ec;
        @IdRes
        public static final int rl_itemgoodscollectionfragment_delete = 0x7f0c02ed;
        @IdRes
        public static final int rl_itemgoodscollectionfragment_detail = 0x7f0c02ee;
        @IdRes
        public static final int rl_last_price = 0x7f0c02ef;
        @IdRes
        public static final int rl_left_tool_bar = 0x7f0c02f0;
        @IdRes
        public static final int rl_main_category_more = 0x7f0c02f1;
        @IdRes
        public static final int rl_mycollection_brand = 0x7f0c02f2;
        @IdRes
        public static final int rl_nested_container = 0x7f0c02f3;
        @IdRes
        public static final int rl_new_chat = 0x7f0c02f4;
        @IdRes
        public static final int rl_opro_body = 0x7f0c02f5;
        @IdRes
        public static final int rl_order_all_all = 0x7f0c02f6;
        @IdRes
        public static final int rl_order_all_cancel = 0x7f0c02f7;
        @IdRes
        public static final int rl_order_all_checkpending = 0x7f0c02f8;
        @IdRes
        public static final int rl_order_all_obligation = 0x7f0c02f9;
        @IdRes
        public static final int rl_order_all_receiving = 0x7f0c02fa;
        @IdRes
        public static final int rl_order_detail_sales = 0x7f0c02fb;
        @IdRes
        public static final int rl_order_detail_shop = 0x7f0c02fc;
        @IdRes
        public static final int rl_pay_success_title_bar_left = 0x7f0c02fd;
        @IdRes
        public static final int rl_pay_success_title_bar_right = 0x7f0c02fe;
        @IdRes
        public static final int rl_pay_type = 0x7f0c02ff;
        @IdRes
        public static final int rl_photo_bottom = 0x7f0c0300;
        @IdRes
        public static final int rl_recommend_goods_title = 0x7f0c0301;
        @IdRes
        public static final int rl_refresh_content = 0x7f0c0302;
        @IdRes
        public static final int rl_right_tool_bar = 0x7f0c0303;
        @IdRes
        public static final int rl_root_container = 0x7f0c0304;
        @IdRes
        public static final int rl_salepromotion_actionbar = 0x7f0c0305;
        @IdRes
        public static final int rl_salepromotion_singleproduct = 0x7f0c0306;
        @IdRes
        public static final int rl_title = 0x7f0c0307;
        @IdRes
        public static final int rl_title_bar_left = 0x7f0c0308;
        @IdRes
        public static final int rl_title_bar_right = 0x7f0c0309;
        @IdRes
        public static final int rl_tv_mycollection_goods = 0x7f0c030a;
        @IdRes
        public static final int rl_web_view_container = 0x7f0c030b;
        @IdRes
        public static final int root = 0x7f0c030c;
        @IdRes
        public static final int root_container = 0x7f0c030d;
        @IdRes
        public static final int rv_address_list = 0x7f0c030e;
        @IdRes
        public static final int rv_assemblesalepromotion = 0x7f0c030f;
        @IdRes
        public static final int rv_brand_list = 0x7f0c0310;
        @IdRes
        public static final int rv_loogistics_information = 0x7f0c0311;
        @IdRes
        public static final int rv_order_list = 0x7f0c0312;
        @IdRes
        public static final int rv_package_list = 0x7f0c0313;
        @IdRes
        public static final int rv_photos = 0x7f0c0314;
        @IdRes
        public static final int salesPromotionList = 0x7f0c0315;
        @IdRes
        public static final int salesPromotionListLayout = 0x7f0c0316;
        @IdRes
        public static final int sales_FlowLayout = 0x7f0c0317;
        @IdRes
        public static final int sales_layout = 0x7f0c0318;
        @IdRes
        public static final int sales_man_list = 0x7f0c0319;
        @IdRes
        public static final int sales_promotion_FlowLayout = 0x7f0c031a;
        @IdRes
        public static final int sales_promotion_RecyclerView = 0x7f0c031b;
        @IdRes
        public static final int sales_promotion_endTime = 0x7f0c031c;
        @IdRes
        public static final int sales_promotion_layout = 0x7f0c031d;
        @IdRes
        public static final int sales_promotion_startTime = 0x7f0c031e;
        @IdRes
        public static final int sales_promotion_title = 0x7f0c031f;
        @IdRes
        public static final int save_image_matrix = 0x7f0c0320;
        @IdRes
        public static final int save_non_transition_alpha = 0x7f0c0321;
        @IdRes
        public static final int save_scale_type = 0x7f0c0322;
        @IdRes
        public static final int scan = 0x7f0c0323;
        @IdRes
        public static final int screen = 0x7f0c0324;
        @IdRes
        public static final int screen_product_bar_contant = 0x7f0c0325;
        @IdRes
        public static final int screen_product_bar_layout = 0x7f0c0326;
        @IdRes
        public static final int screen_product_bar_title = 0x7f0c0327;
        @IdRes
        public static final int scroll = 0x7f0c0328;
        @IdRes
        public static final int scrollIndicatorDown = 0x7f0c0329;
        @IdRes
        public static final int scrollIndicatorUp = 0x7f0c032a;
        @IdRes
        public static final int scrollView = 0x7f0c032b;
        @IdRes
        public static final int scrollable = 0x7f0c032c;
        @IdRes
        public static final int scrollview = 0x7f0c032d;
        @IdRes
        public static final int search = 0x7f0c032e;
        @IdRes
        public static final int search_badge = 0x7f0c032f;
        @IdRes
        public static final int search_bar = 0x7f0c0330;
        @IdRes
        public static final int search_book_contents_failed = 0x7f0c0331;
        @IdRes
        public static final int search_book_contents_succeeded = 0x7f0c0332;
        @IdRes
        public static final int search_button = 0x7f0c0333;
        @IdRes
        public static final int search_close_btn = 0x7f0c0334;
        @IdRes
        public static final int search_edit_frame = 0x7f0c0335;
        @IdRes
        public static final int search_go_btn = 0x7f0c0336;
        @IdRes
        public static final int search_icon = 0x7f0c0337;
        @IdRes
        public static final int search_icon_goods = 0x7f0c0338;
        @IdRes
        public static final int search_img = 0x7f0c0339;
        @IdRes
        public static final int search_layout = 0x7f0c033a;
        @IdRes
        public static final int search_mag_icon = 0x7f0c033b;
        @IdRes
        public static final int search_normal_toolbar = 0x7f0c033c;
        @IdRes
        public static final int search_plate = 0x7f0c033d;
        @IdRes
        public static final int search_product_icon = 0x7f0c033e;
        @IdRes
        public static final int search_product_icon_layout = 0x7f0c033f;
        @IdRes
        public static final int search_product_name = 0x7f0c0340;
        @IdRes
        public static final int search_product_price = 0x7f0c0341;
        @IdRes
        public static final int search_product_price_layout = 0x7f0c0342;
        @IdRes
        public static final int search_result = 0x7f0c0343;
        @IdRes
        public static final int search_src_text = 0x7f0c0344;
        @IdRes
        public static final int search_toolbar_layout = 0x7f0c0345;
        @IdRes
        public static final int search_voice_btn = 0x7f0c0346;
        @IdRes
        public static final int select_dialog_listview = 0x7f0c0347;
        @IdRes
        public static final int seller_root_layout = 0x7f0c0348;
        @IdRes
        public static final int send_verify_code_tv_desc = 0x7f0c0349;
        @IdRes
        public static final int send_verifycode_bt_next = 0x7f0c034a;
        @IdRes
        public static final int send_verifycode_et_verifycode = 0x7f0c034b;
        @IdRes
        public static final int send_verifycode_ll_send_vrifycede = 0x7f0c034c;
        @IdRes
        public static final int send_verifycode_tv_verifycode_desc = 0x7f0c034d;
        @IdRes
        public static final int send_verifycode_tv_verifycode_timer = 0x7f0c034e;
        @IdRes
        public static final int shop_address_iv_right = 0x7f0c034f;
        @IdRes
        public static final int shop_address_ll = 0x7f0c0350;
        @IdRes
        public static final int shop_address_tv = 0x7f0c0351;
        @IdRes
        public static final int shop_detail_address_et = 0x7f0c0352;
        @IdRes
        public static final int shop_detail_address_ll = 0x7f0c0353;
        @IdRes
        public static final int shop_name_et = 0x7f0c0354;
        @IdRes
        public static final int shop_name_ll = 0x7f0c0355;
        @IdRes
        public static final int shortcut = 0x7f0c0356;
        @IdRes
        public static final int showCustom = 0x7f0c0357;
        @IdRes
        public static final int showHome = 0x7f0c0358;
        @IdRes
        public static final int showTitle = 0x7f0c0359;
        @IdRes
        public static final int sideBar = 0x7f0c035a;
        @IdRes
        public static final int sideBar_brandcollect = 0x7f0c035b;
        @IdRes
        public static final int sidrbar = 0x7f0c035c;
        @IdRes
        public static final int sinaweibo = 0x7f0c035d;
        @IdRes
        public static final int size_tv = 0x7f0c035e;
        @IdRes
        public static final int smallLabel = 0x7f0c035f;
        @IdRes
        public static final int small_window_layout = 0x7f0c0360;
        @IdRes
        public static final int snackbar_action = 0x7f0c0361;
        @IdRes
        public static final int snackbar_text = 0x7f0c0362;
        @IdRes
        public static final int snap = 0x7f0c0363;
        @IdRes
        public static final int sp_line = 0x7f0c0364;
        @IdRes
        public static final int spacer = 0x7f0c0365;
        @IdRes
        public static final int specalProduct_layout = 0x7f0c0366;
        @IdRes
        public static final int speed_tv = 0x7f0c0367;
        @IdRes
        public static final int split_action_bar = 0x7f0c0368;
        @IdRes
        public static final int spread = 0x7f0c0369;
        @IdRes
        public static final int spread_inside = 0x7f0c036a;
        @IdRes
        public static final int src_atop = 0x7f0c036b;
        @IdRes
        public static final int src_in = 0x7f0c036c;
        @IdRes
        public static final int src_over = 0x7f0c036d;
        @IdRes
        public static final int start = 0x7f0c036e;
        @IdRes
        public static final int status_bar_latest_event_content = 0x7f0c036f;
        @IdRes
        public static final int statusbarutil_fake_status_bar_view = 0x7f0c0370;
        @IdRes
        public static final int statusbarutil_translucent_view = 0x7f0c0371;
        @IdRes
        public static final int strike = 0x7f0c0372;
        @IdRes
        public static final int submenuarrow = 0x7f0c0373;
        @IdRes
        public static final int submit_area = 0x7f0c0374;
        @IdRes
        public static final int sv_left_menu = 0x7f0c0375;
        @IdRes
        public static final int sv_product = 0x7f0c0376;
        @IdRes
        public static final int sv_right_menu = 0x7f0c0377;
        @IdRes
        public static final int swipeBackLayout = 0x7f0c0378;
        @IdRes
        public static final int tabMode = 0x7f0c0379;
        @IdRes
        public static final int tag = 0x7f0c037a;
        @IdRes
        public static final int tagLayout1 = 0x7f0c037b;
        @IdRes
        public static final int tagLayout2 = 0x7f0c037c;
        @IdRes
        public static final int tag_transition_group = 0x7f0c037d;
        @IdRes
        public static final int tag_zhigong = 0x7f0c037e;
        @IdRes
        public static final int take_photo = 0x7f0c037f;
        @IdRes
        public static final int tb_center_tv = 0x7f0c0380;
        @IdRes
        public static final int tb_left_tv = 0x7f0c0381;
        @IdRes
        public static final int tb_right_tv = 0x7f0c0382;
        @IdRes
        public static final int text = 0x7f0c0383;
        @IdRes
        public static final int text2 = 0x7f0c0384;
        @IdRes
        public static final int textPassword = 0x7f0c0385;
        @IdRes
        public static final int textSpacerNoButtons = 0x7f0c0386;
        @IdRes
        public static final int textSpacerNoTitle = 0x7f0c0387;
        @IdRes
        public static final int textView = 0x7f0c0388;
        @IdRes
        public static final int textView2 = 0x7f0c0389;
        @IdRes
        public static final int textView3 = 0x7f0c038a;
        @IdRes
        public static final int textView5 = 0x7f0c038b;
        @IdRes
        public static final int textView6 = 0x7f0c038c;
        @IdRes
        public static final int textView7 = 0x7f0c038d;
        @IdRes
        public static final int textVisiblePassword = 0x7f0c038e;
        @IdRes
        public static final int textWatcher = 0x7f0c038f;
        @IdRes
        public static final int textWebPassword = 0x7f0c0390;
        @IdRes
        public static final int text_input_password_toggle = 0x7f0c0391;
        @IdRes
        public static final int textinput_counter = 0x7f0c0392;
        @IdRes
        public static final int textinput_error = 0x7f0c0393;
        @IdRes
        public static final int time = 0x7f0c0394;
        @IdRes
        public static final int timepicker = 0x7f0c0395;
        @IdRes
        public static final int tips = 0x7f0c0396;
        @IdRes
        public static final int title = 0x7f0c0397;
        @IdRes
        public static final int titleDividerNoCustom = 0x7f0c0398;
        @IdRes
        public static final int title_name = 0x7f0c0399;
        @IdRes
        public static final int title_template = 0x7f0c039a;
        @IdRes
        public static final int title_tv = 0x7f0c039b;
        @IdRes
        public static final int tl_address_title = 0x7f0c039c;
        @IdRes
        public static final int toolbar = 0x7f0c039d;
        @IdRes
        public static final int toolbar_head = 0x7f0c039e;
        @IdRes
        public static final int toolbar_layout = 0x7f0c039f;
        @IdRes
        public static final int toolbar_view_line = 0x7f0c03a0;
        @IdRes
        public static final int top = 0x7f0c03a1;
        @IdRes
        public static final int topPanel = 0x7f0c03a2;
        @IdRes
        public static final int top_bar_layout = 0x7f0c03a3;
        @IdRes
        public static final int totalmoneys = 0x7f0c03a4;
        @IdRes
        public static final int totlaQuantity = 0x7f0c03a5;
        @IdRes
        public static final int touch_outside = 0x7f0c03a6;
        @IdRes
        public static final int transition_current_scene = 0x7f0c03a7;
        @IdRes
        public static final int transition_layout_save = 0x7f0c03a8;
        @IdRes
        public static final int transition_position = 0x7f0c03a9;
        @IdRes
        public static final int transition_scene_layoutid_cache = 0x7f0c03aa;
        @IdRes
        public static final int transition_transform = 0x7f0c03ab;
        @IdRes
        public static final int triangle = 0x7f0c03ac;
        @IdRes
        public static final int tv = 0x7f0c03ad;
        @IdRes
        public static final int tv1 = 0x7f0c03ae;
        @IdRes
        public static final int tv2 = 0x7f0c03af;
        @IdRes
        public static final int tv3 = 0x7f0c03b0;
        @IdRes
        public static final int tv4 = 0x7f0c03b1;
        @IdRes
        public static final int tvTitle = 0x7f0c03b2;
        @IdRes
        public static final int tv_address = 0x7f0c03b3;
        @IdRes
        public static final int tv_address_detail = 0x7f0c03b4;
        @IdRes
        public static final int tv_address_left = 0x7f0c03b5;
        @IdRes
        public static final int tv_address_uname = 0x7f0c03b6;
        @IdRes
        public static final int tv_address_utel = 0x7f0c03b7;
        @IdRes
        public static final int tv_agree = 0x7f0c03b8;
        @IdRes
        public static final int tv_all_brand = 0x7f0c03b9;
        @IdRes
        public static final int tv_all_brand_layout = 0x7f0c03ba;
        @IdRes
        public static final int tv_all_category = 0x7f0c03bb;
        @IdRes
        public static final int tv_all_photo = 0x7f0c03bc;
        @IdRes
        public static final int tv_all_recommend = 0x7f0c03bd;
        @IdRes
        public static final int tv_amount = 0x7f0c03be;
        @IdRes
        public static final int tv_area = 0x7f0c03bf;
        @IdRes
        public static final int tv_assemblesalepromotion_count = 0x7f0c03c0;
        @IdRes
        public static final int tv_assemblesalepromotion_price = 0x7f0c03c1;
        @IdRes
        public static final int tv_assemblesalepromotion_productname = 0x7f0c03c2;
        @IdRes
        public static final int tv_assemblesalepromotion_productprice = 0x7f0c03c3;
        @IdRes
        public static final int tv_assemblesalepromotion_reduce = 0x7f0c03c4;
        @IdRes
        public static final int tv_assemblesalepromotion_shopname = 0x7f0c03c5;
        @IdRes
        public static final int tv_assemblesalepromotion_totalprice = 0x7f0c03c6;
        @IdRes
        public static final int tv_atlas_count = 0x7f0c03c7;
        @IdRes
        public static final int tv_atlas_name = 0x7f0c03c8;
        @IdRes
        public static final int tv_auth_can_see = 0x7f0c03c9;
        @IdRes
        public static final int tv_auth_can_see2 = 0x7f0c03ca;
        @IdRes
        public static final int tv_bank_total = 0x7f0c03cb;
        @IdRes
        public static final int tv_brand = 0x7f0c03cc;
        @IdRes
        public static final int tv_brand_collect = 0x7f0c03cd;
        @IdRes
        public static final int tv_brand_name = 0x7f0c03ce;
        @IdRes
        public static final int tv_brandcollect_brandname = 0x7f0c03cf;
        @IdRes
        public static final int tv_brandcollect_collect = 0x7f0c03d0;
        @IdRes
        public static final int tv_brands = 0x7f0c03d1;
        @IdRes
        public static final int tv_btn_addcart = 0x7f0c03d2;
        @IdRes
        public static final int tv_btn_cart = 0x7f0c03d3;
        @IdRes
        public static final int tv_btn_cart_layout = 0x7f0c03d4;
        @IdRes
        public static final int tv_btn_favorite = 0x7f0c03d5;
        @IdRes
        public static final int tv_btn_service = 0x7f0c03d6;
        @IdRes
        public static final int tv_call_service = 0x7f0c03d7;
        @IdRes
        public static final int tv_cancel = 0x7f0c03d8;
        @IdRes
        public static final int tv_cart = 0x7f0c03d9;
        @IdRes
        public static final int tv_cart_clo_tips = 0x7f0c03da;
        @IdRes
        public static final int tv_cart_wau_tips = 0x7f0c03db;
        @IdRes
        public static final int tv_cart_wpa_tips = 0x7f0c03dc;
        @IdRes
        public static final int tv_cart_wsn_tips = 0x7f0c03dd;
        @IdRes
        public static final int tv_change_dept = 0x7f0c03de;
        @IdRes
        public static final int tv_checkpending_tips = 0x7f0c03df;
        @IdRes
        public static final int tv_choose_over = 0x7f0c03e0;
        @IdRes
        public static final int tv_city_name = 0x7f0c03e1;
        @IdRes
        public static final int tv_classify_1 = 0x7f0c03e2;
        @IdRes
        public static final int tv_classify_header = 0x7f0c03e3;
        @IdRes
        public static final int tv_classify_name = 0x7f0c03e4;
        @IdRes
        public static final int tv_close = 0x7f0c03e5;
        @IdRes
        public static final int tv_cnt_add = 0x7f0c03e6;
        @IdRes
        public static final int tv_cnt_minus = 0x7f0c03e7;
        @IdRes
        public static final int tv_commit_date = 0x7f0c03e8;
        @IdRes
        public static final int tv_commit_total_money = 0x7f0c03e9;
        @IdRes
        public static final int tv_complete = 0x7f0c03ea;
        @IdRes
        public static final int tv_confirm = 0x7f0c03eb;
        @IdRes
        public static final int tv_content = 0x7f0c03ec;
        @IdRes
        public static final int tv_count = 0x7f0c03ed;
        @IdRes
        public static final int tv_crop_give_up = 0x7f0c03ee;
        @IdRes
        public static final int tv_crop_over = 0x7f0c03ef;
        @IdRes
        public static final int tv_crop_title = 0x7f0c03f0;
        @IdRes
        public static final int tv_current_city = 0x7f0c03f1;
        @IdRes
        public static final int tv_current_location = 0x7f0c03f2;
        @IdRes
        public static final int tv_current_position = 0x7f0c03f3;
        @IdRes
        public static final int tv_date = 0x7f0c03f4;
        @IdRes
        public static final int tv_dd_bz = 0x7f0c03f5;
        @IdRes
        public static final int tv_delete = 0x7f0c03f6;
        @IdRes
        public static final int tv_discount_money = 0x7f0c03f7;
        @IdRes
        public static final int tv_eclist_order_paytypename = 0x7f0c03f8;
        @IdRes
        public static final int tv_eclist_order_time = 0x7f0c03f9;
        @IdRes
        public static final int tv_ecorder_ordercode = 0x7f0c03fa;
    }
}
