/*
 * Binds the doodle_create_text layout: a FrameLayout root with an EditText and two TextViews.
 * inflate optionally attaches the new root to a parent and delegates to bind, which resolves the
 * three views by ID in order, edit field first, and stops at the first one missing. A successful
 * bind returns a binding with final fields; a failure throws NullPointerException whose message
 * carries the resource name of the missing view.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class DoodleCreateTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText doodleSelectableEdit;

  @NonNull
  public final TextView doodleTextCancelBtn;

  @NonNull
  public final TextView doodleTextEnterBtn;

  private DoodleCreateTextBinding(@NonNull FrameLayout rootView,
      @NonNull EditText doodleSelectableEdit, @NonNull TextView doodleTextCancelBtn,
      @NonNull TextView doodleTextEnterBtn) {
    this.rootView = rootView;
    this.doodleSelectableEdit = doodleSelectableEdit;
    this.doodleTextCancelBtn = doodleTextCancelBtn;
    this.doodleTextEnterBtn = doodleTextEnterBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoodleCreateTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoodleCreateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned View as the layout root; passing true
    // here would return the parent instead and break the FrameLayout cast in bind.
    View root = inflater.inflate(R.layout.doodle_create_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoodleCreateTextBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failure can report its resource name.
    int id;
    // Lookups run in declaration order, so when several IDs are absent the error names only the
    // first, here doodle_selectable_edit before either button.
    missingId: {
      id = R.id.doodle_selectable_edit;
      EditText doodleSelectableEdit = rootView.findViewById(id);
      if (doodleSelectableEdit == null) {
        break missingId;
      }

      id = R.id.doodle_text_cancel_btn;
      TextView doodleTextCancelBtn = rootView.findViewById(id);
      if (doodleTextCancelBtn == null) {
        break missingId;
      }

      id = R.id.doodle_text_enter_btn;
      TextView doodleTextEnterBtn = rootView.findViewById(id);
      if (doodleTextEnterBtn == null) {
        break missingId;
      }

      return new DoodleCreateTextBinding((FrameLayout) rootView, doodleSelectableEdit,
          doodleTextCancelBtn, doodleTextEnterBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
