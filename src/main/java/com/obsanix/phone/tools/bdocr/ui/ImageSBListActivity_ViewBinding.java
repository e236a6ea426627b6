/*
 * Wires ImageSBListActivity's views to its fields and click handling. The two-argument constructor
 * looks up each required view in the source hierarchy and assigns it to the activity's field. For
 * the select-all, delete, editor and return views it also installs a debouncing listener that
 * forwards to the activity's onClick. The one-argument constructor uses the activity window's
 * decor view as the source. Each view that got a listener is kept in its own field so unbind can
 * detach it later, and unbind may run only once, since a second call throws.
 */
package com.obsanix.phone.tools.bdocr.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class ImageSBListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null means the bindings have already been
   * cleared.
   */
  private ImageSBListActivity target;

  /**
   * Kept only so unbind can remove the listener installed on btn_all; the three view fields below
   * serve the same purpose for btn_delete, tv_editor and iv_return, in that order.
   */
  private View view7f09008d;

  private View view7f090094;

  private View view7f09034b;

  private View view7f0901d3;

  @UiThread
  public ImageSBListActivity_ViewBinding(ImageSBListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageSBListActivity_ViewBinding(final ImageSBListActivity target, View source) {
    this.target = target;

    View view;
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    // findRequiredView throws if the id is absent, so a layout without btn_all fails at bind time
    // rather than later with a null field; the view is fetched once and then cast, so the same
    // instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btn_all' and method 'onClick'");
    target.btn_all = Utils.castView(view, R.id.btn_all, "field 'btn_all'", Button.class);
    view7f09008d = view;
    // DebouncingOnClickListener filters out repeated taps arriving in quick succession, so onClick
    // sees one click rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", Button.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editor, "field 'tv_editor' and method 'onClick'");
    target.tv_editor = Utils.castView(view, R.id.tv_editor, "field 'tv_editor'", TextView.class);
    view7f09034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv_return has a click handler but no field in the activity, so only the listener is wired
    // and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    view7f0901d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImageSBListActivity target = this.target;
    // Clearing target first makes a second call throw here instead of reaching the listener fields
    // below, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_nodata = null;
    target.ll_content = null;
    target.ll_delete = null;
    target.btn_all = null;
    target.btn_delete = null;
    target.tv_editor = null;
    target.tv_title = null;

    // Removing each listener drops the anonymous class's reference to the activity from a view
    // that may outlive the binding.
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
  }
}
