// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.netcheck;

import android.app.Activity;

/**
 * 网络测速.
 */
public class NetSpeedActivity extends Activity {
}
