// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.bdocr;

import android.app.Activity;

/**
 * Takes or picks the photo to recognise. Started by OcrActivity, ImageSBActivity and ResultScanActivity.
 */
public class CameraActivity extends Activity {
}
