/*
 * Builds the dialog_insert_code layout and holds its root and its one EditText. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds the EditText by id and
 * creates the object, so no instance exists without it.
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

public final class DialogInsertCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText langName;

  private DialogInsertCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText langName) {
    this.rootView = rootView;
    this.langName = langName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsertCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsertCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root that parent's layout params.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_insert_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsertCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // findViewById searches rootView and all of its descendants. A null result breaks out of this
    // block with id still set to lang_name.
    missingId: {
      id = R.id.lang_name;
      EditText langName = rootView.findViewById(id);
      if (langName == null) {
        break missingId;
      }

      return new DialogInsertCodeBinding((LinearLayout) rootView, langName);
    }
    // Reached only through the break. getResourceName turns the int id into a readable name of the
    // form package:id/lang_name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
