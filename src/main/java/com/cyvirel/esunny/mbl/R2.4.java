package com.cyvirel.esunny.mbl;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds Android resource ids as public static final int fields. Each one is a compile-time
 * constant, so javac copies the number into every class that reads it instead of looking it up
 * when the app runs. Editing a value here changes only classes compiled after the edit; classes
 * compiled earlier keep the old number. Because the fields are constants, they can also be used in
 * annotation arguments and switch case labels, where ordinary fields are not allowed.
 */
public final class R2 {
    /**
     * View ids. Every value in this class starts with 0x7f0c, and only the low 16 bits change. The
     * entries go up by one in the same order as the names, from 0x0522 for vp_address_list to
     * 0x0531 for year, with no gaps. A new or renamed id that sorts between two existing names
     * would push the number of every later entry up by one. The values therefore have to be
     * regenerated together from the resource table the app is packaged with. Moving one number by
     * hand would make later ids point at the wrong views.
     */
    public static final class id {
        @IdRes
        public static final int vp_address_list=0x7f0c0522;
        @IdRes
        public static final int vp_content=0x7f0c0523;
        @IdRes
        public static final int vp_preview_container=0x7f0c0524;
        /**
         * webView, web_view and webview are three separate ids: 0x7f0c0525, 0x7f0c0527 and
         * 0x7f0c0528. A lookup finds only the view whose layout declares that exact name. Treating
         * them as one name, or merging them, would make lookups for the other two ids find
         * nothing.
         */
        @IdRes
        public static final int webView=0x7f0c0525;
        @IdRes
        public static final int web_back_iv=0x7f0c0526;
        @IdRes
        public static final int web_view=0x7f0c0527;
        @IdRes
        public static final int webview=0x7f0c0528;
        @IdRes
        public static final int wechat=0x7f0c0529;
        @IdRes
        public static final int wechatmoments=0x7f0c052a;
        @IdRes
        public static final int whole_package_layout=0x7f0c052b;
        @IdRes
        public static final int withText=0x7f0c052c;
        /**
         * wrap and wrap_content here are view ids in the same numbering as the other entries:
         * 0x7f0c052d and 0x7f0c052e. They are not layout size values, so they cannot stand in for
         * a width or height setting.
         */
        @IdRes
        public static final int wrap=0x7f0c052d;
        @IdRes
        public static final int wrap_content=0x7f0c052e;
        @IdRes
        public static final int wv_content=0x7f0c052f;
        @IdRes
        public static final int wv_product_info=0x7f0c0530;
        @IdRes
        public static final int year=0x7f0c0531;
    }
    /**
     * Drawable ids. Every value starts with 0x7f09 and counts up by one in name order, from 0x0001
     * for abc_ab_share_pack_mtrl_alpha to 0x00f4 for design_ic_visibility. The rule from the id
     * class applies here too: inserting or renaming one name moves the number of every entry
     * sorted after it. If a caller that was compiled earlier keeps an old number, loading it at
     * runtime gets either a different drawable or a Resources.NotFoundException.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha=0x7f090001;
        @DrawableRes
        public static final int abc_action_bar_item_background_material=0x7f090002;
        @DrawableRes
        public static final int abc_btn_borderless_material=0x7f090003;
        @DrawableRes
        public static final int abc_btn_check_material=0x7f090004;
        /**
         * Names that differ only by a numeric suffix, such as _000 and _015 here, are separate
         * entries with consecutive ids: 0x7f090005 and 0x7f090006. A caller has to name the exact
         * one it draws; a suffix is not an offset that can be added to a base id.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000=0x7f090005;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015=0x7f090006;
        @DrawableRes
        public static final int abc_btn_colored_material=0x7f090007;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape=0x7f090008;
        @DrawableRes
        public static final int abc_btn_radio_material=0x7f090009;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000=0x7f09000a;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015=0x7f09000b;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001=0x7f09000c;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012=0x7f09000d;
        @DrawableRes
        public static final int abc_cab_background_internal_bg=0x7f09000e;
        @DrawableRes
        public static final int abc_cab_background_top_material=0x7f09000f;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha=0x7f090010;
        @DrawableRes
        public static final int abc_control_background_material=0x7f090011;
        @DrawableRes
        public static final int abc_dialog_material_background=0x7f090012;
        @DrawableRes
        public static final int abc_edit_text_material=0x7f090013;
        @DrawableRes
        public static final int abc_ic_ab_back_material=0x7f090014;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp=0x7f090015;
        @DrawableRes
        public static final int abc_ic_clear_material=0x7f090016;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f090017;
        @DrawableRes
        public static final int abc_ic_go_search_api_material=0x7f090018;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f090019;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha=0x7f09001a;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material=0x7f09001b;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f09001c;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f09001d;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha=0x7f09001e;
        @DrawableRes
        public static final int abc_ic_search_api_material=0x7f09001f;
        @DrawableRes
        public static final int abc_ic_star_black_16dp=0x7f090020;
        @DrawableRes
        public static final int abc_ic_star_black_36dp=0x7f090021;
        @DrawableRes
        public static final int abc_ic_star_black_48dp=0x7f090022;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp=0x7f090023;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp=0x7f090024;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp=0x7f090025;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material=0x7f090026;
        @DrawableRes
        public static final int abc_item_background_holo_dark=0x7f090027;
        @DrawableRes
        public static final int abc_item_background_holo_light=0x7f090028;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha=0x7f090029;
        @DrawableRes
        public static final int abc_list_focused_holo=0x7f09002a;
        @DrawableRes
        public static final int abc_list_longpressed_holo=0x7f09002b;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark=0x7f09002c;
        @DrawableRes
        public static final int abc_list_pressed_holo_light=0x7f09002d;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark=0x7f09002e;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light=0x7f09002f;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark=0x7f090030;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light=0x7f090031;
        @DrawableRes
        public static final int abc_list_selector_holo_dark=0x7f090032;
        @DrawableRes
        public static final int abc_list_selector_holo_light=0x7f090033;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f090034;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult=0x7f090035;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material=0x7f090036;
        @DrawableRes
        public static final int abc_ratingbar_material=0x7f090037;
        @DrawableRes
        public static final int abc_ratingbar_small_material=0x7f090038;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha=0x7f090039;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f09003a;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f09003b;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha=0x7f09003c;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha=0x7f09003d;
        @DrawableRes
        public static final int abc_seekbar_thumb_material=0x7f09003e;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material=0x7f09003f;
        @DrawableRes
        public static final int abc_seekbar_track_material=0x7f090040;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha=0x7f090041;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material=0x7f090042;
        @DrawableRes
        public static final int abc_switch_thumb_material=0x7f090043;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha=0x7f090044;
        @DrawableRes
        public static final int abc_tab_indicator_material=0x7f090045;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha=0x7f090046;
        @DrawableRes
        public static final int abc_text_cursor_material=0x7f090047;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark=0x7f090048;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light=0x7f090049;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark=0x7f09004a;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light=0x7f09004b;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark=0x7f09004c;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light=0x7f09004d;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha=0x7f09004e;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha=0x7f09004f;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha=0x7f090050;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha=0x7f090051;
        @DrawableRes
        public static final int abc_textfield_search_material=0x7f090052;
        @DrawableRes
        public static final int abc_vector_test=0x7f090053;
        @DrawableRes
        public static final int anim_refresh_loading=0x7f090054;
        /**
         * avd_hide_password and its _1 to _3 variants are four independent ids, 0x7f090055 to
         * 0x7f090058. The same holds for the avd_show_password group that follows. Nothing in this
         * class links the base name to its numbered siblings.
         */
        @DrawableRes
        public static final int avd_hide_password=0x7f090055;
        @DrawableRes
        public static final int avd_hide_password_1=0x7f090056;
        @DrawableRes
        public static final int avd_hide_password_2=0x7f090057;
        @DrawableRes
        public static final int avd_hide_password_3=0x7f090058;
        @DrawableRes
        public static final int avd_show_password=0x7f090059;
        @DrawableRes
        public static final int avd_show_password_1=0x7f09005a;
        @DrawableRes
        public static final int avd_show_password_2=0x7f09005b;
        @DrawableRes
        public static final int avd_show_password_3=0x7f09005c;
        /**
         * Ids are given out in name order, not by the digits inside a name. b0105 is 0x7f090062
         * and the next entry, b0301, is 0x7f090063, even though the names skip from 01xx to 03xx.
         * Arithmetic on the name digits cannot be used to predict an id.
         */
        @DrawableRes
        public static final int b000=0x7f09005d;
        @DrawableRes
        public static final int b0100=0x7f09005e;
        @DrawableRes
        public static final int b0102=0x7f09005f;
        @DrawableRes
        public static final int b0103=0x7f090060;
        @DrawableRes
        public static final int b0104=0x7f090061;
        @DrawableRes
        public static final int b0105=0x7f090062;
        @DrawableRes
        public static final int b0301=0x7f090063;
        @DrawableRes
        public static final int b0302=0x7f090064;
        @DrawableRes
        public static final int b0303=0x7f090065;
        @DrawableRes
        public static final int b0304=0x7f090066;
        @DrawableRes
        public static final int b0305=0x7f090067;
        @DrawableRes
        public static final int b0306=0x7f090068;
        @DrawableRes
        public static final int b0307=0x7f090069;
        @DrawableRes
        public static final int b0308=0x7f09006a;
        @DrawableRes
        public static final int b0309=0x7f09006b;
        @DrawableRes
        public static final int b0310=0x7f09006c;
        @DrawableRes
        public static final int b0401=0x7f09006d;
        @DrawableRes
        public static final int b0402=0x7f09006e;
        @DrawableRes
        public static final int b0412=0x7f09006f;
        @DrawableRes
        public static final int b0413=0x7f090070;
        @DrawableRes
        public static final int b0414=0x7f090071;
        @DrawableRes
        public static final int b0415=0x7f090072;
        @DrawableRes
        public static final int b0524=0x7f090073;
        /**
         * banner_pic1, banner_pic1_1, banner_pic2 and so on come out interleaved because of name
         * sorting, as 0x7f090074 to 0x7f090079. Code that steps through the banners by adding 1 to
         * an id would alternate between the two name groups rather than stay inside one.
         */
        @DrawableRes
        public static final int banner_pic1=0x7f090074;
        @DrawableRes
        public static final int banner_pic1_1=0x7f090075;
        @DrawableRes
        public static final int banner_pic2=0x7f090076;
        @DrawableRes
        public static final int banner_pic2_1=0x7f090077;
        @DrawableRes
        public static final int banner_pic3=0x7f090078;
        @DrawableRes
        public static final int banner_pic3_1=0x7f090079;
        @DrawableRes
        public static final int base_anim_refresh_loading=0x7f09007a;
        @DrawableRes
        public static final int base_refresh_loading=0x7f09007b;
        @DrawableRes
        public static final int bg_actionsheet_header=0x7f09007c;
        @DrawableRes
        public static final int bg_big=0x7f09007d;
        @DrawableRes
        public static final int bg_campaign_03=0x7f09007e;
        @DrawableRes
        public static final int bg_campaign_05=0x7f09007f;
        @DrawableRes
        public static final int bg_campaign_08=0x7f090080;
        @DrawableRes
        public static final int bg_common_title=0x7f090081;
        @DrawableRes
        public static final int bg_dep_change_bg_border_white=0x7f090082;
        @DrawableRes
        public static final int bg_dep_change_gray_border_white=0x7f090083;
        @DrawableRes
        public static final int bg_dep_change_red_border_white=0x7f090084;
        @DrawableRes
        public static final int bg_f23030_btn_2=0x7f090085;
        @DrawableRes
        public static final int bg_f23030_btn_5=0x7f090086;
        @DrawableRes
        public static final int bg_ffffff_null_1100_14=0x7f090087;
        @DrawableRes
        public static final int bg_gift_textview=0x7f090088;
        @DrawableRes
        public static final int bg_home_add=0x7f090089;
        @DrawableRes
        public static final int bg_home_orders=0x7f09008a;
        @DrawableRes
        public static final int bg_hotsearch_textview=0x7f09008b;
        @DrawableRes
        public static final int bg_input_search=0x7f09008c;
        @DrawableRes
        public static final int bg_login_edit=0x7f09008d;
        @DrawableRes
        public static final int bg_lose_textview=0x7f09008e;
        @DrawableRes
        public static final int bg_pay_success_red_border_red=0x7f09008f;
        @DrawableRes
        public static final int bg_pay_success_red_border_white=0x7f090090;
        @DrawableRes
        public static final int bg_pop=0x7f090091;
        @DrawableRes
        public static final int bg_pop_left=0x7f090092;
        @DrawableRes
        public static final int bg_pop_right=0x7f090093;
        @DrawableRes
        public static final int bg_pop_selected=0x7f090094;
        @DrawableRes
        public static final int bg_pop_white=0x7f090095;
        @DrawableRes
        public static final int bg_promotion_textview=0x7f090096;
        @DrawableRes
        public static final int bg_red_radius_n=0x7f090097;
        @DrawableRes
        public static final int bg_red_radius_p=0x7f090098;
        @DrawableRes
        public static final int bg_sales_promotion_layout=0x7f090099;
        @DrawableRes
        public static final int bg_small=0x7f09009a;
        @DrawableRes
        public static final int bg_solid_ffffff_stroke_null_corner_8=0x7f09009b;
        @DrawableRes
        public static final int bg_tag_flow_selected=0x7f09009c;
        @DrawableRes
        public static final int bg_tag_textview=0x7f09009d;
        @DrawableRes
        public static final int bg_white_radius_n=0x7f09009e;
        @DrawableRes
        public static final int bg_white_radius_p=0x7f09009f;
        @DrawableRes
        public static final int bg_yellow_radius_n=0x7f0900a0;
        @DrawableRes
        public static final int bg_yellow_radius_p=0x7f0900a1;
        @DrawableRes
        public static final int border_black=0x7f0900a2;
        @DrawableRes
        public static final int border_gray_bg_gray=0x7f0900a3;
        @DrawableRes
        public static final int btn_approve=0x7f0900a4;
        @DrawableRes
        public static final int btn_arrow_approve_right=0x7f0900a5;
        @DrawableRes
        public static final int btn_arrow_down=0x7f0900a6;
        @DrawableRes
        public static final int btn_arrow_right=0x7f0900a7;
        @DrawableRes
        public static final int btn_arrow_rightright=0x7f0900a8;
        @DrawableRes
        public static final int btn_arrow_up_s=0x7f0900a9;
        @DrawableRes
        public static final int btn_authentication=0x7f0900aa;
        @DrawableRes
        public static final int btn_choose=0x7f0900ab;
        @DrawableRes
        public static final int btn_common_bg=0x7f0900ac;
        @DrawableRes
        public static final int btn_common_bg_nor=0x7f0900ad;
        @DrawableRes
        public static final int btn_count_add=0x7f0900ae;
        @DrawableRes
        public static final int btn_count_min=0x7f0900af;
        @DrawableRes
        public static final int btn_home_arrow_right=0x7f0900b0;
        @DrawableRes
        public static final int btn_home_scan=0x7f0900b1;
        @DrawableRes
        public static final int btn_increase1_n=0x7f0900b2;
        @DrawableRes
        public static final int btn_increase1_s=0x7f0900b3;
        @DrawableRes
        public static final int btn_increase_n=0x7f0900b4;
        @DrawableRes
        public static final int btn_increase_n2=0x7f0900b5;
        @DrawableRes
        public static final int btn_list_item_bg=0x7f0900b6;
        @DrawableRes
        public static final int btn_me_arrow_right=0x7f0900b7;
        @DrawableRes
        public static final int btn_nav_home_rest=0x7f0900b8;
        @DrawableRes
        public static final int btn_nav_home_sel=0x7f0900b9;
        @DrawableRes
        public static final int btn_photograph_rotation=0x7f0900ba;
        @DrawableRes
        public static final int btn_pic_uploading=0x7f0900bb;
        @DrawableRes
        public static final int btn_radio_check=0x7f0900bc;
        @DrawableRes
        public static final int btn_radio_nor=0x7f0900bd;
        @DrawableRes
        public static final int btn_reduce1_n=0x7f0900be;
        @DrawableRes
        public static final int btn_reduce1_s=0x7f0900bf;
        @DrawableRes
        public static final int btn_reduce_n=0x7f0900c0;
        @DrawableRes
        public static final int btn_reduce_n2=0x7f0900c1;
        @DrawableRes
        public static final int btn_reduce_s=0x7f0900c2;
        @DrawableRes
        public static final int btn_right_rest=0x7f0900c3;
        @DrawableRes
        public static final int btn_right_selected=0x7f0900c4;
        @DrawableRes
        public static final int btn_screen=0x7f0900c5;
        @DrawableRes
        public static final int btn_search_history_del=0x7f0900c6;
        @DrawableRes
        public static final int btn_selected=0x7f0900c7;
        @DrawableRes
        public static final int btn_shop_s=0x7f0900c8;
        @DrawableRes
        public static final int btn_shopcar=0x7f0900c9;
        @DrawableRes
        public static final int business_license_photo_bg=0x7f0900ca;
        @DrawableRes
        public static final int button_red_select=0x7f0900cb;
        @DrawableRes
        public static final int capture=0x7f0900cc;
        @DrawableRes
        public static final int car_btn_bg=0x7f0900cd;
        @DrawableRes
        public static final int cart_dialog_btn_bg=0x7f0900ce;
        @DrawableRes
        public static final int cart_dialog_btn_chose_bg=0x7f0900cf;
        @DrawableRes
        public static final int checkbox_chose_bg=0x7f0900d0;
        @DrawableRes
        public static final int choose_n=0x7f0900d1;
        @DrawableRes
        public static final int choose_s=0x7f0900d2;
        @DrawableRes
        public static final int collected_bg=0x7f0900d3;
        @DrawableRes
        public static final int common_arrow_right=0x7f0900d4;
        @DrawableRes
        public static final int common_btn_back=0x7f0900d5;
        @DrawableRes
        public static final int common_btn_close2=0x7f0900d6;
        @DrawableRes
        public static final int common_btn_return=0x7f0900d7;
        @DrawableRes
        public static final int common_btn_return_search=0x7f0900d8;
        @DrawableRes
        public static final int common_choice_notselected_1=0x7f0900d9;
        @DrawableRes
        public static final int common_delete=0x7f0900da;
        @DrawableRes
        public static final int common_eidt_btn_photo_delate=0x7f0900db;
        @DrawableRes
        public static final int common_icon_arrow_right=0x7f0900dc;
        @DrawableRes
        public static final int common_icon_close=0x7f0900dd;
        @DrawableRes
        public static final int common_icon_down=0x7f0900de;
        @DrawableRes
        public static final int common_icon_expand=0x7f0900df;
        @DrawableRes
        public static final int common_icon_up=0x7f0900e0;
        @DrawableRes
        public static final int common_layout_pop_bg=0x7f0900e1;
        @DrawableRes
        public static final int common_nav_btn_back=0x7f0900e2;
        @DrawableRes
        public static final int common_nav_btn_back_white=0x7f0900e3;
        @DrawableRes
        public static final int common_nav_btn_down=0x7f0900e4;
        @DrawableRes
        public static final int common_nav_btn_up=0x7f0900e5;
        @DrawableRes
        public static final int common_nav_icon_massge=0x7f0900e6;
        @DrawableRes
        public static final int common_nav_icon_search=0x7f0900e7;
        @DrawableRes
        public static final int common_nav_icon_search_3=0x7f0900e8;
        @DrawableRes
        public static final int common_nav_icon_sweep=0x7f0900e9;
        @DrawableRes
        public static final int common_tag_present=0x7f0900ea;
        @DrawableRes
        public static final int common_tag_promotion=0x7f0900eb;
        @DrawableRes
        public static final int common_tag_sale=0x7f0900ec;
        @DrawableRes
        public static final int default_ptr_flip=0x7f0900ed;
        @DrawableRes
        public static final int default_ptr_rotate=0x7f0900ee;
        /**
         * defult_bg and delate are spelled exactly as the resource names they refer to. References
         * must use these spellings; a corrected spelling would not compile against this class.
         */
        @DrawableRes
        public static final int defult_bg=0x7f0900ef;
        @DrawableRes
        public static final int delate=0x7f0900f0;
        @DrawableRes
        public static final int delete_icon=0x7f0900f1;
        @DrawableRes
        public static final int design_bottom_navigation_item_background=0x7f0900f2;
        @DrawableRes
        public static final int design_fab_background=0x7f0900f3;
        /**
         * Last drawable entry, 0x7f0900f4. The entry part, 0x00f4, is 244, which matches the count
         * of drawables listed from 0x0001 up to this one.
         */
        @DrawableRes
        public static final int design_ic_visibility=0x7f0900f4;
    }
}
