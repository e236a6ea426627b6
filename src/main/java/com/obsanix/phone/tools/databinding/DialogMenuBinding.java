/*
 * Builds the dialog_menu layout and holds its LinearLayout root and six children: four Buttons, an
 * ImageView and a RecyclerView. Both inflate overloads end in bind, which looks up every child by
 * id. bind builds the object only when all six are found, so every field is non-null after
 * construction.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class DialogMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btExit;

  @NonNull
  public final Button btRecord;

  @NonNull
  public final Button btStop;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rv;

  private DialogMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btAdd,
      @NonNull Button btExit, @NonNull Button btRecord, @NonNull Button btStop,
      @NonNull ImageView ivDelete, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btExit = btExit;
    this.btRecord = btRecord;
    this.btStop = btStop;
    this.ivDelete = ivDelete;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. addView below attaches the root when asked, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The six lookups run in the order bt_add, bt_exit, bt_record, bt_stop, iv_delete, rv. The
    // first one that comes back null ends the block, and the message names that id. For example,
    // if only bt_stop is absent, bt_add through bt_record succeed and the error names bt_stop.
    missingId: {
      id = R.id.bt_add;
      Button btAdd = rootView.findViewById(id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.bt_exit;
      Button btExit = rootView.findViewById(id);
      if (btExit == null) {
        break missingId;
      }

      id = R.id.bt_record;
      Button btRecord = rootView.findViewById(id);
      if (btRecord == null) {
        break missingId;
      }

      id = R.id.bt_stop;
      Button btStop = rootView.findViewById(id);
      if (btStop == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv;
      // findViewById returns the type of the variable it is assigned to. A view with this id that
      // is not a RecyclerView throws ClassCastException here rather than taking the missing-view
      // path.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root is another type.
      return new DialogMenuBinding((LinearLayout) rootView, btAdd, btExit, btRecord, btStop,
          ivDelete, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
