package com.obsanix.phone.tools.util;

import android.content.Context;

import androidx.core.content.pm.ShortcutManagerCompat;

/**
 * Permission checks.
 */
public class CheckUtil {

    /**
     * Whether the launcher takes pinned shortcuts: 0 = yes, -1 = no.
     */
    public static int check(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context) ? 0 : -1;
    }
}
