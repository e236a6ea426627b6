package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

/**
 * A view binding for {@link android.widget.LinearLayout LinearLayout} instances inside layout
 * {@code layout/listitem_result.xml}
 */
public final class ListitemResultBinding implements ViewBinding {
  /**
   * All six child views are required. The layout must keep every id below, each on a view of the
   * declared type, or bind throws.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvBaike;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvYear;

  /**
   * Only bind calls this, and only after every argument has been found and checked non-null.
   */
  private ListitemResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivResult,
      @NonNull TextView tvBaike, @NonNull TextView tvDescription, @NonNull TextView tvName,
      @NonNull TextView tvScore, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.tvBaike = tvBaike;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvYear = tvYear;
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
  public static ListitemResultBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ListitemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the next step, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.listitem_result, parent, false);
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
  public static ListitemResultBinding bind(@NonNull View rootView) {
    // Lookups run in field order. The first missing id throws and later ones are never checked, so
    // one failure names one view. A view that has the id but a different type throws
    // ClassCastException instead.
    ImageView iv_result = rootView.findViewById(R.id.iv_result);
    if (iv_result == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_result);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tv_baike = rootView.findViewById(R.id.tv_baike);
    if (tv_baike == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_baike);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Rules as above: required, the type is checked by the cast, and a missing view throws before
    // the ones after it are looked up.
    TextView tv_description = rootView.findViewById(R.id.tv_description);
    if (tv_description == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_description);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tv_name = rootView.findViewById(R.id.tv_name);
    if (tv_name == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tv_score = rootView.findViewById(R.id.tv_score);
    if (tv_score == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_score);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tv_year = rootView.findViewById(R.id.tv_year);
    if (tv_year == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_year);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast last. A root that is not a LinearLayout fails only after all six children
    // were found.
    return new ListitemResultBinding((LinearLayout) rootView, iv_result, tv_baike, tv_description,
        tv_name, tv_score, tv_year);
  }
}
