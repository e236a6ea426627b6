/*
 * Ties the act_tabm3u8 layout to typed fields: a ViewPager, a RelativeLayout and a Material
 * TabLayout under a LinearLayout root. inflate builds the tree and bind resolves the three
 * children in order. The first id that findViewById cannot resolve ends the lookups and is
 * reported by name in a NullPointerException.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obsanix.phone.tools.R;

public final class ActTabm3u8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TabLayout tabs;

  private ActTabm3u8Binding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull RelativeLayout rlAd, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.rlAd = rlAd;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTabm3u8Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back standalone without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTabm3u8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does so only on request, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.act_tabm3u8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTabm3u8Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run pager, rl_ad, then tabs. A later view is not searched for once an earlier one is
    // missing.
    missingId: {
      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = rootView.findViewById(id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new ActTabm3u8Binding((LinearLayout) rootView, pager, rlAd, tabs);
    }
    // Example: with pager and rl_ad present but tabs absent, id is R.id.tabs when control reaches
    // here, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
