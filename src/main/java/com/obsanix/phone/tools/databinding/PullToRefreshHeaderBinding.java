package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

/**
 * A view binding for {@link android.widget.LinearLayout LinearLayout} instances inside layout
 * {@code layout/pull_to_refresh_header.xml}
 */
public final class PullToRefreshHeaderBinding implements ViewBinding {
  /**
   * Five required child views. Two of them, the content and the text holder, are RelativeLayouts,
   * so changing either id's view type in the layout breaks the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pullToRefreshHeaderArrow;

  @NonNull
  public final RelativeLayout pullToRefreshHeaderContent;

  @NonNull
  public final TextView pullToRefreshHeaderHintTextview;

  @NonNull
  public final ProgressBar pullToRefreshHeaderProgressbar;

  @NonNull
  public final RelativeLayout pullToRefreshHeaderText;

  /**
   * Private, so every instance passes through bind and every field is non-null.
   */
  private PullToRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pullToRefreshHeaderArrow,
      @NonNull RelativeLayout pullToRefreshHeaderContent,
      @NonNull TextView pullToRefreshHeaderHintTextview,
      @NonNull ProgressBar pullToRefreshHeaderProgressbar,
      @NonNull RelativeLayout pullToRefreshHeaderText) {
    this.rootView = rootView;
    this.pullToRefreshHeaderArrow = pullToRefreshHeaderArrow;
    this.pullToRefreshHeaderContent = pullToRefreshHeaderContent;
    this.pullToRefreshHeaderHintTextview = pullToRefreshHeaderHintTextview;
    this.pullToRefreshHeaderProgressbar = pullToRefreshHeaderProgressbar;
    this.pullToRefreshHeaderText = pullToRefreshHeaderText;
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
  public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params. Passing false defers attaching to
    // the step below, so the root is added once at most.
    View root = inflater.inflate(R.layout.pull_to_refresh_header, parent, false);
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
  public static PullToRefreshHeaderBinding bind(@NonNull View rootView) {
    // Checks run in field order, alphabetical by id. The first missing view throws, and later ids
    // are not reported in the same failure.
    ImageView pull_to_refresh_header_arrow = rootView.findViewById(R.id.pull_to_refresh_header_arrow);
    if (pull_to_refresh_header_arrow == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.pull_to_refresh_header_arrow);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The search covers the whole subtree, so this view is found even when it is nested inside
    // another bound view.
    RelativeLayout pull_to_refresh_header_content = rootView.findViewById(R.id.pull_to_refresh_header_content);
    if (pull_to_refresh_header_content == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.pull_to_refresh_header_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView pull_to_refresh_header_hint_textview = rootView.findViewById(R.id.pull_to_refresh_header_hint_textview);
    if (pull_to_refresh_header_hint_textview == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.pull_to_refresh_header_hint_textview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A view with this id that is not a ProgressBar throws ClassCastException, not the
    // NullPointerException below.
    ProgressBar pull_to_refresh_header_progressbar = rootView.findViewById(R.id.pull_to_refresh_header_progressbar);
    if (pull_to_refresh_header_progressbar == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.pull_to_refresh_header_progressbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RelativeLayout pull_to_refresh_header_text = rootView.findViewById(R.id.pull_to_refresh_header_text);
    if (pull_to_refresh_header_text == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.pull_to_refresh_header_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs last. A root that is not a LinearLayout throws ClassCastException only
    // after all five children were found.
    return new PullToRefreshHeaderBinding((LinearLayout) rootView, pull_to_refresh_header_arrow,
        pull_to_refresh_header_content, pull_to_refresh_header_hint_textview,
        pull_to_refresh_header_progressbar, pull_to_refresh_header_text);
  }
}
