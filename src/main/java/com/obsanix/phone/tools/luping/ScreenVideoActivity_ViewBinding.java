/*
 * Binds ScreenVideoActivity's view fields and its back-button click in the form Butter Knife uses.
 * The constructor looks up each required view under a root view and wires the click to the
 * activity's onClick. unbind clears the fields and the listener again.
 */
package com.obsanix.phone.tools.luping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class ScreenVideoActivity_ViewBinding implements Unbinder {
  private ScreenVideoActivity target;

  private View view2131296723;

  public ScreenVideoActivity_ViewBinding(ScreenVideoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ScreenVideoActivity_ViewBinding(final ScreenVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    view2131296723 = view;
    // The debouncing listener drops a click that follows another too quickly, then forwards to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenVideoActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_nodata = null;
    target.swipeRefreshView = null;
    target.tv_title = null;

    // The listener is removed so the view no longer refers to the activity.
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
  }
}
