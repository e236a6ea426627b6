/*
 * Holds typed references to the views of the act_word_info layout, so callers skip repeated
 * lookups. Both inflate methods end in bind, as does handing over an already inflated tree. bind
 * looks up ten views by id and builds the object only when every one is found. The root must be a
 * LinearLayout, and every field is final, so a binding keeps pointing at the same views for its
 * whole life.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActWordInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the constructor and is never null on a built binding,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final LinearLayout wordLayoutCenter;

  @NonNull
  public final LinearLayout wordLayoutJs;

  @NonNull
  public final ListView wordLvJs;

  @NonNull
  public final TextView wordTvBihua;

  @NonNull
  public final TextView wordTvBushou;

  @NonNull
  public final TextView wordTvJs;

  @NonNull
  public final TextView wordTvPinyin;

  @NonNull
  public final TextView wordTvWubi;

  @NonNull
  public final TextView wordTvXxjs;

  @NonNull
  public final TextView wordTvZi;

  /**
   * Private, so instances come only from bind, after all ten lookups have succeeded.
   */
  private ActWordInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wordLayoutCenter, @NonNull LinearLayout wordLayoutJs,
      @NonNull ListView wordLvJs, @NonNull TextView wordTvBihua, @NonNull TextView wordTvBushou,
      @NonNull TextView wordTvJs, @NonNull TextView wordTvPinyin, @NonNull TextView wordTvWubi,
      @NonNull TextView wordTvXxjs, @NonNull TextView wordTvZi) {
    this.rootView = rootView;
    this.wordLayoutCenter = wordLayoutCenter;
    this.wordLayoutJs = wordLayoutJs;
    this.wordLvJs = wordLvJs;
    this.wordTvBihua = wordTvBihua;
    this.wordTvBushou = wordTvBushou;
    this.wordTvJs = wordTvJs;
    this.wordTvPinyin = wordTvPinyin;
    this.wordTvWubi = wordTvWubi;
    this.wordTvXxjs = wordTvXxjs;
    this.wordTvZi = wordTvZi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from the parent without adding it; the root is added on the next lines only when asked.
    View root = inflater.inflate(R.layout.act_word_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWordInfoBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and falling to the throw
    // below; lookups stop at the first miss, so with word_tv_pinyin and word_tv_zi both absent
    // only word_tv_pinyin is reported.
    missingId: {
      id = R.id.word_layout_center;
      LinearLayout wordLayoutCenter = rootView.findViewById(id);
      if (wordLayoutCenter == null) {
        break missingId;
      }

      id = R.id.word_layout_js;
      LinearLayout wordLayoutJs = rootView.findViewById(id);
      if (wordLayoutJs == null) {
        break missingId;
      }

      id = R.id.word_lv_js;
      ListView wordLvJs = rootView.findViewById(id);
      if (wordLvJs == null) {
        break missingId;
      }

      id = R.id.word_tv_bihua;
      TextView wordTvBihua = rootView.findViewById(id);
      if (wordTvBihua == null) {
        break missingId;
      }

      id = R.id.word_tv_bushou;
      TextView wordTvBushou = rootView.findViewById(id);
      if (wordTvBushou == null) {
        break missingId;
      }

      id = R.id.word_tv_js;
      TextView wordTvJs = rootView.findViewById(id);
      if (wordTvJs == null) {
        break missingId;
      }

      id = R.id.word_tv_pinyin;
      TextView wordTvPinyin = rootView.findViewById(id);
      if (wordTvPinyin == null) {
        break missingId;
      }

      id = R.id.word_tv_wubi;
      TextView wordTvWubi = rootView.findViewById(id);
      if (wordTvWubi == null) {
        break missingId;
      }

      id = R.id.word_tv_xxjs;
      TextView wordTvXxjs = rootView.findViewById(id);
      if (wordTvXxjs == null) {
        break missingId;
      }

      id = R.id.word_tv_zi;
      TextView wordTvZi = rootView.findViewById(id);
      if (wordTvZi == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActWordInfoBinding((LinearLayout) rootView, wordLayoutCenter, wordLayoutJs,
          wordLvJs, wordTvBihua, wordTvBushou, wordTvJs, wordTvPinyin, wordTvWubi, wordTvXxjs,
          wordTvZi);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message ends in
    // id/word_tv_zi rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
