/*
 * Ties the act_trans layout to typed fields. inflate creates the tree from R.layout.act_trans, and
 * bind resolves thirteen child views: three Buttons, an EditText, six ImageButtons, two
 * LinearLayouts and a TextView. bind checks each lookup immediately after it is made. The first
 * null aborts with a NullPointerException that names the missing id, so a returned instance has
 * every field set. The LinearLayout root is kept privately and exposed through getRoot.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOriginal;

  @NonNull
  public final Button btnTranslation;

  @NonNull
  public final Button btnTs;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageButton ibList;

  /**
   * Although the prefix differs from ibDelete and ibList, this field and the next three are typed
   * as ImageButton, so their layout entries must be ImageButtons.
   */
  @NonNull
  public final ImageButton ivCollect;

  @NonNull
  public final ImageButton ivCopy;

  @NonNull
  public final ImageButton ivSpeak;

  @NonNull
  public final ImageButton ivTran;

  /**
   * A plain LinearLayout container looked up by id like the controls, so it also must exist for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout ll22;

  @NonNull
  public final LinearLayout llLl;

  @NonNull
  public final TextView tvResult;

  private ActTransBinding(@NonNull LinearLayout rootView, @NonNull Button btnOriginal,
      @NonNull Button btnTranslation, @NonNull Button btnTs, @NonNull EditText etInput,
      @NonNull ImageButton ibDelete, @NonNull ImageButton ibList,
      @NonNull ImageButton ivCollect, @NonNull ImageButton ivCopy, @NonNull ImageButton ivSpeak,
      @NonNull ImageButton ivTran, @NonNull LinearLayout ll22, @NonNull LinearLayout llLl,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnOriginal = btnOriginal;
    this.btnTranslation = btnTranslation;
    this.btnTs = btnTs;
    this.etInput = etInput;
    this.ibDelete = ibDelete;
    this.ibList = ibList;
    this.ivCollect = ivCollect;
    this.ivCopy = ivCopy;
    this.ivSpeak = ivSpeak;
    this.ivTran = ivTran;
    this.ll22 = ll22;
    this.llLl = llLl;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTransBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no parent and so no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Only the explicit addView does so, which means
    // attachToParent true with a null parent would fail on that call.
    View root = inflater.inflate(R.layout.act_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTransBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Thirteen lookups run in the order of the fields. Only the first missing view is reported,
    // because later ones are never searched for once a break leaves the block.
    missingId: {
      id = R.id.btn_original;
      Button btnOriginal = rootView.findViewById(id);
      if (btnOriginal == null) {
        break missingId;
      }

      id = R.id.btn_translation;
      Button btnTranslation = rootView.findViewById(id);
      if (btnTranslation == null) {
        break missingId;
      }

      id = R.id.btn_ts;
      Button btnTs = rootView.findViewById(id);
      if (btnTs == null) {
        break missingId;
      }

      // A generic findViewById assigns straight to EditText. A view of another class under
      // et_input therefore throws a ClassCastException rather than taking the null path.
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ib_delete;
      ImageButton ibDelete = rootView.findViewById(id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ib_list;
      ImageButton ibList = rootView.findViewById(id);
      if (ibList == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageButton ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageButton ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_speak;
      ImageButton ivSpeak = rootView.findViewById(id);
      if (ivSpeak == null) {
        break missingId;
      }

      id = R.id.iv_tran;
      ImageButton ivTran = rootView.findViewById(id);
      if (ivTran == null) {
        break missingId;
      }

      // Example: if every view before ll_22 resolves but ll_22 does not, ten lookups have
      // succeeded and id equals R.id.ll_22 at the break.
      id = R.id.ll_22;
      LinearLayout ll22 = rootView.findViewById(id);
      if (ll22 == null) {
        break missingId;
      }

      id = R.id.ll_ll;
      LinearLayout llLl = rootView.findViewById(id);
      if (llLl == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // All thirteen views are non-null by this point. The cast additionally requires the layout's
      // root element to be a LinearLayout.
      return new ActTransBinding((LinearLayout) rootView, btnOriginal, btnTranslation, btnTs,
          etInput, ibDelete, ibList, ivCollect, ivCopy, ivSpeak, ivTran, ll22, llLl,
          tvResult);
    }
    // The numeric id is mapped back to its package:type/entry name, so the exception text
    // identifies the view directly rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
