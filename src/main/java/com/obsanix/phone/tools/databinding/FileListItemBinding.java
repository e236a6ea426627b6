/*
 * Wraps the file_list_item layout, a RelativeLayout root with three text views and an inner linear
 * container, in typed fields. The inflate overloads build the tree and pass it to bind. bind
 * resolves the four children in the order content, date, name, container and returns an instance
 * only if all of them are present; otherwise it throws naming the first absent ID.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class FileListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileContent;

  @NonNull
  public final TextView fileDate;

  @NonNull
  public final TextView fileName;

  /**
   * Container under R.id.main_content; it is a separate view from the root, looked up like the
   * text views.
   */
  @NonNull
  public final LinearLayout mainContent;

  private FileListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileContent,
      @NonNull TextView fileDate, @NonNull TextView fileName, @NonNull LinearLayout mainContent) {
    this.rootView = rootView;
    this.fileContent = fileContent;
    this.fileDate = fileDate;
    this.fileName = fileName;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attaching happens below, so bind always receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.file_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileListItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // If file_content is missing, the method throws at once without checking the other three
      // IDs.
      id = R.id.file_content;
      TextView fileContent = rootView.findViewById(id);
      if (fileContent == null) {
        break missingId;
      }

      id = R.id.file_date;
      TextView fileDate = rootView.findViewById(id);
      if (fileDate == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; binding some inner view of the
      // item instead would throw ClassCastException here.
      return new FileListItemBinding((RelativeLayout) rootView, fileContent, fileDate, fileName,
          mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
