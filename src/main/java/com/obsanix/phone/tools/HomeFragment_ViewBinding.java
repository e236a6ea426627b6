package com.obsanix.phone.tools;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.view.FlowGroupView;
import com.youth.banner.Banner;

/**
 * Binds HomeFragment's views. HomeFragment has no click bindings, so unbind only clears the
 * fields.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The required lookups throw if the layout lacks the id, so every bound id must exist in
    // frag_home (tv_title through its included title bar).
    target.banner_top = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'banner_top'", Banner.class);
    target.tjFlowView = Utils.findRequiredViewAsType(source, R.id.tj_flow_view_group, "field 'tjFlowView'", FlowGroupView.class);
    target.collect_recyclerview = Utils.findRequiredViewAsType(source, R.id.collect_recyclerview, "field 'collect_recyclerview'", RecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_top = null;
    target.tjFlowView = null;
    target.collect_recyclerview = null;
    target.ll_nodata = null;
    target.tv_title = null;
  }
}
