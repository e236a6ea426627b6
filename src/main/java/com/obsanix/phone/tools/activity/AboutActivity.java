/*
 * BaseActivity calls initData and then initListener. initData finds the views and sets the title
 * and the version line. initListener routes the three clickable views to the one onClick, which
 * switches on the view id.
 */
package com.obsanix.phone.tools.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.util.HelpUtil;

/**
 * 关于我们：版本号、应用设置、服务协议与隐私条款
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Opened in WebviewActivity when the terms text is tapped.
     */
    public static final String PRIVACY_URL = "http://www.app-policy.example/privacy.jsp";

    TextView tv_title;
    ImageView iv_return;
    TextView tv_version;
    RelativeLayout rl_yysz;
    TextView tv_fwxyystk;

    @Override
    public int getLayoutRes() {
        return R.layout.act_about;
    }

    @Override
    protected void initData() {
        tv_title = findViewById(R.id.tv_title);
        iv_return = findViewById(R.id.iv_return);
        tv_version = findViewById(R.id.tv_version);
        rl_yysz = findViewById(R.id.rl_yysz);
        tv_fwxyystk = findViewById(R.id.tv_fwxyystk);

        tv_title.setText("关于我们");
        // If the package lookup fails, the version stays empty and the line reads 版本号：V.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_version.setText("版本号：V" + versionName);
    }

    @Override
    protected void initListener() {
        // Because iv_return gets a listener here, BaseActivity does not add its own back handler,
        // which it sets only when none exists.
        iv_return.setOnClickListener(this);
        rl_yysz.setOnClickListener(this);
        tv_fwxyystk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.rl_yysz:
                HelpUtil.getAppDetailSettingIntent(this);
                break;
            case R.id.tv_fwxyystk:
                Intent intent = new Intent(this, WebviewActivity.class);
                // WebviewActivity reads the page to load from the url extra.
                intent.putExtra("url", PRIVACY_URL);
                startActivity(intent);
                break;
        }
    }
}
