/*
 * Checks a 15- or 18-character identity number rule by rule (length, digits, birth date range,
 * then the check character for 18) and returns the message of the first rule that fails.
 */
package com.calrezo.sellermodule.finance.financeutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号校验
 */
public class VerifyInfo {

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODE = "10X98765432";

    /**
     * 校验身份证号（15位或18位）
     *
     * @return 有效时返回""，否则返回错误提示
     */
    public static String IDCardValidate(String IDStr) throws ParseException {
        String id = IDStr.toUpperCase();
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        // A 15-character number gets "19" inserted after its first six characters, so both forms
        // give 17 digits with the birth date as yyyyMMdd at indexes 6 to 13.
        String ai = id.length() == 18 ? id.substring(0, 17) : id.substring(0, 6) + "19" + id.substring(6, 15);
        if (!ai.matches("\\d+")) {
            return "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // With non-lenient parsing, an impossible date such as "19990231" throws ParseException
        // out of the method instead of rolling over.
        format.setLenient(false);
        Date birthday = format.parse(ai.substring(6, 14));
        if (birthday.after(new Date()) || birthday.before(format.parse("19000101"))) {
            return "身份证生日不在有效范围";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (ai.charAt(i) - '0') * WEIGHT[i];
            }
            // The weighted sum of the first 17 digits modulo 11 selects a character of CHECK_CODE;
            // a remainder of 2 requires a final "X", and the earlier uppercasing lets "x" pass.
            if (CHECK_CODE.charAt(sum % 11) != id.charAt(17)) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }
}
