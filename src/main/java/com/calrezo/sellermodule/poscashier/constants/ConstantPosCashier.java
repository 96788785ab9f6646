/*
 * Groups the request paths, command codes and extra/JSON keys for the POS cashier screens. They
 * are split into a checkout group (Pos) and a cashier-discount group (Cashier). Each group numbers
 * its commands upward from its own INDEX, so the two sets do not collide.
 */
package com.calrezo.sellermodule.poscashier.constants;

public class ConstantPosCashier {

    public static final class Pos {

        public static final class Path {

            public static final String POS_CASHIER_ROLL_CHECK = "/newportal/31/pay/rollcheck.do";     // pos收银台结账
        }

        public static final class Command {
            /**
             * Commands in this group are INDEX plus an offset, so checkout is 11000 + 1 = 11001.
             */
            public static final int INDEX = 11000;
            public static final int POS_CASHIER_ROLL_CHECK = INDEX + 1;// pos收银台结账
        }

        public static final class Key {
            public static final String QR_CODE_SCHEME = "qrcode_scheme";    // 扫码地址
            public static final String DISCOUNT_AMOUNT_INFO = "discount_amount_info";   // 免单
            public static final String AMOUNT = "amount";   // 实收金额
            public static final String REASON = "reason";   // 免单原因
        }

    }

    public static final class Cashier {

        public static final class Path {
            public static final String COUPON_EDIT = "/newportal/31/poscoupon/couponedit.do";             // pos收银台开启收银台优惠
            /**
             * Fetches coupon details; it pairs with Command.COUPON_INFO and Key.COUPON_INFO.
             */
            public static final String COUPON_INFO = "/newportal/31/poscoupon/couponinfo.do";
            public static final String COUPON_STOP = "/newportal/31/poscoupon/couponstop.do";             // pos收银台停止收银台优惠

        }

        public static final class Command {
            /**
             * Coupon commands run from 12001 to 12003. A new command should take the next free
             * offset so it stays clear of the 11000 range.
             */
            public static final int INDEX = 12000;
            public static final int COUPON_EDIT = INDEX + 1;             // pos收银台开启收银台优惠
            public static final int COUPON_INFO = INDEX + 2;             // 获取优惠券详情
            public static final int COUPON_STOP = INDEX + 3;             // pos收银台停止收银台优惠
        }

        public static final class Key {

            public static final String CASHIER_DISCOUNT_PARAM = "cashier_discount_param";   // 收银台优惠参数
            public static final String COUPON_INFO = "couponInfo";

        }
    }
}
