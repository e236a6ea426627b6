// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.hhb;

import android.app.Activity;

/**
 * The doodle board. Started by AddAppData.
 */
public class HhbActivity extends Activity {
}
