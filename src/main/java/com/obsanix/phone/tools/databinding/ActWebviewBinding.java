/*
 * Ties the act_webview layout to typed fields: a ProgressBar and a WebView under a LinearLayout
 * root. inflate builds the tree and hands it to bind, which resolves the two views in that order.
 * bind throws a NullPointerException naming the first id it cannot find.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A platform ProgressBar, so the layout entry with id progressbar must be that class or a
   * subclass.
   */
  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WebView webview;

  private ActWebviewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. addView below attaches the root when asked, so
    // a null parent with attachToParent true fails on that call.
    View root = inflater.inflate(R.layout.act_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root. Both children are non-null by this point.
      return new ActWebviewBinding((LinearLayout) rootView, progressbar, webview);
    }
    // Example: if progressbar exists but webview does not, id holds R.id.webview and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
