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
 * {@code layout/listviewitem_frghome_item.xml}
 */
public final class ListviewitemFrghomeItemBinding implements ViewBinding {
  /**
   * Seven required child views. A layout change that drops or retypes any of these ids makes bind
   * throw.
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
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances always pass through bind's checks and every field is non-null.
   */
  private ListviewitemFrghomeItemBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbDelete, @NonNull FrameLayout flCheckbox,
      @NonNull ImageView ivCropimage, @NonNull LinearLayout llCheckbox,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.flCheckbox = flCheckbox;
    this.ivCropimage = ivCropimage;
    this.llCheckbox = llCheckbox;
    this.tvContent = tvContent;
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
  public static ListviewitemFrghomeItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ListviewitemFrghomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. false keeps the inflater from attaching, so the
    // step below adds the root at most once.
    View root = inflater.inflate(R.layout.listviewitem_frghome_item, parent, false);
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
  public static ListviewitemFrghomeItemBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and the first missing id ends bind with its resource name in the
    // message. A wrongly typed view with the id throws ClassCastException instead.
    CheckBox cb_delete = rootView.findViewById(R.id.cb_delete);
    if (cb_delete == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.cb_delete);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // findViewById searches the whole subtree, so nesting depth does not matter.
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
    // This view is also required, and the later lookups are skipped if it is missing.
    TextView tv_content = rootView.findViewById(R.id.tv_content);
    if (tv_content == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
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

    // The root cast comes last. A root that is not a FrameLayout fails here, after all seven
    // children were found.
    return new ListviewitemFrghomeItemBinding((FrameLayout) rootView, cb_delete, fl_checkbox,
        iv_cropimage, ll_checkbox, tv_content, tv_name, tv_time);
  }
}
