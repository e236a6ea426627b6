// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.zddj;

import android.app.Activity;

/**
 * 自动点击.
 */
public class ZddjActivity extends Activity {
}
