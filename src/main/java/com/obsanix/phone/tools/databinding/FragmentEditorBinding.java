/*
 * Wraps the view tree inflated from the fragment_editor layout, whose root must be a LinearLayout,
 * and exposes its editor_viewpager child as a typed field. Both inflate overloads end in bind,
 * which looks up the child and throws if it is absent, so an instance exists only when the pager
 * was found.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.mdjsb.CustomViewPager;

public final class FragmentEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager editorViewpager;

  private FragmentEditorBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager editorViewpager) {
    this.rootView = rootView;
    this.editorViewpager = editorViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done by hand just below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editor_viewpager;
      CustomViewPager editorViewpager = rootView.findViewById(id);
      if (editorViewpager == null) {
        break missingId;
      }

      return new FragmentEditorBinding((LinearLayout) rootView, editorViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
