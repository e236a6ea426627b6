/*
 * Finds the seven views of a RecyclerVideoAdapter.ViewHolder in an inflated row by id and stores
 * them in its fields. It throws if any id is missing or has the wrong type. unbind nulls every
 * field and the target so the holder stops referring to the views, and a second call throws
 * IllegalStateException.
 */
package com.obsanix.phone.tools.luping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class RecyclerVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerVideoAdapter.ViewHolder target;

  public RecyclerVideoAdapter$ViewHolder_ViewBinding(RecyclerVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_long = Utils.findRequiredViewAsType(source, R.id.tv_long, "field 'tv_long'", TextView.class);
    // tv_update is looked up as an ImageView to match its field type, so the layout view with this
    // id must be an ImageView or a subclass of it.
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecyclerVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_video = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_long = null;
    target.tv_update = null;
    target.iv_delete = null;
    target.iv_share = null;
  }
}
