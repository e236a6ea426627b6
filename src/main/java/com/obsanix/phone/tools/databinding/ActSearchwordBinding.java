/*
 * Ties the act_searchword layout to typed fields. inflate builds the view tree and passes its root
 * to bind, which looks up four child views by id. bind throws a NullPointerException naming the
 * first id it cannot find. A finished instance therefore holds a LinearLayout root plus a non-null
 * EditText, GridView, ImageView and TextView.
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

public final class ActSearchwordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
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

  private ActSearchwordBinding(@NonNull LinearLayout rootView, @NonNull EditText searchcyEt,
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
  public static ActSearchwordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_searchword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchwordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.searchcy_et;
      EditText searchcyEt = rootView.findViewById(id);
      if (searchcyEt == null) {
        break missingId;
      }

      id = R.id.searchcy_gv;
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActSearchwordBinding((LinearLayout) rootView, searchcyEt, searchcyGv,
          searchcyIvSearch, tvClear);
    }
    // Example: if searchcy_et is found but searchcy_gv is not, id still holds R.id.searchcy_gv, so
    // the message ends with a name of the form <package>:id/searchcy_gv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
