/*
 * Wraps an inflated doodle_layout tree in one object with a typed, non-null reference to each
 * required descendant: 36 views plus a nested DoodleTitleBarBinding for the title bar. Callers
 * either call inflate, which creates the root and passes it to bind, or hand an already inflated
 * root straight to bind. bind looks up every id in a fixed order, stops at the first id it cannot
 * find and throws with that id's resource name. So any instance that bind returns has every field
 * set. The title bar child is not stored as a plain view; DoodleTitleBarBinding.bind wraps it.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

/**
 * Instances hold references only and keep no state of their own, so reading a field after the tree
 * is discarded still returns the old view objects.
 */
public final class DoodleLayoutBinding implements ViewBinding {
  /**
   * The exact view given to bind, kept as a FrameLayout because bind casts it to one; getRoot
   * exposes it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final ImageView btnFillCircle;

  @NonNull
  public final ImageView btnFillRect;

  @NonNull
  public final ImageView btnHandWrite;

  @NonNull
  public final ImageView btnHollCircle;

  @NonNull
  public final ImageView btnHollRect;

  @NonNull
  public final ImageView btnLine;

  /**
   * The three mosaic level entries are typed Button, unlike the ImageView tool buttons around
   * them; bind enforces each declared type through the generic findViewById, so a view of another
   * class under that id throws ClassCastException.
   */
  @NonNull
  public final Button btnMosaicLevel1;

  @NonNull
  public final Button btnMosaicLevel2;

  @NonNull
  public final Button btnMosaicLevel3;

  @NonNull
  public final ImageView btnPenBitmap;

  @NonNull
  public final ImageView btnPenCopy;

  @NonNull
  public final ImageView btnPenEraser;

  @NonNull
  public final ImageView btnPenHand;

  @NonNull
  public final ImageView btnPenMosaic;

  @NonNull
  public final ImageView btnPenText;

  @NonNull
  public final ImageView btnRedo;

  @NonNull
  public final ImageView btnSetColor;

  @NonNull
  public final FrameLayout btnSetColorContainer;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final ImageView btnZoomer;

  @NonNull
  public final ImageView doodleBtnBrushEdit;

  @NonNull
  public final FrameLayout doodleContainer;

  @NonNull
  public final FrameLayout doodlePanel;

  @NonNull
  public final SeekBar doodleSeekbarSize;

  @NonNull
  public final TextView doodleSelectableBottom;

  @NonNull
  public final TextView doodleSelectableEdit;

  @NonNull
  public final LinearLayout doodleSelectableEditContainer;

  @NonNull
  public final TextView doodleSelectableRemove;

  @NonNull
  public final TextView doodleSelectableTop;

  /**
   * Holds a second binding rather than a view: reach the title bar's views as
   * doodleTitleBar.doodleBtnBack and so on, and its FrameLayout through doodleTitleBar.getRoot().
   */
  @NonNull
  public final DoodleTitleBarBinding doodleTitleBar;

  @NonNull
  public final TextView itemScale;

  @NonNull
  public final LinearLayout mosaicMenu;

  @NonNull
  public final TextView paintSizeText;

  @NonNull
  public final LinearLayout penContainer;

  @NonNull
  public final LinearLayout shapeContainer;

  @NonNull
  public final FrameLayout sizeContainer;

