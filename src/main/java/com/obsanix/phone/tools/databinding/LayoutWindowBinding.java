package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

/**
 * A view binding for {@link android.widget.ImageView ImageView} instances inside layout
 * {@code layout/layout_window.xml}
 */
public final class LayoutWindowBinding implements ViewBinding {
  /**
   * The layout holds a single ImageView, so the root is the only view kept here and no child
   * lookup is needed.
   */
  @NonNull
  private final ImageView rootView;

  private LayoutWindowBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link android.widget.ImageView ImageView} without a parent.
   *
   * @param inflater The LayoutInflater to use.
   * @return The new instance.
   */
  @NonNull
  public static LayoutWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link android.widget.ImageView ImageView} from {@code parent}.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent to which to attach the view.
   * @param attachToParent Whether to attach the inflated view to its parent.
   * @return The new instance.
   */
  @NonNull
  public static LayoutWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout params generated from it. Passing false stops
    // the inflater from attaching, so the root is added at most once, by the step below.
    View root = inflater.inflate(R.layout.layout_window, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view structure to this binding class.
   *
   * @param rootView The root of the view hierarchy to bind.
   * @return The bound instance.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static LayoutWindowBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, so null is checked here. The suppression silences
    // the warning that this test can never be true.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    return new LayoutWindowBinding((ImageView) rootView);
  }
}
