// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.quseqi;

import android.app.Activity;

/**
 * The colour picker. Started by AddAppData.
 */
public class QuseqiActivity extends Activity {
}
