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
 * Binds EnglishMiniActivity's views. Unlike the Morse binding, it also stores btn_mw and btn_mosi as
 * fields, because initData relabels them.
 */
public class EnglishMiniActivity_ViewBinding implements Unbinder {
    private EnglishMiniActivity target;
    /**
     * These references are kept only so unbind() can remove the listeners.
     */
    private View ibDeleteClick, btnMwClick, btnMosiClick, ivReturnClick, ivCopyClick;

    public EnglishMiniActivity_ViewBinding(EnglishMiniActivity target) {
        // Looks up views in the whole window, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public EnglishMiniActivity_ViewBinding(final EnglishMiniActivity target, View source) {
        this.target = target;

        // Required lookups throw when the id is missing or the view type differs, so
        // act_mosipassword must contain every one of these ids.
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        View ib_delete = Utils.findRequiredView(source,
                R.id.ib_delete, "field 'ib_delete' and method 'onClick'");
        target.ib_delete = Utils.castView(ib_delete,
                R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
        ibDeleteClick = ib_delete;
        // The debouncing listener ignores clicks on any debounced view until its posted re-enable
        // has run, so a fast double tap acts once.
        ib_delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View btn_mw = Utils.findRequiredView(source,
                R.id.btn_mw, "field 'btn_mw' and method 'onClick'");
        target.btn_mw = Utils.castView(btn_mw,
                R.id.btn_mw, "field 'btn_mw'", Button.class);
        btnMwClick = btn_mw;
        btn_mw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View btn_mosi = Utils.findRequiredView(source,
                R.id.btn_mosi, "field 'btn_mosi' and method 'onClick'");
        target.btn_mosi = Utils.castView(btn_mosi,
                R.id.btn_mosi, "field 'btn_mosi'", Button.class);
        btnMosiClick = btn_mosi;

        btn_mosi.setOnClickListener(new DebouncingOnClickListener() {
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
    }

    @Override
    public void unbind() {
        EnglishMiniActivity target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtInput = null;
        target.mTvResult = null;
        target.tv_title = null;
        target.ib_delete = null;
        // The button fields are cleared along with the others, so the activity must not touch them
        // after unbind.
        target.btn_mw = null;
        target.btn_mosi = null;

        // Removing the listeners drops the views' references back to the activity.
        ibDeleteClick.setOnClickListener(null);
        ibDeleteClick = null;
        btnMwClick.setOnClickListener(null);
        btnMwClick = null;
        btnMosiClick.setOnClickListener(null);
        btnMosiClick = null;
        ivReturnClick.setOnClickListener(null);
        ivReturnClick = null;
        ivCopyClick.setOnClickListener(null);
        ivCopyClick = null;
    }
}
