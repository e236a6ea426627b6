package com.obsanix.phone.tools.bdocr.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obsanix.phone.tools.R;

/**
 * The "recognising" progress dialog. Used by ResultScanActivity.
 */
public class ProgressDialogUtil {

    private static Dialog dialog;

    /** Shows one dialog with the message, replacing any still showing; it can't be cancelled. */
    public static void showProgressDialog(Context context, String message) {
        clearDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.custom_progress_dialog_view, null);
        ((TextView) view.findViewById(R.id.tvTip)).setText(message);
        dialog = new MyDialog(context, R.style.myDialog, view);
        dialog.setCancelable(false);
        dialog.show();
    }

    /** Closes the dialog; does nothing when none is showing. */
    public static void clearDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
