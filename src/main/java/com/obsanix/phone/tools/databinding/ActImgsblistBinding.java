/*
 * Gives typed access to the act_imgsblist layout. inflate creates the tree and delegates to bind,
 * which resolves two buttons, three LinearLayouts and two TextViews by id, one after another, and
 * only then builds the immutable holder. If any id is absent from the tree, bind throws and names
 * the first missing id, rather than returning a partly filled object.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

/**
 * Each public field refers to a view inside the same tree rooted at rootView, so keeping the
 * binding alive keeps that whole tree reachable.
 */
public final class ActImgsblistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final TextView tvEditor;

  @NonNull
  public final TextView tvNodata;

  private ActImgsblistBinding(@NonNull LinearLayout rootView, @NonNull Button btnAll,
      @NonNull Button btnDelete, @NonNull LinearLayout llContent, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llNodata, @NonNull TextView tvEditor, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnDelete = btnDelete;
    this.llContent = llContent;
    this.llDelete = llDelete;
    this.llNodata = llNodata;
    this.tvEditor = tvEditor;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImgsblistBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a root that is not yet placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImgsblistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout parameters during inflation. Attaching is a
    // separate addView call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_imgsblist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImgsblistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order matters only for the error: if both ll_delete and tv_nodata were missing, only
    // ll_delete is reported, because its check breaks out first.
    missingId: {
      id = R.id.btn_all;
      // findViewById searches the root and its descendants. If the same id appears more than once,
      // the view findViewById finds first is the one bound.
      Button btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_nodata;
      LinearLayout llNodata = rootView.findViewById(id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.tv_editor;
      TextView tvEditor = rootView.findViewById(id);
      if (tvEditor == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the given root has another type.
      return new ActImgsblistBinding((LinearLayout) rootView, btnAll, btnDelete, llContent,
          llDelete, llNodata, tvEditor, tvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
