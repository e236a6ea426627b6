/*
 * Binds the act_noisecheck layout to typed, final references for eleven required views, so callers
 * reach them without repeated lookups. Both inflate methods build the view tree and pass its root
 * to bind, and bind can also be called on a root that was inflated elsewhere. bind looks up every
 * ID in a fixed order and constructs the holder only when all are found. If any lookup fails, it
 * throws with the resource name of the first absent ID. An instance keeps only these references,
 * and getRoot returns the LinearLayout passed in as the root.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActNoisecheckBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStart;

  @NonNull
  public final LinearLayout chart;

  @NonNull
  public final RelativeLayout imageLoca;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout leftTemperatureCurve;

  @NonNull
  public final TextView lsschj;

  @NonNull
  public final ImageView needle;

  @NonNull
  public final TextView textBewrite;

  @NonNull
  public final TextView textDecibel;

  @NonNull
  public final TextView textSuggest;

  @NonNull
  public final TextView textVip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActNoisecheckBinding(@NonNull LinearLayout rootView, @NonNull Button btStart,
      @NonNull LinearLayout chart, @NonNull RelativeLayout imageLoca,
      @NonNull ImageView imageView1, @NonNull LinearLayout leftTemperatureCurve,
      @NonNull TextView lsschj, @NonNull ImageView needle, @NonNull TextView textBewrite,
      @NonNull TextView textDecibel, @NonNull TextView textSuggest, @NonNull TextView textVip) {
    this.rootView = rootView;
    this.btStart = btStart;
    this.chart = chart;
    this.imageLoca = imageLoca;
    this.imageView1 = imageView1;
    this.leftTemperatureCurve = leftTemperatureCurve;
    this.lsschj = lsschj;
    this.needle = needle;
    this.textBewrite = textBewrite;
    this.textDecibel = textDecibel;
    this.textSuggest = textSuggest;
    this.textVip = textVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNoisecheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNoisecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given: the parent only lets the inflater
    // generate layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.act_noisecheck, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNoisecheckBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.bt_start;
      // findViewById searches rootView itself and all its descendants; a view with this ID but of
      // another class fails with ClassCastException at this assignment, before the null check.
      Button btStart = rootView.findViewById(id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.chart;
      LinearLayout chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.image_loca;
      RelativeLayout imageLoca = rootView.findViewById(id);
      if (imageLoca == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.left_temperature_curve;
      LinearLayout leftTemperatureCurve = rootView.findViewById(id);
      if (leftTemperatureCurve == null) {
        break missingId;
      }

      id = R.id.lsschj;
      TextView lsschj = rootView.findViewById(id);
      if (lsschj == null) {
        break missingId;
      }

      id = R.id.needle;
      ImageView needle = rootView.findViewById(id);
      if (needle == null) {
        break missingId;
      }

      id = R.id.text_bewrite;
      TextView textBewrite = rootView.findViewById(id);
      if (textBewrite == null) {
        break missingId;
      }

      id = R.id.text_decibel;
      TextView textDecibel = rootView.findViewById(id);
      if (textDecibel == null) {
        break missingId;
      }

      id = R.id.text_suggest;
      TextView textSuggest = rootView.findViewById(id);
      if (textSuggest == null) {
        break missingId;
      }

      id = R.id.text_vip;
      TextView textVip = rootView.findViewById(id);
      if (textVip == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the bound root to be a
      // LinearLayout.
      return new ActNoisecheckBinding((LinearLayout) rootView, btStart, chart, imageLoca,
          imageView1, leftTemperatureCurve, lsschj, needle, textBewrite, textDecibel, textSuggest,
          textVip);
    }
    // Reached only through a break; for example, if bt_start is found but chart is not, id still
    // holds R.id.chart, and getResourceName turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
