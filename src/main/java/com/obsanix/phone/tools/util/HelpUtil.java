package com.obsanix.phone.tools.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * Launcher shortcut and settings helpers.
 */
public class HelpUtil {

    /**
     * Asks the launcher to pin a shortcut named name, with the icon iconResId, that starts
     * intent.
     */
    public static void addShortcut(Context context, String name, int iconResId, Intent intent) {
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, name)
                .setShortLabel(name)
                .setIcon(IconCompat.createWithResource(context, iconResId))
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.requestPinShortcut(context, info, null);
    }

    /**
     * Opens the system settings page of this app.
     */
    public static void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
