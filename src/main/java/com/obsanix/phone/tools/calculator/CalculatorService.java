// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.calculator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 悬浮计算器, started by AddAppData.turnEvent once the overlay permission is granted.
 */
public class CalculatorService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
