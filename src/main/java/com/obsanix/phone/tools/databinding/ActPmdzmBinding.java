/*
 * Binds the act_pmdzm layout, whose RelativeLayout root also serves as rlBg, to a ScrollTextView
 * and an ImageView. The inflate methods build the tree and pass the root to bind, and bind can
 * also wrap a root inflated elsewhere. bind casts the root first, then looks up only the two child
 * IDs. It throws with the name of the first one missing.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.pmdzm.view.ScrollTextView;

public final class ActPmdzmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final ScrollTextView scrollText;

  @NonNull
  public final ImageView setting;

  private ActPmdzmBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBg,
      @NonNull ScrollTextView scrollText, @NonNull ImageView setting) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.scrollText = scrollText;
    this.setting = setting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPmdzmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPmdzmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_pmdzm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs before any lookup, so a root that is not a RelativeLayout throws
   * ClassCastException before any missing ID can be reported.
   */
  @NonNull
  public static ActPmdzmBinding bind(@NonNull View rootView) {
    // The root layout itself is the rl_bg view.
    RelativeLayout rlBg = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.scrollText;
      // The view under this ID must be a ScrollTextView, or this assignment throws
      // ClassCastException.
      ScrollTextView scrollText = rootView.findViewById(id);
      if (scrollText == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      // rootView and rlBg are passed as the same object, so getRoot and rlBg return one view.
      return new ActPmdzmBinding((RelativeLayout) rootView, rlBg, scrollText, setting);
    }
    // id holds either R.id.scrollText or R.id.setting, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
