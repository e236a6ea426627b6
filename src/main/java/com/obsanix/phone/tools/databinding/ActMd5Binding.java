/*
 * Inflates the act_md5 layout and binds six of its views, including a Button, an EditText, two
 * ImageButtons and a TextView, to final fields of one holder whose root is a LinearLayout. All
 * creation goes through bind, which checks the views in a fixed order and throws when one is
 * absent, so a returned holder is always complete.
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

public final class ActMd5Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnMd5;
    public final EditText etInput;
    public final ImageButton ibDelete;
    public final ImageButton ivCopy;
    public final LinearLayout ll22;
    public final TextView tvResult;

    /**
     * Reached only from bind, once all six views are known to be non-null.
     */
    private ActMd5Binding(LinearLayout rootView, Button btnMd5, EditText etInput, ImageButton ibDelete, ImageButton ivCopy, LinearLayout ll22, TextView tvResult) {
        this.rootView = rootView;
        this.btnMd5 = btnMd5;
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
    public static ActMd5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMd5Binding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // Inflates without attaching, so the attach decision stays with the caller; a true
        // attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.act_md5, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActMd5Binding bind(@NonNull View rootView) {
        // Each step stores its id here before the lookup, so the error below reports the view that
        // was absent, for example R.id.ll_22 if that lookup alone returned null.
        int id;
        missingId:
        {
            id = R.id.btn_md5;
            Button btnMd5 = rootView.findViewById(id);
            if (btnMd5 != null) {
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
                                    return new ActMd5Binding((LinearLayout) rootView, btnMd5, etInput, ibDelete, ivCopy, ll22, tvResult);
                                }
                            }
                        }
                    }
                }
            }
            // Falls through to the error only when an earlier check failed.
            break missingId;
        }
        // getResourceName yields the full resource name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);

    }
}
