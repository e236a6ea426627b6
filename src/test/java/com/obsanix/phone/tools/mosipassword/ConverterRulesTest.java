/*
 * Checks the conversion rules behind the converter screens without opening any screen. It covers
 * Morse encoding that round-trips Chinese text, spaces and emoji, errors on malformed Morse, MD5
 * of UTF-8 text as lowercase hex, Chinese capital amounts with runs of zeros and rounding, and
 * Base64 decoding that rejects bad characters, bad padding and bytes that are not UTF-8.
 */
package com.obsanix.phone.tools.mosipassword;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/**
 * The conversion rules behind the converter screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ConverterRulesTest {

    @Test
    public void morseRoundTripKeepsChineseAndSpaces() {
        MorseCoder coder = new MorseCoder();
        // Words are separated by " / " and letters by single spaces, while a Chinese character
        // becomes one unbroken run of dots and dashes.
        assertEquals("... --- ... / -..---...-.--.-", coder.encode("SOS 中"));
        String text = "摩斯密码 SOS, 2024  😀";
        // The round trip keeps punctuation, digits, a double space and an emoji made of a
        // surrogate pair.
        assertEquals(text, coder.decode(coder.encode(text)));
        // Morse has no case: letters come back as capitals.
        assertEquals("HELLO 世界", coder.decode(coder.encode("Hello 世界")));
    }

    @Test
    public void invalidMorseThrows() {
        MorseCoder coder = new MorseCoder();
        // A run with no separators that matches no symbol is rejected, and so are letters, which
        // are not Morse symbols.
        assertThrows(IllegalArgumentException.class, () -> coder.decode("...---..."));
        assertThrows(IllegalArgumentException.class, () -> coder.decode(".- abc"));
    }

    @Test
    public void md5OfUtf8Text() {
        // The hash comes back as 32 lowercase hex digits.
        assertEquals("5d41402abc4b2a76b9719d911017c592", MorseCoder.stringToMD5("hello"));
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", MorseCoder.stringToMD5("中文"));
    }

    @Test
    public void amountsWithZerosAndDecimals() {
        // The cases cover zero, fen only, jiao only with the closing mark, a zero between yuan and
        // fen, zeros across the wan and yi groups, the largest twelve-digit value, and 1.999,
        // which rounds up to two yuan.
        String[][] cases = {
                {"0", "零元整"}, {"0.05", "伍分"}, {"0.5", "伍角整"}, {"1.05", "壹元零伍分"},
                {"10", "壹拾元整"}, {"10001", "壹万零壹元整"}, {"100000", "壹拾万元整"},
                {"100010000", "壹亿零壹万元整"}, {"120000001", "壹亿贰仟万零壹元整"},
                {"1.999", "贰元整"},
                {"999999999999.99", "玖仟玖佰玖拾玖亿玖仟玖佰玖拾玖万玖仟玖佰玖拾玖元玖角玖分"},
        };
        for (String[] c : cases) {
            assertEquals(c[0], c[1], JeToDxActivity.toCapital(c[0]));
        }
        // Thirteen integer digits are out of range, while a lone "." fails before that as a number
        // parse.
        assertThrows(IllegalArgumentException.class, () -> JeToDxActivity.toCapital("1000000000000"));
        assertThrows(NumberFormatException.class, () -> JeToDxActivity.toCapital("."));
    }

    @Test
    public void invalidBase64Fails() {
        // "$" is outside the Base64 alphabet, and "YWJj=" has padding that does not fit a
        // four-character group.
        assertThrows(IllegalArgumentException.class, () -> Bas64Activity.decode("abc$"));
        assertThrows(IllegalArgumentException.class, () -> Bas64Activity.decode("YWJj="));
        // Valid Base64 whose bytes are not UTF-8 text (0xFF).
        assertThrows(java.nio.charset.CharacterCodingException.class, () -> Bas64Activity.decode("/w=="));
    }
}
