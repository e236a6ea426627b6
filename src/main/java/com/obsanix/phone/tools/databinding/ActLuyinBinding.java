/*
 * Binds the act_luyin layout, which includes this app's own VoiceLineView, to typed fields. Either
 * inflate overload builds the tree and passes the root to bind. bind looks up nine children by id
 * in a fixed order: two buttons, an image button, two image views, three text views and the
 * VoiceLineView. Only when all are found does it build the immutable holder, and the first missing
 * id is reported by name in a NullPointerException.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.luying.luvoice.VoiceLineView;

/**
 * Each instance holds one inflated tree, and the views it references are never swapped, so a new
 * tree needs a new binding.
 */
public final class ActLuyinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ibList;

  @NonNull
  public final ImageView ivContinueOrPause;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvStatu;

  @NonNull
  public final TextView tvStatu1;

  /**
   * Declared as VoiceLineView, so the view with id voicLine must be of that class or a subclass.
   * Otherwise the generic findViewById assignment throws ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final VoiceLineView voicLine;

  private ActLuyinBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgain,
      @NonNull Button btnSave, @NonNull ImageButton ibList,
      @NonNull ImageView ivContinueOrPause, @NonNull ImageView ivVoice,
      @NonNull TextView tvLength, @NonNull TextView tvStatu, @NonNull TextView tvStatu1,
      @NonNull VoiceLineView voicLine) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnSave = btnSave;
    this.ibList = ibList;
    this.ivContinueOrPause = ivContinueOrPause;
    this.ivVoice = ivVoice;
    this.tvLength = tvLength;
    this.tvStatu = tvStatu;
    this.tvStatu1 = tvStatu1;
    this.voicLine = voicLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLuyinBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLuyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate keeps the layout root as the return value. Attachment follows
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_luyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLuyinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If tv_statu is found and tv_statu1 is not, id holds R.id.tv_statu1 at the break, and
    // voicLine is never looked up.
    missingId: {
      id = R.id.btn_again;
      Button btnAgain = rootView.findViewById(id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ib_list;
      ImageButton ibList = rootView.findViewById(id);
      if (ibList == null) {
        break missingId;
      }

      id = R.id.iv_continue_or_pause;
      ImageView ivContinueOrPause = rootView.findViewById(id);
      if (ivContinueOrPause == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_statu;
      TextView tvStatu = rootView.findViewById(id);
      if (tvStatu == null) {
        break missingId;
      }

      id = R.id.tv_statu1;
      TextView tvStatu1 = rootView.findViewById(id);
      if (tvStatu1 == null) {
        break missingId;
      }

      // This lookup runs last, so an error here means all eight earlier views were found.
      id = R.id.voicLine;
      VoiceLineView voicLine = rootView.findViewById(id);
      if (voicLine == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ActLuyinBinding((LinearLayout) rootView, btnAgain, btnSave, ibList,
          ivContinueOrPause, ivVoice, tvLength, tvStatu, tvStatu1, voicLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
