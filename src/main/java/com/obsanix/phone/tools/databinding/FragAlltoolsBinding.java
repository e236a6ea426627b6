/*
 * Wraps frag_alltools, a LinearLayout root holding five FlowGroupView containers, a search image,
 * two linear containers and a plain View, in typed fields. The inflate overloads build the tree
 * and pass it to bind. bind resolves the nine IDs in a fixed order, then either returns an
 * instance holding all of them or throws with the resource name of the first one it could not
 * find. Fields are final and set once, so a binding keeps the views found at bind time even if
 * others are later placed under the same IDs.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.view.FlowGroupView;

public final class FragAlltoolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowGroupView flowImg;

  @NonNull
  public final FlowGroupView flowOther;

  @NonNull
  public final FlowGroupView flowSbyy;

  @NonNull
  public final FlowGroupView flowViewGroup;

  @NonNull
  public final FlowGroupView flowXlbg;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llXlbg;

  /**
   * Typed only as View, so bind accepts any view class under R.id.view_xlbg; callers needing a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View viewXlbg;

  private FragAlltoolsBinding(@NonNull LinearLayout rootView, @NonNull FlowGroupView flowImg,
      @NonNull FlowGroupView flowOther, @NonNull FlowGroupView flowSbyy,
      @NonNull FlowGroupView flowViewGroup, @NonNull FlowGroupView flowXlbg,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llAll, @NonNull LinearLayout llXlbg,
      @NonNull View viewXlbg) {
    this.rootView = rootView;
    this.flowImg = flowImg;
    this.flowOther = flowOther;
    this.flowSbyy = flowSbyy;
    this.flowViewGroup = flowViewGroup;
    this.flowXlbg = flowXlbg;
    this.ivSearch = ivSearch;
    this.llAll = llAll;
    this.llXlbg = llXlbg;
    this.viewXlbg = viewXlbg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAlltoolsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without layout params from a container and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAlltoolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is this layout's own root and
    // bind's LinearLayout cast applies to it rather than to parent.
    View root = inflater.inflate(R.layout.frag_alltools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAlltoolsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Lookups run in field order; if, say, flow_img and flow_other exist but flow_sbyy does not,
    // the method stops there, the message names flow_sbyy, and the remaining six IDs are never
    // checked.
    missingId: {
      id = R.id.flow_img;
      FlowGroupView flowImg = rootView.findViewById(id);
      if (flowImg == null) {
        break missingId;
      }

      id = R.id.flow_other;
      FlowGroupView flowOther = rootView.findViewById(id);
      if (flowOther == null) {
        break missingId;
      }

      id = R.id.flow_sbyy;
      FlowGroupView flowSbyy = rootView.findViewById(id);
      if (flowSbyy == null) {
        break missingId;
      }

      id = R.id.flow_view_group;
      FlowGroupView flowViewGroup = rootView.findViewById(id);
      if (flowViewGroup == null) {
        break missingId;
      }

      id = R.id.flow_xlbg;
      FlowGroupView flowXlbg = rootView.findViewById(id);
      if (flowXlbg == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_xlbg;
      LinearLayout llXlbg = rootView.findViewById(id);
      if (llXlbg == null) {
        break missingId;
      }

      id = R.id.view_xlbg;
      // Any view class satisfies this lookup, so only a missing ID can fail it.
      View viewXlbg = rootView.findViewById(id);
      if (viewXlbg == null) {
        break missingId;
      }

      // Runs after all nine lookups returned non-null views; a root that is not a LinearLayout
      // fails the cast here with ClassCastException rather than the missing-view exception.
      return new FragAlltoolsBinding((LinearLayout) rootView, flowImg, flowOther, flowSbyy,
          flowViewGroup, flowXlbg, ivSearch, llAll, llXlbg, viewXlbg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
