/*
 * Binds the act_orc layout, whose root is a CoordinatorLayout, to four required views: a
 * FloatingActionButton, a ViewPager, a RelativeLayout and a TabLayout. Both inflate methods build
 * the tree without attaching it during inflation and route the root through bind. bind can also
 * wrap a root inflated elsewhere, and it throws NullPointerException naming the first ID it cannot
 * find.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.obsanix.phone.tools.R;

public final class ActOrcBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TabLayout tabs;

  private ActOrcBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton add,
      @NonNull ViewPager pager, @NonNull RelativeLayout rlAd, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.add = add;
    this.pager = pager;
    this.rlAd = rlAd;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrcBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while
    // attaching is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_orc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several IDs are absent only the first, starting with
      // add, is reported.
      id = R.id.add;
      FloatingActionButton add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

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

      // The cast requires the bound root to be a CoordinatorLayout, or it throws
      // ClassCastException.
      return new ActOrcBinding((CoordinatorLayout) rootView, add, pager, rlAd, tabs);
    }
    // id holds the last ID tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
