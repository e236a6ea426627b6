/*
 * Inflates the act_luyinplay layout and gathers seven of its views, with the LinearLayout root,
 * into one immutable holder whose public final fields replace repeated lookups. Both inflate
 * overloads end in bind, which looks up each view by id under the root and throws if any is
 * absent, so a returned binding never holds a null field.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActLuyinplayBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a layout whose top element is another type fails
     * there with ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView current;
    public final ImageView ivPlay;
    public final LinearLayout llVoice;
    public final TextView maxprogress;
    public final SeekBar seekBar;
    public final TextView tvName;
    public final TextView tvStatu;

    /**
     * Private so that instances come only from bind, after every view has passed its null check.
     */
    private ActLuyinplayBinding(LinearLayout rootView, TextView current, ImageView ivPlay, LinearLayout llVoice, TextView maxprogress, SeekBar seekBar, TextView tvName, TextView tvStatu) {
        this.rootView = rootView;
        this.current = current;
        this.ivPlay = ivPlay;
        this.llVoice = llVoice;
        this.maxprogress = maxprogress;
        this.seekBar = seekBar;
        this.tvName = tvName;
        this.tvStatu = tvStatu;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActLuyinplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLuyinplayBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false makes the inflater use parent only for layout params. Attaching happens on
        // the next line, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.act_luyinplay, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActLuyinplayBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so on failure it names the first missing view: if iv_play
        // is absent, id is R.id.iv_play when the throw runs.
        int id;
        missingId:
        {
            id = R.id.current;
            TextView current = rootView.findViewById(id);
            if (current != null) {
                id = R.id.iv_play;
                ImageView ivPlay = rootView.findViewById(id);
                if (ivPlay != null) {
                    id = R.id.ll_voice;
                    LinearLayout llVoice = rootView.findViewById(id);
                    if (llVoice != null) {
                        id = R.id.maxprogress;
                        TextView maxprogress = rootView.findViewById(id);
                        if (maxprogress != null) {
                            id = R.id.seekBar;
                            SeekBar seekBar = rootView.findViewById(id);
                            if (seekBar != null) {
                                id = R.id.tv_name;
                                TextView tvName = rootView.findViewById(id);
                                if (tvName != null) {
                                    id = R.id.tv_statu;
                                    TextView tvStatu = rootView.findViewById(id);
                                    if (tvStatu != null) {
                                        return new ActLuyinplayBinding((LinearLayout) rootView, current, ivPlay, llVoice, maxprogress, seekBar, tvName, tvStatu);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, since full success returns above.
            break missingId;
        }
        // Turns the numeric id into its resource name so the message shows which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);

    }
}
