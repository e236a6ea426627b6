/*
 * Binds the act_scanresult layout to thirteen typed fields: an EditText, an ImageView, three
 * nested LinearLayouts, a ListView, a RelativeLayout and six TextViews. inflate creates the tree
 * and passes the root to bind. bind looks each child up by id in a fixed order and, only if all
 * are present, builds the object through the private constructor. The fields are final, so they
 * keep pointing at the same views for the object's lifetime.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActScanresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etResult;

  @NonNull
  public final ImageView ivIamge;

  /**
   * A LinearLayout nested under the root, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final ListView lvListview;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the references in the same order bind found them, and can be reached only through
   * bind.
   */
  private ActScanresultBinding(@NonNull LinearLayout rootView, @NonNull EditText etResult,
      @NonNull ImageView ivIamge, @NonNull LinearLayout llImg, @NonNull LinearLayout llNodata,
      @NonNull LinearLayout llResult, @NonNull ListView lvListview, @NonNull RelativeLayout rlAd,
      @NonNull TextView tvAdd, @NonNull TextView tvCopy, @NonNull TextView tvMark,
      @NonNull TextView tvNodata, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etResult = etResult;
    this.ivIamge = ivIamge;
    this.llImg = llImg;
    this.llNodata = llNodata;
    this.llResult = llResult;
    this.lvListview = lvListview;
    this.rlAd = rlAd;
    this.tvAdd = tvAdd;
    this.tvCopy = tvCopy;
    this.tvMark = tvMark;
    this.tvNodata = tvNodata;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActScanresultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, which leaves the caller to decide
    // where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActScanresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent, if any, is used only for layout params. Attaching, when requested,
    // is a separate addView call.
    View root = inflater.inflate(R.layout.act_scanresult, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActScanresultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left early on the first null lookup. For example, if tv_copy is absent, id
    // equals R.id.tv_copy at the break, and tv_mark onward are never searched.
    missingId: {
      id = R.id.et_result;
      // If two views share an id, findViewById returns the first one it meets in its search, which
      // starts from rootView itself.
      EditText etResult = rootView.findViewById(id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.iv_iamge;
      ImageView ivIamge = rootView.findViewById(id);
      if (ivIamge == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_nodata;
      LinearLayout llNodata = rootView.findViewById(id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.lv_listview;
      ListView lvListview = rootView.findViewById(id);
      if (lvListview == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = rootView.findViewById(id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All thirteen views exist by this point. Only the root's own type can still fail, through
      // the LinearLayout cast.
      return new ActScanresultBinding((LinearLayout) rootView, etResult, ivIamge, llImg, llNodata,
          llResult, lvListview, rlAd, tvAdd, tvCopy, tvMark, tvNodata, tvShare, tvTitle);
    }
    // The resource name of the first missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
