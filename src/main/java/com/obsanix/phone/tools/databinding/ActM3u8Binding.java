/*
 * Inflates the act_m3u8 layout and binds ten of its views, among them a Button, an EditText, a
 * ListView and several TextViews, to public final fields of one holder rooted at a LinearLayout.
 * Callers either use one of the two inflate overloads or hand an existing view tree to bind. Every
 * path ends in bind, which checks the ten views in field order and throws NullPointerException
 * naming the first absent one. After construction the fields never change, so the holder matches
 * the tree it was bound from.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActM3u8Binding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final Button btnDown;
    public final EditText etUrl;
    public final ImageView ivDelete;
    public final LinearLayout llNodata;
    public final ListView lvList;
    public final TextView tvCurrentdown;
    public final TextView tvNodata;
    public final TextView tvProgress;
    public final TextView tvSavepathTip;
    public final TextView tvSpeed1;

    /**
     * Only bind calls this, so each argument has already been checked for null.
     */
    private ActM3u8Binding(LinearLayout rootView, Button btnDown, EditText etUrl, ImageView ivDelete, LinearLayout llNodata, ListView lvList, TextView tvCurrentdown, TextView tvNodata, TextView tvProgress, TextView tvSavepathTip, TextView tvSpeed1) {
        this.rootView = rootView;
        this.btnDown = btnDown;
        this.etUrl = etUrl;
        this.ivDelete = ivDelete;
        this.llNodata = llNodata;
        this.lvList = lvList;
        this.tvCurrentdown = tvCurrentdown;
        this.tvNodata = tvNodata;
        this.tvProgress = tvProgress;
        this.tvSavepathTip = tvSavepathTip;
        this.tvSpeed1 = tvSpeed1;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActM3u8Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is built without a container's layout params
        // and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActM3u8Binding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The third argument is false, so inflation never attaches; the parent, when present, only
        // shapes layout params. If attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.act_m3u8, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActM3u8Binding bind(@NonNull View rootView) {
        // Tracks the id of the lookup under way, and the error path reads it. If tv_progress alone
        // is missing, the message names tv_progress, since the seven checks before it passed.
        int id;
        missingId:
        {
            id = R.id.btn_down;
            Button btnDown = rootView.findViewById(id);
            if (btnDown != null) {
                id = R.id.et_url;
                EditText etUrl = rootView.findViewById(id);
                if (etUrl != null) {
                    id = R.id.iv_delete;
                    ImageView ivDelete = rootView.findViewById(id);
                    if (ivDelete != null) {
                        id = R.id.ll_nodata;
                        LinearLayout llNodata = rootView.findViewById(id);
                        if (llNodata != null) {
                            id = R.id.lv_list;
                            ListView lvList = rootView.findViewById(id);
                            if (lvList != null) {
                                id = R.id.tv_currentdown;
                                TextView tvCurrentdown = rootView.findViewById(id);
                                if (tvCurrentdown != null) {
                                    id = R.id.tv_nodata;
                                    TextView tvNodata = rootView.findViewById(id);
                                    if (tvNodata != null) {
                                        id = R.id.tv_progress;
                                        TextView tvProgress = rootView.findViewById(id);
                                        if (tvProgress != null) {
                                            id = R.id.tv_savepath_tip;
                                            TextView tvSavepathTip = rootView.findViewById(id);
                                            if (tvSavepathTip != null) {
                                                id = R.id.tv_speed1;
                                                TextView tvSpeed1 = rootView.findViewById(id);
                                                if (tvSpeed1 != null) {
                                                    return new ActM3u8Binding((LinearLayout) rootView, btnDown, etUrl, ivDelete, llNodata, lvList, tvCurrentdown, tvNodata, tvProgress, tvSavepathTip, tvSpeed1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs only when a check failed; success leaves through the return inside the nest.
            break missingId;
        }
        // Uses the root's resources to turn the int id into a readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);

    }
}
