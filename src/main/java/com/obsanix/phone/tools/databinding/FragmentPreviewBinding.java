/*
 * Binds the fragment_preview layout, a RelativeLayout root holding one WebView with id
 * markdown_content, to a small holder object. The one-argument inflate overload passes a null
 * parent, so no layout params are built from a parent for the root.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView markdownContent;

  private FragmentPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView markdownContent) {
    this.rootView = rootView;
    this.markdownContent = markdownContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.markdown_content;
      // findViewById matches the root itself and any descendant, so the WebView may sit at any
      // depth of the layout. A null result sends control to the error path below.
      WebView markdownContent = rootView.findViewById(id);
      if (markdownContent == null) {
        break missingId;
      }

      return new FragmentPreviewBinding((RelativeLayout) rootView, markdownContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
