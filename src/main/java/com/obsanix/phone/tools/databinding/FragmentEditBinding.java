/*
 * Wraps fragment_edit, a RelativeLayout root containing an EditText under R.id.content_input. bind
 * checks only that one ID. The editArea field is the root itself, so editArea and getRoot return
 * the same view, and an absent input is the only way bind throws the missing-view exception.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class FragmentEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText contentInput;

  /**
   * Alias of rootView, not a separate child, so changes made through it apply to the whole
   * binding's root.
   */
  @NonNull
  public final RelativeLayout editArea;

  private FragmentEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText contentInput,
      @NonNull RelativeLayout editArea) {
    this.rootView = rootView;
    this.contentInput = contentInput;
    this.editArea = editArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind sees this layout's RelativeLayout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.content_input;
      EditText contentInput = rootView.findViewById(id);
      if (contentInput == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a RelativeLayout throws ClassCastException here,
      // before the constructor call's own cast.
      RelativeLayout editArea = (RelativeLayout) rootView;

      return new FragmentEditBinding((RelativeLayout) rootView, contentInput, editArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
