/*
 * Binds the act_search_chengyu layout to four typed fields: an EditText, a GridView, an ImageView
 * and a TextView. inflate produces the view tree and passes its root to bind. bind finds each
 * child by id in order and builds the object through the private constructor. A missing child
 * stops bind with an exception instead of yielding a partly bound object.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActSearchChengyuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchcyEt;

  @NonNull
  public final GridView searchcyGv;

  @NonNull
  public final ImageView searchcyIvSearch;

  @NonNull
  public final TextView tvClear;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActSearchChengyuBinding(@NonNull LinearLayout rootView, @NonNull EditText searchcyEt,
      @NonNull GridView searchcyGv, @NonNull ImageView searchcyIvSearch,
      @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.searchcyEt = searchcyEt;
    this.searchcyGv = searchcyGv;
    this.searchcyIvSearch = searchcyIvSearch;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchChengyuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchChengyuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.act_search_chengyu, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchChengyuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, control jumps past the return with id still naming that view.
    // Views later in the order are not searched.
    missingId: {
      id = R.id.searchcy_et;
      EditText searchcyEt = rootView.findViewById(id);
      if (searchcyEt == null) {
        break missingId;
      }

      id = R.id.searchcy_gv;
      // The found view is cast to GridView on assignment, so a different class under this id
      // throws ClassCastException.
      GridView searchcyGv = rootView.findViewById(id);
      if (searchcyGv == null) {
        break missingId;
      }

      id = R.id.searchcy_iv_search;
      ImageView searchcyIvSearch = rootView.findViewById(id);
      if (searchcyIvSearch == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      // All four lookups succeeded by now, and the root's cast to LinearLayout is the last check.
      return new ActSearchChengyuBinding((LinearLayout) rootView, searchcyEt, searchcyGv,
          searchcyIvSearch, tvClear);
    }
    // Reports the missing view by its resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
