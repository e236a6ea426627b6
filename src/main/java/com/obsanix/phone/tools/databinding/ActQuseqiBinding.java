/*
 * Binds the act_quseqi layout to eight typed fields. inflate creates the view tree and passes its
 * root to bind, which finds each child by id, including the app's own AlphaSlideBar,
 * AlphaTileView, BrightnessSlideBar and ColorPickerView types. bind then builds the object through
 * the private constructor. All fields are final and non-null after that, so callers use them
 * without further lookups, and a missing child makes bind throw rather than return.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.quseqi.AlphaTileView;
import com.obsanix.phone.tools.quseqi.ColorPickerView;
import com.obsanix.phone.tools.quseqi.sliders.AlphaSlideBar;
import com.obsanix.phone.tools.quseqi.sliders.BrightnessSlideBar;

public final class ActQuseqiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaSlideBar alphaSlideBar;

  @NonNull
  public final AlphaTileView alphaTileView;

  @NonNull
  public final BrightnessSlideBar brightnessSlide;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnTsb;

  @NonNull
  public final Button btnTuku;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final TextView textView;

  /**
   * Private, so the only way to get here is through bind, which checks every reference before
   * passing it in.
   */
  private ActQuseqiBinding(@NonNull LinearLayout rootView, @NonNull AlphaSlideBar alphaSlideBar,
      @NonNull AlphaTileView alphaTileView, @NonNull BrightnessSlideBar brightnessSlide,
      @NonNull Button btnCopy, @NonNull Button btnTsb, @NonNull Button btnTuku,
      @NonNull ColorPickerView colorPickerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.alphaSlideBar = alphaSlideBar;
    this.alphaTileView = alphaTileView;
    this.brightnessSlide = brightnessSlide;
    this.btnCopy = btnCopy;
    this.btnTsb = btnTsb;
    this.btnTuku = btnTuku;
    this.colorPickerView = colorPickerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActQuseqiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQuseqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Inflating with false keeps the returned
    // view the layout root, and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.act_quseqi, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when attaching is requested but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQuseqiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every null lookup jump straight to the error code below. Because id
    // is assigned before each search, at the jump it names the view that was missing.
    missingId: {
      id = R.id.alphaSlideBar;
      // The declared type of the local decides the cast, so a view with this id but another class
      // raises ClassCastException here.
      AlphaSlideBar alphaSlideBar = rootView.findViewById(id);
      if (alphaSlideBar == null) {
        break missingId;
      }

      id = R.id.alphaTileView;
      AlphaTileView alphaTileView = rootView.findViewById(id);
      if (alphaTileView == null) {
        break missingId;
      }

      id = R.id.brightnessSlide;
      BrightnessSlideBar brightnessSlide = rootView.findViewById(id);
      if (brightnessSlide == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      Button btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_tsb;
      Button btnTsb = rootView.findViewById(id);
      if (btnTsb == null) {
        break missingId;
      }

      id = R.id.btn_tuku;
      Button btnTuku = rootView.findViewById(id);
      if (btnTuku == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed, and the root must be a LinearLayout or the
      // cast throws.
      return new ActQuseqiBinding((LinearLayout) rootView, alphaSlideBar, alphaTileView,
          brightnessSlide, btnCopy, btnTsb, btnTuku, colorPickerView, textView);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
