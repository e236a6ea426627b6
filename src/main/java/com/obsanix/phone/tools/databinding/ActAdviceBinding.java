/*
 * Wraps the act_advice layout, whose root is a LinearLayout, and exposes one Button, two EditTexts
 * and one TextView as final fields. inflate creates the tree and hands it to bind. bind must find
 * all four children before it calls the private constructor, so no instance exists with a child
 * left unset.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActAdviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvWordxz;

  private ActAdviceBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etContact, @NonNull EditText etContent, @NonNull TextView tvWordxz) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContact = etContact;
    this.etContent = etContent;
    this.tvWordxz = tvWordxz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAdviceBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order: btn_submit, et_contact, et_content, tv_wordxz. When several
    // are missing, only the first in that order is named in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = rootView.findViewById(id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_wordxz;
      TextView tvWordxz = rootView.findViewById(id);
      if (tvWordxz == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another class fails with
      // ClassCastException and no instance is made.
      return new ActAdviceBinding((LinearLayout) rootView, btnSubmit, etContact, etContent,
          tvWordxz);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
