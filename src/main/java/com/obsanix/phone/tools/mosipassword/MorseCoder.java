package com.obsanix.phone.tools.mosipassword;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Morse code for the Morse screen, plus the MD5 helper of the MD5 screen.
 * Letters, digits and common punctuation use the ITU table; letters come back as capitals, since
 * Morse has no case. Every other character (Chinese included) is written as its Unicode code point
 * in binary, '.' for 0 and '-' for 1, at least 8 symbols long, so it never meets a table code
 * (those have 7 symbols at most). Codes are separated by a space, a space in the text is "/".
 */
public class MorseCoder {
    private static final char DIT = '.';
    private static final char DAH = '-';
    private static final String WORD = "/";
    private static final int MIN_BINARY = 8;

    private final Map<Character, String> codes = new HashMap<>();
    private final Map<String, Character> chars = new HashMap<>();

    public MorseCoder() {
        String[] table = {
                "A.-", "B-...", "C-.-.", "D-..", "E.", "F..-.", "G--.", "H....", "I..", "J.---",
                "K-.-", "L.-..", "M--", "N-.", "O---", "P.--.", "Q--.-", "R.-.", "S...", "T-",
                "U..-", "V...-", "W.--", "X-..-", "Y-.--", "Z--..",
                "0-----", "1.----", "2..---", "3...--", "4....-", "5.....", "6-....", "7--...",
                "8---..", "9----.",
                "..-.-.-", ",--..--", "?..--..", "'.----.", "!-.-.--", "/-..-.", "(-.--.", ")-.--.-",
                "&.-...", ":---...", ";-.-.-.", "=-...-", "+.-.-.", "--....-", "_..--.-", "\".-..-.",
                "$...-..-", "@.--.-."
        };
        for (String entry : table) {
            codes.put(entry.charAt(0), entry.substring(1));
            chars.put(entry.substring(1), entry.charAt(0));
        }
    }

    /**
     * Text to Morse, e.g. "SOS 中" gives "... --- ... / -..---...-.--.-".
     */
    public String encode(String text) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (sb.length() > 0) {
                sb.append(' ');
            }
            String code = cp == ' ' ? WORD : cp < 128 ? codes.get(Character.toUpperCase((char) cp)) : null;
            if (code == null) {
                StringBuilder bits = new StringBuilder(Integer.toBinaryString(cp));
                while (bits.length() < MIN_BINARY) {
                    bits.insert(0, '0');
                }
                code = bits.toString().replace('0', DIT).replace('1', DAH);
            }
            sb.append(code);
        }
        return sb.toString();
    }

    /**
     * Morse back to text. Throws IllegalArgumentException for a code that is neither in the table
     * nor a code point written as encode writes it.
     */
    public String decode(String morse) {
        StringBuilder sb = new StringBuilder();
        String trimmed = morse.trim();
        if (trimmed.isEmpty()) {
            return "";
        }
        for (String token : trimmed.split("\\s+")) {
            if (token.equals(WORD)) {
                sb.append(' ');
                continue;
            }
            if (!token.matches("[.\\-]+")) {
                throw new IllegalArgumentException("not Morse: " + token);
            }
            Character c = chars.get(token);
            if (c != null) {
                sb.append(c.charValue());
            } else if (token.length() >= MIN_BINARY && token.length() <= 21) {
                int cp = Integer.parseInt(token.replace(DIT, '0').replace(DAH, '1'), 2);
                // Only the form encode writes is taken, so "...---..." (SOS without gaps) fails.
                if (!Character.isValidCodePoint(cp) || !encode(new String(Character.toChars(cp))).equals(token)) {
                    throw new IllegalArgumentException("unknown Morse code: " + token);
                }
                sb.appendCodePoint(cp);
            } else {
                throw new IllegalArgumentException("unknown Morse code: " + token);
            }
        }
        return sb.toString();
    }

    /**
     * MD5 of the UTF-8 bytes of s, as 32 lower-case hex digits.
     */
    public static String stringToMD5(String s) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
