/*
 * Builds the dialog_statistics layout and holds its LinearLayout root and one TextView,
 * textLength. inflate creates the tree and bind finds textLength by id. bind throws if the view is
 * absent, so any instance returned holds it.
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

public final class DialogStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textLength;

  private DialogStatisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView textLength) {
    this.rootView = rootView;
    this.textLength = textLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The explicit addView requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatisticsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out with id still set to text_length, which the code after the block
    // reports by name.
    missingId: {
      id = R.id.text_length;
      TextView textLength = rootView.findViewById(id);
      if (textLength == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogStatisticsBinding((LinearLayout) rootView, textLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
