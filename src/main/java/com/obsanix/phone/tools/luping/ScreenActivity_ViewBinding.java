/*
 * Looks up each view by id from a source view, stores it into ScreenActivity's annotated fields
 * and wires five of them to target.onClick through ButterKnife's debouncing click listener. The
 * one-argument constructor uses the activity window's decor view as the source. Views that carry a
 * listener are also kept in fields of this class, so unbind can detach them. unbind clears every
 * target field and listener, and a second call throws IllegalStateException.
 */
package com.obsanix.phone.tools.luping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class ScreenActivity_ViewBinding implements Unbinder {
  private ScreenActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f090350;

  private View view7f090365;

  private View view7f090209;

  private View view7f0901d3;

  private View view7f0901a9;

  public ScreenActivity_ViewBinding(ScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenActivity_ViewBinding(ScreenActivity target, View source) {
    this.target = target;

    View view;
    // The Utils lookups throw if an id is missing from the layout or has the wrong type, so layout
    // mismatches fail at bind time.
    target.switch_mode = Utils.findRequiredViewAsType(source, R.id.switch_mode, "field 'switch_mode'", Switch.class);
    target.mRecordBtu = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'mRecordBtu'", TextView.class);
    target.iv_luzhi = Utils.findRequiredViewAsType(source, R.id.iv_luzhi, "field 'iv_luzhi'", ImageView.class);
    // Views that are both fields and click targets are found once, then cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_hplz, "field 'tv_hplz' and method 'onClick'");
    target.tv_hplz = Utils.castView(view, R.id.tv_hplz, "field 'tv_hplz'", TextView.class);
    view7f090350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_splz, "field 'tv_splz' and method 'onClick'");
    target.tv_splz = Utils.castView(view, R.id.tv_splz, "field 'tv_splz'", TextView.class);
    view7f090365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_luping, "field 'll_luping' and method 'onClick'");
    target.ll_luping = Utils.castView(view, R.id.ll_luping, "field 'll_luping'", LinearLayout.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_lptime = Utils.findRequiredViewAsType(source, R.id.tv_lptime, "field 'tv_lptime'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv_return and ib_list are only click targets, so no target field is set for them.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    view7f0901d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_list, "method 'onClick'");
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenActivity target = this.target;
    // Clearing this.target first makes a repeated call fail fast instead of touching views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_mode = null;
    target.mRecordBtu = null;
    target.iv_luzhi = null;
    target.tv_hplz = null;
    target.tv_splz = null;
    target.ll_luping = null;
    target.tv_lptime = null;
    target.tv_title = null;

    // Removing the listeners drops the anonymous classes that reference target, so the views no
    // longer hold the activity.
    view7f090350.setOnClickListener(null);
    view7f090350 = null;
    view7f090365.setOnClickListener(null);
    view7f090365 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
  }
}
