/*
 * Binds the bottom dialog layout, exposing an image view, two LinearLayouts and two text views as
 * fields. inflate builds the layout with no automatic attachment, optionally adds it to parent,
 * then hands the root to bind. bind checks the ids one by one in a fixed order and throws on the
 * first one missing, so an instance exists only when all five views were found.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class DialogButtomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCellect;

  /**
   * Both LinearLayout fields require the views with these ids to be LinearLayouts; a view of
   * another type with the same id makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCreatkjfs;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvCollect;

  private DialogButtomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCellect,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llCreatkjfs,
      @NonNull TextView tvAppname, @NonNull TextView tvCollect) {
    this.rootView = rootView;
    this.ivCellect = ivCellect;
    this.llCollect = llCollect;
    this.llCreatkjfs = llCreatkjfs;
    this.tvAppname = tvAppname;
    this.tvCollect = tvCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, which bind then casts to LinearLayout;
    // the parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_buttom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first, so when several ids are missing this is the one reported if it is among
      // them.
      id = R.id.iv_cellect;
      ImageView ivCellect = rootView.findViewById(id);
      if (ivCellect == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_creatkjfs;
      LinearLayout llCreatkjfs = rootView.findViewById(id);
      if (llCreatkjfs == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      TextView tvAppname = rootView.findViewById(id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though every
      // lookup succeeded.
      return new DialogButtomBinding((LinearLayout) rootView, ivCellect, llCollect, llCreatkjfs,
          tvAppname, tvCollect);
    }
    // Holds the id of the first failed lookup, as the break leaves id unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
