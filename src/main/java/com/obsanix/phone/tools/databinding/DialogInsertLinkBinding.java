/*
 * Builds the dialog_insert_link layout and holds its LinearLayout root and two EditText fields,
 * linkContent and linkDisplayText. inflate creates the view tree and hands it to bind. bind checks
 * that both views exist before the private constructor runs, so callers can read them without null
 * checks.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class DialogInsertLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText linkContent;

  @NonNull
  public final EditText linkDisplayText;

  private DialogInsertLinkBinding(@NonNull LinearLayout rootView, @NonNull EditText linkContent,
      @NonNull EditText linkDisplayText) {
    this.rootView = rootView;
    this.linkContent = linkContent;
    this.linkDisplayText = linkDisplayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsertLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsertLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_insert_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsertLinkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // link_content is checked before link_display_text, so when both are absent the message names
    // link_content. When only the second is absent, the message names link_display_text.
    missingId: {
      id = R.id.link_content;
      EditText linkContent = rootView.findViewById(id);
      if (linkContent == null) {
        break missingId;
      }

      id = R.id.link_display_text;
      EditText linkDisplayText = rootView.findViewById(id);
      if (linkDisplayText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogInsertLinkBinding((LinearLayout) rootView, linkContent, linkDisplayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
