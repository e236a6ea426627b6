/*
 * Holds typed references to the three required children of the fragment_filelist layout: a
 * floating action button, a RecyclerView and a SwipeRefreshLayout under a CoordinatorLayout root.
 * Callers get an instance through inflate or bind. bind checks the children in a fixed order and
 * fails on the first one not found, so the public fields are never null on a returned object.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obsanix.phone.tools.R;

public final class FragmentFilelistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton createMarkdownBtn;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentFilelistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton createMarkdownBtn, @NonNull RecyclerView fileList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.createMarkdownBtn = createMarkdownBtn;
    this.fileList = fileList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilelistBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the identifier just searched. For example, if file_list is absent, id equals
    // R.id.file_list and the message names that entry.
    missingId: {
      id = R.id.create_markdown_btn;
      FloatingActionButton createMarkdownBtn = rootView.findViewById(id);
      if (createMarkdownBtn == null) {
        break missingId;
      }

      id = R.id.file_list;
      RecyclerView fileList = rootView.findViewById(id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the bound view is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFilelistBinding((CoordinatorLayout) rootView, createMarkdownBtn, fileList,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
