// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.pmsz;

import android.app.Activity;

/**
 * 屏幕时钟.
 */
public class PmszActivity extends Activity {
}
