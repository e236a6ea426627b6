/*
 * Binds LuyinActivity's views from a root view into its fields and sends clicks on four of them to
 * target.onClick, and unbind undoes this. The constructor must run after the activity's layout is
 * set, because each lookup fails with its description string when the id is absent. unbind may run
 * only once, and the view references are kept only so it can detach the listeners.
 */
package com.obsanix.phone.tools.luying;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.luying.luvoice.VoiceLineView;

public class LuyinActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as released.
   */
  private LuyinActivity target;

  /**
   * These four fields hold the clickable views so unbind can remove their listeners; the two
   * buttons also go into target fields, but the return and list views do not.
   */
  private View view7f080060;

  private View view7f080061;

  private View view7f0801d3;

  private View view7f0801a9;

  public LuyinActivity_ViewBinding(LuyinActivity target) {
    // With only the activity given, the window's decor view is the search root, so every id below
    // must be in the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public LuyinActivity_ViewBinding(final LuyinActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'btn_again' and method 'onClick'");
    target.btn_again = Utils.castView(view, R.id.btn_again, "field 'btn_again'", Button.class);
    view7f080060 = view;
    // All four listeners call the same target.onClick, so that method must tell them apart by the
    // view's id; the debouncing base class drops a repeat click that arrives too soon after the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    view7f080061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views from here on are only looked up and type-checked, and they get no listener.
    target.mIvPauseContinue = Utils.findRequiredViewAsType(source, R.id.iv_continue_or_pause, "field 'mIvPauseContinue'", ImageView.class);
    target.voicLine = Utils.findRequiredViewAsType(source, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
    target.mRecordHintTv = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'mRecordHintTv'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_statu = Utils.findRequiredViewAsType(source, R.id.tv_statu, "field 'tv_statu'", TextView.class);
    target.tv_statu1 = Utils.findRequiredViewAsType(source, R.id.tv_statu1, "field 'tv_statu1'", TextView.class);
    target.mVolumeIv = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'mVolumeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    view7f0801d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_list, "method 'onClick'");
    view7f0801a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LuyinActivity target = this.target;
    // A second unbind fails here instead of going on to the view fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_again = null;
    target.btn_save = null;
    target.mIvPauseContinue = null;
    target.voicLine = null;
    target.mRecordHintTv = null;
    target.tv_title = null;
    target.tv_statu = null;
    target.tv_statu1 = null;
    target.mVolumeIv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    view7f080060.setOnClickListener(null);
    view7f080060 = null;
    view7f080061.setOnClickListener(null);
    view7f080061 = null;
    view7f0801d3.setOnClickListener(null);
    view7f0801d3 = null;
    view7f0801a9.setOnClickListener(null);
    view7f0801a9 = null;
  }
}
