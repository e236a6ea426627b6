// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.bdtranslate;

import android.app.Activity;

/**
 * 翻译.
 */
public class TransActivity extends Activity {
}
