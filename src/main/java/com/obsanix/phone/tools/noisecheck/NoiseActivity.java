// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.noisecheck;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;

/**
 * 噪音检测.
 */
public class NoiseActivity extends BaseActivity {
    @BindView(R.id.left_temperature_curve)
    LinearLayout left_temperature_curve;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.text_bewrite)
    TextView text_bewrite;
    @BindView(R.id.text_suggest)
    TextView text_suggest;
    @BindView(R.id.text_vip)
    TextView text_vip;
    @BindView(R.id.text_decibel)
    TextView text_decibel;
    @BindView(R.id.needle)
    ImageView needleView;
    @BindView(R.id.bt_start)
    Button bt_start;

    @Override
    public int getLayoutRes() {
        return R.layout.act_noisecheck;
    }

    @Override
    protected void initData() {
        tv_title.setText("噪音检测");
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.bt_start, R.id.iv_return})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_return) {
            finish();
        }
    }
}
