/*
 * Binds the five views of one list row to an M3u8FileAdapter.ViewHolder and later releases them.
 * The constructor looks up each view by id in the row's root and stores it in the holder's
 * matching field; unbind nulls those fields and can run only once per binding.
 */
package com.obsanix.phone.tools.m3u8down;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class M3u8FileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private M3u8FileAdapter.ViewHolder target;

  public M3u8FileAdapter$ViewHolder_ViewBinding(M3u8FileAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row layout or the view
    // found is not of the requested type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
  }

  @Override
  public void unbind() {
    M3u8FileAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_size = null;
    target.iv_video = null;
    target.iv_share = null;
  }
}
