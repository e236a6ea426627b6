// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.imgeditor;

import android.app.Activity;

/**
 * Compresses an image. Started by AddAppData.
 */
public class ImgYasuoActivity extends Activity {
}
