/*
 * Inflates the act_my_timer layout and binds twelve views to final fields of one holder under a
 * RelativeLayout root: ten TextViews and two RelativeLayouts. bind checks eleven of them by id,
 * and each failing lookup breaks out to a shared error. parentLayout is taken from the root itself
 * without a lookup. Fields are set once in the constructor, so the holder reflects the tree as it
 * was bound.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;

public final class ActMyTimerBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView alarmInfo;
    public final RelativeLayout alarmLayout;
    public final TextView alarmNext;
    public final TextView allLight;
    public final TextView battery;
    public final TextView behindLight;
    public final TextView date;
    public final TextView nowDian;
    /**
     * Refers to the same object as rootView, since bind casts the root instead of searching for a
     * child.
     */
    public final RelativeLayout parentLayout;
    public final TextView stopMusic;
    public final TextView time;
    public final TextView timeAmpm;

    private ActMyTimerBinding(RelativeLayout rootView, TextView alarmInfo, RelativeLayout alarmLayout, TextView alarmNext, TextView allLight, TextView battery, TextView behindLight, TextView date, TextView nowDian, RelativeLayout parentLayout, TextView stopMusic, TextView time, TextView timeAmpm) {
        this.rootView = rootView;
        this.alarmInfo = alarmInfo;
        this.alarmLayout = alarmLayout;
        this.alarmNext = alarmNext;
        this.allLight = allLight;
        this.battery = battery;
        this.behindLight = behindLight;
        this.date = date;
        this.nowDian = nowDian;
        this.parentLayout = parentLayout;
        this.stopMusic = stopMusic;
        this.time = time;
        this.timeAmpm = timeAmpm;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActMyTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMyTimerBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflates detached; a true attachToParent then adds the root to parent, which must not be
        // null.
        View root = inflater.inflate(R.layout.act_my_timer, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActMyTimerBinding bind(@NonNull View rootView) {
        // Updated before each lookup and read only on the error path, so it names the first view
        // that was absent.
        int id;
        missingId:
        {
            id = R.id.alarmInfo;
            TextView alarmInfo = rootView.findViewById(id);
            if (alarmInfo == null) {
                // Each failed check breaks to the shared error below instead of nesting further.
                // The order of these steps decides which id is reported when several views are
                // missing.
                break missingId;
            }

            id = R.id.alarmLayout;
            RelativeLayout alarmLayout = rootView.findViewById(id);
            if (alarmLayout == null) {
                break missingId;
            }

            id = R.id.alarmNext;
            TextView alarmNext = rootView.findViewById(id);
            if (alarmNext == null) {
                break missingId;
            }

            id = R.id.allLight;
            TextView allLight = rootView.findViewById(id);
            if (allLight == null) {
                break missingId;
            }

            id = R.id.battery;
            TextView battery = rootView.findViewById(id);
            if (battery == null) {
                break missingId;
            }

            id = R.id.behindLight;
            TextView behindLight = rootView.findViewById(id);
            if (behindLight == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.nowDian;
            TextView nowDian = rootView.findViewById(id);
            if (nowDian == null) {
                break missingId;
            }

            // No lookup here: the root is this layout, so a cast is all that is needed. id still
            // holds R.id.nowDian, but nothing is checked at this step, so that value is never
            // reported for parentLayout.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            id = R.id.stopMusic;
            TextView stopMusic = rootView.findViewById(id);
            if (stopMusic == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.time_ampm;
            TextView timeAmpm = rootView.findViewById(id);
            if (timeAmpm == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null views; rootView and
            // parentLayout are passed as the same object.
            return new ActMyTimerBinding((RelativeLayout) rootView, alarmInfo, alarmLayout, alarmNext, allLight, battery, behindLight, date, nowDian, parentLayout, stopMusic, time, timeAmpm);
        }
        // Entered only through a break. The stored id becomes its resource name, so a missing
        // battery view is reported by the name of R.id.battery.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
