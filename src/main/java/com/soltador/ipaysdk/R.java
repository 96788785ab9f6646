package com.soltador.ipaysdk;

public final class R {
    public static final class color {
        public static final int blue = 2131624016;
        public static final int colorAccent = 2131624027;
        public static final int colorPrimary = 2131624028;
        public static final int colorPrimaryDark = 2131624029;
    }
    public static final class drawable {
        public static final int b000 = 2130837595;
        public static final int b0100 = 2130837596;
        public static final int b0102 = 2130837597;
        public static final int b0103 = 2130837598;
        public static final int b0104 = 2130837599;
        public static final int b0105 = 2130837600;
        public static final int b0301 = 2130837601;
        public static final int b0302 = 2130837602;
        public static final int b0303 = 2130837603;
        public static final int b0304 = 2130837604;
        public static final int b0305 = 2130837605;
        public static final int b0306 = 2130837606;
        public static final int b0307 = 2130837607;
        public static final int b0308 = 2130837608;
        public static final int b0309 = 2130837609;
        public static final int b0310 = 2130837610;
        public static final int b0401 = 2130837611;
        public static final int b0402 = 2130837612;
        public static final int b0412 = 2130837613;
        public static final int b0413 = 2130837614;
        public static final int b0414 = 2130837615;
        public static final int b0415 = 2130837616;
        public static final int b0524 = 2130837617;
        public static final int ipay_icon_arrow_left = 2130838096;
        public static final int ipay_icon_arrow_right = 2130838097;
        public static final int ipay_icon_bank_card = 2130838098;
        public static final int ipay_icon_close = 2130838099;
        public static final int ipay_icon_info = 2130838100;
        public static final int ipay_icon_plus = 2130838101;
        public static final int ipay_shadow_gray = 2130838102;
    }
    public static final class id {
        public static final int bank_card_info_bt_next = 2131691094;
        public static final int bank_card_info_cb_protocol = 2131691092;
        public static final int bank_card_info_et_phone_or_id_value = 2131691091;
        public static final int bank_card_info_et_woner_name = 2131691086;
        public static final int bank_card_info_tv_bank_name = 2131691089;
        public static final int bank_card_info_tv_card_name = 2131691088;
        public static final int bank_card_info_tv_card_type = 2131691087;
        public static final int bank_card_info_tv_phone_or_id = 2131691090;
        public static final int bank_card_info_tv_protocol = 2131691093;
        public static final int bind_bank_card_bt_next = 2131691098;
        public static final int bind_bank_card_et_card_no = 2131691097;
        public static final int bind_bank_card_tv_name_identify = 2131691095;
        public static final int bind_bank_card_tv_value_identify = 2131691096;
        public static final int input_password_wv = 2131691119;
        public static final int item_lv_popwin_bank_card_iv = 2131691117;
        public static final int item_lv_popwin_bank_card_ll = 2131691116;
        public static final int item_lv_popwin_bank_card_tv = 2131691118;
        public static final int ll_send_pay_code = 2131691107;
        public static final int order_bt_ensure = 2131691115;
        public static final int order_et_verifycode = 2131691108;
        public static final int order_iv_default_bank_card = 2131691113;
        public static final int order_ll_send_vrifycede = 2131691109;
        public static final int order_rl_bank_card = 2131691112;
        public static final int order_tv_name_default_bank = 2131691114;
        public static final int order_tv_verifycode_desc = 2131691111;
        public static final int order_tv_verifycode_timer = 2131691110;
        public static final int oreder_tv_amount = 2131691106;
        public static final int oreder_tv_order_info = 2131691105;
        public static final int popwin_bt_ensure = 2131691123;
        public static final int popwin_iv_close = 2131691120;
        public static final int popwin_lv_bank_card = 2131691122;
        public static final int send_verify_code_tv_desc = 2131691099;
        public static final int send_verifycode_bt_next = 2131691104;
        public static final int send_verifycode_et_verifycode = 2131691100;
        public static final int send_verifycode_ll_send_vrifycede = 2131691101;
        public static final int send_verifycode_tv_verifycode_desc = 2131691103;
        public static final int send_verifycode_tv_verifycode_timer = 2131691102;
        public static final int tv_isshow_unbind_card = 2131691121;
    }
    public static final class layout {
        public static final int ipay_activity_bank_card_info = 2130968975;
        public static final int ipay_activity_bind_bank_card = 2130968976;
        public static final int ipay_activity_send_verifycode = 2130968977;
        public static final int ipay_fragment_order_main = 2130968978;
        public static final int ipay_item_lv_popwin_bank_card = 2130968979;
        public static final int ipay_soltador_webview = 2130968980;
        public static final int ipay_popuwin_bank_card = 2130968981;
    }
    public static final class string {
        public static final int app_name = 2131296298;
    }
    public static final class style {
        public static final int MySDK2Theme = 2131427557;
    }
}
