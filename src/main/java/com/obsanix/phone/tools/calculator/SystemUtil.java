// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.calculator;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class SystemUtil {
    /** Whether the app may draw over other apps (always so below API 23). */
    public static boolean getAppOps(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }
}