  private DoodleLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnArrow,
      @NonNull ImageView btnFillCircle, @NonNull ImageView btnFillRect,
      @NonNull ImageView btnHandWrite, @NonNull ImageView btnHollCircle,
      @NonNull ImageView btnHollRect, @NonNull ImageView btnLine, @NonNull Button btnMosaicLevel1,
      @NonNull Button btnMosaicLevel2, @NonNull Button btnMosaicLevel3,
      @NonNull ImageView btnPenBitmap, @NonNull ImageView btnPenCopy,
      @NonNull ImageView btnPenEraser, @NonNull ImageView btnPenHand,
      @NonNull ImageView btnPenMosaic, @NonNull ImageView btnPenText, @NonNull ImageView btnRedo,
      @NonNull ImageView btnSetColor, @NonNull FrameLayout btnSetColorContainer,
      @NonNull ImageView btnUndo, @NonNull ImageView btnZoomer,
      @NonNull ImageView doodleBtnBrushEdit, @NonNull FrameLayout doodleContainer,
      @NonNull FrameLayout doodlePanel, @NonNull SeekBar doodleSeekbarSize,
      @NonNull TextView doodleSelectableBottom, @NonNull TextView doodleSelectableEdit,
      @NonNull LinearLayout doodleSelectableEditContainer,
      @NonNull TextView doodleSelectableRemove, @NonNull TextView doodleSelectableTop,
      @NonNull DoodleTitleBarBinding doodleTitleBar, @NonNull TextView itemScale,
      @NonNull LinearLayout mosaicMenu, @NonNull TextView paintSizeText,
      @NonNull LinearLayout penContainer, @NonNull LinearLayout shapeContainer,
      @NonNull FrameLayout sizeContainer) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.btnFillCircle = btnFillCircle;
    this.btnFillRect = btnFillRect;
    this.btnHandWrite = btnHandWrite;
    this.btnHollCircle = btnHollCircle;
    this.btnHollRect = btnHollRect;
    this.btnLine = btnLine;
    this.btnMosaicLevel1 = btnMosaicLevel1;
    this.btnMosaicLevel2 = btnMosaicLevel2;
    this.btnMosaicLevel3 = btnMosaicLevel3;
    this.btnPenBitmap = btnPenBitmap;
    this.btnPenCopy = btnPenCopy;
    this.btnPenEraser = btnPenEraser;
    this.btnPenHand = btnPenHand;
    this.btnPenMosaic = btnPenMosaic;
    this.btnPenText = btnPenText;
    this.btnRedo = btnRedo;
    this.btnSetColor = btnSetColor;
    this.btnSetColorContainer = btnSetColorContainer;
    this.btnUndo = btnUndo;
    this.btnZoomer = btnZoomer;
    this.doodleBtnBrushEdit = doodleBtnBrushEdit;
    this.doodleContainer = doodleContainer;
    this.doodlePanel = doodlePanel;
    this.doodleSeekbarSize = doodleSeekbarSize;
    this.doodleSelectableBottom = doodleSelectableBottom;
    this.doodleSelectableEdit = doodleSelectableEdit;
    this.doodleSelectableEditContainer = doodleSelectableEditContainer;
    this.doodleSelectableRemove = doodleSelectableRemove;
    this.doodleSelectableTop = doodleSelectableTop;
    this.doodleTitleBar = doodleTitleBar;
    this.itemScale = itemScale;
    this.mosaicMenu = mosaicMenu;
    this.paintSizeText = paintSizeText;
    this.penContainer = penContainer;
    this.shapeContainer = shapeContainer;
    this.sizeContainer = sizeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root on every call; add it to a window or parent to display the bound
    // views.
    return rootView;
  }

  @NonNull
  public static DoodleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes take effect only once the caller adds it somewhere with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoodleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the new root itself rather than the
    // parent; the parent, if any, only supplies LayoutParams at this step.
    View root = inflater.inflate(R.layout.doodle_layout, parent, false);
    // Adding is done by hand after inflation. A true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind also run on a freshly inflated tree, so a layout that lacks one of the
    // ids fails here too.
    return bind(root);
  }

  @NonNull
  public static DoodleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // A labelled block: every break leaves it and skips the return, so control reaches the throw
    // only when a lookup came back null.
    missingId: {
      // The order of these lookups decides which id is reported. If both btn_line and btn_undo are
      // absent, id still holds btn_line when the break runs, so only btn_line is named.
      id = R.id.btn_arrow;
      // findViewById also tests rootView itself before its descendants, so an id on the root
      // element would also satisfy a lookup.
      ImageView btnArrow = rootView.findViewById(id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.btn_fill_circle;
      ImageView btnFillCircle = rootView.findViewById(id);
      if (btnFillCircle == null) {
        break missingId;
      }

      id = R.id.btn_fill_rect;
      ImageView btnFillRect = rootView.findViewById(id);
      if (btnFillRect == null) {
        break missingId;
      }

      id = R.id.btn_hand_write;
      ImageView btnHandWrite = rootView.findViewById(id);
      if (btnHandWrite == null) {
        break missingId;
      }

      id = R.id.btn_holl_circle;
      ImageView btnHollCircle = rootView.findViewById(id);
      if (btnHollCircle == null) {
        break missingId;
      }

      id = R.id.btn_holl_rect;
      ImageView btnHollRect = rootView.findViewById(id);
      if (btnHollRect == null) {
        break missingId;
      }

      id = R.id.btn_line;
      ImageView btnLine = rootView.findViewById(id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.btn_mosaic_level1;
      Button btnMosaicLevel1 = rootView.findViewById(id);
      if (btnMosaicLevel1 == null) {
        break missingId;
      }

      id = R.id.btn_mosaic_level2;
      Button btnMosaicLevel2 = rootView.findViewById(id);
      if (btnMosaicLevel2 == null) {
        break missingId;
      }

      id = R.id.btn_mosaic_level3;
      Button btnMosaicLevel3 = rootView.findViewById(id);
      if (btnMosaicLevel3 == null) {
        break missingId;
      }

      id = R.id.btn_pen_bitmap;
      ImageView btnPenBitmap = rootView.findViewById(id);
      if (btnPenBitmap == null) {
        break missingId;
      }

      id = R.id.btn_pen_copy;
      ImageView btnPenCopy = rootView.findViewById(id);
      if (btnPenCopy == null) {
        break missingId;
      }

      id = R.id.btn_pen_eraser;
      ImageView btnPenEraser = rootView.findViewById(id);
      if (btnPenEraser == null) {
        break missingId;
      }

      id = R.id.btn_pen_hand;
      ImageView btnPenHand = rootView.findViewById(id);
      if (btnPenHand == null) {
        break missingId;
      }

      id = R.id.btn_pen_mosaic;
      ImageView btnPenMosaic = rootView.findViewById(id);
      if (btnPenMosaic == null) {
        break missingId;
      }

      id = R.id.btn_pen_text;
      ImageView btnPenText = rootView.findViewById(id);
      if (btnPenText == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      ImageView btnRedo = rootView.findViewById(id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btn_set_color;
      ImageView btnSetColor = rootView.findViewById(id);
      if (btnSetColor == null) {
        break missingId;
      }

      id = R.id.btn_set_color_container;
      FrameLayout btnSetColorContainer = rootView.findViewById(id);
      if (btnSetColorContainer == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageView btnUndo = rootView.findViewById(id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.btn_zoomer;
      ImageView btnZoomer = rootView.findViewById(id);
      if (btnZoomer == null) {
        break missingId;
      }

      id = R.id.doodle_btn_brush_edit;
      ImageView doodleBtnBrushEdit = rootView.findViewById(id);
      if (doodleBtnBrushEdit == null) {
        break missingId;
      }

      id = R.id.doodle_container;
      FrameLayout doodleContainer = rootView.findViewById(id);
      if (doodleContainer == null) {
        break missingId;
      }

      id = R.id.doodle_panel;
      FrameLayout doodlePanel = rootView.findViewById(id);
      if (doodlePanel == null) {
        break missingId;
      }

      id = R.id.doodle_seekbar_size;
      SeekBar doodleSeekbarSize = rootView.findViewById(id);
      if (doodleSeekbarSize == null) {
        break missingId;
      }

      id = R.id.doodle_selectable_bottom;
      TextView doodleSelectableBottom = rootView.findViewById(id);
      if (doodleSelectableBottom == null) {
        break missingId;
      }

      id = R.id.doodle_selectable_edit;
      TextView doodleSelectableEdit = rootView.findViewById(id);
      if (doodleSelectableEdit == null) {
        break missingId;
      }

      id = R.id.doodle_selectable_edit_container;
      LinearLayout doodleSelectableEditContainer = rootView.findViewById(id);
      if (doodleSelectableEditContainer == null) {
        break missingId;
      }

      id = R.id.doodle_selectable_remove;
      TextView doodleSelectableRemove = rootView.findViewById(id);
      if (doodleSelectableRemove == null) {
        break missingId;
      }

      id = R.id.doodle_selectable_top;
      TextView doodleSelectableTop = rootView.findViewById(id);
      if (doodleSelectableTop == null) {
        break missingId;
      }

      id = R.id.doodle_title_bar;
      // Found as a plain View because only its id matters here; its children are checked by the
      // nested bind on the next step.
      View doodleTitleBar = rootView.findViewById(id);
      if (doodleTitleBar == null) {
        break missingId;
      }
      // If a title bar child is missing, the nested bind throws its own NullPointerException
      // naming that child. The lookups below, from item_scale on, then never run.
      DoodleTitleBarBinding binding_doodleTitleBar = DoodleTitleBarBinding.bind(doodleTitleBar);

      id = R.id.item_scale;
      TextView itemScale = rootView.findViewById(id);
      if (itemScale == null) {
        break missingId;
      }

      id = R.id.mosaic_menu;
      LinearLayout mosaicMenu = rootView.findViewById(id);
      if (mosaicMenu == null) {
        break missingId;
      }

      id = R.id.paint_size_text;
      TextView paintSizeText = rootView.findViewById(id);
      if (paintSizeText == null) {
        break missingId;
      }

      id = R.id.pen_container;
      LinearLayout penContainer = rootView.findViewById(id);
      if (penContainer == null) {
        break missingId;
      }

      id = R.id.shape_container;
      LinearLayout shapeContainer = rootView.findViewById(id);
      if (shapeContainer == null) {
        break missingId;
      }

      id = R.id.size_container;
      FrameLayout sizeContainer = rootView.findViewById(id);
      if (sizeContainer == null) {
        break missingId;
      }

      // Every id has been found at this point, but the cast still throws ClassCastException if the
      // root element of the layout is not a FrameLayout.
      return new DoodleLayoutBinding((FrameLayout) rootView, btnArrow, btnFillCircle, btnFillRect,
          btnHandWrite, btnHollCircle, btnHollRect, btnLine, btnMosaicLevel1, btnMosaicLevel2,
          btnMosaicLevel3, btnPenBitmap, btnPenCopy, btnPenEraser, btnPenHand, btnPenMosaic,
          btnPenText, btnRedo, btnSetColor, btnSetColorContainer, btnUndo, btnZoomer,
          doodleBtnBrushEdit, doodleContainer, doodlePanel, doodleSeekbarSize, doodleSelectableBottom,
          doodleSelectableEdit, doodleSelectableEditContainer, doodleSelectableRemove,
          doodleSelectableTop, binding_doodleTitleBar, itemScale, mosaicMenu, paintSizeText,
          penContainer, shapeContainer, sizeContainer);
    }
    // Turns the int id into its full resource name, in the package:id/entry form, for the message.
    // For example, a missing size_container gives a message ending in id/size_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers need no null check on the result; the failure
    // surfaces at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
