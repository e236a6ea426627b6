/*
 * Wires JeToDxActivity's fields and taps to the views of its layout, and undoes that in unbind.
 * The constructor looks up each required view and casts it into the activity's field. It routes
 * every tap on the four clickable views to the activity's onClick through a debouncing listener.
 * Those views are also kept in fields here so that unbind can detach their listeners. unbind may
 * run only once: it clears the target first, then the activity's fields and the listeners.
 */
package com.obsanix.phone.tools.mosipassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

/**
 * Binds JeToDxActivity's views on act_md5. Like the MD5 binding, but it also stores btn_md5 as a
 * field, because initData relabels it.
 */
public class JeToDxActivity_ViewBinding implements Unbinder {
    private JeToDxActivity target;

    private View ibDeleteClick, ivReturnClick, ivCopyClick, btnMd5Click;

    public JeToDxActivity_ViewBinding(JeToDxActivity target) {
        // This uses the window's decor view, so the activity's content view must already be set
        // when it runs.
        this(target, target.getWindow().getDecorView());
    }

    public JeToDxActivity_ViewBinding(final JeToDxActivity target, View source) {
        this.target = target;

        target.mEtInput = Utils.findRequiredViewAsType(source,
                R.id.et_input, "field 'mEtInput'", EditText.class);

        target.mTvResult = Utils.findRequiredViewAsType(source,
                R.id.tv_result, "field 'mTvResult'", TextView.class);

        target.tv_title = Utils.findRequiredViewAsType(source,
                R.id.tv_title, "field 'tv_title'", TextView.class);

        // The description string names the field and the method in the error that is thrown when
        // the layout lacks this id.
        View ib_delete = Utils.findRequiredView(source,
                R.id.ib_delete, "field 'ib_delete' and method 'onClick'");
        target.ib_delete = Utils.castView(ib_delete,
                R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
        ibDeleteClick = ib_delete;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap runs onClick only once.
        ib_delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View iv_return = Utils.findRequiredView(source,
                R.id.iv_return, "method 'onClick'");
        ivReturnClick = iv_return;
        iv_return.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View iv_copy = Utils.findRequiredView(source,
                R.id.iv_copy, "method 'onClick'");
        ivCopyClick = iv_copy;
        iv_copy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View btn_md5 = Utils.findRequiredView(source,
                R.id.btn_md5, "field 'btn_md5' and method 'onClick'");
        target.btn_md5 = Utils.castView(btn_md5,
                R.id.btn_md5, "field 'btn_md5'", Button.class);
        btnMd5Click = btn_md5;
        btn_md5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JeToDxActivity target = this.target;
        if (target == null) {
            // A second call to unbind fails here instead of touching the already-cleared views.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtInput = null;
        target.mTvResult = null;
        target.tv_title = null;
        target.ib_delete = null;
        target.btn_md5 = null;

        // The listeners are detached so that the views no longer reach the activity through these
        // anonymous listeners, which hold target.
        ibDeleteClick.setOnClickListener(null);
        ibDeleteClick = null;
        ivReturnClick.setOnClickListener(null);
        ivReturnClick = null;
        ivCopyClick.setOnClickListener(null);
        ivCopyClick = null;
        btnMd5Click.setOnClickListener(null);
        btnMd5Click = null;
    }
}
