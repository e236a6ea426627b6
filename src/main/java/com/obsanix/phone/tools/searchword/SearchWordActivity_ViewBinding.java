/*
 * Connects a SearchWordActivity to its layout. The constructor fills the box, title, grid and
 * clear-button fields from the source view. It attaches debouncing click listeners to the clear
 * button, return button and search icon, all calling the activity's onClick, which picks the
 * action by view id. unbind clears the four fields and removes the three listeners, and throws if
 * the binding was already cleared.
 */
package com.obsanix.phone.tools.searchword;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class SearchWordActivity_ViewBinding implements Unbinder {
  private SearchWordActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View view7f090343;

  private View view7f0901d3;

  private View view7f0902bf;

  public SearchWordActivity_ViewBinding(SearchWordActivity target) {
    // Looks inside the activity's whole window, so setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  public SearchWordActivity_ViewBinding(final SearchWordActivity target, View source) {
    this.target = target;

    View view;
    target.searchcy_et = Utils.findRequiredViewAsType(source, R.id.searchcy_et, "field 'searchcy_et'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.searchcy_gv = Utils.findRequiredViewAsType(source, R.id.searchcy_gv, "field 'searchcy_gv'", GridView.class);
    // One lookup feeds both the tv_clear field and its listener, with the cast checking it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onClick'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    view7f090343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    view7f0901d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchcy_iv_search, "method 'onClick'");
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchWordActivity target = this.target;
    // target is nulled next, so a repeated unbind stops here rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchcy_et = null;
    target.tv_title = null;
    target.searchcy_gv = null;
    target.tv_clear = null;

    view7f090343.setOnClickListener(null);
    view7f090343 = null;
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
  }
}
