package com.obsanix.phone.tools.calculator;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

public class SystemUtil {
    /**
     * Whether the app may draw over other apps: the overlay setting from API 23, the app op of the
     * same name before it (some systems let the user switch it off there).
     */
    public static boolean getAppOps(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            return ops.checkOpNoThrow("android:system_alert_window", Process.myUid(),
                    context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } catch (RuntimeException e) {
            return true;
        }
    }
}
