package com.obsanix.phone.tools.ruler;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 尺子: a full-screen RulerView, so that the scale starts at the top edge of the screen.
 */
public class RulerActivity extends AppCompatActivity {
    RulerView rulerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        rulerView = new RulerView(this);
        setContentView(rulerView);
    }
}
