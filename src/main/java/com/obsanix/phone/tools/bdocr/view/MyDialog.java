package com.obsanix.phone.tools.bdocr.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog showing the given content view. Used by FrgAllHistory, FrgCollection and ImageSBListActivity.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int themeResId, View contentView) {
        super(context, themeResId);
        setContentView(contentView);
    }
}
