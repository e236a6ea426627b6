/*
 * Wraps the editor_actionbar layout so callers reach its formatting buttons, and the scroll
 * container around them, through typed final fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up each required child by ID in a
 * fixed order, then either returns a fully populated instance or throws naming the first ID it
 * could not find. Instances hold nothing but these references, so a binding stays tied to the one
 * tree it was built from.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class EditorActionbarBinding implements ViewBinding {
  /**
   * The tree's root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton bold;

  @NonNull
  public final ImageButton code;

  @NonNull
  public final ImageButton heading;

  @NonNull
  public final ImageButton image;

  @NonNull
  public final ImageButton italic;

  @NonNull
  public final ImageButton link;

  @NonNull
  public final ImageButton listBullet;

  @NonNull
  public final ImageButton listNumber;

  @NonNull
  public final ImageButton quote;

  /**
   * Container found under R.id.toolbar_buttons; the buttons above are searched for from the root,
   * not from this view, so bind does not check that they sit inside it.
   */
  @NonNull
  public final HorizontalScrollView toolbarButtons;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private EditorActionbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton bold,
      @NonNull ImageButton code, @NonNull ImageButton heading, @NonNull ImageButton image,
      @NonNull ImageButton italic, @NonNull ImageButton link, @NonNull ImageButton listBullet,
      @NonNull ImageButton listNumber, @NonNull ImageButton quote,
      @NonNull HorizontalScrollView toolbarButtons) {
    this.rootView = rootView;
    this.bold = bold;
    this.code = code;
    this.heading = heading;
    this.image = image;
    this.italic = italic;
    this.link = link;
    this.listBullet = listBullet;
    this.listNumber = listNumber;
    this.quote = quote;
    this.toolbarButtons = toolbarButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params that fit it, and always
   * inflates detached; when attachToParent is true the root is added to parent afterwards, which
   * requires parent to be non-null.
   */
  @NonNull
  public static EditorActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.editor_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorActionbarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Each lookup sets id before searching, so when the block is left early id still names the
    // missing view; for example, if bold and code exist but heading does not, id is R.id.heading
    // at the throw.
    missingId: {
      id = R.id.bold;
      ImageButton bold = rootView.findViewById(id);
      if (bold == null) {
        break missingId;
      }

      id = R.id.code;
      ImageButton code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.heading;
      ImageButton heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.image;
      ImageButton image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.italic;
      ImageButton italic = rootView.findViewById(id);
      if (italic == null) {
        break missingId;
      }

      id = R.id.link;
      ImageButton link = rootView.findViewById(id);
      if (link == null) {
        break missingId;
      }

      id = R.id.list_bullet;
      ImageButton listBullet = rootView.findViewById(id);
      if (listBullet == null) {
        break missingId;
      }

      id = R.id.list_number;
      ImageButton listNumber = rootView.findViewById(id);
      if (listNumber == null) {
        break missingId;
      }

      id = R.id.quote;
      ImageButton quote = rootView.findViewById(id);
      if (quote == null) {
        break missingId;
      }

      id = R.id.toolbar_buttons;
      HorizontalScrollView toolbarButtons = rootView.findViewById(id);
      if (toolbarButtons == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new EditorActionbarBinding((LinearLayout) rootView, bold, code, heading, image, italic,
          link, listBullet, listNumber, quote, toolbarButtons);
    }
    // Turns the numeric ID into its full resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
