/*
 * Builds the dialog_setpmdview layout and holds its ScrollView root and eleven child views:
 * TextViews, two Buttons, an EditText and two SeekBars. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up each child by id in a fixed sequence and stops at the
 * first one missing. The private constructor runs only after all eleven are found, so every public
 * field is non-null on a returned instance.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

/**
 * findViewById searches the ScrollView's whole subtree, so the children can sit at any depth
 * inside the root.
 */
public final class DialogSetpmdviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bgColor;

  @NonNull
  public final TextView bgColorTag;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final TextView textColor;

  @NonNull
  public final TextView textColorTag;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final SeekBar textSizeSeekBar;

  @NonNull
  public final TextView textSizeTag;

  @NonNull
  public final SeekBar textSpeedSeekBar;

  @NonNull
  public final TextView textSpeedTag;

  private DialogSetpmdviewBinding(@NonNull ScrollView rootView, @NonNull TextView bgColor,
      @NonNull TextView bgColorTag, @NonNull Button btnCancel, @NonNull Button btnGo,
      @NonNull TextView textColor, @NonNull TextView textColorTag, @NonNull EditText textInput,
      @NonNull SeekBar textSizeSeekBar, @NonNull TextView textSizeTag,
      @NonNull SeekBar textSpeedSeekBar, @NonNull TextView textSpeedTag) {
    this.rootView = rootView;
    this.bgColor = bgColor;
    this.bgColorTag = bgColorTag;
    this.btnCancel = btnCancel;
    this.btnGo = btnGo;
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
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetpmdviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetpmdviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_setpmdview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetpmdviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow the id order bg_color, bg_color_tag, btn_cancel, btn_go, text_color,
    // text_color_tag, text_input, text_size_seek_bar, text_size_tag, text_speed_seek_bar,
    // text_speed_tag. Each null breaks out with id set to that view. For example, if only
    // text_input is absent, the first six succeed and the message names text_input.
    missingId: {
      id = R.id.bg_color;
      TextView bgColor = rootView.findViewById(id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.bg_color_tag;
      TextView bgColorTag = rootView.findViewById(id);
      if (bgColorTag == null) {
        break missingId;
      }

      // btn_cancel and btn_go are ids that other layouts also use. The search is confined to this
      // rootView, so only this dialog's buttons are found.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_go;
      Button btnGo = rootView.findViewById(id);
      if (btnGo == null) {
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

      // The local is typed SeekBar, so a view with this id of another class throws
      // ClassCastException rather than reaching the missing-view exception.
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

      // The root must be a ScrollView, since this cast otherwise throws ClassCastException.
      return new DialogSetpmdviewBinding((ScrollView) rootView, bgColor, bgColorTag, btnCancel,
          btnGo, textColor, textColorTag, textInput, textSizeSeekBar, textSizeTag,
          textSpeedSeekBar, textSpeedTag);
    }
    // Reached only through a break. id names the first view in the lookup order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
