package com.obsanix.phone.tools.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obsanix.phone.tools.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tool screens: sets the layout, binds the views, then runs initData and
 * initListener in that order; the back arrow closes the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    protected abstract int getLayoutRes();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        unbinder = ButterKnife.bind(this);
        initData();
        initListener();
        View back = findViewById(R.id.iv_return); // the title bar's back arrow, unless the screen wires it itself
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(v -> finish());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
