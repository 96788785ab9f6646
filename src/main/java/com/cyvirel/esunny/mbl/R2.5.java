package com.cyvirel.esunny.mbl;

/**
 * Holds one nested class per resource type, each with int IDs as compile-time constants. Because
 * they are constant expressions, they can be used in annotation arguments and switch labels. javac
 * copies each value into every class that reads it, so changing a number here has no effect on
 * callers until they are recompiled.
 */
public final class R2 {

    /**
     * Boolean resource IDs. Every value has the form 0x7f05xxxx: 0x7f in the top byte, 0x05 as the
     * type byte, and a 16-bit entry index in the low half. Entries run from 0x0001 to 0x000d,
     * thirteen in all, in alphabetical order of name.
     */
    public static final class bool {
        /**
         * For example, 0x7f050001 splits into package 0x7f, type 0x05 and entry 0x0001. Each ID
         * must stay unique within its type, or two names would resolve to the same resource.
         */
        public static final int abc_action_bar_embed_tabs=0x7f050001;
        public static final int abc_allow_stacked_button_bar=0x7f050002;
        public static final int abc_config_actionMenuItemAllCaps=0x7f050003;
        public static final int abc_config_closeDialogWhenTouchOutside=0x7f050004;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f050005;
        public static final int default_circle_indicator_centered=0x7f050006;
        public static final int default_circle_indicator_snap=0x7f050007;
        public static final int default_line_indicator_centered=0x7f050008;
        public static final int default_title_indicator_selected_bold=0x7f050009;
        public static final int default_underline_indicator_fades=0x7f05000a;
        /**
         * This is an ID, not the flag itself. Reading the true or false value still needs a lookup
         * against the resources, for example Resources.getBoolean. A number absent from the
         * packaged resource table makes that lookup throw Resources.NotFoundException.
         */
        public static final int is_debug_server=0x7f05000b;
        public static final int is_report=0x7f05000c;
        public static final int pickerview_customTextSize=0x7f05000d;
    }
    /**
     * Color resource IDs, all in type 0x06. Indices run from 0x0001 to 0x00fa, which is 250
     * entries, assigned in sorted name order. Inserting a name in the middle shifts every later
     * index by one, so all readers of those constants must be rebuilt together.
     */
    public static final class color {
        /**
         * These ints are resource identifiers, not ARGB colors, even where a name looks like a hex
         * value. Passing one where a color int is expected paints an unrelated color instead of
         * failing. Resolve it first, for example with ContextCompat.getColor.
         */
        public static final int FDA737=0x7f060001;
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
         * Names that differ only in letter case are separate Java identifiers. Each carries its
         * own entry index and is resolved on its own.
         */
        public static final int color_00000000=0x7f06004f;
        public static final int color_000019=0x7f060050;
        public static final int color_00d14a=0x7f060051;
        public static final int color_01a03a=0x7f060052;
        public static final int color_01a8ee=0x7f060053;
        public static final int color_1a6def=0x7f060054;
        public static final int color_333333=0x7f060055;
        public static final int color_4A90E2=0x7f060056;
        public static final int color_5c38b2=0x7f060057;
        public static final int color_626262=0x7f060058;
        public static final int color_888888=0x7f060059;
        public static final int color_B2B2B2=0x7f06005a;
        public static final int color_B4B4B4=0x7f06005b;
        public static final int color_D0021B=0x7f06005c;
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
         * Last color entry, 0x7f0600fa. The next color added after it in sort order would take
         * 0x7f0600fb.
         */
        public static final int yellow_p=0x7f0600fa;
    }
    /**
     * Attribute IDs, all in type 0x04. Their position in this file has no bearing on the numbers,
     * since the type byte alone separates them from bool (0x05) and color (0x06). Attribute IDs
     * name theme or style attributes rather than values. They are read through a theme or a
     * TypedArray, not through a direct resource lookup.
     */
    public static final class attr {

        /**
         * Entries start at index 0x0001, the same as the other types here. For example, 0x7f040001
         * splits into package 0x7f, type 0x04 and entry 0x0001.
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
         * Last attribute listed, with index 0x000b, which makes eleven entries from 0x0001. Any
         * attribute added in sort order after it would follow on from this index.
         */
        public static final int actionBarWidgetTheme = 0x7f04000b;
    }
}
