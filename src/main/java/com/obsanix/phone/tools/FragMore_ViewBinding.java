package com.obsanix.phone.tools;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.view.FlowGroupView;

/**
 * Binds FragMore's views and row clicks. It keeps each clickable view so that unbind can detach
 * its listener.
 */
public class FragMore_ViewBinding implements Unbinder {
  private FragMore target;

  private View viewShare;

  private View viewPingjia;

  private View viewQchc;

  private View viewChecknew;

  private View viewAbout;

  private View viewYjfk;

  public FragMore_ViewBinding(final FragMore target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout lacks the id, so every bound id must exist in
    // frag_more.
    target.ll_pj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'll_pj'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.flowView = Utils.findRequiredViewAsType(source, R.id.late_flow_view_group, "field 'flowView'", FlowGroupView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    viewShare = view;
    // The debouncing listener ignores a click that follows another too closely, which keeps a
    // double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pingjia, "method 'onClick'");
    viewPingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qchc, "method 'onClick'");
    viewQchc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_checknew, "method 'onClick'");
    viewChecknew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yjfk, "method 'onClick'");
    viewYjfk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FragMore target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_pj = null;
    target.tv_title = null;
    target.flowView = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the fragment.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewPingjia.setOnClickListener(null);
    viewPingjia = null;
    viewQchc.setOnClickListener(null);
    viewQchc = null;
    viewChecknew.setOnClickListener(null);
    viewChecknew = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewYjfk.setOnClickListener(null);
    viewYjfk = null;
  }
}
