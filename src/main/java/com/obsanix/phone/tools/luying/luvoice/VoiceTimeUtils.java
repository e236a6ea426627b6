package com.obsanix.phone.tools.luying.luvoice;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VoiceTimeUtils {
    /** Time stamp for a new recording's file name, e.g. 20240131_142530. */
    public static String getTime() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
    }

    /** A length in milliseconds as HH:mm:ss, whole seconds; hours go on past 24. */
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A play position in milliseconds as mm:ss; minutes go on past 60. */
    public static String formatPlayTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
