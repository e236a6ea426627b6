/*
 * Holds typed references to the views of the doodle_color_selector_dialog layout, whose root is a
 * FrameLayout. Both inflate overloads build the layout without letting the inflater attach it,
 * optionally add it to a parent, then hand the root to bind. bind finds the eight child views by
 * ID in a fixed order and either returns a binding holding all eight or throws at the first ID it
 * cannot find, so a caller never receives a partly filled binding. The fields are final and set
 * once in the private constructor, which only bind calls.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.forward.androids.views.STextView;

import com.obsanix.phone.tools.R;

public final class DoodleColorSelectorDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final STextView dialogEnterBtn01;

  @NonNull
  public final STextView dialogEnterBtn02;

  @NonNull
  public final LinearLayout doodleColorSelectorContainer;

  @NonNull
  public final SeekBar doodleSeekbarSize;

  @NonNull
  public final LinearLayout doodleShaderContainer;

  @NonNull
  public final TextView doodleTxtviewAdd;

  /**
   * Unlike doodleTxtviewAdd, this field is typed LinearLayout, so it offers no setText and any
   * text change must go through its children.
   */
  @NonNull
  public final LinearLayout doodleTxtviewReduce;

  @NonNull
  public final EditText doodleTxtviewSize;

  private DoodleColorSelectorDialogBinding(@NonNull FrameLayout rootView,
      @NonNull STextView dialogEnterBtn01, @NonNull STextView dialogEnterBtn02,
      @NonNull LinearLayout doodleColorSelectorContainer, @NonNull SeekBar doodleSeekbarSize,
      @NonNull LinearLayout doodleShaderContainer, @NonNull TextView doodleTxtviewAdd,
      @NonNull LinearLayout doodleTxtviewReduce, @NonNull EditText doodleTxtviewSize) {
    this.rootView = rootView;
    this.dialogEnterBtn01 = dialogEnterBtn01;
    this.dialogEnterBtn02 = dialogEnterBtn02;
    this.doodleColorSelectorContainer = doodleColorSelectorContainer;
    this.doodleSeekbarSize = doodleSeekbarSize;
    this.doodleShaderContainer = doodleShaderContainer;
    this.doodleTxtviewAdd = doodleTxtviewAdd;
    this.doodleTxtviewReduce = doodleTxtviewReduce;
    this.doodleTxtviewSize = doodleTxtviewSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoodleColorSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated without layout params taken from a
    // container and is not added anywhere; the caller must place it, for example as dialog
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoodleColorSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so it returns
    // the layout's own root rather than the parent; bind depends on that to cast the root, and the
    // addView below does the attaching instead.
    View root = inflater.inflate(R.layout.doodle_color_selector_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoodleColorSelectorDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failure can report its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // holding the ID that failed; getting through every check returns from inside the block.
    missingId: {
      id = R.id.dialog_enter_btn_01;
      STextView dialogEnterBtn01 = rootView.findViewById(id);
      if (dialogEnterBtn01 == null) {
        break missingId;
      }

      id = R.id.dialog_enter_btn_02;
      STextView dialogEnterBtn02 = rootView.findViewById(id);
      if (dialogEnterBtn02 == null) {
        break missingId;
      }

      id = R.id.doodle_color_selector_container;
      LinearLayout doodleColorSelectorContainer = rootView.findViewById(id);
      if (doodleColorSelectorContainer == null) {
        break missingId;
      }

      id = R.id.doodle_seekbar_size;
      SeekBar doodleSeekbarSize = rootView.findViewById(id);
      if (doodleSeekbarSize == null) {
        break missingId;
      }

      id = R.id.doodle_shader_container;
      LinearLayout doodleShaderContainer = rootView.findViewById(id);
      if (doodleShaderContainer == null) {
        break missingId;
      }

      id = R.id.doodle_txtview_add;
      TextView doodleTxtviewAdd = rootView.findViewById(id);
      if (doodleTxtviewAdd == null) {
        break missingId;
      }

      id = R.id.doodle_txtview_reduce;
      LinearLayout doodleTxtviewReduce = rootView.findViewById(id);
      if (doodleTxtviewReduce == null) {
        break missingId;
      }

      id = R.id.doodle_txtview_size;
      EditText doodleTxtviewSize = rootView.findViewById(id);
      if (doodleTxtviewSize == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root type would
      // throw ClassCastException here, after all eight lookups have succeeded.
      return new DoodleColorSelectorDialogBinding((FrameLayout) rootView, dialogEnterBtn01,
          dialogEnterBtn02, doodleColorSelectorContainer, doodleSeekbarSize, doodleShaderContainer,
          doodleTxtviewAdd, doodleTxtviewReduce, doodleTxtviewSize);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/name form, so a missing seekbar reports a name ending in
    // id/doodle_seekbar_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
