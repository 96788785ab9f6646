/*
 * Input checks for the finance forms: a Luhn checksum for bank card numbers and an ID card check
 * delegated to IdcardUtils.
 */
package com.calrezo.seller2.finance.utils;

import com.calrezo.seller2.common.utils.IdcardUtils;

/**
 * 银行卡号（Luhn 校验）与身份证号校验
 */
public class VerifyInfo {

    public static boolean checkBankCard(String cardNo) {
        if (cardNo == null) {
            return false;
        }
        String no = cardNo.replace(" ", "");
        // After spaces are removed, only 15 to 19 digits pass; null, letters or other lengths
        // fail.
        if (!no.matches("^\\d{15,19}$")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        // Walks from the rightmost digit and doubles every second one, subtracting 9 from any
        // double above 9; "4111 1111 1111 1111" sums to 30, which is divisible by 10, so it
        // passes.
        for (int i = no.length() - 1; i >= 0; i--) {
            int d = no.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /**
     * 合法返回空串，否则返回错误提示
     */
    public static String IDCardValidate(String idcard) throws java.text.ParseException {
        // Any ParseException thrown by IdcardUtils reaches the caller.
        return IdcardUtils.validateCard(idcard) ? "" : "身份证号码无效";
    }
}
