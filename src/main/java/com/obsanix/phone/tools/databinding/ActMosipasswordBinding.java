/*
 * Inflates the act_mosipassword layout and binds seven of its views (two Buttons, an EditText, two
 * ImageButtons, a LinearLayout and a TextView) to final fields under a LinearLayout root. Every
 * construction path ends in bind, which checks each view in field order and aborts with a
 * NullPointerException naming the first absent one. Callers can therefore use every field without
 * null checks.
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

public final class ActMosipasswordBinding implements ViewBinding {
    /**
     * Same object that was given to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final Button btnMosi;
    public final Button btnMw;
    public final EditText etInput;
    public final ImageButton ibDelete;
    public final ImageButton ivCopy;
    public final LinearLayout ll22;
    public final TextView tvResult;

    /**
     * Private; bind is the only caller, after its seven null checks.
     */
    private ActMosipasswordBinding(LinearLayout rootView, Button btnMosi, Button btnMw, EditText etInput, ImageButton ibDelete, ImageButton ivCopy, LinearLayout ll22, TextView tvResult) {
        this.rootView = rootView;
        this.btnMosi = btnMosi;
        this.btnMw = btnMw;
        this.etInput = etInput;
        this.ibDelete = ibDelete;
        this.ivCopy = ivCopy;
        this.ll22 = ll22;
        this.tvResult = tvResult;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActMosipasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is left detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMosipasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Never attaches during inflation; attaching is the next line's job, and it needs parent
        // to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.act_mosipassword, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActMosipasswordBinding bind(@NonNull View rootView) {
        // The last id assigned before a failed lookup survives to the error path. If btn_mw is
        // missing, the message names btn_mw even though btn_mosi was found.
        int id;
        missingId:
        {
            id = R.id.btn_mosi;
            Button btnMosi = rootView.findViewById(id);
            if (btnMosi != null) {
                id = R.id.btn_mw;
                Button btnMw = rootView.findViewById(id);
                if (btnMw != null) {
                    id = R.id.et_input;
                    EditText etInput = rootView.findViewById(id);
                    if (etInput != null) {
                        id = R.id.ib_delete;
                        ImageButton ibDelete = rootView.findViewById(id);
                        if (ibDelete != null) {
                            id = R.id.iv_copy;
                            ImageButton ivCopy = rootView.findViewById(id);
                            if (ivCopy != null) {
                                id = R.id.ll_22;
                                LinearLayout ll22 = rootView.findViewById(id);
                                if (ll22 != null) {
                                    id = R.id.tv_result;
                                    TextView tvResult = rootView.findViewById(id);
                                    if (tvResult != null) {
                                        return new ActMosipasswordBinding((LinearLayout) rootView, btnMosi, btnMw, etInput, ibDelete, ivCopy, ll22, tvResult);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Success returns from inside the nest, so only a failed check gets here.
            break missingId;
        }
        // Maps the id to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);

    }
}
