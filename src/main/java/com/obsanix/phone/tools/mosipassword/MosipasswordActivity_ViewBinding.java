/*
 * Hand-written binding for MosipasswordActivity. The constructor resolves the input, result and
 * title views into the activity's fields. It also hooks five clickable views (clear, return, copy
 * and both conversion buttons) to listeners that call onClick with the clicked view. ib_delete is
 * the only view both stored on the activity and given a listener. unbind nulls the fields,
 * detaches each listener, and may run once per instance.
 */
package com.obsanix.phone.tools.mosipassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class MosipasswordActivity_ViewBinding implements Unbinder {
    private MosipasswordActivity target;
    /**
     * Kept so unbind can reach these views again; the activity holds return, copy and the two
     * conversion buttons in no field of its own.
     */
    private View ibDeleteClick, ivCopyClick, ivReturnClick, btnMosiClick, btnMwClick;
    public MosipasswordActivity_ViewBinding(MosipasswordActivity target) {
        // Searches from the decor view, which covers the whole window the activity's content sits
        // in.
        this(target, target.getWindow().getDecorView());
    }

    public MosipasswordActivity_ViewBinding(final MosipasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or has the wrong view type. A
        // layout lacking any of these ids therefore fails at bind time, not at first use.
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        View ib_delete = Utils.findRequiredView(source,
                R.id.ib_delete, "field 'ib_delete' and method 'onClick'");
        target.ib_delete = Utils.castView(ib_delete,
                R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
        ibDeleteClick = ib_delete;
        // Every listener forwards the clicked view, so onClick can switch on its id. The
        // debouncing base class lets a burst of taps through only once.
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

        // btn_mw and btn_mosi are only click sources here, so findRequiredView is enough and no
        // cast is made.
        View btn_mw = Utils.findRequiredView(source,
                R.id.btn_mw, "method 'onClick'");
        btnMwClick = btn_mw;
        btn_mw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View btn_mosi = Utils.findRequiredView(source,
                R.id.btn_mosi, "method 'onClick'");
        btnMosiClick = btn_mosi;
        btn_mosi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MosipasswordActivity target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtInput = null;
        target.mTvResult = null;
        target.tv_title = null;
        target.ib_delete = null;

        ibDeleteClick.setOnClickListener(null);
        ibDeleteClick = null;
        ivCopyClick.setOnClickListener(null);
        ivCopyClick = null;
        ivReturnClick.setOnClickListener(null);
        ivReturnClick = null;
        btnMwClick.setOnClickListener(null);
        btnMwClick = null;
        btnMosiClick.setOnClickListener(null);
        btnMosiClick = null;
    }
}
