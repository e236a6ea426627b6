/*
 * Binds HistroyInfoActivity's five view fields and its copy and share click handlers to views
 * found under a root view, and unbind undoes all of it. The one-argument constructor uses the
 * window's decor view as that root. Both listeners forward to target.onClick, which chooses the
 * action by view id.
 */
package com.obsanix.phone.tools.bdocr.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class HistroyInfoActivity_ViewBinding implements Unbinder {
  private HistroyInfoActivity target;

  private View tvCopyView;
  private View tvShareView;

  public HistroyInfoActivity_ViewBinding(HistroyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistroyInfoActivity_ViewBinding(final HistroyInfoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.iv_iamge = Utils.findRequiredViewAsType(source, R.id.iv_iamge, "field 'iv_iamge'", ImageView.class);
    target.et_result = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'et_result'", EditText.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    // The debouncing listener filters rapid repeat clicks before doClick reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HistroyInfoActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_iamge = null;
    target.et_result = null;
    target.et_title = null;
    target.et_remark = null;
    target.tv_time = null;

    // Listeners are removed and the views dropped so they no longer call into or reference the
    // activity.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
