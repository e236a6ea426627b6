// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.luying.luvoice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Sound-wave line of the recorder screen (act_luyin, id voicLine).
 */
public class VoiceLineView extends View {
    private int volume;

    public VoiceLineView(Context context) {
        super(context);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setPause() {
    }
}
