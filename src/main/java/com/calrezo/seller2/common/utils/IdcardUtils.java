/*
 * Checks an identity card number string: 15 characters pass on digit format alone, while 18 must
 * also match a weighted checksum.
 */
package com.calrezo.seller2.common.utils;

import java.util.regex.Pattern;

/**
 * 身份证号校验：15 位全数字，或 18 位（末位可为 X）且校验码正确
 */
public class IdcardUtils {

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean validateCard(String idcard) {
        if (idcard == null) {
            return false;
        }
        // Trimming and uppercasing let surrounding spaces and a lowercase x pass.
        String card = idcard.trim().toUpperCase();
        if (card.length() == 15) {
            return Pattern.matches("^\\d{15}$", card);
        }
        if (!Pattern.matches("^\\d{17}[\\dX]$", card)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHT[i];
        }
        // Each of the first 17 digits is multiplied by its WEIGHT entry, and the sum mod 11 picks
        // the expected last character; for example, a sum of 100 gives 1, so the last character
        // must be '0'.
        return CHECK[sum % 11] == card.charAt(17);
    }
}
