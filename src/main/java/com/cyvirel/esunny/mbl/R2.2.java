package com.cyvirel.esunny.mbl;

/**
 * Holds only int constants, grouped by resource kind in nested classes. Every field is static
 * final with a literal initializer, so each is a constant variable in the Java sense. It can be
 * used where Java demands a constant, such as switch case labels and annotation element values.
 * The value is also copied into every class that reads it when that class is compiled, so changing
 * a number here has no effect on a class that is not recompiled.
 */
public final class R2 {
    /**
     * View ids, one field per name. Every value in this class is distinct, so a switch over a view
     * id can use any set of these fields as case labels without a duplicate-label compile error.
     * The listing is in ASCII order of the names, with digits before capitals before underscore
     * before lowercase. Along that order each value is exactly one more than the one before it.
     */
    public static final class id {
        @android.support.annotation.IdRes
        public static final int btn_add_to_cart = 2131492952;
        @android.support.annotation.IdRes
        public static final int btn_add_to_mine = 2131492953;
        @android.support.annotation.IdRes
        public static final int btn_backtop = 2131492954;
        @android.support.annotation.IdRes
        public static final int btn_choose_present = 2131492955;
        @android.support.annotation.IdRes
        public static final int btn_classify = 2131492956;
        @android.support.annotation.IdRes
        public static final int btn_close = 2131492957;
        @android.support.annotation.IdRes
        public static final int btn_commit = 2131492958;
        @android.support.annotation.IdRes
        public static final int btn_dismiss = 2131492959;
        @android.support.annotation.IdRes
        public static final int btn_done = 2131492960;
        @android.support.annotation.IdRes
        public static final int btn_event_product = 2131492961;
        @android.support.annotation.IdRes
        public static final int btn_event_promotion = 2131492962;
        /**
         * The name is kept exactly as written. Code elsewhere refers to these fields by name, so
         * renaming one breaks every such reference at compile time.
         */
        @android.support.annotation.IdRes
        public static final int btn_evnet = 2131492963;
        @android.support.annotation.IdRes
        public static final int btn_fav_addcart = 2131492964;
        @android.support.annotation.IdRes
        public static final int btn_favorite_bill = 2131492965;
        @android.support.annotation.IdRes
        public static final int btn_favorite_del_all = 2131492966;
        @android.support.annotation.IdRes
        public static final int btn_frequently_product = 2131492967;
        @android.support.annotation.IdRes
        public static final int btn_layout = 2131492968;
        @android.support.annotation.IdRes
        public static final int btn_left = 2131492969;
        @android.support.annotation.IdRes
        public static final int btn_login = 2131492970;
        @android.support.annotation.IdRes
        public static final int btn_main_cart = 2131492971;
        @android.support.annotation.IdRes
        public static final int btn_main_me = 2131492972;
        @android.support.annotation.IdRes
        public static final int btn_main_subject = 2131492973;
        @android.support.annotation.IdRes
        public static final int btn_new_classify = 2131492974;
        @android.support.annotation.IdRes
        public static final int btn_order_close = 2131492975;
        @android.support.annotation.IdRes
        public static final int btn_order_peisong = 2131492976;
        @android.support.annotation.IdRes
        public static final int btn_order_status = 2131492977;
        @android.support.annotation.IdRes
        public static final int btn_order_ziti = 2131492978;
        @android.support.annotation.IdRes
        public static final int btn_pay_bank = 2131492979;
        @android.support.annotation.IdRes
        public static final int btn_pay_seller = 2131492980;
        @android.support.annotation.IdRes
        public static final int btn_product_addcart = 2131492981;
        @android.support.annotation.IdRes
        public static final int btn_product_mine = 2131492982;
        @android.support.annotation.IdRes
        public static final int btn_pwd_code = 2131492983;
        @android.support.annotation.IdRes
        public static final int btn_resend = 2131492984;
        @android.support.annotation.IdRes
        public static final int btn_reset_pwd = 2131492985;
        @android.support.annotation.IdRes
        public static final int btn_right = 2131492986;
        @android.support.annotation.IdRes
        public static final int btn_sale_product = 2131492987;
        @android.support.annotation.IdRes
        public static final int btn_scan_input = 2131492988;
        @android.support.annotation.IdRes
        public static final int btn_submit = 2131492989;
        @android.support.annotation.IdRes
        public static final int btn_wait_del_all = 2131492990;
        @android.support.annotation.IdRes
        public static final int business_license_et = 2131492991;
        @android.support.annotation.IdRes
        public static final int business_license_image_iv = 2131492992;
        @android.support.annotation.IdRes
        public static final int business_license_ll = 2131492993;
        @android.support.annotation.IdRes
        public static final int business_license_upload_tv = 2131492994;
        /**
         * Example of the ordering: buttonLayout (…995) comes before buttonPanel (…996), which
         * comes before button_pay (…997), because 'L' < 'P' < '_' in ASCII.
         */
        @android.support.annotation.IdRes
        public static final int buttonLayout = 2131492995;
        @android.support.annotation.IdRes
        public static final int buttonPanel = 2131492996;
        @android.support.annotation.IdRes
        public static final int button_pay = 2131492997;
        @android.support.annotation.IdRes
        public static final int cancel = 2131492998;
        @android.support.annotation.IdRes
        public static final int cancel_action = 2131492999;
        @android.support.annotation.IdRes
        public static final int captcha = 2131493000;
        @android.support.annotation.IdRes
        public static final int capture_container = 2131493001;
        @android.support.annotation.IdRes
        public static final int capture_crop_view = 2131493002;
        @android.support.annotation.IdRes
        public static final int capture_mask_bottom = 2131493003;
        @android.support.annotation.IdRes
        public static final int capture_mask_left = 2131493004;
        @android.support.annotation.IdRes
        public static final int capture_mask_right = 2131493005;
        @android.support.annotation.IdRes
        public static final int capture_mask_top = 2131493006;
        @android.support.annotation.IdRes
        public static final int capture_preview = 2131493007;
        @android.support.annotation.IdRes
        public static final int capture_scan_line = 2131493008;
        @android.support.annotation.IdRes
        public static final int capture_scan_photo = 2131493009;
        @android.support.annotation.IdRes
        public static final int cart = 2131493010;
        /**
         * cart sits 58 places after the first entry, so its value is 2131492952 + 58 = 2131493010.
         * The next entries follow the same ASCII rule: cart1 and cart2 come before cartLayout,
         * which comes before cart_Icon, since digits < capitals < '_'.
         */
        @android.support.annotation.IdRes
        public static final int cart1 = 2131493011;
        @android.support.annotation.IdRes
        public static final int cart2 = 2131493012;
        @android.support.annotation.IdRes
        public static final int cartLayout = 2131493013;
        /**
         * Java names are case-sensitive, so cart_Icon is a separate field from any lowercase
         * spelling.
         */
        @android.support.annotation.IdRes
        public static final int cart_Icon = 2131493014;
        @android.support.annotation.IdRes
        public static final int cart_item_Layout = 2131493015;
        @android.support.annotation.IdRes
        public static final int cart_noThing_layout = 2131493016;
        @android.support.annotation.IdRes
        public static final int catalog = 2131493017;
        @android.support.annotation.IdRes
        public static final int category_item = 2131493018;
        @android.support.annotation.IdRes
        public static final int cb_agree = 2131493019;
        @android.support.annotation.IdRes
        public static final int cb_agree_rl = 2131493020;
        @android.support.annotation.IdRes
        public static final int cb_brand = 2131493021;
        @android.support.annotation.IdRes
        public static final int cb_category = 2131493022;
        @android.support.annotation.IdRes
        public static final int cb_favorite_select = 2131493023;
        @android.support.annotation.IdRes
        public static final int cb_friend = 2131493024;
        @android.support.annotation.IdRes
        public static final int cb_goodscollectionfragment_deleteall = 2131493025;
        @android.support.annotation.IdRes
        public static final int cb_itemgoodscollectionfragment_delete = 2131493026;
        @android.support.annotation.IdRes
        public static final int cb_select_minus = 2131493027;
        @android.support.annotation.IdRes
        public static final int cb_select_present = 2131493028;
        /**
         * center, center_horizontal and center_vertical are plain view ids here like every other
         * field in this class. Their values follow the same one-step sequence as the rest.
         */
        @android.support.annotation.IdRes
        public static final int center = 2131493029;
        @android.support.annotation.IdRes
        public static final int center_horizontal = 2131493030;
        @android.support.annotation.IdRes
        public static final int center_vertical = 2131493031;
        @android.support.annotation.IdRes
        public static final int chains = 2131493032;
        @android.support.annotation.IdRes
        public static final int check_express_layout = 2131493033;
        @android.support.annotation.IdRes
        public static final int check_express_state = 2131493034;
        @android.support.annotation.IdRes
        public static final int checkbox = 2131493035;
        @android.support.annotation.IdRes
        public static final int checkbox_save = 2131493036;
        @android.support.annotation.IdRes
        public static final int checked = 2131493037;
        @android.support.annotation.IdRes
        public static final int chooose_layout = 2131493038;
        @android.support.annotation.IdRes
        public static final int chronometer = 2131493039;
        @android.support.annotation.IdRes
        public static final int classify_contant_layout = 2131493040;
        @android.support.annotation.IdRes
        public static final int classify_icon = 2131493041;
        @android.support.annotation.IdRes
        public static final int classify_layout = 2131493042;
        @android.support.annotation.IdRes
        public static final int classify_list = 2131493043;
        @android.support.annotation.IdRes
        public static final int classify_name = 2131493044;
        @android.support.annotation.IdRes
        public static final int clear_history = 2131493045;
        @android.support.annotation.IdRes
        public static final int clip_horizontal = 2131493046;
        @android.support.annotation.IdRes
        public static final int clip_vertical = 2131493047;
        @android.support.annotation.IdRes
        public static final int close = 2131493048;
        @android.support.annotation.IdRes
        public static final int close_gift_dialog = 2131493049;
        @android.support.annotation.IdRes
        public static final int cname = 2131493050;
        @android.support.annotation.IdRes
        public static final int cnt_layout = 2131493051;
        @android.support.annotation.IdRes
        public static final int collapseActionView = 2131493052;
        @android.support.annotation.IdRes
        public static final int confirm = 2131493053;
        @android.support.annotation.IdRes
        public static final int contact = 2131493054;
        @android.support.annotation.IdRes
        public static final int container = 2131493055;
        @android.support.annotation.IdRes
        public static final int container_shopping_cart_fragment = 2131493056;
        @android.support.annotation.IdRes
        public static final int contant = 2131493057;
        @android.support.annotation.IdRes
        public static final int content = 2131493058;
        @android.support.annotation.IdRes
        public static final int contentPanel = 2131493059;
        @android.support.annotation.IdRes
        public static final int content_container = 2131493060;
        @android.support.annotation.IdRes
        public static final int coordinator = 2131493061;
        @android.support.annotation.IdRes
        public static final int copyurl = 2131493062;
        @android.support.annotation.IdRes
        public static final int could_main_fragment_container = 2131493063;
        @android.support.annotation.IdRes
        public static final int count_tv = 2131493064;
        @android.support.annotation.IdRes
        public static final int cpi_indicator = 2131493065;
        @android.support.annotation.IdRes
        public static final int cube_views_load_more_default_footer_text_view = 2131493066;
        @android.support.annotation.IdRes
        public static final int custom = 2131493067;
        @android.support.annotation.IdRes
        public static final int customPanel = 2131493068;
        @android.support.annotation.IdRes
        public static final int dataBinding = 2131493069;
        @android.support.annotation.IdRes
        public static final int day = 2131493070;
        @android.support.annotation.IdRes
        public static final int decode = 2131493071;
        @android.support.annotation.IdRes
        public static final int decode_failed = 2131493072;
        @android.support.annotation.IdRes
        public static final int decode_succeeded = 2131493073;
        @android.support.annotation.IdRes
        public static final int decor_content_parent = 2131493074;
        @android.support.annotation.IdRes
        public static final int default_activity_button = 2131493075;
        @android.support.annotation.IdRes
        public static final int delete_cart_tag = 2131493076;
        @android.support.annotation.IdRes
        public static final int design_bottom_sheet = 2131493077;
        @android.support.annotation.IdRes
        public static final int design_menu_item_action_area = 2131493078;
        @android.support.annotation.IdRes
        public static final int design_menu_item_action_area_stub = 2131493079;
        @android.support.annotation.IdRes
        public static final int design_menu_item_text = 2131493080;
        @android.support.annotation.IdRes
        public static final int design_navigation_view = 2131493081;
        @android.support.annotation.IdRes
        public static final int dialog = 2131493082;
        @android.support.annotation.IdRes
        public static final int dialogplus_content_container = 2131493083;
        @android.support.annotation.IdRes
        public static final int dialogplus_footer_container = 2131493084;
        @android.support.annotation.IdRes
        public static final int dialogplus_header_container = 2131493085;
        @android.support.annotation.IdRes
        public static final int dialogplus_list = 2131493086;
        @android.support.annotation.IdRes
        public static final int dialogplus_outmost_container = 2131493087;
        @android.support.annotation.IdRes
        public static final int dialogplus_view_container = 2131493088;
        @android.support.annotation.IdRes
        public static final int dianhua = 2131493089;
        @android.support.annotation.IdRes
        public static final int dis_frienditem = 2131493090;
        @android.support.annotation.IdRes
        public static final int dis_frienduri = 2131493091;
        @android.support.annotation.IdRes
        public static final int disableHome = 2131493092;
        @android.support.annotation.IdRes
        public static final int dismiss = 2131493093;
        @android.support.annotation.IdRes
        public static final int drawer_layout = 2131493094;
        @android.support.annotation.IdRes
        public static final int edit_query = 2131493095;
        @android.support.annotation.IdRes
        public static final int edit_topci_dialog = 2131493096;
        @android.support.annotation.IdRes
        public static final int empty_view = 2131493097;
        @android.support.annotation.IdRes
        public static final int encode_failed = 2131493098;
        @android.support.annotation.IdRes
        public static final int encode_succeeded = 2131493099;
        @android.support.annotation.IdRes
        public static final int end = 2131493100;
        @android.support.annotation.IdRes
        public static final int end_padder = 2131493101;
        @android.support.annotation.IdRes
        public static final int end_time = 2131493102;
        @android.support.annotation.IdRes
        public static final int enterAlways = 2131493103;
        @android.support.annotation.IdRes
        public static final int enterAlwaysCollapsed = 2131493104;
        @android.support.annotation.IdRes
        public static final int error_layout = 2131493105;
        @android.support.annotation.IdRes
        public static final int et_bank_name = 2131493106;
        @android.support.annotation.IdRes
        public static final int et_bank_number = 2131493107;
        @android.support.annotation.IdRes
        public static final int et_commit_comment = 2131493108;
        @android.support.annotation.IdRes
        public static final int et_detail_address = 2131493109;
        @android.support.annotation.IdRes
        public static final int et_dialogassemblesalepromotion_buynum = 2131493110;
        @android.support.annotation.IdRes
        public static final int et_ecorder_list = 2131493111;
        @android.support.annotation.IdRes
        public static final int et_highest_price = 2131493112;
        @android.support.annotation.IdRes
        public static final int et_login_account = 2131493113;
        @android.support.annotation.IdRes
        public static final int et_lowest_price = 2131493114;
        @android.support.annotation.IdRes
        public static final int et_new_product_classify = 2131493115;
        @android.support.annotation.IdRes
        public static final int et_new_pwd = 2131493116;
        @android.support.annotation.IdRes
        public static final int et_password = 2131493117;
        @android.support.annotation.IdRes
        public static final int et_product_cnt = 2131493118;
        @android.support.annotation.IdRes
        public static final int et_pwd_conirm = 2131493119;
        @android.support.annotation.IdRes
        public static final int et_ret_reason = 2131493120;
        @android.support.annotation.IdRes
        public static final int et_search_city = 2131493121;
        @android.support.annotation.IdRes
        public static final int et_search_list = 2131493122;
        @android.support.annotation.IdRes
        public static final int et_smscode = 2131493123;
        @android.support.annotation.IdRes
        public static final int et_text_input_content = 2131493124;
        @android.support.annotation.IdRes
        public static final int exit = 2131493125;
        @android.support.annotation.IdRes
        public static final int exitUntilCollapsed = 2131493126;
        @android.support.annotation.IdRes
        public static final int exlv_login_dept = 2131493127;
        @android.support.annotation.IdRes
        public static final int expand_activities_button = 2131493128;
        @android.support.annotation.IdRes
        public static final int expandable_lv_brandcollect = 2131493129;
        @android.support.annotation.IdRes
        public static final int expanded_menu = 2131493130;
        @android.support.annotation.IdRes
        public static final int expendable_list_view = 2131493131;
        @android.support.annotation.IdRes
        public static final int favorit_layout = 2131493132;
        @android.support.annotation.IdRes
        public static final int favorite_icon = 2131493133;
        @android.support.annotation.IdRes
        public static final int fill = 2131493134;
        @android.support.annotation.IdRes
        public static final int fill_horizontal = 2131493135;
        @android.support.annotation.IdRes
        public static final int fill_vertical = 2131493136;
        @android.support.annotation.IdRes
        public static final int final_momney = 2131493137;
        @android.support.annotation.IdRes
        public static final int fixed = 2131493138;
        @android.support.annotation.IdRes
        public static final int fl_base_container = 2131493139;
        @android.support.annotation.IdRes
        public static final int fl_container_shopping_cart = 2131493140;
        @android.support.annotation.IdRes
        public static final int fl_inner = 2131493141;
        @android.support.annotation.IdRes
        public static final int fl_layout_container = 2131493142;
        @android.support.annotation.IdRes
        public static final int fl_mycollect_fragment = 2131493143;
        @android.support.annotation.IdRes
        public static final int fl_order_list = 2131493144;
        @android.support.annotation.IdRes
        public static final int fl_root = 2131493145;
        @android.support.annotation.IdRes
        public static final int fl_salepromotion_fragment = 2131493146;
        @android.support.annotation.IdRes
        public static final int fl_top_main_news = 2131493147;
        @android.support.annotation.IdRes
        public static final int fl_zxing_container = 2131493148;
        @android.support.annotation.IdRes
        public static final int forever = 2131493149;
        @android.support.annotation.IdRes
        public static final int fragment_container = 2131493150;
        @android.support.annotation.IdRes
        public static final int fragment_container_event = 2131493151;
        @android.support.annotation.IdRes
        public static final int freightMoney = 2131493152;
        @android.support.annotation.IdRes
        public static final int gap_line = 2131493153;
        @android.support.annotation.IdRes
        public static final int ghost_view = 2131493154;
        @android.support.annotation.IdRes
        public static final int giftCount = 2131493155;
        @android.support.annotation.IdRes
        public static final int giftGroudRelayout = 2131493156;
        @android.support.annotation.IdRes
        public static final int giftTag = 2131493157;
        /**
         * gift_Layout and gift_layout differ only in case. They are two different fields with
         * different values: 2131493158 here and 2131493162 a few entries down. Swapping one for
         * the other compiles cleanly but addresses a different view.
         */
        @android.support.annotation.IdRes
        public static final int gift_Layout = 2131493158;
        @android.support.annotation.IdRes
        public static final int gift_contant = 2131493159;
        @android.support.annotation.IdRes
        public static final int gift_count = 2131493160;
        @android.support.annotation.IdRes
        public static final int gift_dialog_title = 2131493161;
        /**
         * This is the lowercase partner of gift_Layout above. The value is 4 higher because
         * gift_contant, gift_count and gift_dialog_title sort between them.
         */
        @android.support.annotation.IdRes
        public static final int gift_layout = 2131493162;
        @android.support.annotation.IdRes
        public static final int gift_layout1 = 2131493163;
        @android.support.annotation.IdRes
        public static final int gift_layout2 = 2131493164;
        @android.support.annotation.IdRes
        public static final int gift_recyclerView = 2131493165;
        @android.support.annotation.IdRes
        public static final int gift_tag = 2131493166;
        @android.support.annotation.IdRes
        public static final int gift_tip = 2131493167;
        @android.support.annotation.IdRes
        public static final int giftcontant = 2131493168;
        @android.support.annotation.IdRes
        public static final int go_AuthroizedIcon = 2131493169;
        @android.support.annotation.IdRes
        public static final int go_shopping = 2131493170;
        @android.support.annotation.IdRes
        public static final int goods_count = 2131493171;
        @android.support.annotation.IdRes
        public static final int gridPasswordView2 = 2131493172;
        /**
         * grid_view and gridview are distinct fields with adjacent values, 2131493173 and
         * 2131493174. The underscore form sorts first because '_' < 'v'.
         */
        @android.support.annotation.IdRes
        public static final int grid_view = 2131493173;
        @android.support.annotation.IdRes
        public static final int gridview = 2131493174;
        @android.support.annotation.IdRes
        public static final int gv_brand = 2131493175;
        @android.support.annotation.IdRes
        public static final int gv_category = 2131493176;
        @android.support.annotation.IdRes
        public static final int gv_photo_list = 2131493177;
        @android.support.annotation.IdRes
        public static final int gv_recommend_goods = 2131493178;
        @android.support.annotation.IdRes
        public static final int h5_cloud_home_layout = 2131493179;
        @android.support.annotation.IdRes
        public static final int h5_order_commit_layout = 2131493180;
        @android.support.annotation.IdRes
        public static final int h5_product_detail_layout = 2131493181;
        @android.support.annotation.IdRes
        public static final int h_banner_ad = 2131493182;
        @android.support.annotation.IdRes
        public static final int h_banner_header = 2131493183;
        @android.support.annotation.IdRes
        public static final int header_area_recommend_goods_layout = 2131493184;
        @android.support.annotation.IdRes
        public static final int header_brand_layout = 2131493185;
        @android.support.annotation.IdRes
        public static final int header_category_layout = 2131493186;
        @android.support.annotation.IdRes
        public static final int header_nationwide_recommend_goods_layout = 2131493187;
        @android.support.annotation.IdRes
        public static final int hlv_src = 2131493188;
        @android.support.annotation.IdRes
        public static final int home = 2131493189;
        @android.support.annotation.IdRes
        public static final int homeAsUp = 2131493190;
        @android.support.annotation.IdRes
        public static final int hotTipLayout = 2131493191;
        @android.support.annotation.IdRes
        public static final int hot_tel = 2131493192;
        @android.support.annotation.IdRes
        public static final int hour = 2131493193;
        @android.support.annotation.IdRes
        public static final int hvp_pager = 2131493194;
        @android.support.annotation.IdRes
        public static final int icon = 2131493195;
        @android.support.annotation.IdRes
        public static final int icon_group = 2131493196;
        /**
         * idGrold_icon sorts before id_card_image_iv because 'G' (71) is below '_' (95). So the
         * capitalised name takes the lower value.
         */
        @android.support.annotation.IdRes
        public static final int idGrold_icon = 2131493197;
        @android.support.annotation.IdRes
        public static final int id_card_image_iv = 2131493198;
        @android.support.annotation.IdRes
        public static final int id_card_number_et = 2131493199;
        @android.support.annotation.IdRes
        public static final int id_card_number_ll = 2131493200;
        @android.support.annotation.IdRes
        public static final int id_card_upload_tv = 2131493201;
        @android.support.annotation.IdRes
        public static final int id_footer_rl = 2131493202;
        @android.support.annotation.IdRes
        public static final int identify_back_iv = 2131493203;
        @android.support.annotation.IdRes
        public static final int identify_btn = 2131493204;
        @android.support.annotation.IdRes
        public static final int ifRoom = 2131493205;
        @android.support.annotation.IdRes
        public static final int im1 = 2131493206;
        @android.support.annotation.IdRes
        public static final int im2 = 2131493207;
        /**
         * image, imageView_label_1, imageView_label_2, image_progressBar and imagesView run from
         * 2131493208 to 2131493212 in that order. This follows 'V' < '_' < 's'.
         */
        @android.support.annotation.IdRes
        public static final int image = 2131493208;
        @android.support.annotation.IdRes
        public static final int imageView_label_1 = 2131493209;
        @android.support.annotation.IdRes
        public static final int imageView_label_2 = 2131493210;
        @android.support.annotation.IdRes
        public static final int image_progressBar = 2131493211;
        @android.support.annotation.IdRes
        public static final int imagesView = 2131493212;
        @android.support.annotation.IdRes
        public static final int img = 2131493213;
        @android.support.annotation.IdRes
        public static final int inc_titlebar = 2131493214;
        @android.support.annotation.IdRes
        public static final int index = 2131493215;
        @android.support.annotation.IdRes
        public static final int indicator = 2131493216;
        @android.support.annotation.IdRes
        public static final int info = 2131493217;
        @android.support.annotation.IdRes
        public static final int inputView = 2131493218;
        @android.support.annotation.IdRes
        public static final int input_password_wv = 2131493219;
        @android.support.annotation.IdRes
        public static final int italic = 2131493220;
        @android.support.annotation.IdRes
        public static final int item_layout = 2131493221;
        @android.support.annotation.IdRes
        public static final int item_lv_popwin_bank_card_iv = 2131493222;
        @android.support.annotation.IdRes
        public static final int item_lv_popwin_bank_card_ll = 2131493223;
        @android.support.annotation.IdRes
        public static final int item_lv_popwin_bank_card_tv = 2131493224;
        @android.support.annotation.IdRes
        public static final int item_model = 2131493225;
        @android.support.annotation.IdRes
        public static final int item_position = 2131493226;
        @android.support.annotation.IdRes
        public static final int item_touch_helper_previous_elevation = 2131493227;
        @android.support.annotation.IdRes
        public static final int iv_address_arrow = 2131493228;
        @android.support.annotation.IdRes
        public static final int iv_arrow = 2131493229;
        @android.support.annotation.IdRes
        public static final int iv_assemblesalepromotion_icon = 2131493230;
        @android.support.annotation.IdRes
        public static final int iv_atlas_logo = 2131493231;
        @android.support.annotation.IdRes
        public static final int iv_authentication = 2131493232;
        @android.support.annotation.IdRes
        public static final int iv_back = 2131493233;
        @android.support.annotation.IdRes
        public static final int iv_background = 2131493234;
        @android.support.annotation.IdRes
        public static final int iv_brand_icon = 2131493235;
        @android.support.annotation.IdRes
        public static final int iv_brandcollect_logo = 2131493236;
        @android.support.annotation.IdRes
        public static final int iv_btn_add = 2131493237;
        @android.support.annotation.IdRes
        public static final int iv_btn_min = 2131493238;
        @android.support.annotation.IdRes
        public static final int iv_cart_photo = 2131493239;
        @android.support.annotation.IdRes
        public static final int iv_center = 2131493240;
        @android.support.annotation.IdRes
        public static final int iv_classify_list_arrow = 2131493241;
        @android.support.annotation.IdRes
        public static final int iv_clear = 2131493242;
        @android.support.annotation.IdRes
        public static final int iv_clear_content = 2131493243;
        @android.support.annotation.IdRes
        public static final int iv_close = 2131493244;
        @android.support.annotation.IdRes
        public static final int iv_container = 2131493245;
        @android.support.annotation.IdRes
        public static final int iv_cover = 2131493246;
        @android.support.annotation.IdRes
        public static final int iv_dialog_header = 2131493247;
        @android.support.annotation.IdRes
        public static final int iv_dialogassemblesalepromotion_add = 2131493248;
        @android.support.annotation.IdRes
        public static final int iv_dialogassemblesalepromotion_reduce = 2131493249;
        @android.support.annotation.IdRes
        public static final int iv_download = 2131493250;
        @android.support.annotation.IdRes
        public static final int iv_favorite = 2131493251;
        @android.support.annotation.IdRes
        public static final int iv_go_back = 2131493252;
        @android.support.annotation.IdRes
        public static final int iv_goods_icon = 2131493253;
        @android.support.annotation.IdRes
        public static final int iv_goods_image = 2131493254;
        @android.support.annotation.IdRes
        public static final int iv_goods_img = 2131493255;
        @android.support.annotation.IdRes
        public static final int iv_goodscollection_shopcart = 2131493256;
        @android.support.annotation.IdRes
        public static final int iv_handle = 2131493257;
        @android.support.annotation.IdRes
        public static final int iv_home_cart = 2131493258;
        @android.support.annotation.IdRes
        public static final int iv_icon = 2131493259;
        @android.support.annotation.IdRes
        public static final int iv_image = 2131493260;
        @android.support.annotation.IdRes
        public static final int iv_index = 2131493261;
        @android.support.annotation.IdRes
        public static final int iv_itemgoodscollectionfragment = 2131493262;
        @android.support.annotation.IdRes
        public static final int iv_large_image = 2131493263;
        @android.support.annotation.IdRes
        public static final int iv_left = 2131493264;
        @android.support.annotation.IdRes
        public static final int iv_legalize_dialog_sample = 2131493265;
        /**
         * This is the highest value in the class. From 2131492952 to 2131493266 there are 314
         * steps, so the class holds 315 ids. All of them fit in a positive int with 2147483647 −
         * 2131493266 = 15990381 values to spare.
         */
        @android.support.annotation.IdRes
        public static final int iv_location = 2131493266;
    }
}
