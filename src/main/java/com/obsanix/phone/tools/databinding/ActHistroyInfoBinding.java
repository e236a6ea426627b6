/*
 * Gives typed access to the act_histroy_info layout: a LinearLayout root with three EditTexts, an
 * ImageView, a LinearLayout, a RelativeLayout and three TextViews. The inflate methods create the
 * tree from the layout resource and pass the root to bind. bind resolves the nine children one at
 * a time in declaration order. It calls the private constructor only when all are found, so
 * callers never see an instance with a null field. A missing child ends bind with a
 * NullPointerException whose message names the first id not found.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActHistroyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etResult;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivIamge;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments are stored exactly as given, with no checks. The non-null guarantee comes only from
   * bind, which is the sole caller.
   */
  private ActHistroyInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull EditText etResult, @NonNull EditText etTitle, @NonNull ImageView ivIamge,
      @NonNull LinearLayout llResult, @NonNull RelativeLayout rlAd, @NonNull TextView tvCopy,
      @NonNull TextView tvShare, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.etResult = etResult;
    this.etTitle = etTitle;
    this.ivIamge = ivIamge;
    this.llResult = llResult;
    this.rlAd = rlAd;
    this.tvCopy = tvCopy;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHistroyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHistroyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The overload without a parent reaches this line with parent null and attachToParent false.
    // The addView branch is then skipped and the detached root is bound.
    View root = inflater.inflate(R.layout.act_histroy_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHistroyInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. After a break it names the failed view, not the last
    // successful one.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_result;
      EditText etResult = rootView.findViewById(id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_iamge;
      ImageView ivIamge = rootView.findViewById(id);
      if (ivIamge == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = rootView.findViewById(id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed. A missing child is therefore
      // reported before a wrong root class is.
      return new ActHistroyInfoBinding((LinearLayout) rootView, etRemark, etResult, etTitle,
          ivIamge, llResult, rlAd, tvCopy, tvShare, tvTime);
    }
    // For example, if et_remark through rl_ad are found but tv_copy is not, id equals
    // R.id.tv_copy. The message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
