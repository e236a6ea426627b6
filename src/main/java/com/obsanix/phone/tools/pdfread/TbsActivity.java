// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.pdfread;

import android.app.Activity;

/**
 * Shows one local document (extra App.FILE_PATH). Started by LocalFileActivity and TransformFileActivity.
 */
public class TbsActivity extends Activity {
}
