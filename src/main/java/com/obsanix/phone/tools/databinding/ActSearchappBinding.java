/*
 * Binds the act_searchapp layout to three typed fields: an EditText, an ImageView and a
 * RecyclerView. inflate creates the tree and passes its root to bind. bind looks each child up by
 * id and builds the object only if all three are present. Otherwise it throws with the missing
 * view's name.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActSearchappBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Reached only through bind, so none of these arguments can be null.
   */
  private ActSearchappBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey,
      @NonNull ImageView ivReturn, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.ivReturn = ivReturn;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the result as the layout root, and any parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.act_searchapp, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attaching is requested with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchappBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves it naming the first absent view.
    missingId: {
      id = R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout, or the cast throws ClassCastException.
      return new ActSearchappBinding((LinearLayout) rootView, etKey, ivReturn, recyclerview);
    }
    // Looks up the resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
