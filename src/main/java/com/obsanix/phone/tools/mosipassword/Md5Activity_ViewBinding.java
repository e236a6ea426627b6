/*
 * Binds Md5Activity by hand. The constructor looks up each view by id, stores it in the activity's
 * fields, and attaches click listeners that all forward to the activity's one onClick. unbind
 * reverses this. Each clickable view also gets its own field here, so unbind can detach it after
 * the activity's fields are cleared. One instance serves one bind/unbind cycle.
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

public class Md5Activity_ViewBinding implements Unbinder {
    private Md5Activity target;

    private View ibDeleteClick,ivReturnClick, ivCopyClick,btnMd5Click;

    public Md5Activity_ViewBinding(Md5Activity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public Md5Activity_ViewBinding(final Md5Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted description only names the field in that error.
        target.mEtInput = Utils.findRequiredViewAsType(source,
                R.id.et_input, "field 'mEtInput'", EditText.class);

        target.mTvResult = Utils.findRequiredViewAsType(source,
                R.id.tv_result, "field 'mTvResult'", TextView.class);

        target.tv_title = Utils.findRequiredViewAsType(source,
                R.id.tv_title, "field 'tv_title'", TextView.class);

        // ib_delete serves both as a field and as a click source, so it is found once and then
        // cast. The other click-only views are never cast.
        View ib_delete = Utils.findRequiredView(source,
                R.id.ib_delete, "field 'ib_delete' and method 'onClick'");
        target.ib_delete = Utils.castView(ib_delete,
                R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
        ibDeleteClick = ib_delete;
        // DebouncingOnClickListener ignores taps that arrive before its re-enable runs, so a quick
        // double tap reaches onClick once.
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
                R.id.btn_md5, "method 'onClick'");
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
        Md5Activity target = this.target;
        // target is cleared first, so a second call finds null and throws instead of touching the
        // views again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtInput = null;
        target.mTvResult = null;
        target.tv_title = null;
        target.ib_delete = null;

         // Removing the listeners drops their hold on the activity, which they capture through the
         // final target parameter.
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
