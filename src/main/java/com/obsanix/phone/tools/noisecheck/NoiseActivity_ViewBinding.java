/*
 * Binds an activity's views and click handlers from a root view, then releases them on unbind. The
 * constructor finds each required view by id, casts it and stores it in the activity's fields. Two
 * views get debounced click listeners that forward to the activity's onClick. unbind may run only
 * once; it nulls the fields and detaches the listeners, and a second call throws.
 */
package com.obsanix.phone.tools.noisecheck;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class NoiseActivity_ViewBinding implements Unbinder {
  private NoiseActivity target;

  /**
   * Kept so unbind can detach the listener from the return view.
   */
  private View view7f080235;

  /**
   * Kept so unbind can detach the listener from the start button.
   */
  private View view7f0800e7;

  public NoiseActivity_ViewBinding(NoiseActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NoiseActivity_ViewBinding(final NoiseActivity target, View source) {
    this.target = target;

    View view;
    target.left_temperature_curve = Utils.findRequiredViewAsType(source, R.id.left_temperature_curve, "field 'left_temperature_curve'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.text_bewrite = Utils.findRequiredViewAsType(source, R.id.text_bewrite, "field 'text_bewrite'", TextView.class);
    target.text_suggest = Utils.findRequiredViewAsType(source, R.id.text_suggest, "field 'text_suggest'", TextView.class);
    target.text_vip = Utils.findRequiredViewAsType(source, R.id.text_vip, "field 'text_vip'", TextView.class);
    target.text_decibel = Utils.findRequiredViewAsType(source, R.id.text_decibel, "field 'text_decibel'", TextView.class);
    target.needleView = Utils.findRequiredViewAsType(source, R.id.needle, "field 'needleView'", ImageView.class);
    // Fetched once as a plain View so the same instance fills the field and gets the listener; a
    // missing id throws with the quoted text in the message.
    view = Utils.findRequiredView(source, R.id.bt_start, "field 'bt_start' and method 'onClick'");
    target.bt_start = Utils.castView(view, R.id.bt_start, "field 'bt_start'", Button.class);
    view7f0800e7 = view;
    // Both listeners call the same onClick and pass the clicked view, so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    view7f080235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NoiseActivity target = this.target;
    // Nulling target first makes a repeat unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_temperature_curve = null;
    target.tv_title = null;
    target.text_bewrite = null;
    target.text_suggest = null;
    target.text_vip = null;
    target.text_decibel = null;
    target.needleView = null;
    target.bt_start = null;

    // Removing the listeners ends their anonymous classes' hold on the activity.
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
    view7f080235.setOnClickListener(null);
    view7f080235 = null;
  }
}
