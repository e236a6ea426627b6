/*
 * Binds the act_chengyu_info layout: a root LinearLayout plus 22 child views. The children are two
 * MyGridView instances, one LinearLayout, two plain Views and seventeen TextViews. The inflate
 * overloads create the tree from that resource and delegate to bind. bind looks up every child by
 * id in the order the fields are declared. It builds an instance only after all 22 are found, so
 * callers can use any field without a null check. If one is missing, the exception names the first
 * absent id rather than failing later at the point of use.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.searchword.MyGridView;

public final class ActChengyuInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both grid fields require the project's MyGridView class. bind assigns each lookup to a
   * MyGridView, so a different widget under cyinfo_gv_fanyi or cyinfo_gv_tongyi throws
   * ClassCastException.
   */
  @NonNull
  public final MyGridView cyinfoGvFanyi;

  @NonNull
  public final MyGridView cyinfoGvTongyi;

  @NonNull
  public final LinearLayout cyinfoLayoutZi;

  /**
   * Both line fields are typed as plain View, so any widget class under cyinfo_line1 or
   * cyinfo_line2 is accepted; only its presence is checked.
   */
  @NonNull
  public final View cyinfoLine1;

  @NonNull
  public final View cyinfoLine2;

  @NonNull
  public final TextView cyinfoTv1;

  @NonNull
  public final TextView cyinfoTv2;

  @NonNull
  public final TextView cyinfoTv3;

  @NonNull
  public final TextView cyinfoTv4;

  @NonNull
  public final TextView cyinfoTv5;

  @NonNull
  public final TextView cyinfoTv6;

  @NonNull
  public final TextView cyinfoTvExample;

  @NonNull
  public final TextView cyinfoTvFrom;

  @NonNull
  public final TextView cyinfoTvJs;

  @NonNull
  public final TextView cyinfoTvPy;

  @NonNull
  public final TextView cyinfoTvYinghan;

  @NonNull
  public final TextView cyinfoTvYinzheng;

  @NonNull
  public final TextView cyinfoTvYufa;

  @NonNull
  public final TextView cyinfoTvZi1;

  @NonNull
  public final TextView cyinfoTvZi2;

  @NonNull
  public final TextView cyinfoTvZi3;

  @NonNull
  public final TextView cyinfoTvZi4;

  /**
   * Takes the root and the 22 children positionally, in the same order bind finds them. Swapping
   * two TextView arguments still compiles but binds fields to the wrong views, so bind's call and
   * this list must change together.
   */
  private ActChengyuInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView cyinfoGvFanyi, @NonNull MyGridView cyinfoGvTongyi,
      @NonNull LinearLayout cyinfoLayoutZi, @NonNull View cyinfoLine1, @NonNull View cyinfoLine2,
      @NonNull TextView cyinfoTv1, @NonNull TextView cyinfoTv2, @NonNull TextView cyinfoTv3,
      @NonNull TextView cyinfoTv4, @NonNull TextView cyinfoTv5, @NonNull TextView cyinfoTv6,
      @NonNull TextView cyinfoTvExample, @NonNull TextView cyinfoTvFrom,
      @NonNull TextView cyinfoTvJs, @NonNull TextView cyinfoTvPy, @NonNull TextView cyinfoTvYinghan,
      @NonNull TextView cyinfoTvYinzheng, @NonNull TextView cyinfoTvYufa,
      @NonNull TextView cyinfoTvZi1, @NonNull TextView cyinfoTvZi2, @NonNull TextView cyinfoTvZi3,
      @NonNull TextView cyinfoTvZi4) {
    this.rootView = rootView;
    this.cyinfoGvFanyi = cyinfoGvFanyi;
    this.cyinfoGvTongyi = cyinfoGvTongyi;
    this.cyinfoLayoutZi = cyinfoLayoutZi;
    this.cyinfoLine1 = cyinfoLine1;
    this.cyinfoLine2 = cyinfoLine2;
    this.cyinfoTv1 = cyinfoTv1;
    this.cyinfoTv2 = cyinfoTv2;
    this.cyinfoTv3 = cyinfoTv3;
    this.cyinfoTv4 = cyinfoTv4;
    this.cyinfoTv5 = cyinfoTv5;
    this.cyinfoTv6 = cyinfoTv6;
    this.cyinfoTvExample = cyinfoTvExample;
    this.cyinfoTvFrom = cyinfoTvFrom;
    this.cyinfoTvJs = cyinfoTvJs;
    this.cyinfoTvPy = cyinfoTvPy;
    this.cyinfoTvYinghan = cyinfoTvYinghan;
    this.cyinfoTvYinzheng = cyinfoTvYinzheng;
    this.cyinfoTvYufa = cyinfoTvYufa;
    this.cyinfoTvZi1 = cyinfoTvZi1;
    this.cyinfoTvZi2 = cyinfoTvZi2;
    this.cyinfoTvZi3 = cyinfoTvZi3;
    this.cyinfoTvZi4 = cyinfoTvZi4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root. The
   * root's layout_ attributes are therefore not applied at this point.
   */
  @NonNull
  public static ActChengyuInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChengyuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; attaching, when requested, is done with addView on
    // the next lines. The tree is thus the same object passed to bind either way.
    View root = inflater.inflate(R.layout.act_chengyu_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChengyuInfoBinding bind(@NonNull View rootView) {
    int id;
    // Exiting this labeled block by break is the single failure path for all 22 lookups. Normal
    // completion never reaches the code after it, because the block ends in a return.
    missingId: {
      id = R.id.cyinfo_gv_fanyi;
      MyGridView cyinfoGvFanyi = rootView.findViewById(id);
      if (cyinfoGvFanyi == null) {
        break missingId;
      }

      id = R.id.cyinfo_gv_tongyi;
      MyGridView cyinfoGvTongyi = rootView.findViewById(id);
      if (cyinfoGvTongyi == null) {
        break missingId;
      }

      id = R.id.cyinfo_layout_zi;
      LinearLayout cyinfoLayoutZi = rootView.findViewById(id);
      if (cyinfoLayoutZi == null) {
        break missingId;
      }

      id = R.id.cyinfo_line1;
      // findViewById returns the root itself when its id matches, otherwise a matching descendant,
      // otherwise null. Each null sends control straight to the exception below.
      View cyinfoLine1 = rootView.findViewById(id);
      if (cyinfoLine1 == null) {
        break missingId;
      }

      id = R.id.cyinfo_line2;
      View cyinfoLine2 = rootView.findViewById(id);
      if (cyinfoLine2 == null) {
        break missingId;
      }

      id = R.id.cyinfo_tv1;
      TextView cyinfoTv1 = rootView.findViewById(id);
      if (cyinfoTv1 == null) {
        break missingId;
      }

      id = R.id.cyinfo_tv2;
      TextView cyinfoTv2 = rootView.findViewById(id);
      if (cyinfoTv2 == null) {
        break missingId;
      }

      id = R.id.cyinfo_tv3;
      TextView cyinfoTv3 = rootView.findViewById(id);
      if (cyinfoTv3 == null) {
        break missingId;
      }

      id = R.id.cyinfo_tv4;
      TextView cyinfoTv4 = rootView.findViewById(id);
      if (cyinfoTv4 == null) {
        break missingId;
      }

      id = R.id.cyinfo_tv5;
      TextView cyinfoTv5 = rootView.findViewById(id);
      if (cyinfoTv5 == null) {
        break missingId;
      }

      id = R.id.cyinfo_tv6;
      TextView cyinfoTv6 = rootView.findViewById(id);
      if (cyinfoTv6 == null) {
        break missingId;
      }

      id = R.id.cyinfo_tv_example;
      TextView cyinfoTvExample = rootView.findViewById(id);
      if (cyinfoTvExample == null) {
        break missingId;
      }

      id = R.id.cyinfo_tv_from;
      TextView cyinfoTvFrom = rootView.findViewById(id);
      if (cyinfoTvFrom == null) {
        break missingId;
      }

      id = R.id.cyinfo_tv_js;
      TextView cyinfoTvJs = rootView.findViewById(id);
      if (cyinfoTvJs == null) {
        break missingId;
      }

      id = R.id.cyinfo_tv_py;
      TextView cyinfoTvPy = rootView.findViewById(id);
      if (cyinfoTvPy == null) {
        break missingId;
      }

      id = R.id.cyinfo_tv_yinghan;
      TextView cyinfoTvYinghan = rootView.findViewById(id);
      if (cyinfoTvYinghan == null) {
        break missingId;
      }

      id = R.id.cyinfo_tv_yinzheng;
      TextView cyinfoTvYinzheng = rootView.findViewById(id);
      if (cyinfoTvYinzheng == null) {
        break missingId;
      }

      id = R.id.cyinfo_tv_yufa;
      TextView cyinfoTvYufa = rootView.findViewById(id);
      if (cyinfoTvYufa == null) {
        break missingId;
      }

      id = R.id.cyinfo_tv_zi1;
      TextView cyinfoTvZi1 = rootView.findViewById(id);
      if (cyinfoTvZi1 == null) {
        break missingId;
      }

      id = R.id.cyinfo_tv_zi2;
      TextView cyinfoTvZi2 = rootView.findViewById(id);
      if (cyinfoTvZi2 == null) {
        break missingId;
      }

      id = R.id.cyinfo_tv_zi3;
      TextView cyinfoTvZi3 = rootView.findViewById(id);
      if (cyinfoTvZi3 == null) {
        break missingId;
      }

      id = R.id.cyinfo_tv_zi4;
      TextView cyinfoTvZi4 = rootView.findViewById(id);
      if (cyinfoTvZi4 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root class throws
      // ClassCastException even after every child has been found.
      return new ActChengyuInfoBinding((LinearLayout) rootView, cyinfoGvFanyi, cyinfoGvTongyi,
          cyinfoLayoutZi, cyinfoLine1, cyinfoLine2, cyinfoTv1, cyinfoTv2, cyinfoTv3, cyinfoTv4,
          cyinfoTv5, cyinfoTv6, cyinfoTvExample, cyinfoTvFrom, cyinfoTvJs, cyinfoTvPy,
          cyinfoTvYinghan, cyinfoTvYinzheng, cyinfoTvYufa, cyinfoTvZi1, cyinfoTvZi2, cyinfoTvZi3,
          cyinfoTvZi4);
    }
    // If, say, the first fifteen lookups succeed and cyinfo_tv_yinghan is missing, id still holds
    // R.id.cyinfo_tv_yinghan. The message then ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
