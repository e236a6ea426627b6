package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

/**
 * A view binding for {@link android.widget.LinearLayout LinearLayout} instances inside layout
 * {@code layout/localfile_item.xml}
 */
public final class LocalfileItemBinding implements ViewBinding {
  /**
   * Six required child views. bind builds an instance only when every id below is present with the
   * declared type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivTurn;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, so all arguments are non-null.
   */
  private LocalfileItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView ivTurn, @NonNull ImageView ivType, @NonNull TextView tvSize,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivTurn = ivTurn;
    this.ivType = ivType;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link android.widget.LinearLayout LinearLayout} without a
   * parent.
   *
   * @param inflater The LayoutInflater to use.
   * @return The new instance.
   */
  @NonNull
  public static LocalfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link android.widget.LinearLayout LinearLayout} from
   * {@code parent}.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent to which to attach the view.
   * @param attachToParent Whether to attach the inflated view to its parent.
   * @return The new instance.
   */
  @NonNull
  public static LocalfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params. Attaching is done below rather than by the inflater, so
    // the root is never added twice.
    View root = inflater.inflate(R.layout.localfile_item, parent, false);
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
  public static LocalfileItemBinding bind(@NonNull View rootView) {
    // Checks run in field order and stop at the first missing id. A view with this id but a type
    // other than CheckBox throws ClassCastException.
    CheckBox checkbox = rootView.findViewById(R.id.checkbox);
    if (checkbox == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.checkbox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView iv_turn = rootView.findViewById(R.id.iv_turn);
    if (iv_turn == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_turn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView iv_type = rootView.findViewById(R.id.iv_type);
    if (iv_type == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_type);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The same required-view rule applies to each remaining lookup.
    TextView tv_size = rootView.findViewById(R.id.tv_size);
    if (tv_size == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_size);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tv_time = rootView.findViewById(R.id.tv_time);
    if (tv_time == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_time);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tv_title = rootView.findViewById(R.id.tv_title);
    if (tv_title == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs last. A root that is not a LinearLayout throws ClassCastException only
    // after all children were found.
    return new LocalfileItemBinding((LinearLayout) rootView, checkbox, iv_turn, iv_type, tv_size,
        tv_time, tv_title);
  }
}
