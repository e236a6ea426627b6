/*
 * Binds the single TextView of a DialogRecyclerViewAdapter row holder by id and clears it again;
 * the constructor does the lookup and unbind releases it, after which this binding cannot be
 * reused.
 */
package com.obsanix.phone.tools.luying;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class DialogRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogRecyclerViewAdapter.ViewHolder target;

  public DialogRecyclerViewAdapter$ViewHolder_ViewBinding(
      DialogRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogRecyclerViewAdapter.ViewHolder target = this.target;
    // Clearing target before the field means a second unbind finds null and throws, so each
    // binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
