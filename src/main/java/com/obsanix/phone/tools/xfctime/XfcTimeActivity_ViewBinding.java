/*
 * Binds an XfcTimeActivity's views by id through ButterKnife. The constructor finds a switch, four
 * seek bars and a title text in a source view and stores them in the activity's fields. It also
 * puts a debounced click listener on the return icon that forwards to the activity's onClick. Call
 * unbind once; it nulls those fields and detaches the listener.
 */
package com.obsanix.phone.tools.xfctime;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class XfcTimeActivity_ViewBinding implements Unbinder {
    private XfcTimeActivity target;

    private View view7f0901d3;

    public XfcTimeActivity_ViewBinding(XfcTimeActivity target) {
        // Uses the window's decor view as the source, so ids anywhere in the activity's layout
        // resolve.
        this(target, target.getWindow().getDecorView());
    }

    public XfcTimeActivity_ViewBinding(final XfcTimeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is absent or has another type; the quoted text names the
        // field in that error.
        target.showFloatingWindowSwitch = Utils.findRequiredViewAsType(source, R.id.main_floatWindowSwitch, "field 'showFloatingWindowSwitch'", Switch.class);
        target.windowWidthBar = Utils.findRequiredViewAsType(source, R.id.main_windowWidthBar, "field 'windowWidthBar'", SeekBar.class);
        target.windosHeightBar = Utils.findRequiredViewAsType(source, R.id.main_windowHeightBar, "field 'windosHeightBar'", SeekBar.class);
        target.windowTransparentBar = Utils.findRequiredViewAsType(source, R.id.main_windowTransparentBar, "field 'windowTransparentBar'", SeekBar.class);
        target.windowTxtSizeBar = Utils.findRequiredViewAsType(source, R.id.main_textSizeBar, "field 'windowTxtSizeBar'", SeekBar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
        // Kept so unbind can remove the listener later.
        view7f0901d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        XfcTimeActivity target = this.target;
        // A null target marks bindings already released, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showFloatingWindowSwitch = null;
        target.windowWidthBar = null;
        target.windosHeightBar = null;
        target.windowTransparentBar = null;
        target.windowTxtSizeBar = null;
        target.tv_title = null;

        view7f0901d3.setOnClickListener(null);
        view7f0901d3 = null;
    }
}
