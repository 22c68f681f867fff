package com.telnetra.announce.city;

import java.nio.charset.Charset;

/**
 * Spells Chinese text as pinyin initials (北京 → BJ), enough to file names under A–Z. The common
 * characters (GB2312 level 1, 啊 to 座) are coded in pinyin order, so a character's initial is
 * found by comparing its code with the first character of each initial (啊 starts A, 芭 starts B,
 * ...). Rarer characters give '#'; other characters are kept as they are.
 */
public class PinyinHelper {

    /**
     * Index i of LETTERS is the initial for characters starting at FIRST_CHARS[i]; both hold 23
     * entries and must stay aligned. Pinyin has no I, U or V initial.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final String FIRST_CHARS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final char LAST_CHAR = '座';
    private static final Charset GBK = Charset.forName("GBK");

    private static final PinyinHelper INSTANCE = new PinyinHelper();

    public static PinyinHelper getInstance() {
        return INSTANCE;
    }

    public String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(initialOf(text.charAt(i)));
        }
        return sb.toString();
    }

    public String getPinyin(String text) {
        return toPinyin(text);
    }

    private char initialOf(char ch) {
        // Latin letters, digits and other non-Han characters pass through unchanged.
        if (Character.UnicodeScript.of(ch) != Character.UnicodeScript.HAN) {
            return ch;
        }
        int code = code(ch);
        // Han characters outside the common range give '#', as do those GBK cannot encode, since
        // they code to 0.
        if (code < code(FIRST_CHARS.charAt(0)) || code > code(LAST_CHAR)) {
            return '#';
        }
        int index = 0;
        // Finds the last first character whose code is not above this one; a code between 芭 and 擦
        // stops at index 1, giving 'B'.
        while (index + 1 < FIRST_CHARS.length() && code >= code(FIRST_CHARS.charAt(index + 1))) {
            index++;
        }
        return LETTERS.charAt(index);
    }

    private static int code(char ch) {
        byte[] bytes = String.valueOf(ch).getBytes(GBK);
        // Two GBK bytes hi, lo give hi * 256 + lo, e.g. 0xC1 0xA2 → 0xC1A2 = 49570. A single-byte
        // character gives 0.
        return bytes.length < 2 ? 0 : (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
    }
}
