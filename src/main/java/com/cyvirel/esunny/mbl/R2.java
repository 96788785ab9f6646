package com.cyvirel.esunny.mbl;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Every member is a static final int with a literal value, which makes it a compile-time constant.
 * That means it can appear where Java requires a constant expression, such as switch case labels
 * or annotation arguments. The compiler also copies such values into each class that reads them,
 * so changing a value here only takes effect after every user is recompiled.
 */
public final class R2 {

	/**
	 * Ids of string resources, numbered from entry 0x0001 upward with no gaps, in name order. Each
	 * value is an id to resolve, for example through Resources.getString, and not the text itself.
	 */
	public static final class string {
		/**
		 * Worked split: 0x7f150001 gives package 0x7f, type 0x15 (shared by every entry in this
		 * class), and entry 0x0001, the first index. The next constant is 0x7f150002, so one step
		 * in the list is one step in the last four hex digits.
		 */
		@StringRes
		public static final int abc_action_bar_home_description=0x7f150001;
		@StringRes
		public static final int abc_action_bar_home_description_format=0x7f150002;
		@StringRes
		public static final int abc_action_bar_home_subtitle_description_format=0x7f150003;
		@StringRes
		public static final int abc_action_bar_up_description=0x7f150004;
		@StringRes
		public static final int abc_action_menu_overflow_description=0x7f150005;
		@StringRes
		public static final int abc_action_mode_done=0x7f150006;
		@StringRes
		public static final int abc_activity_chooser_view_see_all=0x7f150007;
		@StringRes
		public static final int abc_activitychooserview_choose_application=0x7f150008;
		@StringRes
		public static final int abc_capital_off=0x7f150009;
		@StringRes
		public static final int abc_capital_on=0x7f15000a;
		@StringRes
		public static final int abc_font_family_body_1_material=0x7f15000b;
		@StringRes
		public static final int abc_font_family_body_2_material=0x7f15000c;
		@StringRes
		public static final int abc_font_family_button_material=0x7f15000d;
		@StringRes
		public static final int abc_font_family_caption_material=0x7f15000e;
		@StringRes
		public static final int abc_font_family_display_1_material=0x7f15000f;
		@StringRes
		public static final int abc_font_family_display_2_material=0x7f150010;
		@StringRes
		public static final int abc_font_family_display_3_material=0x7f150011;
		@StringRes
		public static final int abc_font_family_display_4_material=0x7f150012;
		@StringRes
		public static final int abc_font_family_headline_material=0x7f150013;
		@StringRes
		public static final int abc_font_family_menu_material=0x7f150014;
		@StringRes
		public static final int abc_font_family_subhead_material=0x7f150015;
		@StringRes
		public static final int abc_font_family_title_material=0x7f150016;
		@StringRes
		public static final int abc_search_hint=0x7f150017;
		@StringRes
		public static final int abc_searchview_description_clear=0x7f150018;
		@StringRes
		public static final int abc_searchview_description_query=0x7f150019;
		@StringRes
		public static final int abc_searchview_description_search=0x7f15001a;
		@StringRes
		public static final int abc_searchview_description_submit=0x7f15001b;
		@StringRes
		public static final int abc_searchview_description_voice=0x7f15001c;
		@StringRes
		public static final int abc_shareactionprovider_share_with=0x7f15001d;
		@StringRes
		public static final int abc_shareactionprovider_share_with_application=0x7f15001e;
		@StringRes
		public static final int abc_toolbar_collapse_description=0x7f15001f;
		@StringRes
		public static final int after_seconds_get_code_again=0x7f150020;
		/**
		 * The same name also appears in the id class with a different value: R2.string.all is
		 * 0x7f150021 and R2.id.all is 0x7f0c0028. The nested class name is what tells them apart,
		 * so references must always be qualified by the right class.
		 */
		@StringRes
		public static final int all=0x7f150021;
		@StringRes
		public static final int all_photo=0x7f150022;
		@StringRes
		public static final int app_name=0x7f150023;
		@StringRes
		public static final int app_no=0x7f150024;
		@StringRes
		public static final int appbar_scrolling_view_behavior=0x7f150025;
		@StringRes
		public static final int area_goods=0x7f150026;
		/**
		 * Names are used exactly as spelled, even where they read like transliterations or short
		 * words. Any reference must match the name character for character.
		 */
		@StringRes
		public static final int baoguo=0x7f150027;
		@StringRes
		public static final int bottom_sheet_behavior=0x7f150028;
		@StringRes
		public static final int brand=0x7f150029;
		@StringRes
		public static final int buyerIdentify_title=0x7f15002a;
		@StringRes
		public static final int camera=0x7f15002b;
		@StringRes
		public static final int cancel=0x7f15002c;
		@StringRes
		public static final int cancel_share=0x7f15002d;
		@StringRes
		public static final int cart_add_error=0x7f15002e;
		@StringRes
		public static final int cart_bill=0x7f15002f;
		@StringRes
		public static final int cart_select_number=0x7f150030;
		@StringRes
		public static final int cart_title=0x7f150031;
		@StringRes
		public static final int character_counter_pattern=0x7f150032;
		@StringRes
		public static final int close_shop_list=0x7f150033;
		@StringRes
		public static final int common_back=0x7f150034;
		@StringRes
		public static final int common_cancel=0x7f150035;
		@StringRes
		public static final int common_delete=0x7f150036;
		@StringRes
		public static final int common_done=0x7f150037;
		@StringRes
		public static final int common_logout=0x7f150038;
		@StringRes
		public static final int common_neterror=0x7f150039;
		@StringRes
		public static final int common_no=0x7f15003a;
		@StringRes
		public static final int common_ok=0x7f15003b;
		@StringRes
		public static final int common_product=0x7f15003c;
		@StringRes
		public static final int common_test=0x7f15003d;
		@StringRes
		public static final int common_yes=0x7f15003e;
		@StringRes
		public static final int confirm=0x7f15003f;
		@StringRes
		public static final int contact=0x7f150040;
		@StringRes
		public static final int copy_url=0x7f150041;
		@StringRes
		public static final int cube_ptr_hours_ago=0x7f150042;
		@StringRes
		public static final int cube_ptr_last_update=0x7f150043;
		@StringRes
		public static final int cube_ptr_minutes_ago=0x7f150044;
		@StringRes
		public static final int cube_ptr_pull_down=0x7f150045;
		@StringRes
		public static final int cube_ptr_pull_down_to_refresh=0x7f150046;
		@StringRes
		public static final int cube_ptr_refresh_complete=0x7f150047;
		@StringRes
		public static final int cube_ptr_refreshing=0x7f150048;
		@StringRes
		public static final int cube_ptr_release_to_refresh=0x7f150049;
		@StringRes
		public static final int cube_ptr_seconds_ago=0x7f15004a;
		@StringRes
		public static final int cube_views_load_more_click_to_load_more=0x7f15004b;
		@StringRes
		public static final int cube_views_load_more_error=0x7f15004c;
		@StringRes
		public static final int cube_views_load_more_loaded_empty=0x7f15004d;
		@StringRes
		public static final int cube_views_load_more_loaded_no_more=0x7f15004e;
		@StringRes
		public static final int cube_views_load_more_loading=0x7f15004f;
		@StringRes
		public static final int current_city_name=0x7f150050;
		@StringRes
		public static final int delete=0x7f150051;
		@StringRes
		public static final int do_you_sure=0x7f150052;
		@StringRes
		public static final int ec_debug_url=0x7f150053;
		@StringRes
		public static final int ec_release_url=0x7f150054;
		@StringRes
		public static final int errcode_cancel=0x7f150055;
		@StringRes
		public static final int errcode_deny=0x7f150056;
		@StringRes
		public static final int errcode_success=0x7f150057;
		@StringRes
		public static final int errcode_unknown=0x7f150058;
		@StringRes
		public static final int erweima=0x7f150059;
		@StringRes
		public static final int exit=0x7f15005a;
		@StringRes
		public static final int favorite_product_add_wait=0x7f15005b;
		@StringRes
		public static final int favorite_product_bill=0x7f15005c;
		@StringRes
		public static final int favorite_product_ret=0x7f15005d;
		@StringRes
		public static final int get_code_again=0x7f15005e;
		@StringRes
		public static final int gong=0x7f15005f;
		@StringRes
		public static final int goods_classify_filter=0x7f150060;
		@StringRes
		public static final int goods_classify_shop=0x7f150061;
		@StringRes
		public static final int h5_debug=0x7f150062;
		@StringRes
		public static final int h5_dev=0x7f150063;
		@StringRes
		public static final int h5_formal=0x7f150064;
		@StringRes
		public static final int h5_pre_Release=0x7f150065;
		@StringRes
		public static final int hello_blank_fragment=0x7f150066;
		@StringRes
		public static final int highest_price=0x7f150067;
		@StringRes
		public static final int image_index=0x7f150068;
		@StringRes
		public static final int jia=0x7f150069;
		@StringRes
		public static final int jian=0x7f15006a;
		@StringRes
		public static final int jianshangping=0x7f15006b;
		@StringRes
		public static final int lowest_price=0x7f15006c;
		@StringRes
		public static final int modify_info=0x7f15006d;
		@StringRes
		public static final int my_balance_add=0x7f15006e;
		@StringRes
		public static final int my_balance_less=0x7f15006f;
		@StringRes
		public static final int my_report_index_black=0x7f150070;
		@StringRes
		public static final int my_report_index_red=0x7f150071;
		@StringRes
		public static final int nationwide_goods=0x7f150072;
		@StringRes
		public static final int new_goods=0x7f150073;
		@StringRes
		public static final int one=0x7f150074;
		@StringRes
		public static final int order_privilege_hint=0x7f150075;
		@StringRes
		public static final int order_to_pay_cnt=0x7f150076;
		@StringRes
		public static final int password_toggle_content_description=0x7f150077;
		@StringRes
		public static final int path_password_eye=0x7f150078;
		@StringRes
		public static final int path_password_eye_mask_strike_through=0x7f150079;
		@StringRes
		public static final int path_password_eye_mask_visible=0x7f15007a;
		@StringRes
		public static final int path_password_strike_through=0x7f15007b;
		@StringRes
		public static final int pay_success_benyuan=0x7f15007c;
		@StringRes
		public static final int pengyouquan=0x7f15007d;
		@StringRes
		public static final int permission_hint=0x7f15007e;
		@StringRes
		public static final int pickerview_cancel=0x7f15007f;
		@StringRes
		public static final int pickerview_day=0x7f150080;
		@StringRes
		public static final int pickerview_hours=0x7f150081;
		@StringRes
		public static final int pickerview_minutes=0x7f150082;
		@StringRes
		public static final int pickerview_month=0x7f150083;
		@StringRes
		public static final int pickerview_seconds=0x7f150084;
		@StringRes
		public static final int pickerview_submit=0x7f150085;
		@StringRes
		public static final int pickerview_year=0x7f150086;
		@StringRes
		public static final int please_input_city_name=0x7f150087;
		@StringRes
		public static final int please_input_search_goods=0x7f150088;
		@StringRes
		public static final int pre_show_image_index=0x7f150089;
		@StringRes
		public static final int preview=0x7f15008a;
		@StringRes
		public static final int preview_image=0x7f15008b;
		@StringRes
		public static final int price_scope=0x7f15008c;
		@StringRes
		public static final int price_unit=0x7f15008d;
		@StringRes
		public static final int product_failure=0x7f15008e;
		@StringRes
		public static final int prompt_message=0x7f15008f;
		@StringRes
		public static final int pull_to_refresh_from_bottom_pull_label=0x7f150090;
		@StringRes
		public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f150091;
		@StringRes
		public static final int pull_to_refresh_from_bottom_release_label=0x7f150092;
		@StringRes
		public static final int pull_to_refresh_from_up_pull_label=0x7f150093;
		@StringRes
		public static final int pull_to_refresh_from_up_refreshing_label=0x7f150094;
		@StringRes
		public static final int pull_to_refresh_from_up_release_label=0x7f150095;
		@StringRes
		public static final int pull_to_refresh_pull_label=0x7f150096;
		@StringRes
		public static final int pull_to_refresh_refreshing_label=0x7f150097;
		@StringRes
		public static final int pull_to_refresh_release_label=0x7f150098;
		@StringRes
		public static final int pull_to_refresh_update_time_label=0x7f150099;
		@StringRes
		public static final int pwd_reset=0x7f15009a;
		@StringRes
		public static final int qq=0x7f15009b;
		@StringRes
		public static final int qq_client_inavailable=0x7f15009c;
		@StringRes
		public static final int qzone=0x7f15009d;
		@StringRes
		public static final int reset=0x7f15009e;
		@StringRes
		public static final int rong_debug_url=0x7f15009f;
		@StringRes
		public static final int rong_release_url=0x7f1500a0;
		@StringRes
		public static final int save_to_photo_album=0x7f1500a1;
		@StringRes
		public static final int scan_tips=0x7f1500a2;
		@StringRes
		public static final int scan_title=0x7f1500a3;
		@StringRes
		public static final int sd_android_html=0x7f1500a4;
		@StringRes
		public static final int search_goods=0x7f1500a5;
		@StringRes
		public static final int search_menu_title=0x7f1500a6;
		@StringRes
		public static final int select_from_local=0x7f1500a7;
		@StringRes
		public static final int share_failed=0x7f1500a8;
		@StringRes
		public static final int shopping_cart=0x7f1500a9;
		@StringRes
		public static final int shopping_cart_title=0x7f1500aa;
		@StringRes
		public static final int sinaweibo=0x7f1500ab;
		@StringRes
		public static final int status_bar_notification_info_overflow=0x7f1500ac;
		@StringRes
		public static final int success_share=0x7f1500ad;
		@StringRes
		public static final int switch_area=0x7f1500ae;
		@StringRes
		public static final int switch_platform=0x7f1500af;
		@StringRes
		public static final int switchover=0x7f1500b0;
		@StringRes
		public static final int take_photo=0x7f1500b1;
		@StringRes
		public static final int tencentweibo=0x7f1500b2;
		@StringRes
		public static final int title_activity_wxentry=0x7f1500b3;
		@StringRes
		public static final int upate_find_new_version_for=0x7f1500b4;
		@StringRes
		public static final int upate_find_new_version_nor=0x7f1500b5;
		@StringRes
		public static final int webank_debug_url=0x7f1500b6;
		@StringRes
		public static final int webank_release_url=0x7f1500b7;
		@StringRes
		public static final int website=0x7f1500b8;
		@StringRes
		public static final int wechat=0x7f1500b9;
		@StringRes
		public static final int wechat_client_inavailable=0x7f1500ba;
		@StringRes
		public static final int wechatmoments=0x7f1500bb;
		@StringRes
		public static final int weibo_oauth_regiseter=0x7f1500bc;
		@StringRes
		public static final int weibo_upload_content=0x7f1500bd;
		@StringRes
		public static final int weixin=0x7f1500be;
		@StringRes
		public static final int zhifufangshi=0x7f1500bf;
		/**
		 * The last string entry is 0x7f1500c0, so this class holds 0xc0 = 192 consecutive entries,
		 * from 0x0001 through 0x00c0.
		 */
		@StringRes
		public static final int zhifufangshi1=0x7f1500c0;
	}
	/**
	 * Ids of integer resources, not the integers themselves. For example,
	 * animation_default_duration is 0x7f0d0003, a resource id and not a duration. The configured
	 * number comes from resolving the id, for example with Resources.getInteger. Using the
	 * constant directly as a time or a count would give a value near two billion.
	 */
	public static final class integer {
		@IntegerRes
		public static final int abc_config_activityDefaultDur=0x7f0d0001;
		@IntegerRes
		public static final int abc_config_activityShortDur=0x7f0d0002;
		/**
		 * Same numbering rule as above: type byte 0x0d, entry 0x0003, which is the third name in
		 * sorted order within this class.
		 */
		@IntegerRes
		public static final int animation_default_duration=0x7f0d0003;
		@IntegerRes
		public static final int app_bar_elevation_anim_duration=0x7f0d0004;
		@IntegerRes
		public static final int bottom_sheet_slide_duration=0x7f0d0005;
		@IntegerRes
		public static final int cancel_button_image_alpha=0x7f0d0006;
		@IntegerRes
		public static final int config_tooltipAnimTime=0x7f0d0007;
		@IntegerRes
		public static final int default_circle_indicator_orientation=0x7f0d0008;
		@IntegerRes
		public static final int default_title_indicator_footer_indicator_style=0x7f0d0009;
		@IntegerRes
		public static final int default_title_indicator_line_position=0x7f0d000a;
		@IntegerRes
		public static final int default_underline_indicator_fade_delay=0x7f0d000b;
		@IntegerRes
		public static final int default_underline_indicator_fade_length=0x7f0d000c;
		@IntegerRes
		public static final int design_snackbar_text_max_lines=0x7f0d000d;
		@IntegerRes
		public static final int dialogplus_animation_default_duration=0x7f0d000e;
		@IntegerRes
		public static final int hide_password_duration=0x7f0d000f;
		@IntegerRes
		public static final int show_password_duration=0x7f0d0010;
		/**
		 * The last integer entry is 0x7f0d0011, so this class holds 0x11 = 17 entries, from 0x0001
		 * through 0x0011.
		 */
		@IntegerRes
		public static final int status_bar_notification_info_maxnum=0x7f0d0011;
	}
	/**
	 * Ids of views and other items looked up by id, as used with findViewById. Entries are
	 * numbered from 0x0001 in plain character order, which puts uppercase names before lowercase
	 * ones. That is why ALT through SYM come first, and why BtnLayout (0x7f0c0002) sits between
	 * ALT and CTRL.
	 */
	public static final class id {
		/**
		 * Worked split: 0x7f0c0001 gives type 0x0c and entry 0x0001. Every id in this class shares
		 * the 0x7f0c prefix, which keeps them separate from string (0x7f15) and integer (0x7f0d)
		 * values with the same entry index. For example, 0x7f0c0001 and 0x7f150001 never collide.
		 */
		@IdRes
		public static final int ALT=0x7f0c0001;
		@IdRes
		public static final int BtnLayout=0x7f0c0002;
		@IdRes
		public static final int CTRL=0x7f0c0003;
		@IdRes
		public static final int Cart_Layout=0x7f0c0004;
		@IdRes
		public static final int FUNCTION=0x7f0c0005;
		@IdRes
		public static final int META=0x7f0c0006;
		@IdRes
		public static final int SHIFT=0x7f0c0007;
		@IdRes
		public static final int SYM=0x7f0c0008;
		@IdRes
		public static final int action0=0x7f0c0009;
		@IdRes
		public static final int action_bar=0x7f0c000a;
		@IdRes
		public static final int action_bar_activity_content=0x7f0c000b;
		@IdRes
		public static final int action_bar_container=0x7f0c000c;
		@IdRes
		public static final int action_bar_root=0x7f0c000d;
		@IdRes
		public static final int action_bar_spinner=0x7f0c000e;
		@IdRes
		public static final int action_bar_subtitle=0x7f0c000f;
		@IdRes
		public static final int action_bar_title=0x7f0c0010;
		@IdRes
		public static final int action_container=0x7f0c0011;
		@IdRes
		public static final int action_context_bar=0x7f0c0012;
		@IdRes
		public static final int action_divider=0x7f0c0013;
		@IdRes
		public static final int action_image=0x7f0c0014;
		@IdRes
		public static final int action_menu_divider=0x7f0c0015;
		@IdRes
		public static final int action_menu_presenter=0x7f0c0016;
		@IdRes
		public static final int action_mode_bar=0x7f0c0017;
		@IdRes
		public static final int action_mode_bar_stub=0x7f0c0018;
		@IdRes
		public static final int action_mode_close_button=0x7f0c0019;
		@IdRes
		public static final int action_text=0x7f0c001a;
		@IdRes
		public static final int actions=0x7f0c001b;
		@IdRes
		public static final int activity_buyer_identitycation=0x7f0c001c;
		@IdRes
		public static final int activity_chooser_view_content=0x7f0c001d;
		@IdRes
		public static final int activity_identify_web=0x7f0c001e;
		@IdRes
		public static final int activity_preview_photo=0x7f0c001f;
		@IdRes
		public static final int activity_select_photo=0x7f0c0020;
		@IdRes
		public static final int activity_xuanfu_log=0x7f0c0021;
		@IdRes
		public static final int add=0x7f0c0022;
		@IdRes
		public static final int add_cart_icon=0x7f0c0023;
		/**
		 * Mixed-case names such as addressLine sort by character code, not case-insensitively.
		 * That is why it comes after add_cart_icon and before address_layout: at the seventh
		 * character, uppercase 'L' has a lower code than '_'.
		 */
		@IdRes
		public static final int addressLine=0x7f0c0024;
		@IdRes
		public static final int address_layout=0x7f0c0025;
		@IdRes
		public static final int album_photo=0x7f0c0026;
		@IdRes
		public static final int alertTitle=0x7f0c0027;
		@IdRes
		public static final int all=0x7f0c0028;
		@IdRes
		public static final int always=0x7f0c0029;
		@IdRes
		public static final int amount_line=0x7f0c002a;
		@IdRes
		public static final int amount_ranking=0x7f0c002b;
		@IdRes
		public static final int amount_text=0x7f0c002c;
		@IdRes
		public static final int areaGoodsRecyclerView=0x7f0c002d;
		@IdRes
		public static final int area_package_layout=0x7f0c002e;
		@IdRes
		public static final int area_package_title=0x7f0c002f;
		@IdRes
		public static final int arrow=0x7f0c0030;
		@IdRes
		public static final int async=0x7f0c0031;
		@IdRes
		public static final int authroized_layout=0x7f0c0032;
		@IdRes
		public static final int authroized_state=0x7f0c0033;
		@IdRes
		public static final int authroized_state_icon=0x7f0c0034;
		@IdRes
		public static final int auto=0x7f0c0035;
		@IdRes
		public static final int auto_focus=0x7f0c0036;
		@IdRes
		public static final int back=0x7f0c0037;
		@IdRes
		public static final int bank_card_info_bt_next=0x7f0c0038;
		@IdRes
		public static final int bank_card_info_cb_protocol=0x7f0c0039;
		@IdRes
		public static final int bank_card_info_et_phone_or_id_value=0x7f0c003a;
		@IdRes
		public static final int bank_card_info_et_woner_name=0x7f0c003b;
		@IdRes
		public static final int bank_card_info_tv_bank_name=0x7f0c003c;
		@IdRes
		public static final int bank_card_info_tv_card_name=0x7f0c003d;
		@IdRes
		public static final int bank_card_info_tv_card_type=0x7f0c003e;
		@IdRes
		public static final int bank_card_info_tv_phone_or_id=0x7f0c003f;
		@IdRes
		public static final int bank_card_info_tv_protocol=0x7f0c0040;
		@IdRes
		public static final int bar_title=0x7f0c0041;
		@IdRes
		public static final int base_toolbar=0x7f0c0042;
		@IdRes
		public static final int basic=0x7f0c0043;
		@IdRes
		public static final int begin_time=0x7f0c0044;
		@IdRes
		public static final int beginning=0x7f0c0045;
		@IdRes
		public static final int big_window_layout=0x7f0c0046;
		@IdRes
		public static final int bind_bank_card_bt_next=0x7f0c0047;
		@IdRes
		public static final int bind_bank_card_et_card_no=0x7f0c0048;
		@IdRes
		public static final int bind_bank_card_tv_name_identify=0x7f0c0049;
		@IdRes
		public static final int bind_bank_card_tv_value_identify=0x7f0c004a;
		@IdRes
		public static final int blocking=0x7f0c004b;
		@IdRes
		public static final int bottom=0x7f0c004c;
		@IdRes
		public static final int box_dialog_content=0x7f0c004d;
		@IdRes
		public static final int box_dialog_left=0x7f0c004e;
		@IdRes
		public static final int box_dialog_right=0x7f0c004f;
		@IdRes
		public static final int box_dialog_title=0x7f0c0050;
		@IdRes
		public static final int box_dialog_v_divider=0x7f0c0051;
		@IdRes
		public static final int bt_assemblesalepromotion_addtocart=0x7f0c0052;
		@IdRes
		public static final int bt_brandcollect_searchbrand=0x7f0c0053;
		@IdRes
		public static final int bt_dialogassemblesalepromotion_confirm=0x7f0c0054;
		@IdRes
		public static final int bt_goodscollectionfragment_searchgoods=0x7f0c0055;
		/**
		 * btnCancel and btnSubmit come after every bt_ name. The third character 'n' has a higher
		 * character code than '_', so the pair lands at the end of the class, at entries 0x0056
		 * and 0x0057.
		 */
		@IdRes
		public static final int btnCancel=0x7f0c0056;
		/**
		 * The last id entry is 0x7f0c0057, so this class holds 0x57 = 87 entries, from 0x0001
		 * through 0x0057.
		 */
		@IdRes
		public static final int btnSubmit=0x7f0c0057;
	}
}
