// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.luying;

import android.app.Activity;

/**
 * 录音列表, opened from the recorder's list button.
 */
public class LuyingListActivity extends Activity {
}
