/*
 * Connects an ImageSBActivity to its layout: the constructor finds the title text view and eight
 * clickable views under a root view, keeps each clickable view in a field and routes its clicks to
 * the activity's single onClick(View), which tells them apart by the view passed in. unbind undoes
 * this once, clearing the title reference, removing each listener and dropping the kept views.
 */
package com.obsanix.phone.tools.bdocr.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class ImageSBActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the binding was already
   * cleared.
   */
  private ImageSBActivity target;

  /**
   * Each view field keeps one clicked view only so unbind can detach its listener later.
   */
  private View view2131296723;

  private View view2131296681;

  private View view2131296790;

  private View view2131296793;

  private View view2131296769;

  private View view2131296771;

  private View view2131296767;

  private View view2131296773;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  public ImageSBActivity_ViewBinding(ImageSBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageSBActivity_ViewBinding(final ImageSBActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A required lookup fails with an error naming "method 'onClick'" when the id is absent from
    // the layout, instead of returning null.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    view2131296723 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // reaches onClick once; every view here forwards to the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_list, "method 'onClick'");
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tysb, "method 'onClick'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zwsb, "method 'onClick'");
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cxsb, "method 'onClick'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dwsb, "method 'onClick'");
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cpsb, "method 'onClick'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gssb, "method 'onClick'");
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then nulling target makes a second unbind throw instead of running again.
    ImageSBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // Listeners are removed before the fields are dropped, so the views stop holding listeners
    // that reference the activity.
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
  }
}
