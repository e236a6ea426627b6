package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

/**
 * A view binding for {@link android.widget.FrameLayout FrameLayout} instances inside layout
 * {@code layout/listviewitem_allhistory.xml}
 */
public final class ListviewitemAllhistoryBinding implements ViewBinding {
  /**
   * Six required child views. bind throws on the first id the layout lacks, so ids and view types
   * here must match the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final FrameLayout flCheckbox;

  @NonNull
  public final ImageView ivCropimage;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only through bind, so no argument is ever null.
   */
  private ListviewitemAllhistoryBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbDelete,
      @NonNull FrameLayout flCheckbox, @NonNull ImageView ivCropimage,
      @NonNull LinearLayout llCheckbox, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.flCheckbox = flCheckbox;
    this.ivCropimage = ivCropimage;
    this.llCheckbox = llCheckbox;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link android.widget.FrameLayout FrameLayout} without a
   * parent.
   *
   * @param inflater The LayoutInflater to use.
   * @return The new instance.
   */
  @NonNull
  public static ListviewitemAllhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link android.widget.FrameLayout FrameLayout} from
   * {@code parent}.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent to which to attach the view.
   * @param attachToParent Whether to attach the inflated view to its parent.
   * @return The new instance.
   */
  @NonNull
  public static ListviewitemAllhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params. Passing false leaves attaching to
    // the step below, which adds the root at most once.
    View root = inflater.inflate(R.layout.listviewitem_allhistory, parent, false);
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
  public static ListviewitemAllhistoryBinding bind(@NonNull View rootView) {
    // Checks run in field order and stop at the first missing id. A view with this id but another
    // type fails the cast with ClassCastException rather than reaching the null test.
    CheckBox cb_delete = rootView.findViewById(R.id.cb_delete);
    if (cb_delete == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.cb_delete);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The search covers the whole subtree, so this view may be nested at any depth below the root.
    FrameLayout fl_checkbox = rootView.findViewById(R.id.fl_checkbox);
    if (fl_checkbox == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.fl_checkbox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView iv_cropimage = rootView.findViewById(R.id.iv_cropimage);
    if (iv_cropimage == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_cropimage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearLayout ll_checkbox = rootView.findViewById(R.id.ll_checkbox);
    if (ll_checkbox == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.ll_checkbox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The same required-view rule applies to each remaining lookup.
    TextView tv_name = rootView.findViewById(R.id.tv_name);
    if (tv_name == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tv_time = rootView.findViewById(R.id.tv_time);
    if (tv_time == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_time);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after every child is found. A root that is not a FrameLayout throws
    // ClassCastException here.
    return new ListviewitemAllhistoryBinding((FrameLayout) rootView, cb_delete, fl_checkbox,
        iv_cropimage, ll_checkbox, tv_name, tv_time);
  }
}
