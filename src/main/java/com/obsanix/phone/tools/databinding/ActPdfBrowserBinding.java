/*
 * Binds the act_pdf_browser layout to typed references for thirteen required views: three
 * ImageButtons, a Button, an EditText, three ImageViews, a ProgressBar, two LinearLayouts and two
 * FrameLayouts. The inflate methods build the tree and delegate to bind, and bind alone serves
 * roots inflated elsewhere. bind checks each ID in a fixed order. It either builds an immutable
 * holder around a LinearLayout root or throws with the resource name of the first missing view.
 * The holder keeps no other state.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActPdfBrowserBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageButton btnBack1;

  @NonNull
  public final ImageButton btnForward1;

  @NonNull
  public final Button btnGo1;

  @NonNull
  public final ImageButton btnHome1;

  /**
   * Typed as ImageView rather than ImageButton, unlike btnBack1, btnForward1 and btnHome1, so
   * callers get only ImageView methods here.
   */
  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final EditText editUrl1;

  @NonNull
  public final ImageView ivClosead;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout navigation1;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final LinearLayout toolbar1;

  /**
   * Typed as FrameLayout; the binding holds only the container registered under this ID and
   * exposes no more specific view type.
   */
  @NonNull
  public final FrameLayout webView1;

  /**
   * Private, so the only way to get an instance is bind, after all thirteen lookups have returned
   * non-null.
   */
  private ActPdfBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageButton btnBack1,
      @NonNull ImageButton btnForward1, @NonNull Button btnGo1, @NonNull ImageButton btnHome1,
      @NonNull ImageView btnRefresh, @NonNull EditText editUrl1, @NonNull ImageView ivClosead,
      @NonNull ImageView ivReturn, @NonNull LinearLayout navigation1,
      @NonNull ProgressBar progressBar1, @NonNull LinearLayout toolbar1,
      @NonNull FrameLayout webView1) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnBack1 = btnBack1;
    this.btnForward1 = btnForward1;
    this.btnGo1 = btnGo1;
    this.btnHome1 = btnHome1;
    this.btnRefresh = btnRefresh;
    this.editUrl1 = editUrl1;
    this.ivClosead = ivClosead;
    this.ivReturn = ivReturn;
    this.navigation1 = navigation1;
    this.progressBar1 = progressBar1;
    this.toolbar1 = toolbar1;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPdfBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, which gives a detached
    // root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPdfBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only guides layout params here; attachToRoot stays false, so the view is
    // added by the explicit addView below.
    View root = inflater.inflate(R.layout.act_pdf_browser, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPdfBrowserBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block, so the failure path below can still read the ID whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.bannerContainer;
      // findViewById searches the root and its descendants; a match of the wrong class throws
      // ClassCastException at this assignment, before the null check.
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnBack1;
      ImageButton btnBack1 = rootView.findViewById(id);
      if (btnBack1 == null) {
        break missingId;
      }

      id = R.id.btnForward1;
      ImageButton btnForward1 = rootView.findViewById(id);
      if (btnForward1 == null) {
        break missingId;
      }

      id = R.id.btnGo1;
      Button btnGo1 = rootView.findViewById(id);
      if (btnGo1 == null) {
        break missingId;
      }

      id = R.id.btnHome1;
      ImageButton btnHome1 = rootView.findViewById(id);
      if (btnHome1 == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageView btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.editUrl1;
      EditText editUrl1 = rootView.findViewById(id);
      if (editUrl1 == null) {
        break missingId;
      }

      id = R.id.iv_closead;
      ImageView ivClosead = rootView.findViewById(id);
      if (ivClosead == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.navigation1;
      LinearLayout navigation1 = rootView.findViewById(id);
      if (navigation1 == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      LinearLayout toolbar1 = rootView.findViewById(id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.webView1;
      FrameLayout webView1 = rootView.findViewById(id);
      if (webView1 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActPdfBrowserBinding((LinearLayout) rootView, bannerContainer, btnBack1,
          btnForward1, btnGo1, btnHome1, btnRefresh, editUrl1, ivClosead, ivReturn, navigation1,
          progressBar1, toolbar1, webView1);
    }
    // For example, if every view through btnHome1 is found but btn_refresh is not, id holds
    // R.id.btn_refresh, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
