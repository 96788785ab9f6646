/*
 * Static helpers that mask phone and card numbers for display and pick a single digit out of an
 * integer.
 */
package com.calrezo.sellermodule.finance.financeutils;

/**
 * 钱包界面用的的工具类
 */

public class FinanceUtil {

    /**
     * 手机号保留前三位和后四位，中间由****替代
     */

    public static final String getLastFourPhoneNum(String phone){

        // Keeps the first three and last four characters, so "13812345678" gives "138****5678";
        // input shorter than four characters throws StringIndexOutOfBoundsException.
        return phone.substring(0,3) + "****" +
                phone.substring(phone.length() - 4, phone.length());
    }
    /**
     *  银行卡号后四位，前面一系列由****替代
     * @param bankCardNum 银行卡全号
     */
    public static final String getLastFourBankNum(String bankCardNum){

        return " **** **** **** " +
                bankCardNum.substring(bankCardNum.length() - 4, bankCardNum.length());
    }

    /**
     *  只显示银行卡号的前四位,中间由****替代，最后的四位数
     * @param bankCardNum 银行卡全号
     */
    public static final String getAroundFourBankNum(String bankCardNum){

        return bankCardNum.substring(0, 4) + " **** **** " +
                bankCardNum.substring(bankCardNum.length() - 4, bankCardNum.length());
    }

    /**
     * 得到银行卡号的后四位
     */
    public static final String getFourBankNum(String bankCardNum){

        return bankCardNum.substring(bankCardNum.length() - 4, bankCardNum.length());
    }


    /**
     * Returns the character at targetIndex of target's decimal string, or "-1" when the index is
     * out of range or any exception occurs: 120 with index 1 gives "2", with index 3 gives "-1",
     * and a null target gives "-1".
     */
    public static String getHeaderStateIndex(Integer target, int targetIndex) {
        String result = "-1";

        try {
            String targetStr = target.toString();
            if (targetStr != null && targetStr.length() > targetIndex) {
                Character c = targetStr.charAt(targetIndex);
                result = c.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "-1";
        } finally {
            return result;
        }
    }

}
