/*
 * Binds the fragment's annotated views by id and routes clicks on the select-all and delete
 * buttons to its `onClick` through debouncing listeners. The button views are kept so that
 * `unbind` can detach their listeners later.
 */
package com.obsanix.phone.tools.bdocr.frag;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class FrgAllHistory_ViewBinding implements Unbinder {
  private FrgAllHistory target;

  private View btnAllView;
  private View btnDeleteView;

  /**
   * Each lookup requires the view to exist in `source` with the right type, and the description
   * string names the field in the error.
   */
  public FrgAllHistory_ViewBinding(FrgAllHistory target, View source) {
    this.target = target;

    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btn_all' and method 'onClick'");
    target.btn_all = Utils.castView(view, R.id.btn_all, "field 'btn_all'", Button.class);
    btnAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May be called only once. A second call throws because `target` has already been cleared. It
   * nulls the fragment's view fields and removes both click listeners.
   */
  @Override
  public void unbind() {
    FrgAllHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_nodata = null;
    target.ll_content = null;
    target.ll_delete = null;
    target.btn_all = null;
    target.btn_delete = null;

    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
