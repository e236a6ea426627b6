/*
 * Gives typed access to the root LinearLayout of the act_about layout and four of its child views,
 * held in final fields. Either inflate method builds the view tree and passes its root to bind.
 * bind looks up each child by id and returns a filled instance, or throws when a child is absent.
 * The constructor is private, so every field is non-null once a caller holds an instance.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final RelativeLayout rlYysz;

  @NonNull
  public final TextView tvFwxyystk;

  @NonNull
  public final TextView tvVersion;

  private ActAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llIcon,
      @NonNull RelativeLayout rlYysz, @NonNull TextView tvFwxyystk, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llIcon = llIcon;
    this.rlYysz = rlYysz;
    this.tvFwxyystk = tvFwxyystk;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a given parent supply layout parameters without
    // adding the view. The view is added just below instead. A true flag with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.act_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAboutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so a break leaves it on the missing view. For
    // example, if ll_icon is found but rl_yysz is not, the exception names rl_yysz.
    missingId: {
      id = R.id.ll_icon;
      LinearLayout llIcon = rootView.findViewById(id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.rl_yysz;
      RelativeLayout rlYysz = rootView.findViewById(id);
      if (rlYysz == null) {
        break missingId;
      }

      id = R.id.tv_fwxyystk;
      TextView tvFwxyystk = rootView.findViewById(id);
      if (tvFwxyystk == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActAboutBinding((LinearLayout) rootView, llIcon, rlYysz, tvFwxyystk, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
