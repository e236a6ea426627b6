/*
 * Binds FrgCollection's six view fields from the inflated layout and sends clicks on btn_all and
 * btn_delete to its onClick. The constructor does every lookup and fails when a required view is
 * missing or has the wrong type. unbind clears those fields and listeners, and may run only once.
 */
package com.obsanix.phone.tools.bdocr.frag;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class FrgCollection_ViewBinding implements Unbinder {
  private FrgCollection target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View viewBtnAll;
  private View viewBtnDelete;

  public FrgCollection_ViewBinding(final FrgCollection target, View source) {
    this.target = target;

    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.iv_selectImg = Utils.findRequiredViewAsType(source, R.id.iv_selectImg, "field 'iv_selectImg'", ImageView.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btn_all' and method 'onClick'");
    target.btn_all = Utils.castView(view, R.id.btn_all, "field 'btn_all'", Button.class);
    viewBtnAll = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", Button.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FrgCollection target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_nodata = null;
    target.ll_content = null;
    target.iv_selectImg = null;
    target.ll_delete = null;
    target.btn_all = null;
    target.btn_delete = null;

    // Detaching the listeners stops the buttons from calling into the unbound fragment.
    viewBtnAll.setOnClickListener(null);
    viewBtnAll = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
  }
}
