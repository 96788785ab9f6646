/*
 * Holds named int constants for the app's Android resources, with one nested class for each kind:
 * strings, integers, view ids, drawables, booleans, colours and attributes. There are no methods,
 * no mutable state and no required call order. Code reads a field such as R2.string.cancel and
 * passes the int to whatever Android call takes that kind of resource. Every field is a public
 * static final int set from a literal, so the Java compiler copies the number into each class that
 * reads it. The support annotations on most fields record which kind of resource reference each
 * int is meant to be.
 */
package com.cyvirel.esunny.mbl;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * The class is final and contains only nested classes, so it cannot be extended and holds no
 * per-instance data. Each nested class keeps its values in its own block, identified by bits 16 to
 * 23 of the value: 0x15 for string, 0x0d for integer, 0x0c for id, 0x09 for drawable, 0x05 for
 * bool, 0x06 for color and 0x04 for attr. A value from one group therefore never equals a value
 * from another group, even when two fields share a name.
 */
public final class R2 {

	public static final class string {
		/**
		 * This is the first entry, at 0x7f150001. It opens an unbroken run of 31 fields with the
		 * abc_ prefix, ending at abc_toolbar_collapse_description with 0x7f15001f. Those 31
		 * entries hold values 0x01 through 0x1f in the low 16 bits, so the first non-abc_ string
		 * lands on 0x20.
		 */
		@StringRes
		public static final int abc_action_bar_home_description=0x7f150001;
		/**
		 * Because each field is a constant expression, javac writes its number directly into every
		 * class that uses it. Renaming a field breaks callers at compile time. Changing a number
		 * only affects classes compiled afterwards; classes built earlier keep the old number
		 * until they are rebuilt.
		 */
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
		/**
		 * abc_capital_off and abc_capital_on are adjacent ids, 0x7f150009 and 0x7f15000a. The
		 * pairing exists only in the names. Code that chooses between them should name the field
		 * rather than add one to the first id.
		 */
		@StringRes
		public static final int abc_capital_off=0x7f150009;
		@StringRes
		public static final int abc_capital_on=0x7f15000a;
		/**
		 * The twelve abc_font_family_* fields occupy 0x7f15000b through 0x7f150016, one per field.
		 * The word "material" in the names has no effect on the values, which are assigned purely
		 * by position.
		 */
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
		/**
		 * This is 0x7f150020, the 32nd string and the first one past the abc_ run. Its name pairs
		 * with get_code_again further down, but the two ids are 0x7f150020 and 0x7f15005e, which
		 * are 62 apart. Neither can be derived from the other.
		 */
		@StringRes
		public static final int after_seconds_get_code_again=0x7f150020;
		/**
		 * The name all also appears in the id class. R2.string.all is 0x7f150021, while R2.id.all
		 * is 0x7f0c0028. Callers must qualify the name with the nested class, and the two values
		 * never match.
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
		/**
		 * The four cart_* strings sit at 0x7f15002e through 0x7f150031. The shopping_cart and
		 * shopping_cart_title strings near the end of the class are separate ids, 0x7f1500a9 and
		 * 0x7f1500aa.
		 */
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
		/**
		 * The eleven common_* strings fill 0x7f150034 to 0x7f15003e. common_delete here is
		 * 0x7f150036. A drawable with the same name, drawable.common_delete, is 0x7f0900da, so the
		 * class prefix decides which one is meant.
		 */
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
		/**
		 * confirm (0x7f15003f) and contact (0x7f150040) are also declared as view ids, at
		 * 0x7f0c00bd and 0x7f0c00be. Each name therefore resolves to two different ints depending
		 * on the enclosing class.
		 */
		@StringRes
		public static final int confirm=0x7f15003f;
		@StringRes
		public static final int contact=0x7f150040;
		@StringRes
		public static final int copy_url=0x7f150041;
		/**
		 * The nine cube_ptr_* strings take 0x7f150042 to 0x7f15004a. The five
		 * cube_views_load_more_* strings follow directly at 0x7f15004b to 0x7f15004f. Code that
		 * iterates by adding offsets would silently cross from one set into the other.
		 */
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
		/**
		 * ec_debug_url and ec_release_url are adjacent, at 0x7f150053 and 0x7f150054. Adding one
		 * to the debug id gives the release id only because of their current positions. A caller
		 * choosing between them should reference the field by name.
		 */
		@StringRes
		public static final int ec_debug_url=0x7f150053;
		@StringRes
		public static final int ec_release_url=0x7f150054;
		/**
		 * The four errcode_* strings run from 0x7f150055 to 0x7f150058. The id for each outcome is
		 * fixed here, and the mapping from an outcome to one of these ids has to be done by
		 * callers.
		 */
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
		/**
		 * string.exit is 0x7f15005a. The id class also has an exit field, at 2131493125
		 * (0x7f0c0105). These are distinct references to resources of different kinds.
		 */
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
		/**
		 * The four h5_* strings occupy 0x7f150062 through 0x7f150065. The field h5_pre_Release
		 * keeps its capital R. Java names are case-sensitive, so a reference has to match that
		 * spelling exactly.
		 */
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
		/**
		 * The four path_password_* strings are consecutive, from 0x7f150078 to 0x7f15007b. They
		 * come right after password_toggle_content_description at 0x7f150077.
		 */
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
		/**
		 * The eight pickerview_* strings take 0x7f15007f to 0x7f150086. The time-unit names among
		 * them are only keys; the int does not encode any unit or quantity.
		 */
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
		/**
		 * The ten pull_to_refresh_* strings fill 0x7f150090 to 0x7f150099. The three from_bottom
		 * names come first, then the three from_up names, then the four plain ones.
		 */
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
		/**
		 * string.qzone is 0x7f15009d, and id.qzone is 0x7f0c02ca. The shared name does not mean a
		 * shared value; each class holds its own number.
		 */
		@StringRes
		public static final int qzone=0x7f15009d;
		@StringRes
		public static final int reset=0x7f15009e;
		/**
		 * rong_debug_url and rong_release_url sit next to each other at 0x7f15009f and 0x7f1500a0.
		 * Like the ec_ pair above, a caller chooses between them by field name, not by arithmetic
		 * on the id.
		 */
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
		/**
		 * string.sinaweibo is 0x7f1500ab. The id class has its own sinaweibo at 0x7f0c035d, so
		 * both values coexist without clashing.
		 */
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
		/**
		 * string.take_photo is 0x7f1500b1, and id.take_photo is 0x7f0c037f. The shared name is
		 * only a naming choice.
		 */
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
		/**
		 * webank_debug_url and webank_release_url are adjacent at 0x7f1500b6 and 0x7f1500b7. They
		 * are chosen between the same way as the ec_ and rong_ pairs.
		 */
		@StringRes
		public static final int webank_debug_url=0x7f1500b6;
		@StringRes
		public static final int webank_release_url=0x7f1500b7;
		@StringRes
		public static final int website=0x7f1500b8;
		/**
		 * wechat is 0x7f1500b9 here, and wechatmoments two entries later is 0x7f1500bb. Both names
		 * reappear in the id class as 0x7f0c0529 and 0x7f0c052a, with different values.
		 */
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
		 * This is the last string and the highest value in R2: 0x7f1500c0, or 2132082880 in
		 * decimal. That is still below Integer.MAX_VALUE (2147483647), so every value in R2 is a
		 * positive int.
		 */
		@StringRes
		public static final int zhifufangshi1=0x7f1500c0;
	}
	public static final class integer {
		@IntegerRes
		public static final int abc_config_activityDefaultDur=0x7f0d0001;
		@IntegerRes
		public static final int abc_config_activityShortDur=0x7f0d0002;
		/**
		 * animation_default_duration (0x7f0d0003) and dialogplus_animation_default_duration
		 * (0x7f0d000e) are separate ids. Changing the resource one refers to does not affect the
		 * other.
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
		/**
		 * The five default_*_indicator_* integers take 0x7f0d0008 to 0x7f0d000c. The bool class
		 * has its own default_*_indicator_* entries, in its 0x05 block.
		 */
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
		/**
		 * hide_password_duration and show_password_duration are adjacent ids, 0x7f0d000f and
		 * 0x7f0d0010. Each must be looked up separately to get its duration.
		 */
		@IntegerRes
		public static final int hide_password_duration=0x7f0d000f;
		@IntegerRes
		public static final int show_password_duration=0x7f0d0010;
		/**
		 * The int here is an id. If it is used directly as a maximum, the maximum becomes
		 * 0x7f0d0011, which is 2131558417, rather than the resource's value. It has to be resolved
		 * as an integer resource first.
		 */
		@IntegerRes
		public static final int status_bar_notification_info_maxnum=0x7f0d0011;
	}
	/**
	 * Contains 723 view ids in four runs. Each run rises by one per field: 0x7f0c0001 to
	 * 0x7f0c0057, then 0x7f0c0058 to 0x7f0c0192 written in decimal, then 0x7f0c02ca to 0x7f0c03fa,
	 * and finally 0x7f0c0522 to 0x7f0c0531. The runs do not overlap, so no two ids share a value.
	 * Because they are constant variables, any mix of them can be used as case labels in one
	 * switch without a duplicate-label error.
	 */
	public static final class id {
		/**
		 * The eight upper-case names from ALT to SYM hold 0x7f0c0001 to 0x7f0c0008. Java treats
		 * names as case-sensitive, so these cannot collide with lower-case names elsewhere.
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
		/**
		 * action0 and the action_* ids run from 0x7f0c0009 to 0x7f0c001a. The digit in action0 is
		 * part of the name only; its value is 0x7f0c0009.
		 */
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
		/**
		 * The six activity_* ids take 0x7f0c001c to 0x7f0c0021. Misspellings in the names, such as
		 * identitycation, are part of the field names. References must copy them exactly.
		 */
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
		@IdRes
		public static final int addressLine=0x7f0c0024;
		@IdRes
		public static final int address_layout=0x7f0c0025;
		@IdRes
		public static final int album_photo=0x7f0c0026;
		@IdRes
		public static final int alertTitle=0x7f0c0027;
		/**
		 * id.all is 0x7f0c0028, or 2131492904 in decimal. It differs from string.all (0x7f150021)
		 * because the two live in different blocks.
		 */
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
		/**
		 * The nine bank_card_info_* ids occupy 0x7f0c0038 to 0x7f0c0040. They run straight into
		 * bar_title at 0x7f0c0041, so the group has no reserved spare slots.
		 */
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
		/**
		 * The four bind_bank_card_* ids are consecutive, from 0x7f0c0047 to 0x7f0c004a.
		 */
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
		/**
		 * The five box_dialog_* ids take 0x7f0c004d to 0x7f0c0051. A handler that tells dialog
		 * parts apart should compare against these named constants.
		 */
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
		 * btnCancel and btnSubmit use camel case, at 0x7f0c0056 and 0x7f0c0057. The btn_* ids that
		 * follow use underscores. btnSubmit and btn_submit are different fields with different
		 * values, 0x7f0c0057 and 2131492989 (0x7f0c007d).
		 */
		@IdRes
		public static final int btnCancel=0x7f0c0056;
		/**
		 * btnSubmit ends the first run at 0x7f0c0057, which is 2131492951 in decimal. The next
		 * field continues from exactly one above it.
		 */
		@IdRes
		public static final int btnSubmit=0x7f0c0057;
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
        /**
         * Decimal ids compare exactly like hex ones. For example, btn_login is 2131492970, which
         * is 0x7f0c006a.
         */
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
        @android.support.annotation.IdRes
        public static final int buttonLayout = 2131492995;
        @android.support.annotation.IdRes
        public static final int buttonPanel = 2131492996;
        @android.support.annotation.IdRes
        public static final int button_pay = 2131492997;
        /**
         * id.cancel is 2131492998: 2131492998 − 2131492864 = 134 = 0x86, giving 0x7f0c0086. The
         * string with the same name is 0x7f15002c.
         */
        @android.support.annotation.IdRes
        public static final int cancel = 2131492998;
        @android.support.annotation.IdRes
        public static final int cancel_action = 2131492999;
        @android.support.annotation.IdRes
        public static final int captcha = 2131493000;
        /**
         * The nine capture_* ids run from 2131493001 to 2131493009, which is 0x7f0c0089 to
         * 0x7f0c0091 in hex.
         */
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
        /**
         * cart, cart1 and cart2 are 2131493010, 2131493011 and 2131493012 (0x7f0c0092 to
         * 0x7f0c0094). The digits happen to follow the values here, but that is a result of
         * declaration order. Nothing in the code enforces it.
         */
        @android.support.annotation.IdRes
        public static final int cart = 2131493010;
        @android.support.annotation.IdRes
        public static final int cart1 = 2131493011;
        @android.support.annotation.IdRes
        public static final int cart2 = 2131493012;
        @android.support.annotation.IdRes
        public static final int cartLayout = 2131493013;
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
        /**
         * id.confirm is 2131493053 (0x7f0c00bd) and id.contact is 2131493054 (0x7f0c00be). The
         * strings with the same names sit in the 0x7f15 block.
         */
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
        /**
         * decode is 2131493071 (0x7f0c00cf), and decode_failed and decode_succeeded follow at
         * 0x7f0c00d0 and 0x7f0c00d1. The encode_failed and encode_succeeded ids further down are
         * 0x7f0c00ea and 0x7f0c00eb. Code switching over these needs one case label per field.
         */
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
        /**
         * The six dialogplus_* ids span 2131493083 to 2131493088, which is 0x7f0c00db to
         * 0x7f0c00e0.
         */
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
        /**
         * id.exit is 2131493125 (0x7f0c0105). string.exit is 0x7f15005a.
         */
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
        /**
         * fill, fill_horizontal and fill_vertical are 2131493134 to 2131493136 (0x7f0c010e to
         * 0x7f0c0110). They are plain ids with no flag bits, so combining them with | does not
         * produce a meaningful value.
         */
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
        @android.support.annotation.IdRes
        public static final int gift_Layout = 2131493158;
        @android.support.annotation.IdRes
        public static final int gift_contant = 2131493159;
        @android.support.annotation.IdRes
        public static final int gift_count = 2131493160;
        @android.support.annotation.IdRes
        public static final int gift_dialog_title = 2131493161;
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
        /**
         * The three h5_*_layout ids start at 2131493179 (0x7f0c013b). They are unrelated to the
         * h5_* strings, which sit in the 0x7f15 block.
         */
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
         * image, imagesView and img are 2131493208, 2131493212 and 2131493213 (0x7f0c0158,
         * 0x7f0c015c, 0x7f0c015d). Their similar names do not indicate related values.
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
        /**
         * iv_back is 2131493233 (0x7f0c0171). The iv_* ids run from iv_address_arrow to
         * iv_location in consecutive order.
         */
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
         * iv_location closes the decimal run at 2131493266: 2131493266 − 2131492864 = 402 = 0x192,
         * giving 0x7f0c0192.
         */
        @android.support.annotation.IdRes
        public static final int iv_location = 2131493266;
        /**
         * From here the values are in hex again and the annotation uses the imported short name.
         * qzone is 0x7f0c02ca, which is 2131493578 in decimal.
         */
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
        /**
         * The rl_* ids run from rl__salepromotion_wholeorder at 0x7f0c02df to
         * rl_web_view_container at 0x7f0c030b. The double underscore in the first name is part of
         * the identifier.
         */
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
        /**
         * The five rl_order_all_* ids take 0x7f0c02f6 to 0x7f0c02fa. A switch that maps them to
         * order states has to list each one; a range check on the values would work only while
         * they stay consecutive.
         */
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
        /**
         * salesPromotionList and sales_promotion_* are separate fields with different spellings,
         * at 0x7f0c0315 and 0x7f0c031b through 0x7f0c031f.
         */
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
        /**
         * scrollView is 0x7f0c032b and scrollview is 0x7f0c032d. Because Java names are
         * case-sensitive, these are two separate ids.
         */
        @IdRes
        public static final int scrollView = 0x7f0c032b;
        @IdRes
        public static final int scrollable = 0x7f0c032c;
        @IdRes
        public static final int scrollview = 0x7f0c032d;
        /**
         * The 25 ids whose names start with search run from 0x7f0c032e to 0x7f0c0346.
         */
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
        /**
         * send_verify_code_tv_desc (0x7f0c0349) is spelled differently from the five
         * send_verifycode_* ids (0x7f0c034a to 0x7f0c034e). Each spelling must be kept as written.
         */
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
        /**
         * The seven shop_* ids occupy 0x7f0c034f to 0x7f0c0355.
         */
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
        /**
         * id.sinaweibo is 0x7f0c035d. It shares its name with the string 0x7f1500ab.
         */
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
        /**
         * id.take_photo is 0x7f0c037f. The string with the same name is 0x7f1500b1.
         */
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
        /**
         * textView, textView2, textView3, textView5, textView6 and textView7 hold 0x7f0c0388 to
         * 0x7f0c038d. textView5 is only one above textView3, so the digit in a name is not an
         * offset from textView.
         */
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
        /**
         * tv and tv1 through tv4 are 0x7f0c03ad to 0x7f0c03b1. Callers should still name each
         * field rather than compute tv plus n.
         */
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
        /**
         * The seven tv_assemblesalepromotion_* ids take 0x7f0c03c0 to 0x7f0c03c6.
         */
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
        /**
         * The four tv_cart_*_tips ids are 0x7f0c03da to 0x7f0c03dd.
         */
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
        /**
         * tv_ecorder_ordercode ends the third run at 0x7f0c03fa.
         */
        @IdRes
        public static final int tv_ecorder_ordercode = 0x7f0c03fa;
        /**
         * vp_address_list starts the last run at 0x7f0c0522, which is 2131494178 in decimal.
         */
        @IdRes
        public static final int vp_address_list=0x7f0c0522;
        @IdRes
        public static final int vp_content=0x7f0c0523;
        @IdRes
        public static final int vp_preview_container=0x7f0c0524;
        /**
         * webView (0x7f0c0525), web_view (0x7f0c0527) and webview (0x7f0c0528) are three distinct
         * ids. A view looked up with one will not be found under the others.
         */
        @IdRes
        public static final int webView=0x7f0c0525;
        @IdRes
        public static final int web_back_iv=0x7f0c0526;
        @IdRes
        public static final int web_view=0x7f0c0527;
        @IdRes
        public static final int webview=0x7f0c0528;
        /**
         * id.wechat (0x7f0c0529) and id.wechatmoments (0x7f0c052a) differ from string.wechat
         * (0x7f1500b9) and string.wechatmoments (0x7f1500bb).
         */
        @IdRes
        public static final int wechat=0x7f0c0529;
        @IdRes
        public static final int wechatmoments=0x7f0c052a;
        @IdRes
        public static final int whole_package_layout=0x7f0c052b;
        @IdRes
        public static final int withText=0x7f0c052c;
        @IdRes
        public static final int wrap=0x7f0c052d;
        @IdRes
        public static final int wrap_content=0x7f0c052e;
        @IdRes
        public static final int wv_content=0x7f0c052f;
        @IdRes
        public static final int wv_product_info=0x7f0c0530;
        /**
         * year is the last id, at 0x7f0c0531, or 2131494193 in decimal.
         */
        @IdRes
        public static final int year=0x7f0c0531;
	}

