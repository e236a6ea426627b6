/*
 * Ties the act_splash layout to typed fields. The two inflate overloads inflate
 * R.layout.act_splash and funnel into bind, which resolves seven child views in a fixed order. The
 * result is a RelativeLayout root with two RelativeLayouts, a LinearLayout, an ImageView, two
 * TextViews and a Button. If any lookup returns null, no instance is built and a
 * NullPointerException names the missing id.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActSplashBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, the type the layout's root must have for bind's cast
   * to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adsRl;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final LinearLayout bottomRl;

  @NonNull
  public final TextView bottonText;

  @NonNull
  public final Button btnTurn;

  @NonNull
  public final RelativeLayout rlTurn;

  @NonNull
  public final TextView skipView;

  private ActSplashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adsRl,
      @NonNull ImageView bottomIcon, @NonNull LinearLayout bottomRl,
      @NonNull TextView bottonText, @NonNull Button btnTurn, @NonNull RelativeLayout rlTurn,
      @NonNull TextView skipView) {
    this.rootView = rootView;
    this.adsRl = adsRl;
    this.bottomIcon = bottomIcon;
    this.bottomRl = bottomRl;
    this.bottonText = bottonText;
    this.btnTurn = btnTurn;
    this.rlTurn = rlTurn;
    this.skipView = skipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed to the inflater as false. Attaching then happens
    // through addView, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall through to the error
    // path. The only way out of the block besides that is the return at its end.
    missingId: {
      id = R.id.adsRl;
      RelativeLayout adsRl = rootView.findViewById(id);
      if (adsRl == null) {
        break missingId;
      }

      id = R.id.bottomIcon;
      ImageView bottomIcon = rootView.findViewById(id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.bottomRl;
      LinearLayout bottomRl = rootView.findViewById(id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.bottonText;
      TextView bottonText = rootView.findViewById(id);
      if (bottonText == null) {
        break missingId;
      }

      // findViewById infers the type from the variable. If btn_turn names a view that is not a
      // Button, this assignment throws a ClassCastException instead of reaching the null check.
      id = R.id.btn_turn;
      Button btnTurn = rootView.findViewById(id);
      if (btnTurn == null) {
        break missingId;
      }

      id = R.id.rl_turn;
      RelativeLayout rlTurn = rootView.findViewById(id);
      if (rlTurn == null) {
        break missingId;
      }

      id = R.id.skip_view;
      TextView skipView = rootView.findViewById(id);
      if (skipView == null) {
        break missingId;
      }

      return new ActSplashBinding((RelativeLayout) rootView, adsRl, bottomIcon, bottomRl,
          bottonText, btnTurn, rlTurn, skipView);
    }
    // id holds whichever lookup failed first in the order above. For example, if only skip_view is
    // absent, every earlier check passes and the message reports the skip_view entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
