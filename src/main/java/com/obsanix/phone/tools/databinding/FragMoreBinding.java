/*
 * Wraps frag_more, a LinearLayout root with one FlowGroupView and seven LinearLayout containers,
 * in typed fields. The inflate overloads build the tree and pass it to bind. bind looks up all
 * eight IDs in field order, then returns a populated instance or throws naming the first one
 * missing. Several fields start with rl yet are typed LinearLayout; the declared type used in
 * bind, not the name, decides what the layout must contain.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.view.FlowGroupView;

public final class FragMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowGroupView lateFlowViewGroup;

  @NonNull
  public final LinearLayout llPj;

  /**
   * Declared LinearLayout whatever its prefix; if the view under R.id.rl_about becomes another
   * layout class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlAbout;

  @NonNull
  public final LinearLayout rlChecknew;

  @NonNull
  public final LinearLayout rlPingjia;

  @NonNull
  public final LinearLayout rlQchc;

  @NonNull
  public final LinearLayout rlShare;

  @NonNull
  public final LinearLayout rlYjfk;

  private FragMoreBinding(@NonNull LinearLayout rootView,
      @NonNull FlowGroupView lateFlowViewGroup, @NonNull LinearLayout llPj,
      @NonNull LinearLayout rlAbout, @NonNull LinearLayout rlChecknew,
      @NonNull LinearLayout rlPingjia, @NonNull LinearLayout rlQchc, @NonNull LinearLayout rlShare,
      @NonNull LinearLayout rlYjfk) {
    this.rootView = rootView;
    this.lateFlowViewGroup = lateFlowViewGroup;
    this.llPj = llPj;
    this.rlAbout = rlAbout;
    this.rlChecknew = rlChecknew;
    this.rlPingjia = rlPingjia;
    this.rlQchc = rlQchc;
    this.rlShare = rlShare;
    this.rlYjfk = rlYjfk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached at inflation, so the returned view is this layout's root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.frag_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMoreBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Eight lookups in field order; for example, with late_flow_view_group and ll_pj present but
    // rl_about missing, id is R.id.rl_about when the block is left, and the five IDs after it are
    // never checked.
    missingId: {
      id = R.id.late_flow_view_group;
      FlowGroupView lateFlowViewGroup = rootView.findViewById(id);
      if (lateFlowViewGroup == null) {
        break missingId;
      }

      id = R.id.ll_pj;
      LinearLayout llPj = rootView.findViewById(id);
      if (llPj == null) {
        break missingId;
      }

      id = R.id.rl_about;
      LinearLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_checknew;
      LinearLayout rlChecknew = rootView.findViewById(id);
      if (rlChecknew == null) {
        break missingId;
      }

      id = R.id.rl_pingjia;
      LinearLayout rlPingjia = rootView.findViewById(id);
      if (rlPingjia == null) {
        break missingId;
      }

      id = R.id.rl_qchc;
      LinearLayout rlQchc = rootView.findViewById(id);
      if (rlQchc == null) {
        break missingId;
      }

      id = R.id.rl_share;
      LinearLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_yjfk;
      LinearLayout rlYjfk = rootView.findViewById(id);
      if (rlYjfk == null) {
        break missingId;
      }

      return new FragMoreBinding((LinearLayout) rootView, lateFlowViewGroup, llPj, rlAbout,
          rlChecknew, rlPingjia, rlQchc, rlShare, rlYjfk);
    }
    // getResourceName gives the package-qualified name of the last ID tried, which the break
    // guarantees is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
