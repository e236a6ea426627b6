/*
 * Connects a SearchChengyuActivity to its layout. The constructor fills the four view fields from
 * the source view. It gives the clear button, return button and search icon debouncing click
 * listeners that all call the activity's onClick, which tells them apart by id. unbind nulls the
 * fields and detaches the three listeners, and throws if called a second time.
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

public class SearchChengyuActivity_ViewBinding implements Unbinder {
  private SearchChengyuActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090343;

  private View view7f0901d3;

  private View view7f0902bf;

  public SearchChengyuActivity_ViewBinding(SearchChengyuActivity target) {
    // Searches the activity's whole window, so its layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchChengyuActivity_ViewBinding(final SearchChengyuActivity target, View source) {
    this.target = target;

    View view;
    target.cyEt = Utils.findRequiredViewAsType(source, R.id.searchcy_et, "field 'cyEt'", EditText.class);
    target.cyGv = Utils.findRequiredViewAsType(source, R.id.searchcy_gv, "field 'cyGv'", GridView.class);
    // One lookup serves both the tv_clear field and its click listener; the cast checks that it is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onClick'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    view7f090343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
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
    SearchChengyuActivity target = this.target;
    // target is nulled next, so repeating unbind fails here rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyEt = null;
    target.cyGv = null;
    target.tv_clear = null;
    target.tv_title = null;

    view7f090343.setOnClickListener(null);
    view7f090343 = null;
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
  }
}
