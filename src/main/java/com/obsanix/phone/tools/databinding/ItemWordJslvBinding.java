/*
 * Binds the item_word_jslv layout, a LinearLayout root with one required TextView, item_wordlv_tv,
 * exposed as a final public field.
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

public final class ItemWordJslvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemWordlvTv;

  private ItemWordJslvBinding(@NonNull LinearLayout rootView, @NonNull TextView itemWordlvTv) {
    this.rootView = rootView;
    this.itemWordlvTv = itemWordlvTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordJslvBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root comes back
    // detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordJslvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_jslv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordJslvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_wordlv_tv;
      TextView itemWordlvTv = rootView.findViewById(id);
      if (itemWordlvTv == null) {
        break missingId;
      }

      return new ItemWordJslvBinding((LinearLayout) rootView, itemWordlvTv);
    }
    // Reached only after a break. getResourceName converts the id to its package:type/entry text,
    // so the message names item_wordlv_tv instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