    public static final class drawable {
        /**
         * The first 83 drawables, up to abc_vector_test at 0x7f090053, all carry the abc_ prefix.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha=0x7f090001;
        @DrawableRes
        public static final int abc_action_bar_item_background_material=0x7f090002;
        @DrawableRes
        public static final int abc_btn_borderless_material=0x7f090003;
        @DrawableRes
        public static final int abc_btn_check_material=0x7f090004;
        /**
         * abc_btn_check_to_on_mtrl_000 and _015 are 0x7f090005 and 0x7f090006. The digits in the
         * names play no part in the values, which only follow declaration order.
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
         * The eight avd_* drawables take 0x7f090055 to 0x7f09005c.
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
         * The 23 fields from b000 to b0524 take 0x7f09005d to 0x7f090073. The digits in their
         * names are not used to compute the values.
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
         * The six banner_pic* fields are 0x7f090074 to 0x7f090079.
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
        /**
         * The 38 bg_* drawables span 0x7f09007c to 0x7f0900a1.
         */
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
        /**
         * The 38 btn_* drawables run from 0x7f0900a4 to 0x7f0900c9. They are separate from the
         * btn_* ids, which sit in the 0x7f0c block.
         */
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
        /**
         * The 25 common_* drawables fill 0x7f0900d4 to 0x7f0900ec. drawable.common_delete is
         * 0x7f0900da, while string.common_delete is 0x7f150036.
         */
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
         * design_ic_visibility ends the drawables at 0x7f0900f4.
         */
        @DrawableRes
        public static final int design_ic_visibility=0x7f0900f4;
    }

