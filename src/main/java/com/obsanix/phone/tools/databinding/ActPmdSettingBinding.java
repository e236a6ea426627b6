/*
 * Binds the act_pmd_setting layout, rooted in a ConstraintLayout, to ten required views: six
 * TextViews, a Button, an EditText and two SeekBars. The inflate methods build the tree and
 * delegate to bind, while bind by itself wraps a root inflated elsewhere. bind looks up each ID in
 * a fixed order and constructs the holder only when every lookup returns a view. Otherwise it
 * throws NullPointerException with the resource name of the first missing one. The holder keeps
 * only these final references and offers no behavior beyond getRoot.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActPmdSettingBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bgColor;

  @NonNull
  public final TextView bgColorTag;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView textColor;

  @NonNull
  public final TextView textColorTag;

  @NonNull
  public final EditText textInput;

  /**
   * A SeekBar, so its range and progress are read and set by callers; the binding only holds the
   * reference.
   */
  @NonNull
  public final SeekBar textSizeSeekBar;

  @NonNull
  public final TextView textSizeTag;

  @NonNull
  public final SeekBar textSpeedSeekBar;

  @NonNull
  public final TextView textSpeedTag;

  /**
   * Private, so instances come only from bind after all ten lookups succeed.
   */
  private ActPmdSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bgColor,
      @NonNull TextView bgColorTag, @NonNull Button close, @NonNull TextView textColor,
      @NonNull TextView textColorTag, @NonNull EditText textInput,
      @NonNull SeekBar textSizeSeekBar, @NonNull TextView textSizeTag,
      @NonNull SeekBar textSpeedSeekBar, @NonNull TextView textSpeedTag) {
    this.rootView = rootView;
    this.bgColor = bgColor;
    this.bgColorTag = bgColorTag;
    this.close = close;
    this.textColor = textColor;
    this.textColorTag = textColorTag;
    this.textInput = textInput;
    this.textSizeSeekBar = textSizeSeekBar;
    this.textSizeTag = textSizeTag;
    this.textSpeedSeekBar = textSpeedSeekBar;
    this.textSpeedTag = textSpeedTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPmdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPmdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout params; attachToRoot is always false, and attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.act_pmd_setting, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPmdSettingBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value, the failed ID, is readable after a
    // break.
    int id;
    missingId: {
      id = R.id.bg_color;
      // findViewById covers rootView and its descendants; a view under this ID of another class
      // throws ClassCastException here, not NullPointerException.
      TextView bgColor = rootView.findViewById(id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.bg_color_tag;
      TextView bgColorTag = rootView.findViewById(id);
      if (bgColorTag == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.text_color;
      TextView textColor = rootView.findViewById(id);
      if (textColor == null) {
        break missingId;
      }

      id = R.id.text_color_tag;
      TextView textColorTag = rootView.findViewById(id);
      if (textColorTag == null) {
        break missingId;
      }

      id = R.id.text_input;
      EditText textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.text_size_seek_bar;
      SeekBar textSizeSeekBar = rootView.findViewById(id);
      if (textSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.text_size_tag;
      TextView textSizeTag = rootView.findViewById(id);
      if (textSizeTag == null) {
        break missingId;
      }

      id = R.id.text_speed_seek_bar;
      SeekBar textSpeedSeekBar = rootView.findViewById(id);
      if (textSpeedSeekBar == null) {
        break missingId;
      }

      id = R.id.text_speed_tag;
      TextView textSpeedTag = rootView.findViewById(id);
      if (textSpeedTag == null) {
        break missingId;
      }

      // Reached only once every view is found; a root other than a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActPmdSettingBinding((ConstraintLayout) rootView, bgColor, bgColorTag, close,
          textColor, textColorTag, textInput, textSizeSeekBar, textSizeTag, textSpeedSeekBar,
          textSpeedTag);
    }
    // For example, if bg_color through text_input are found but text_size_seek_bar is not, id
    // holds that ID and its full name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
