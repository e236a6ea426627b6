// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.bdocr.view;

import android.content.Context;

/**
 * The "recognising" progress dialog. Used by ResultScanActivity.
 */
public class ProgressDialogUtil {

    public static void showProgressDialog(Context context, String message) {
    }

    public static void clearDialog() {
    }
}
