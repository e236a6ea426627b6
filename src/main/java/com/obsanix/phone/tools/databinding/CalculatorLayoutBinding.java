/*
 * Holds direct references to every view with an id in the calculator layout, so callers reach its
 * buttons, displays and containers through fields instead of repeated lookups. A caller gets an
 * instance from inflate, which builds the layout and passes its root to bind, or calls bind
 * directly on a view tree already built from that layout. bind looks up each id in a fixed order
 * and either returns a fully populated instance or throws on the first id it cannot find. The
 * instance keeps no state beyond these references.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.calculator.CustomTextView;
import com.obsanix.phone.tools.calculator.CustomTextView1;

public final class CalculatorLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once in the private constructor, which only bind calls
   * after each lookup returned a view, so none of them is ever null.
   */
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnC;

  @NonNull
  public final Button btnDivi;

  @NonNull
  public final Button btnEqua;

  @NonNull
  public final Button btnMult;

  @NonNull
  public final Button btnPer;

  @NonNull
  public final Button btnPoin;

  /**
   * Declared as LinearLayout, so bind requires the view with this id to be a LinearLayout rather
   * than a Button.
   */
  @NonNull
  public final LinearLayout btnPosi;

  @NonNull
  public final RelativeLayout btnRl;

  @NonNull
  public final Button btnSupt;

  @NonNull
  public final LinearLayout calculatorLl;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView fullIv;

  /**
   * The declared type of print and of process decides the cast applied to their lookup results in
   * bind.
   */
  @NonNull
  public final CustomTextView1 print;

  @NonNull
  public final CustomTextView process;

  @NonNull
  public final LinearLayout table;

  /**
   * The arguments are matched by position, and neighbours of the same type are not told apart by
   * the compiler: swapping btn1 and btn2 in the call from bind would still compile and bind the
   * wrong buttons.
   */
  private CalculatorLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
      @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
      @NonNull Button btn9, @NonNull Button btnAdd, @NonNull Button btnC, @NonNull Button btnDivi,
      @NonNull Button btnEqua, @NonNull Button btnMult, @NonNull Button btnPer,
      @NonNull Button btnPoin, @NonNull LinearLayout btnPosi, @NonNull RelativeLayout btnRl,
      @NonNull Button btnSupt, @NonNull LinearLayout calculatorLl, @NonNull ImageView closeIv,
      @NonNull ImageView fullIv, @NonNull CustomTextView1 print, @NonNull CustomTextView process,
      @NonNull LinearLayout table) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnAdd = btnAdd;
    this.btnC = btnC;
    this.btnDivi = btnDivi;
    this.btnEqua = btnEqua;
    this.btnMult = btnMult;
    this.btnPer = btnPer;
    this.btnPoin = btnPoin;
    this.btnPosi = btnPosi;
    this.btnRl = btnRl;
    this.btnSupt = btnSupt;
    this.calculatorLl = calculatorLl;
    this.closeIv = closeIv;
    this.fullIv = fullIv;
    this.print = print;
    this.process = process;
    this.table = table;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object that was passed to bind, not a copy or a parent.
    return rootView;
  }

  @NonNull
  public static CalculatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container; whoever adds it
    // later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent; a
    // non-null parent is used only to build matching layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.calculator_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the view has been added, so a missing id throws while root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static CalculatorLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below, and id is set before
    // each lookup so that after a break it still holds the id that failed. Example: if btn_5 is
    // absent, btn_0 through btn_4 are found, id equals R.id.btn_5 at the break, and the message
    // names btn_5; later ids are never looked up, so a second absent view such as table goes
    // unreported.
    missingId: {
      id = R.id.btn_0;
      // findViewById searches rootView and its descendants; the assignment casts the result to
      // Button, so a view with this id but another type throws ClassCastException rather than
      // being reported as missing.
      Button btn0 = rootView.findViewById(id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      Button btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      Button btn4 = rootView.findViewById(id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      Button btn5 = rootView.findViewById(id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      Button btn6 = rootView.findViewById(id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      Button btn7 = rootView.findViewById(id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      Button btn8 = rootView.findViewById(id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      Button btn9 = rootView.findViewById(id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_c;
      Button btnC = rootView.findViewById(id);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btn_divi;
      Button btnDivi = rootView.findViewById(id);
      if (btnDivi == null) {
        break missingId;
      }

      id = R.id.btn_equa;
      Button btnEqua = rootView.findViewById(id);
      if (btnEqua == null) {
        break missingId;
      }

      id = R.id.btn_mult;
      Button btnMult = rootView.findViewById(id);
      if (btnMult == null) {
        break missingId;
      }

      id = R.id.btn_per;
      Button btnPer = rootView.findViewById(id);
      if (btnPer == null) {
        break missingId;
      }

      id = R.id.btn_poin;
      Button btnPoin = rootView.findViewById(id);
      if (btnPoin == null) {
        break missingId;
      }

      id = R.id.btn_posi;
      LinearLayout btnPosi = rootView.findViewById(id);
      if (btnPosi == null) {
        break missingId;
      }

      id = R.id.btn_rl;
      RelativeLayout btnRl = rootView.findViewById(id);
      if (btnRl == null) {
        break missingId;
      }

      id = R.id.btn_supt;
      Button btnSupt = rootView.findViewById(id);
      if (btnSupt == null) {
        break missingId;
      }

      id = R.id.calculator_ll;
      LinearLayout calculatorLl = rootView.findViewById(id);
      if (calculatorLl == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.full_iv;
      ImageView fullIv = rootView.findViewById(id);
      if (fullIv == null) {
        break missingId;
      }

      id = R.id.print;
      CustomTextView1 print = rootView.findViewById(id);
      if (print == null) {
        break missingId;
      }

      id = R.id.process;
      CustomTextView process = rootView.findViewById(id);
      if (process == null) {
        break missingId;
      }

      id = R.id.table;
      LinearLayout table = rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new CalculatorLayoutBinding((RelativeLayout) rootView, btn0, btn1, btn2, btn3, btn4,
          btn5, btn6, btn7, btn8, btn9, btnAdd, btnC, btnDivi, btnEqua, btnMult, btnPer, btnPoin,
          btnPosi, btnRl, btnSupt, calculatorLl, closeIv, fullIv, print, process, table);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.obsanix.phone.tools:id/btn_0", so the message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: a layout lacking any required id ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
