// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.xfctime;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;

/**
 * 时间悬浮窗.
 */
public class XfcTimeActivity extends BaseActivity {
    @BindView(R.id.main_floatWindowSwitch)
    Switch showFloatingWindowSwitch;
    @BindView(R.id.main_windowWidthBar)
    SeekBar windowWidthBar;
    @BindView(R.id.main_windowHeightBar)
    SeekBar windosHeightBar;
    @BindView(R.id.main_windowTransparentBar)
    SeekBar windowTransparentBar;
    @BindView(R.id.main_textSizeBar)
    SeekBar windowTxtSizeBar;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutRes() {
        return R.layout.act_time;
    }

    @Override
    protected void initData() {
        tv_title.setText("时间悬浮窗");
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.iv_return)
    public void onClick(View view) {
        finish();
    }
}
