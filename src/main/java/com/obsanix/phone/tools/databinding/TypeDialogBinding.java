/*
 * Gives typed access to the type_dialog layout: a LinearLayout root holding six TextViews, one of
 * them labelled tvAll. Both inflate overloads end in bind, and bind can also take a view that is
 * already inflated. bind looks the children up by id and stops at the first one it cannot find, so
 * an instance exists only when all six are present. The fields are final and are not changed after
 * construction.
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

public final class TypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDoc;

  @NonNull
  public final TextView tvExcel;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final TextView tvPpt;

  @NonNull
  public final TextView tvTxt;

  private TypeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvDoc, @NonNull TextView tvExcel, @NonNull TextView tvPdf,
      @NonNull TextView tvPpt, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvDoc = tvDoc;
    this.tvExcel = tvExcel;
    this.tvPdf = tvPdf;
    this.tvPpt = tvPpt;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root takes layout params from the
    // parent but is not added to it. When attachToParent is true, the root is then added here, so
    // the parent must not be null.
    View root = inflater.inflate(R.layout.type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each break leaves this labelled block with id still set to the lookup that failed. For
    // example, if tvAll and tvDoc are found but tvExcel is not, the exception names R.id.tv_excel.
    // The order of the lookups decides which missing view is reported.
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_doc;
      TextView tvDoc = rootView.findViewById(id);
      if (tvDoc == null) {
        break missingId;
      }

      id = R.id.tv_excel;
      TextView tvExcel = rootView.findViewById(id);
      if (tvExcel == null) {
        break missingId;
      }

      id = R.id.tv_pdf;
      TextView tvPdf = rootView.findViewById(id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.tv_ppt;
      TextView tvPpt = rootView.findViewById(id);
      if (tvPpt == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = rootView.findViewById(id);
      if (tvTxt == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout; any other type throws
      // ClassCastException.
      return new TypeDialogBinding((LinearLayout) rootView, tvAll, tvDoc, tvExcel, tvPdf, tvPpt,
          tvTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
