package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

/**
 * A view binding for {@link android.widget.FrameLayout FrameLayout} instances inside layout
 * {@code layout/list_empty.xml}
 */
public final class ListEmptyBinding implements ViewBinding {
  /**
   * Fields are set once, by the private constructor. Instances come only from bind, which refuses
   * to build one while the child view is absent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout emptyList;

  private ListEmptyBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout emptyList) {
    this.rootView = rootView;
    this.emptyList = emptyList;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link android.widget.FrameLayout FrameLayout} without a parent.
   *
   * @param inflater The LayoutInflater to use.
   * @return The new instance.
   */
  @NonNull
  public static ListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link android.widget.FrameLayout FrameLayout} from {@code parent}.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent to which to attach the view.
   * @param attachToParent Whether to attach the inflated view to its parent.
   * @return The new instance.
   */
  @NonNull
  public static ListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to the next step, so the root
    // is never added twice.
    View root = inflater.inflate(R.layout.list_empty, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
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
  @NonNull
  public static ListEmptyBinding bind(@NonNull View rootView) {
    // findViewById searches the whole subtree, root included, so the view need not be a direct
    // child.
    RelativeLayout emptyList = rootView.findViewById(R.id.empty_list);
    if (emptyList == null) {
      // The message uses the id's full resource name, so a failure shows which view the layout
      // lacks.
      String missingId =
          rootView.getResources().getResourceName(R.id.empty_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs only after the child lookup. A non-FrameLayout root therefore fails here
    // with ClassCastException.
    return new ListEmptyBinding((FrameLayout) rootView, emptyList);
  }
}
