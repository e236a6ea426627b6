// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.mirror;

import android.app.Activity;

/**
 * 镜子.
 */
public class MirrorActivity extends Activity {
}
