/*
 * Looks up the title, time, size and type views of a FileAdapter row by id and stores them in the
 * holder, then nulls all four again on unbind.
 */
package com.obsanix.phone.tools.luying;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class FileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FileAdapter.ViewHolder target;

  public FileAdapter$ViewHolder_ViewBinding(FileAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a row layout lacking one of these ids fails here with an exception
    // naming the field, rather than leaving a null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
  }

  @Override
  public void unbind() {
    FileAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_size = null;
    target.iv_type = null;
  }
}
