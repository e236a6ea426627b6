/*
 * Binds the frg_collection layout, a LinearLayout root with seven required children: two buttons,
 * an ImageView, three LinearLayouts and a TextView. It uses the same id names as the
 * frg_allhistroy binding plus iv_selectImg. Because Android ids are app-wide, the two classes look
 * up identical R.id values for the shared names but search different view trees. bind fails on the
 * first missing child in lookup order.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class FrgCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivSelectImg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final TextView tvNodata;

  private FrgCollectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnAll,
      @NonNull Button btnDelete, @NonNull ImageView ivSelectImg, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llNodata, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnDelete = btnDelete;
    this.ivSelectImg = ivSelectImg;
    this.llContent = llContent;
    this.llDelete = llDelete;
    this.llNodata = llNodata;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. When attachToParent is true it is added afterwards
    // with parent.addView, so parent must then be non-null or the call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.frg_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_all;
      Button btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      // iv_selectImg is checked third, after the two buttons. If both btn_delete and iv_selectImg
      // were missing, only btn_delete would be named, because the search stops at the first
      // failure.
      id = R.id.iv_selectImg;
      ImageView ivSelectImg = rootView.findViewById(id);
      if (ivSelectImg == null) {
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

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the bound view to be a
      // LinearLayout.
      return new FrgCollectionBinding((LinearLayout) rootView, btnAll, btnDelete, ivSelectImg,
          llContent, llDelete, llNodata, tvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