    /**
     * Contains 13 fields from 0x7f050001 to 0x7f05000d. No resource annotation marks these ints.
     * Each value is a reference to a boolean resource, not the boolean itself.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=0x7f050001;
        public static final int abc_allow_stacked_button_bar=0x7f050002;
        public static final int abc_config_actionMenuItemAllCaps=0x7f050003;
        public static final int abc_config_closeDialogWhenTouchOutside=0x7f050004;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f050005;
        /**
         * The five default_*_indicator_* entries take 0x7f050006 to 0x7f05000a.
         */
        public static final int default_circle_indicator_centered=0x7f050006;
        public static final int default_circle_indicator_snap=0x7f050007;
        public static final int default_line_indicator_centered=0x7f050008;
        public static final int default_title_indicator_selected_bold=0x7f050009;
        public static final int default_underline_indicator_fades=0x7f05000a;
        /**
         * is_debug_server is 0x7f05000b, or 2131034123 in decimal. It is nonzero whatever the
         * resource holds, so the setting has to be read through a boolean resource lookup.
         */
        public static final int is_debug_server=0x7f05000b;
        /**
         * is_report is 0x7f05000c. Like the field above, it is only a reference and says nothing
         * about whether the resource is true or false.
         */
        public static final int is_report=0x7f05000c;
        public static final int pickerview_customTextSize=0x7f05000d;
    }

    /**
     * Contains 250 fields from 0x7f060001 to 0x7f0600fa, with no resource annotation. Each value
     * is a colour resource reference, not a colour value.
     */
    public static final class color {
        /**
         * FDA737 is a valid Java identifier because it starts with a letter. Its value is
         * 0x7f060001.
         */
        public static final int FDA737=0x7f060001;
        /**
         * The 15 Seller_* fields take 0x7f060002 to 0x7f060010. Seller_10066B89 is 0x7f060005, so
         * the digits in the name do not match the int.
         */
        public static final int Seller_000000=0x7f060002;
        public static final int Seller_055A78=0x7f060003;
        public static final int Seller_066B89=0x7f060004;
        public static final int Seller_10066B89=0x7f060005;
        public static final int Seller_333333=0x7f060006;
        public static final int Seller_3E3E3E=0x7f060007;
        public static final int Seller_626262=0x7f060008;
        public static final int Seller_94BCC8=0x7f060009;
        public static final int Seller_A6A6A6=0x7f06000a;
        public static final int Seller_B2B2B2=0x7f06000b;
        public static final int Seller_D8D8D8=0x7f06000c;
        public static final int Seller_DFDFDF=0x7f06000d;
        public static final int Seller_E6E6E6=0x7f06000e;
        public static final int Seller_F2F2F2=0x7f06000f;
        public static final int Seller_FFFFFF=0x7f060010;
        public static final int abc_background_cache_hint_selector_material_dark=0x7f060011;
        public static final int abc_background_cache_hint_selector_material_light=0x7f060012;
        public static final int abc_btn_colored_borderless_text_material=0x7f060013;
        public static final int abc_btn_colored_text_material=0x7f060014;
        public static final int abc_color_highlight_material=0x7f060015;
        public static final int abc_hint_foreground_material_dark=0x7f060016;
        public static final int abc_hint_foreground_material_light=0x7f060017;
        public static final int abc_input_method_navigation_guard=0x7f060018;
        public static final int abc_primary_text_disable_only_material_dark=0x7f060019;
        public static final int abc_primary_text_disable_only_material_light=0x7f06001a;
        public static final int abc_primary_text_material_dark=0x7f06001b;
        public static final int abc_primary_text_material_light=0x7f06001c;
        public static final int abc_search_url_text=0x7f06001d;
        public static final int abc_search_url_text_normal=0x7f06001e;
        public static final int abc_search_url_text_pressed=0x7f06001f;
        public static final int abc_search_url_text_selected=0x7f060020;
        public static final int abc_secondary_text_material_dark=0x7f060021;
        public static final int abc_secondary_text_material_light=0x7f060022;
        public static final int abc_tint_btn_checkable=0x7f060023;
        public static final int abc_tint_default=0x7f060024;
        public static final int abc_tint_edittext=0x7f060025;
        public static final int abc_tint_seek_thumb=0x7f060026;
        public static final int abc_tint_spinner=0x7f060027;
        public static final int abc_tint_switch_thumb=0x7f060028;
        public static final int abc_tint_switch_track=0x7f060029;
        public static final int accent_material_dark=0x7f06002a;
        public static final int accent_material_light=0x7f06002b;
        public static final int background_floating_material_dark=0x7f06002c;
        public static final int background_floating_material_light=0x7f06002d;
        public static final int background_material_dark=0x7f06002e;
        public static final int background_material_light=0x7f06002f;
        /**
         * The six baseFramework_* fields (0x7f060030 to 0x7f060035) and the eight base_* fields
         * (0x7f060036 to 0x7f06003d) sit next to each other but are separate references.
         */
        public static final int baseFramework_066B89=0x7f060030;
        public static final int baseFramework_303F9F=0x7f060031;
        public static final int baseFramework_B0B0B0B0=0x7f060032;
        public static final int baseFramework_B5011C=0x7f060033;
        public static final int baseFramework_DFDFDF=0x7f060034;
        public static final int baseFramework_F4F4F4=0x7f060035;
        public static final int base_333333=0x7f060036;
        public static final int base_3E3E3E=0x7f060037;
        public static final int base_B2B2B2=0x7f060038;
        public static final int base_D8D8D8=0x7f060039;
        public static final int base_DFDFDF=0x7f06003a;
        public static final int base_E6E6E6=0x7f06003b;
        public static final int base_F2F2F2=0x7f06003c;
        public static final int base_FFFFFF=0x7f06003d;
        public static final int bgColor_overlay=0x7f06003e;
        public static final int bg_color=0x7f06003f;
        public static final int black=0x7f060040;
        public static final int blue=0x7f060041;
        public static final int blue_light=0x7f060042;
        public static final int bright_foreground_disabled_material_dark=0x7f060043;
        public static final int bright_foreground_disabled_material_light=0x7f060044;
        public static final int bright_foreground_inverse_material_dark=0x7f060045;
        public static final int bright_foreground_inverse_material_light=0x7f060046;
        public static final int bright_foreground_material_dark=0x7f060047;
        public static final int bright_foreground_material_light=0x7f060048;
        public static final int button_material_dark=0x7f060049;
        public static final int button_material_light=0x7f06004a;
        public static final int cc=0x7f06004b;
        public static final int colorAccent=0x7f06004c;
        public static final int colorPrimary=0x7f06004d;
        public static final int colorPrimaryDark=0x7f06004e;
        /**
         * color_00000000 is 0x7f06004f, which is not zero. It starts the 32 color_* fields that
         * run to 0x7f06006e.
         */
        public static final int color_00000000=0x7f06004f;
        public static final int color_000019=0x7f060050;
        public static final int color_00d14a=0x7f060051;
        public static final int color_01a03a=0x7f060052;
        public static final int color_01a8ee=0x7f060053;
        public static final int color_1a6def=0x7f060054;
        /**
         * color_333333 (0x7f060055), base_333333 (0x7f060036) and Seller_333333 (0x7f060006) share
         * a suffix but are three different references.
         */
        public static final int color_333333=0x7f060055;
        public static final int color_4A90E2=0x7f060056;
        public static final int color_5c38b2=0x7f060057;
        public static final int color_626262=0x7f060058;
        public static final int color_888888=0x7f060059;
        public static final int color_B2B2B2=0x7f06005a;
        public static final int color_B4B4B4=0x7f06005b;
        public static final int color_D0021B=0x7f06005c;
        /**
         * color_ED3700 (0x7f06005d) and color_ed3700 (0x7f060069) differ only in letter case. Java
         * keeps them as two fields with two values.
         */
        public static final int color_ED3700=0x7f06005d;
        public static final int color_EEEEEE=0x7f06005e;
        public static final int color_F23030=0x7f06005f;
        public static final int color_F2AC50=0x7f060060;
        public static final int color_F2F2F2=0x7f060061;
        public static final int color_F54743=0x7f060062;
        public static final int color_FDEAEA=0x7f060063;
        public static final int color_FFAF48=0x7f060064;
        public static final int color_FFF3E3=0x7f060065;
        public static final int color_FFFCF9=0x7f060066;
        public static final int color_e00022=0x7f060067;
        public static final int color_e7b53e=0x7f060068;
        public static final int color_ed3700=0x7f060069;
        public static final int color_f0eef4=0x7f06006a;
        public static final int color_ffa626=0x7f06006b;
        public static final int color_grey_60000000=0x7f06006c;
        public static final int color_red_3b690f=0x7f06006d;
        public static final int color_red_fd191a=0x7f06006e;
        public static final int common_066b89=0x7f06006f;
        public static final int common_bg=0x7f060070;
        public static final int common_item_sep_line=0x7f060071;
        public static final int common_list_press=0x7f060072;
        public static final int common_txt=0x7f060073;
        public static final int common_txt_hint=0x7f060074;
        public static final int contents_text=0x7f060075;
        public static final int default_circle_indicator_fill_color=0x7f060076;
        public static final int default_circle_indicator_page_color=0x7f060077;
        public static final int default_circle_indicator_stroke_color=0x7f060078;
        public static final int default_line_indicator_selected_color=0x7f060079;
        public static final int default_line_indicator_unselected_color=0x7f06007a;
        public static final int default_title_indicator_footer_color=0x7f06007b;
        public static final int default_title_indicator_selected_color=0x7f06007c;
        public static final int default_title_indicator_text_color=0x7f06007d;
        public static final int default_underline_indicator_selected_color=0x7f06007e;
        public static final int design_bottom_navigation_shadow_color=0x7f06007f;
        public static final int design_error=0x7f060080;
        public static final int design_fab_shadow_end_color=0x7f060081;
        public static final int design_fab_shadow_mid_color=0x7f060082;
        public static final int design_fab_shadow_start_color=0x7f060083;
        public static final int design_fab_stroke_end_inner_color=0x7f060084;
        public static final int design_fab_stroke_end_outer_color=0x7f060085;
        public static final int design_fab_stroke_top_inner_color=0x7f060086;
        public static final int design_fab_stroke_top_outer_color=0x7f060087;
        public static final int design_snackbar_background_color=0x7f060088;
        public static final int design_tint_password_toggle=0x7f060089;
        public static final int dialogplus_black_overlay=0x7f06008a;
        public static final int dialogplus_card_shadow=0x7f06008b;
        public static final int dim_foreground_disabled_material_dark=0x7f06008c;
        public static final int dim_foreground_disabled_material_light=0x7f06008d;
        public static final int dim_foreground_material_dark=0x7f06008e;
        public static final int dim_foreground_material_light=0x7f06008f;
        public static final int encode_view=0x7f060090;
        public static final int error_color_material=0x7f060091;
        public static final int float_transparent_60=0x7f060092;
        public static final int foreground_material_dark=0x7f060093;
        public static final int foreground_material_light=0x7f060094;
        public static final int get_code_selector=0x7f060095;
        public static final int gray=0x7f060096;
        public static final int gray_9B9B9B=0x7f060097;
        public static final int gray_bg=0x7f060098;
        public static final int gray_d8d8d8=0x7f060099;
        public static final int gray_row=0x7f06009a;
        public static final int grgray=0x7f06009b;
        public static final int header=0x7f06009c;
        public static final int help_button_view=0x7f06009d;
        public static final int help_view=0x7f06009e;
        public static final int highlighted_text_material_dark=0x7f06009f;
        public static final int highlighted_text_material_light=0x7f0600a0;
        public static final int light_yellow=0x7f0600a1;
        public static final int material_blue_grey_800=0x7f0600a2;
        public static final int material_blue_grey_900=0x7f0600a3;
        public static final int material_blue_grey_950=0x7f0600a4;
        public static final int material_deep_teal_200=0x7f0600a5;
        public static final int material_deep_teal_500=0x7f0600a6;
        public static final int material_grey_100=0x7f0600a7;
        public static final int material_grey_300=0x7f0600a8;
        public static final int material_grey_50=0x7f0600a9;
        public static final int material_grey_600=0x7f0600aa;
        public static final int material_grey_800=0x7f0600ab;
        public static final int material_grey_850=0x7f0600ac;
        public static final int material_grey_900=0x7f0600ad;
        public static final int notification_action_color_filter=0x7f0600ae;
        public static final int notification_icon_bg_color=0x7f0600af;
        public static final int notification_material_background_media_default_color=0x7f0600b0;
        public static final int onekeyorder_noorder=0x7f0600b1;
        public static final int onekeyorder_order=0x7f0600b2;
        public static final int orange=0x7f0600b3;
        /**
         * The seven pickerview_* colours take 0x7f0600b4 to 0x7f0600ba. They are apart from the
         * pickerview_* strings in the 0x7f15 block.
         */
        public static final int pickerview_bg_topbar=0x7f0600b4;
        public static final int pickerview_timebtn_nor=0x7f0600b5;
        public static final int pickerview_timebtn_pre=0x7f0600b6;
        public static final int pickerview_topbar_title=0x7f0600b7;
        public static final int pickerview_wheelview_textcolor_center=0x7f0600b8;
        public static final int pickerview_wheelview_textcolor_divider=0x7f0600b9;
        public static final int pickerview_wheelview_textcolor_out=0x7f0600ba;
        public static final int possible_result_points=0x7f0600bb;
        public static final int primary_dark_material_dark=0x7f0600bc;
        public static final int primary_dark_material_light=0x7f0600bd;
        public static final int primary_material_dark=0x7f0600be;
        public static final int primary_material_light=0x7f0600bf;
        public static final int primary_text_default_material_dark=0x7f0600c0;
        public static final int primary_text_default_material_light=0x7f0600c1;
        public static final int primary_text_disabled_material_dark=0x7f0600c2;
        public static final int primary_text_disabled_material_light=0x7f0600c3;
        public static final int red=0x7f0600c4;
        public static final int red_p=0x7f0600c5;
        public static final int result_image_border=0x7f0600c6;
        public static final int result_minor_text=0x7f0600c7;
        public static final int result_points=0x7f0600c8;
        public static final int result_text=0x7f0600c9;
        public static final int result_view=0x7f0600ca;
        public static final int ripple_material_dark=0x7f0600cb;
        public static final int ripple_material_light=0x7f0600cc;
        public static final int sbc_header_text=0x7f0600cd;
        public static final int sbc_header_view=0x7f0600ce;
        public static final int sbc_layout_view=0x7f0600cf;
        public static final int sbc_list_item=0x7f0600d0;
        public static final int sbc_page_number_text=0x7f0600d1;
        public static final int sbc_snippet_text=0x7f0600d2;
        public static final int secondary_text_default_material_dark=0x7f0600d3;
        public static final int secondary_text_default_material_light=0x7f0600d4;
        public static final int secondary_text_disabled_material_dark=0x7f0600d5;
        public static final int secondary_text_disabled_material_light=0x7f0600d6;
        public static final int selector_category_text=0x7f0600d7;
        public static final int share_text=0x7f0600d8;
        public static final int share_view=0x7f0600d9;
        public static final int status_text=0x7f0600da;
        public static final int status_view=0x7f0600db;
        public static final int switch_thumb_disabled_material_dark=0x7f0600dc;
        public static final int switch_thumb_disabled_material_light=0x7f0600dd;
        public static final int switch_thumb_material_dark=0x7f0600de;
        public static final int switch_thumb_material_light=0x7f0600df;
        public static final int switch_thumb_normal_material_dark=0x7f0600e0;
        public static final int switch_thumb_normal_material_light=0x7f0600e1;
        public static final int table_select=0x7f0600e2;
        public static final int table_unselect=0x7f0600e3;
        public static final int tooltip_background_dark=0x7f0600e4;
        public static final int tooltip_background_light=0x7f0600e5;
        public static final int transparent=0x7f0600e6;
        public static final int transparent_half=0x7f0600e7;
        public static final int unit_select=0x7f0600e8;
        public static final int unit_unselect=0x7f0600e9;
        public static final int viewfinder_frame=0x7f0600ea;
        public static final int viewfinder_laser=0x7f0600eb;
        public static final int viewfinder_mask=0x7f0600ec;
        /**
         * The ten vpi__* fields, with their double underscore, run from 0x7f0600ed to 0x7f0600f6.
         */
        public static final int vpi__background_holo_dark=0x7f0600ed;
        public static final int vpi__background_holo_light=0x7f0600ee;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f0600ef;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f0600f0;
        public static final int vpi__bright_foreground_holo_dark=0x7f0600f1;
        public static final int vpi__bright_foreground_holo_light=0x7f0600f2;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f0600f3;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f0600f4;
        public static final int vpi__dark_theme=0x7f0600f5;
        public static final int vpi__light_theme=0x7f0600f6;
        public static final int white=0x7f0600f7;
        public static final int white_p=0x7f0600f8;
        public static final int yellow=0x7f0600f9;
        /**
         * yellow_p ends the colours at 0x7f0600fa.
         */
        public static final int yellow_p=0x7f0600fa;
    }

    /**
     * Contains 11 attribute references from 0x7f040001 to 0x7f04000b, with no annotation. Its
     * field lines use spaces around =, which makes no difference to the values.
     */
    public static final class attr {

        /**
         * actionBarDivider is 0x7f040001, which is 2130968577 in decimal. It is the smallest value
         * in R2, because the attr block sits below all the others.
         */
        public static final int actionBarDivider = 0x7f040001;
        public static final int actionBarItemBackground = 0x7f040002;
        public static final int actionBarPopupTheme = 0x7f040003;
        public static final int actionBarSize = 0x7f040004;
        public static final int actionBarSplitStyle = 0x7f040005;
        public static final int actionBarStyle = 0x7f040006;
        public static final int actionBarTabBarStyle = 0x7f040007;
        public static final int actionBarTabStyle = 0x7f040008;
        public static final int actionBarTabTextStyle = 0x7f040009;
        public static final int actionBarTheme = 0x7f04000a;
        /**
         * actionBarWidgetTheme ends the attributes at 0x7f04000b.
         */
        public static final int actionBarWidgetTheme = 0x7f04000b;
    }
}
