/*
 * Connects ResultScanActivity's views to its fields and its onClick handler. The two-argument
 * constructor finds each required view in the source hierarchy and throws if one is missing or has
 * the wrong type. Five of them, the image, the no-data panel and the add, copy and share views,
 * get a debouncing click listener that forwards to the activity's onClick, and each of those five
 * is kept in its own field. The one-argument constructor binds against the activity window's decor
 * view. unbind nulls the activity fields, detaches the five listeners and may run only once.
 */
package com.obsanix.phone.tools.bdocr.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class ResultScanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as a sign of a repeated call.
   */
  private ResultScanActivity target;

  /**
   * Held only so unbind can remove the iv_iamge listener; the next four fields play the same role
   * for ll_nodata, tv_add, tv_copy and tv_share.
   */
  private View view7f0901c8;

  private View view7f09020a;

  private View view7f09033f;

  private View view7f090346;

  private View view7f090361;

  @UiThread
  public ResultScanActivity_ViewBinding(ResultScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultScanActivity_ViewBinding(final ResultScanActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so an error for a missing id reports every
    // binding that needed it.
    view = Utils.findRequiredView(source, R.id.iv_iamge, "field 'iv_iamge' and method 'onClick'");
    target.iv_iamge = Utils.castView(view, R.id.iv_iamge, "field 'iv_iamge'", ImageView.class);
    view7f0901c8 = view;
    // All five listeners forward to the single onClick, which receives the clicked view and can
    // tell the sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_result = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'et_result'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nodata, "field 'll_nodata' and method 'onClick'");
    target.ll_nodata = Utils.castView(view, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.tv_mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lv_listview'", ListView.class);
    target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    // tv_add, tv_copy and tv_share need only click handling, so they are looked up without a cast
    // and assigned to no activity field.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f09033f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    view7f090346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view7f090361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResultScanActivity target = this.target;
    // Checking before clearing means a second call throws here rather than calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_iamge = null;
    target.et_result = null;
    target.tv_title = null;
    target.tv_nodata = null;
    target.ll_nodata = null;
    target.ll_result = null;
    target.tv_mark = null;
    target.ll_img = null;
    target.lv_listview = null;
    target.rl_ad = null;

    // Removing each listener drops the anonymous class's reference to the activity from the view,
    // which still exists after unbind.
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f09033f.setOnClickListener(null);
    view7f09033f = null;
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
  }
}
