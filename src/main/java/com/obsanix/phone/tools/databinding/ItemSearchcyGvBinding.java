/*
 * Binds the item_searchcy_gv layout, a LinearLayout root with one required TextView,
 * item_searchcy_tv, to a holder returned by inflate or bind.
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

public final class ItemSearchcyGvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSearchcyTv;

  private ItemSearchcyGvBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSearchcyTv) {
    this.rootView = rootView;
    this.itemSearchcyTv = itemSearchcyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchcyGvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchcyGvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; parent only supplies layout params, and the view
    // is attached below when requested. The returned binding therefore always wraps the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.item_searchcy_gv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchcyGvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_searchcy_tv;
      TextView itemSearchcyTv = rootView.findViewById(id);
      if (itemSearchcyTv == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException even
      // though the TextView was already found.
      return new ItemSearchcyGvBinding((LinearLayout) rootView, itemSearchcyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
