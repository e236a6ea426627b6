/*
 * Looks up the two views of an ImgSnlAdapter.MyViewHolder in an inflated item layout and stores
 * them in its fields, throwing if either id is missing; unbind later nulls both fields and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.obsanix.phone.tools.imgeditor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class ImgSnlAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ImgSnlAdapter.MyViewHolder target;

  public ImgSnlAdapter$MyViewHolder_ViewBinding(ImgSnlAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.iv_kuang = Utils.findRequiredView(source, R.id.iv_kuang, "field 'iv_kuang'");
    target.iv_snl = Utils.findRequiredViewAsType(source, R.id.iv_snl, "field 'iv_snl'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImgSnlAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_kuang = null;
    target.iv_snl = null;
  }
}
