/*
 * Ties the act_translist layout to typed fields. inflate creates the tree and bind fetches a
 * single SlideRecyclerView from under the LinearLayout root. If that one lookup fails, bind throws
 * a NullPointerException naming the sliderecyclerview id.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.bdtranslate.view.SlideRecyclerView;

public final class ActTranslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the SlideRecyclerView class from the bdtranslate.view package, so the layout's entry
   * with this id must be that class or a subclass.
   */
  @NonNull
  public final SlideRecyclerView sliderecyclerview;

  private ActTranslistBinding(@NonNull LinearLayout rootView,
      @NonNull SlideRecyclerView sliderecyclerview) {
    this.rootView = rootView;
    this.sliderecyclerview = sliderecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTranslistBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTranslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.act_translist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTranslistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is used here too, even with a single lookup, and the break leads to the
    // same error path.
    missingId: {
      id = R.id.sliderecyclerview;
      SlideRecyclerView sliderecyclerview = rootView.findViewById(id);
      if (sliderecyclerview == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout or this cast throws a ClassCastException.
      return new ActTranslistBinding((LinearLayout) rootView, sliderecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
