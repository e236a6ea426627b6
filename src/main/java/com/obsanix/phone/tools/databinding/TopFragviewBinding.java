package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

/**
 * A view binding for {@link android.widget.RelativeLayout RelativeLayout} instances inside layout
 * {@code layout/top_fragview.xml}
 */
public final class TopFragviewBinding implements ViewBinding {
  /**
   * One required child view. The title is the only view bound besides the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind, so tvTitle is never null.
   */
  private TopFragviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link android.widget.RelativeLayout RelativeLayout} without a
   * parent.
   *
   * @param inflater The LayoutInflater to use.
   * @return The new instance.
   */
  @NonNull
  public static TopFragviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link android.widget.RelativeLayout RelativeLayout} from
   * {@code parent}.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent to which to attach the view.
   * @param attachToParent Whether to attach the inflated view to its parent.
   * @return The new instance.
   */
  @NonNull
  public static TopFragviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params. Attaching happens in the next step, so the root is
    // added once at most.
    View root = inflater.inflate(R.layout.top_fragview, parent, false);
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
  public static TopFragviewBinding bind(@NonNull View rootView) {
    // If the title id is missing, bind throws with its resource name. A non-TextView with this id
    // throws ClassCastException instead.
    TextView tv_title = rootView.findViewById(R.id.tv_title);
    if (tv_title == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout fails here with ClassCastException, after the title was
    // found.
    return new TopFragviewBinding((RelativeLayout) rootView, tv_title);
  }
}
