/*
 * Connects LocalFileActivity's annotated fields to views found by id under a root view, and routes
 * clicks on tv_type to the activity's onClick through a listener that filters out rapid repeat
 * clicks. unbind clears every bound field and the click listener.
 */
package com.obsanix.phone.tools.pdfread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class LocalFileActivity_ViewBinding implements Unbinder {
  private LocalFileActivity target;

  private View tvTypeView;

  @UiThread
  public LocalFileActivity_ViewBinding(LocalFileActivity target) {
    // With no root view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalFileActivity_ViewBinding(final LocalFileActivity target, View source) {
    this.target = target;

    View view;
    target.xreyclerview = Utils.findRequiredViewAsType(source, R.id.xreyclerview, "field 'xreyclerview'", RecyclerView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    // tv_type is kept in tvTypeView so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFileActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xreyclerview = null;
    target.swipeRefreshView = null;
    target.ll_nodata = null;
    target.tv_type = null;
    target.tv_title = null;

    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
  }
}
