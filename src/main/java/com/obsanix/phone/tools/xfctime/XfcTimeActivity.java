package com.obsanix.phone.tools.xfctime;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.calculator.SystemUtil;

/**
 * 时间悬浮窗: the switch shows or hides the floating clock (FloatingTimeService) once the app may
 * draw over other apps; the four bars set the clock's width, height, transparency and text size,
 * are remembered and reach a shown clock at once.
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
        SharedPreferences prefs = App.getSharedPrefs(this);
        windowWidthBar.setProgress(prefs.getInt(FloatingTimeService.KEY_WIDTH, FloatingTimeService.DEF_WIDTH));
        windosHeightBar.setProgress(prefs.getInt(FloatingTimeService.KEY_HEIGHT, FloatingTimeService.DEF_HEIGHT));
        windowTransparentBar.setProgress(prefs.getInt(FloatingTimeService.KEY_TRANSPARENT, FloatingTimeService.DEF_TRANSPARENT));
        windowTxtSizeBar.setProgress(prefs.getInt(FloatingTimeService.KEY_TEXT_SIZE, FloatingTimeService.DEF_TEXT_SIZE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showFloatingWindowSwitch.setChecked(FloatingTimeService.running);
    }

    @Override
    protected void initListener() {
        showFloatingWindowSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (checked == FloatingTimeService.running) {
                return;
            }
            if (checked && !SystemUtil.getAppOps(this)) {
                button.setChecked(false);
                Toast.makeText(this, "请先开启悬浮窗权限", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
                return;
            }
            FloatingTimeService.setShown(this, checked);
        });
        remember(windowWidthBar, FloatingTimeService.KEY_WIDTH);
        remember(windosHeightBar, FloatingTimeService.KEY_HEIGHT);
        remember(windowTransparentBar, FloatingTimeService.KEY_TRANSPARENT);
        remember(windowTxtSizeBar, FloatingTimeService.KEY_TEXT_SIZE);
    }

    private void remember(SeekBar bar, String key) {
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                App.getSharedPrefs(XfcTimeActivity.this).edit().putInt(key, progress).apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @OnClick(R.id.iv_return)
    public void onClick(View view) {
        finish();
    }
}
