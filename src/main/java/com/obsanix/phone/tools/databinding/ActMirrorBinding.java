/*
 * Inflates the act_mirror layout and binds an ImageView and a ScaleTextureView under a
 * RelativeLayout root into a holder with final fields. bind checks the image view first, then the
 * texture view, and throws naming whichever is absent first.
 */
package com.obsanix.phone.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.mirror.ScaleTextureView;

public final class ActMirrorBinding implements ViewBinding {
    /**
     * getRoot returns this RelativeLayout; bind casts the root to that type, so any other root
     * type fails with ClassCastException.
     */
    private final RelativeLayout rootView;

    public final ImageView ivReturn;
    public final ScaleTextureView textureCanv3Center;

    private ActMirrorBinding(RelativeLayout rootView, ImageView ivReturn, ScaleTextureView textureCanv3Center) {
        this.rootView = rootView;
        this.ivReturn = ivReturn;
        this.textureCanv3Center = textureCanv3Center;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActMirrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMirrorBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // false keeps inflation from attaching; the next line adds the root only when asked, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.act_mirror, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActMirrorBinding bind(@NonNull View rootView) {
        // Set before each lookup; if ivReturn is found but the texture view is not, id is
        // R.id.texture_canv3_center when the throw runs.
        int id;
        missingId:
        {
            id = R.id.iv_return;
            ImageView ivReturn = rootView.findViewById(id);
            if (ivReturn != null) {
                id = R.id.texture_canv3_center;
                ScaleTextureView textureCanv3Center = rootView.findViewById(id);
                if (textureCanv3Center != null) {
                    return new ActMirrorBinding((RelativeLayout) rootView, ivReturn, textureCanv3Center);
                }
            }
            // Taken only when a lookup returned null.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
