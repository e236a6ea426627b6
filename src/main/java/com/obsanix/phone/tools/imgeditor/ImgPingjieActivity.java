// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.imgeditor;

import android.app.Activity;

/**
 * Stitches several images into one long image. Started by AddAppData.
 */
public class ImgPingjieActivity extends Activity {
}
