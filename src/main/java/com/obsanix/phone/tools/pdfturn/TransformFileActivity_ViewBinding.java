/*
 * Butter Knife binding for TransformFileActivity. The constructor looks up the five annotated
 * views under the source view, assigns them to the activity's fields, and routes tv_type clicks
 * through a debouncing listener into onClick. unbind() undoes this once by clearing the fields and
 * the listener.
 */
package com.obsanix.phone.tools.pdfturn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class TransformFileActivity_ViewBinding implements Unbinder {
  private TransformFileActivity target;

  private View tvTypeView;

  public TransformFileActivity_ViewBinding(TransformFileActivity target) {
    // Uses the window's decor view as the lookup root, so the search covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TransformFileActivity_ViewBinding(final TransformFileActivity target, View source) {
    this.target = target;

    View view;
    target.xreyclerview = Utils.findRequiredViewAsType(source, R.id.xreyclerview, "field 'xreyclerview'", RecyclerView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    // tv_type is kept here so unbind() can detach its click listener after the field is cleared.
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TransformFileActivity target = this.target;
    // A second unbind() throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xreyclerview = null;
    target.swipeRefreshView = null;
    target.ll_nodata = null;
    target.tv_title = null;
    target.tv_type = null;

    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
  }
}
