/*
 * Turns each character of a string into a lowercase initial when its GB2312 two-byte code falls
 * within the table ranges, and keeps other characters. getSelling walks the string one char at a
 * time, and one shared instance serves all callers.
 */
package com.cyvirel.esunny.mbl.ui.lib.sortlist;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音：按GB2312一级汉字区位码取每个汉字的拼音首字母，其它字符原样保留
 */
public class CharacterParser {

    /**
     * Ascending bounds: a code in [SEC_POS[i], SEC_POS[i+1]) maps to LETTERS[i]; 24 bounds for 23
     * letters keep i+1 in range.
     */
    private static final int[] SEC_POS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
            3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";

    private static CharacterParser sInstance = new CharacterParser();

    public static CharacterParser getInstance() {
        return sInstance;
    }

    /**
     * 词组转拼音（每个汉字取首字母）
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        if (chs == null) {
            return sb.toString();
        }
        for (int i = 0; i < chs.length(); i++) {
            String ch = chs.substring(i, i + 1);
            sb.append(convert(ch));
        }
        return sb.toString();
    }

    private String convert(String ch) {
        byte[] b;
        try {
            b = ch.getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return ch;
        }
        // ASCII, and characters GB2312 cannot encode, come back as one byte and are returned
        // unchanged.
        if (b.length < 2) {
            return ch;
        }
        // Each byte minus 160 gives a two-digit pair; bytes 0xB0 and 0xA1 give 16*100+1 = 1601,
        // the first bound, so the result is "a".
        int code = ((b[0] & 0xff) - 160) * 100 + ((b[1] & 0xff) - 160);
        for (int i = 0; i < LETTERS.length(); i++) {
            if (code >= SEC_POS[i] && code < SEC_POS[i + 1]) {
                return String.valueOf(LETTERS.charAt(i));
            }
        }
        return ch;
    }
}
