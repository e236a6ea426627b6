/*
 * Connects PmdzmActivity's annotated fields to the views in its layout and routes clicks on the
 * settings icon to its onClick. unbind undoes all of it.
 */
package com.obsanix.phone.tools.pmdzm;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.pmdzm.view.ScrollTextView;

public class PmdzmActivity_ViewBinding implements Unbinder {
  private PmdzmActivity target;

  private View view7f0902c4;

  public PmdzmActivity_ViewBinding(PmdzmActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PmdzmActivity_ViewBinding(final PmdzmActivity target, View source) {
    this.target = target;

    View view;
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollText, "field 'scrollTextView'", ScrollTextView.class);
    // The settings view is kept in view7f0902c4 so unbind can remove its listener; the debouncing
    // listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PmdzmActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollTextView = null;
    target.setting = null;
    target.rl_bg = null;

    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
  }
}
