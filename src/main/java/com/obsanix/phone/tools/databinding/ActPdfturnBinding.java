/*
 * Binds the act_pdfturn layout to one ImageButton and four LinearLayouts inside a LinearLayout
 * root. Both inflate methods build the tree and pass the root to bind, and bind can also wrap a
 * root inflated elsewhere. bind looks up the five IDs in order. It returns a holder of final
 * references only if all five are present, and otherwise throws naming the first missing ID.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActPdfturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibList;

  @NonNull
  public final LinearLayout llPdftoppt;

  @NonNull
  public final LinearLayout llPdftoword;

  @NonNull
  public final LinearLayout llPdftowordsmall;

  @NonNull
  public final LinearLayout llPdftoxls;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActPdfturnBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibList,
      @NonNull LinearLayout llPdftoppt, @NonNull LinearLayout llPdftoword,
      @NonNull LinearLayout llPdftowordsmall, @NonNull LinearLayout llPdftoxls) {
    this.rootView = rootView;
    this.ibList = ibList;
    this.llPdftoppt = llPdftoppt;
    this.llPdftoword = llPdftoword;
    this.llPdftowordsmall = llPdftowordsmall;
    this.llPdftoxls = llPdftoxls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPdfturnBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPdfturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only in the step below, which requires a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.act_pdfturn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPdfturnBinding bind(@NonNull View rootView) {
    // Survives the break out of the labeled block, carrying the ID that failed.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when several are absent; ib_list is
      // checked first.
      id = R.id.ib_list;
      ImageButton ibList = rootView.findViewById(id);
      if (ibList == null) {
        break missingId;
      }

      id = R.id.ll_pdftoppt;
      LinearLayout llPdftoppt = rootView.findViewById(id);
      if (llPdftoppt == null) {
        break missingId;
      }

      id = R.id.ll_pdftoword;
      LinearLayout llPdftoword = rootView.findViewById(id);
      if (llPdftoword == null) {
        break missingId;
      }

      id = R.id.ll_pdftowordsmall;
      LinearLayout llPdftowordsmall = rootView.findViewById(id);
      if (llPdftowordsmall == null) {
        break missingId;
      }

      id = R.id.ll_pdftoxls;
      LinearLayout llPdftoxls = rootView.findViewById(id);
      if (llPdftoxls == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, or it throws ClassCastException.
      return new ActPdfturnBinding((LinearLayout) rootView, ibList, llPdftoppt, llPdftoword,
          llPdftowordsmall, llPdftoxls);
    }
    // getResourceName turns the failed numeric ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
