package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

/**
 * A view binding for {@link android.widget.RelativeLayout RelativeLayout} instances inside layout
 * {@code layout/top_view.xml}
 */
public final class TopViewBinding implements ViewBinding {
  /**
   * Two required child views: the return image and the title. bind throws if either id is absent
   * or has a different view type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so both child fields are always non-null.
   */
  private TopViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivReturn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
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
  public static TopViewBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static TopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The step below attaches, so the root is never added
    // twice.
    View root = inflater.inflate(R.layout.top_view, parent, false);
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
  public static TopViewBinding bind(@NonNull View rootView) {
    // The image is looked up first, so if both ids are missing the message names only this one.
    ImageView iv_return = rootView.findViewById(R.id.iv_return);
    if (iv_return == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_return);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // findViewById searches the whole subtree, so the title may be nested below the root.
    TextView tv_title = rootView.findViewById(R.id.tv_title);
    if (tv_title == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes last. A root that is not a RelativeLayout throws ClassCastException
    // here.
    return new TopViewBinding((RelativeLayout) rootView, iv_return, tv_title);
  }
}
