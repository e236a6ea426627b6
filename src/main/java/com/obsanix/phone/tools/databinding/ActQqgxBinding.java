/*
 * Turns the act_qqgx layout into a typed handle on its views. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up sixteen children by id, fourteen
 * Buttons and two TextViews, and hands them with the root to the private constructor. After that
 * every field is final and non-null, so screen code reads views straight from the fields without
 * searching the tree again. If any child is absent, bind throws instead of returning a partly
 * filled object.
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

/**
 * The constructor is private, so instances only come from bind. Holding one means all sixteen
 * lookups succeeded against the same root.
 */
public final class ActQqgxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button daughter;

  @NonNull
  public final Button equal;

  @NonNull
  public final Button father;

  @NonNull
  public final Button husband;

  @NonNull
  public final TextView input;

  @NonNull
  public final Button littleBother;

  @NonNull
  public final Button littleSister;

  @NonNull
  public final Button mother;

  @NonNull
  public final Button mutualView;

  @NonNull
  public final Button oldBother;

  @NonNull
  public final Button oldSister;

  @NonNull
  public final TextView result;

  @NonNull
  public final Button son;

  @NonNull
  public final Button wife;

  /**
   * Stores the references as given, with no checks of its own, because bind has already rejected
   * nulls before calling it.
   */
  private ActQqgxBinding(@NonNull LinearLayout rootView, @NonNull Button acButton,
      @NonNull Button backButton, @NonNull Button daughter, @NonNull Button equal,
      @NonNull Button father, @NonNull Button husband, @NonNull TextView input,
      @NonNull Button littleBother, @NonNull Button littleSister, @NonNull Button mother,
      @NonNull Button mutualView, @NonNull Button oldBother, @NonNull Button oldSister,
      @NonNull TextView result, @NonNull Button son, @NonNull Button wife) {
    this.rootView = rootView;
    this.acButton = acButton;
    this.backButton = backButton;
    this.daughter = daughter;
    this.equal = equal;
    this.father = father;
    this.husband = husband;
    this.input = input;
    this.littleBother = littleBother;
    this.littleSister = littleSister;
    this.mother = mother;
    this.mutualView = mutualView;
    this.oldBother = oldBother;
    this.oldSister = oldSister;
    this.result = result;
    this.son = son;
    this.wife = wife;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that was passed to bind, so callers can set it as a screen's content
    // or attach it elsewhere.
    return rootView;
  }

  @NonNull
  public static ActQqgxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params come from a container, and the returned root is attached
    // nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQqgxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False is always passed here so that inflate returns the layout's own root rather than the
    // parent. The parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.act_qqgx, parent, false);
    if (attachToParent) {
      // Attaching needs a real parent: attachToParent set to true with a null parent fails here
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQqgxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched. So
    // only the first missing view in this fixed order is reported, and the later ones are never
    // checked.
    missingId: {
      id = R.id.ac_button;
      // findViewById searches rootView itself and all its descendants. If the id matches a view
      // that is not a Button, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      Button acButton = rootView.findViewById(id);
      if (acButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.daughter;
      Button daughter = rootView.findViewById(id);
      if (daughter == null) {
        break missingId;
      }

      id = R.id.equal;
      Button equal = rootView.findViewById(id);
      if (equal == null) {
        break missingId;
      }

      id = R.id.father;
      Button father = rootView.findViewById(id);
      if (father == null) {
        break missingId;
      }

      id = R.id.husband;
      Button husband = rootView.findViewById(id);
      if (husband == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.little_bother;
      Button littleBother = rootView.findViewById(id);
      if (littleBother == null) {
        break missingId;
      }

      id = R.id.little_sister;
      Button littleSister = rootView.findViewById(id);
      if (littleSister == null) {
        break missingId;
      }

      id = R.id.mother;
      Button mother = rootView.findViewById(id);
      if (mother == null) {
        break missingId;
      }

      id = R.id.mutual_view;
      Button mutualView = rootView.findViewById(id);
      if (mutualView == null) {
        break missingId;
      }

      id = R.id.old_bother;
      Button oldBother = rootView.findViewById(id);
      if (oldBother == null) {
        break missingId;
      }

      id = R.id.old_sister;
      Button oldSister = rootView.findViewById(id);
      if (oldSister == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.son;
      Button son = rootView.findViewById(id);
      if (son == null) {
        break missingId;
      }

      id = R.id.wife;
      Button wife = rootView.findViewById(id);
      if (wife == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found. The cast then requires the root itself to
      // be a LinearLayout, or it throws ClassCastException.
      return new ActQqgxBinding((LinearLayout) rootView, acButton, backButton, daughter, equal,
          father, husband, input, littleBother, littleSister, mother, mutualView, oldBother,
          oldSister, result, son, wife);
    }
    // getResourceName turns the int id held at the break into its readable resource name, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
