package com.obsanix.phone.tools.zddj;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.os.Build;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;

/**
 * 自动点击's accessibility service: once the user has switched it on and the system has connected
 * it, it performs the taps at the points' positions (dispatchGesture, API 24+).
 */
public class ClickService extends AccessibilityService {
    /** The connected service, null while there is none. */
    static ClickService instance;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        instance = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    /** A short tap at a screen position; false when the system does not take it. */
    boolean tap(float x, float y) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        Path path = new Path();
        path.moveTo(x, y);
        return dispatchGesture(new GestureDescription.Builder()
                .addStroke(new GestureDescription.StrokeDescription(path, 0, 50)).build(), null, null);
    }

    /** Whether the user has switched this service on in the accessibility settings. */
    static boolean isEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        ComponentName me = new ComponentName(context, ClickService.class);
        for (String name : enabled == null ? new String[0] : enabled.split(":")) {
            if (me.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }
}
