/*
 * Wraps the act_allapp layout: a root LinearLayout, two ImageViews and a RecyclerView, each kept
 * in a final field. inflate builds the views from the layout resource and passes the root to bind.
 * bind finds each child by id in turn and fails with an exception naming the first missing one.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActAllappBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCellect;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final RecyclerView recyclerview;

  private ActAllappBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCellect,
      @NonNull ImageView ivOk, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.ivCellect = ivCellect;
    this.ivOk = ivOk;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAllappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAllappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater even though attaching is deferred, so its layout parameters
    // can be applied to the root before the optional addView below.
    View root = inflater.inflate(R.layout.act_allapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAllappBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cellect;
      ImageView ivCellect = rootView.findViewById(id);
      if (ivCellect == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The result of findViewById is cast to RecyclerView on assignment. A view with this id of
      // another class therefore throws ClassCastException rather than reaching the null check.
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      return new ActAllappBinding((LinearLayout) rootView, ivCellect, ivOk, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
