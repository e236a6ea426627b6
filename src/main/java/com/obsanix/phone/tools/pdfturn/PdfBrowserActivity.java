// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.pdfturn;

import android.app.Activity;

/**
 * The converter web page. Started by PdfTurnActivity.
 */
public class PdfBrowserActivity extends Activity {
}
