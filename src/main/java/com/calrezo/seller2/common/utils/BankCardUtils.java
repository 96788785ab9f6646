/*
 * Static helpers for bank card numbers: removing whitespace, validating a number by its Luhn check
 * digit, and masking the middle digits for display.
 */
package com.calrezo.seller2.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BankCardUtils {
    /**
     * 字符串去除空格
     *
     * @param str 字符串
     * @return 不含空格的字符串
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // \s* also matches empty strings, and replacing those with "" changes nothing, so the
            // net effect is removing every whitespace character; null input gives "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 银行卡号校验
     * 正确的校验方法应该是：首先对校验码以外的卡号（无空开间隔）的数列，按照Luhn公式（使用模10公式计算权重取模）进行校验系数 的运算，然后判断校验码的 真伪。
     *
     * @param bankCardId 银行卡号
     * @return 银行卡号是否有效
     */
    public static boolean checkBankCard(String bankCardId) {
        // bankCardId must not be null. Its last character is the check digit and must equal the
        // digit computed from all the characters before it.
        if (bankCardId.length() < 13) {
            // 如果卡号长度小于13位，则肯定为无效卡号
            return false;
        } else {
            // 若有效，则取校验码
            char checkCode = getBankCardCheckCode(bankCardId
                    .substring(0, bankCardId.length() - 1));
            if (checkCode == 'N') {
                // 非数字直接返回false
                return false;
            } else if (bankCardId.charAt(bankCardId.length() - 1) == checkCode) {
                // 若存在并与末位相等，返回true
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 从不含校验位的银行卡卡号采用 Luhm 校验算法获得校验位
     *
     * @param nonCheckCodeBankCardId 不含校验位的银行卡号
     * @return 校验码
     */
    private static char getBankCardCheckCode(String nonCheckCodeBankCardId) {
        // Returns 'N' for null, blank or non-digit input, which checkBankCard treats as invalid.
        if (null == nonCheckCodeBankCardId
                || nonCheckCodeBankCardId.trim().length() == 0
                || !nonCheckCodeBankCardId.matches("\\d+")) {
            // 如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeBankCardId.trim().toCharArray();
        int luhmSum = 0;
        // Walks from the rightmost digit, doubling every second digit starting with that one (j
        // even) and adding the digits of each product. For 7992739871 the sum is 67, so the check
        // digit is 10 - 7 = 3.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // A sum ending in 0 gives '0' instead of a character past '9'.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    /**
     * Keeps the first 4 characters and the last partial or full group, and masks each group
     * between them. A 16-digit number gives 2 masked groups plus the last 4 digits; a 19-digit
     * number gives 3 masked groups plus the last 3. The input needs at least 4 characters.
     */
    public final static String getFormatCardNum(String num) {
        int len = num.length();
        int n = len%4;
        int star;
        int start;
        if( n == 0 ){
            star = len/4-2;
            start = len - 4;
        }else{
            star = len/4-1;
            start = len - n;
        }

        StringBuffer resultString = new StringBuffer();
        resultString.append(num.substring(0, 4));
        for(int i = 0; i < star; i++) {
            resultString.append(" ****");
        }
        resultString.append(" ");
        resultString.append(num.substring(start));

        return resultString.toString();
    }

    /**
     * Always shows exactly three masked groups whatever the length; num needs at least 4
     * characters.
     */
    public final static String getLastFourBankNum(String num){
        return num.substring(0, 4) + " **** **** **** " + num.substring(num.length() - 4, num.length());
    }
}
