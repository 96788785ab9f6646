/*
 * Turns text into first letters by encoding each non-ASCII character as GB2312 and finding which
 * interval of BOUNDS its two-byte code falls in. One shared instance is kept in a static field and
 * handed out by getInstance. ASCII characters, characters that do not encode to two bytes, and
 * codes outside every interval are copied unchanged.
 */
package com.calrezo.cloudshopmodule.commodity.utils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音 (取每个汉字拼音的首字母, 按 GB2312 一级汉字的区位码区间查表); 非汉字原样保留.
 */
public class CharacterParser {

    /**
     * The values rise strictly, and each adjacent pair marks one half-open interval. The 24 bounds
     * give 23 intervals, one for each character of LETTERS.
     */
    private static final int[] BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * LETTERS.charAt(i) is the result for a code in [BOUNDS[i], BOUNDS[i + 1]).
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }

    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        // Null input gives an empty String rather than an exception.
        if (chs == null) {
            return "";
        }
        for (char c : chs.toCharArray()) {
            // Characters below 128 are ASCII and pass through without encoding, so "ab1" comes
            // back as "ab1".
            if (c < 128) {
                sb.append(c);
                continue;
            }
            byte[] b = String.valueOf(c).getBytes(Charset.forName("GB2312"));
            // A character that does not encode to two bytes has no code to look up, so it is kept
            // as is.
            if (b.length < 2) {
                sb.append(c);
                continue;
            }
            // Masking with 0xff stops the signed bytes from sign-extending. Without it, a high
            // byte of 0xB0 would become negative and no interval would match.
            int code = (b[0] & 0xff) << 8 | (b[1] & 0xff);
            String letter = String.valueOf(c);
            // This is a linear search over the intervals. For example, a code equal to BOUNDS[1]
            // stops at i = 1 and yields 'B'. A code below BOUNDS[0] or at or above the last bound
            // matches nothing and keeps the original character.
            for (int i = 0; i < BOUNDS.length - 1; i++) {
                if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) {
                    letter = String.valueOf(LETTERS.charAt(i));
                    break;
                }
            }
            sb.append(letter);
        }
        return sb.toString();
    }
}
