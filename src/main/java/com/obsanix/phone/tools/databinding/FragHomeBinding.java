/*
 * Wraps frag_home, a LinearLayout root holding a Banner, a RecyclerView, a no-data container with
 * its text view, and a FlowGroupView. inflate builds the tree and hands it to bind, which resolves
 * the five IDs in field order. bind returns an instance only when every view is found; otherwise
 * it reports the first missing ID by resource name in a NullPointerException. The binding only
 * holds references and sets no data or visibility on any view.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.view.FlowGroupView;
import com.youth.banner.Banner;

public final class FragHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Banner type from the com.youth.banner package; the lookup result is assigned straight to it,
   * so a different view class under R.id.banner_top throws ClassCastException.
   */
  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final RecyclerView collectRecyclerview;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final FlowGroupView tjFlowViewGroup;

  @NonNull
  public final TextView tvNodata;

  private FragHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerTop,
      @NonNull RecyclerView collectRecyclerview, @NonNull LinearLayout llNodata,
      @NonNull FlowGroupView tjFlowViewGroup, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.bannerTop = bannerTop;
    this.collectRecyclerview = collectRecyclerview;
    this.llNodata = llNodata;
    this.tjFlowViewGroup = tjFlowViewGroup;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's own root; it is attached to parent below
    // only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_top;
      Banner bannerTop = rootView.findViewById(id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.collect_recyclerview;
      RecyclerView collectRecyclerview = rootView.findViewById(id);
      if (collectRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_nodata;
      LinearLayout llNodata = rootView.findViewById(id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.tj_flow_view_group;
      FlowGroupView tjFlowViewGroup = rootView.findViewById(id);
      if (tjFlowViewGroup == null) {
        break missingId;
      }

      // Last check; reaching the return below means all five views were found.
      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here, after all lookups have
      // passed.
      return new FragHomeBinding((LinearLayout) rootView, bannerTop, collectRecyclerview, llNodata,
          tjFlowViewGroup, tvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
