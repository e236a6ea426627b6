/*
 * Ties the act_time layout to typed fields. inflate builds the tree from R.layout.act_time, and
 * bind resolves one Switch and four SeekBars by id beneath a LinearLayout root. Lookups go in a
 * fixed order, and the first one that yields null stops the process with a NullPointerException
 * naming that id. Otherwise every field of the returned instance is set and non-null.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the platform android.widget.Switch class, so the layout entry with this id must be that
   * widget or a subclass for the lookup to succeed.
   */
  @NonNull
  public final Switch mainFloatWindowSwitch;

  @NonNull
  public final SeekBar mainTextSizeBar;

  @NonNull
  public final SeekBar mainWindowHeightBar;

  @NonNull
  public final SeekBar mainWindowTransparentBar;

  @NonNull
  public final SeekBar mainWindowWidthBar;

  private ActTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Switch mainFloatWindowSwitch, @NonNull SeekBar mainTextSizeBar,
      @NonNull SeekBar mainWindowHeightBar, @NonNull SeekBar mainWindowTransparentBar,
      @NonNull SeekBar mainWindowWidthBar) {
    this.rootView = rootView;
    this.mainFloatWindowSwitch = mainFloatWindowSwitch;
    this.mainTextSizeBar = mainTextSizeBar;
    this.mainWindowHeightBar = mainWindowHeightBar;
    this.mainWindowTransparentBar = mainWindowTransparentBar;
    this.mainWindowWidthBar = mainWindowWidthBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent, so no container-specific layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater, with attaching turned off, only shapes the layout params.
    // The explicit addView then requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives each failed lookup a shared exit. Since the block ends in a return,
    // code after it runs only after a break.
    missingId: {
      id = R.id.main_floatWindowSwitch;
      Switch mainFloatWindowSwitch = rootView.findViewById(id);
      if (mainFloatWindowSwitch == null) {
        break missingId;
      }

      // Four SeekBars are fetched in a row. A ClassCastException occurs instead of a null result
      // if one of these ids belongs to a different widget class.
      id = R.id.main_textSizeBar;
      SeekBar mainTextSizeBar = rootView.findViewById(id);
      if (mainTextSizeBar == null) {
        break missingId;
      }

      id = R.id.main_windowHeightBar;
      SeekBar mainWindowHeightBar = rootView.findViewById(id);
      if (mainWindowHeightBar == null) {
        break missingId;
      }

      id = R.id.main_windowTransparentBar;
      SeekBar mainWindowTransparentBar = rootView.findViewById(id);
      if (mainWindowTransparentBar == null) {
        break missingId;
      }

      id = R.id.main_windowWidthBar;
      SeekBar mainWindowWidthBar = rootView.findViewById(id);
      if (mainWindowWidthBar == null) {
        break missingId;
      }

      // Constructor arguments follow the field order. The root cast demands a LinearLayout at the
      // top of the layout.
      return new ActTimeBinding((LinearLayout) rootView, mainFloatWindowSwitch, mainTextSizeBar,
          mainWindowHeightBar, mainWindowTransparentBar, mainWindowWidthBar);
    }
    // For example, if main_windowHeightBar is absent, the switch and text-size bar were already
    // found, id equals R.id.main_windowHeightBar, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
