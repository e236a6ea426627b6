/*
 * Builds the dialog_save_file layout and holds its RelativeLayout root, a TextView fileExtension
 * and an EditText fileName. inflate produces the view tree and passes it to bind. bind requires
 * both children and throws naming the first absent one, so constructed instances carry both.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class DialogSaveFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileExtension;

  @NonNull
  public final EditText fileName;

  private DialogSaveFileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fileExtension, @NonNull EditText fileName) {
    this.rootView = rootView;
    this.fileExtension = fileExtension;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching is done by addView below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_save_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveFileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // file_extension is looked up before file_name, so when both are absent the error names
    // file_extension. The typed locals mean a view of the wrong class throws ClassCastException
    // instead.
    missingId: {
      id = R.id.file_extension;
      TextView fileExtension = rootView.findViewById(id);
      if (fileExtension == null) {
        break missingId;
      }

      id = R.id.file_name;
      EditText fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's root is of another type.
      return new DialogSaveFileBinding((RelativeLayout) rootView, fileExtension, fileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
