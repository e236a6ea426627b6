/*
 * Inflates the act_netspeed layout and binds a Button, a LinearLayout and a TextView into a holder
 * rooted at a LinearLayout. bind checks the three views in that order and throws naming the first
 * absent one, so a returned holder has no null fields.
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

public final class ActNetspeedBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btStart;
    public final LinearLayout llSpeed;
    public final TextView tvSpeed;

    private ActNetspeedBinding(LinearLayout rootView, Button btStart, LinearLayout llSpeed, TextView tvSpeed) {
        this.rootView = rootView;
        this.btStart = btStart;
        this.llSpeed = llSpeed;
        this.tvSpeed = tvSpeed;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActNetspeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActNetspeedBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflates without attaching; the caller's attachToParent decides on the next line, and
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.act_netspeed, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActNetspeedBinding bind(@NonNull View rootView) {
        // Keeps the id under lookup: if bt_start and ll_speed are found but tv_speed is not, the
        // error names tv_speed.
        int id;
        missingId:
        {
            id = R.id.bt_start;
            Button btStart = rootView.findViewById(id);
            if (btStart != null) {
                id = R.id.ll_speed;
                LinearLayout llSpeed = rootView.findViewById(id);
                if (llSpeed != null) {
                    id = R.id.tv_speed;
                    TextView tvSpeed = rootView.findViewById(id);
                    if (tvSpeed != null) {
                        return new ActNetspeedBinding((LinearLayout) rootView, btStart, llSpeed, tvSpeed);
                    }
                }
            }
            // Only a failed check reaches this line.
            break missingId;
        }
        // Resolves the int id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);

    }
}
