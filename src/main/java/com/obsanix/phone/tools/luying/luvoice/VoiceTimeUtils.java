// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.luying.luvoice;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VoiceTimeUtils {
    /** Time stamp for a new recording's file name, e.g. 20240131_142530. */
    public static String getTime() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
    }
}
