package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

/**
 * A view binding for {@link android.widget.LinearLayout LinearLayout} instances inside layout
 * {@code layout/pull_to_load_footer.xml}
 */
public final class PullToLoadFooterBinding implements ViewBinding {
  /**
   * Three required child views. The content container is bound as well as the hint text and the
   * progress bar, so each id must exist with its declared type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pullToLoadFooterContent;

  @NonNull
  public final TextView pullToLoadFooterHintTextview;

  @NonNull
  public final ProgressBar pullToLoadFooterProgressbar;

  /**
   * Only bind calls this, after checking each child non-null.
   */
  private PullToLoadFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pullToLoadFooterContent,
      @NonNull TextView pullToLoadFooterHintTextview,
      @NonNull ProgressBar pullToLoadFooterProgressbar) {
    this.rootView = rootView;
    this.pullToLoadFooterContent = pullToLoadFooterContent;
    this.pullToLoadFooterHintTextview = pullToLoadFooterHintTextview;
    this.pullToLoadFooterProgressbar = pullToLoadFooterProgressbar;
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
  public static PullToLoadFooterBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static PullToLoadFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The inflater does not attach, so the step below adds
    // the root at most once.
    View root = inflater.inflate(R.layout.pull_to_load_footer, parent, false);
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
  public static PullToLoadFooterBinding bind(@NonNull View rootView) {
    // Lookups run in field order and the first missing id throws. The hint text and the progress
    // bar are found from the root, so they may sit at any depth, not only inside the content
    // container.
    LinearLayout pull_to_load_footer_content = rootView.findViewById(R.id.pull_to_load_footer_content);
    if (pull_to_load_footer_content == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.pull_to_load_footer_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A view with this id that is not a TextView throws ClassCastException rather than reaching
    // the null test.
    TextView pull_to_load_footer_hint_textview = rootView.findViewById(R.id.pull_to_load_footer_hint_textview);
    if (pull_to_load_footer_hint_textview == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.pull_to_load_footer_hint_textview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ProgressBar pull_to_load_footer_progressbar = rootView.findViewById(R.id.pull_to_load_footer_progressbar);
    if (pull_to_load_footer_progressbar == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.pull_to_load_footer_progressbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after all lookups. A non-LinearLayout root fails here.
    return new PullToLoadFooterBinding((LinearLayout) rootView, pull_to_load_footer_content,
        pull_to_load_footer_hint_textview, pull_to_load_footer_progressbar);
  }
}
