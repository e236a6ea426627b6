package com.obsanix.phone.tools.zddj;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obsanix.phone.tools.calculator.SystemUtil;
import com.obsanix.phone.tools.databinding.ActZddjBinding;

/**
 * 自动点击: tv_start shows the floating button (FloatMenuService) once the app's accessibility
 * service is on and the app may draw over other apps; else it opens the settings page for the
 * one that is missing.
 */
public class ZddjActivity extends AppCompatActivity {
    ActZddjBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActZddjBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvStart.setOnClickListener(v -> start());
    }

    private void start() {
        if (!ClickService.isEnabled(this)) {
            Toast.makeText(this, "请先在无障碍设置中开启「手机工具箱」", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        } else if (!SystemUtil.getAppOps(this)) {
            Toast.makeText(this, "请先开启悬浮窗权限", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        } else {
            startService(new Intent(this, FloatMenuService.class));
            Toast.makeText(this, "悬浮按钮已开启，点击它打开菜单", Toast.LENGTH_SHORT).show();
        }
    }
}
