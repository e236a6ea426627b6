// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.qqgxjsq;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;

/**
 * 亲戚关系计算器.
 */
public class QqgxActivity extends BaseActivity {
    @BindView(R.id.input)
    TextView mInputTextView;
    @BindView(R.id.result)
    TextView mResultTextView;
    @BindView(R.id.ac_button)
    Button mACButton;
    @BindView(R.id.back_button)
    Button mBackButton;
    @BindView(R.id.equal)
    Button mEqualButton;
    @BindView(R.id.mutual_view)
    Button mEachButton;
    @BindView(R.id.husband)
    Button mHusbandButton;
    @BindView(R.id.wife)
    Button mWifeButton;
    @BindView(R.id.father)
    Button mFatherButton;
    @BindView(R.id.mother)
    Button mMotherButton;
    @BindView(R.id.old_bother)
    Button mOldBrotherButton;
    @BindView(R.id.little_bother)
    Button mLittleBrotherButton;
    @BindView(R.id.old_sister)
    Button mOldSisterButton;
    @BindView(R.id.little_sister)
    Button mLittleSisterButton;
    @BindView(R.id.son)
    Button mSonButton;
    @BindView(R.id.daughter)
    Button mDaughterButton;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutRes() {
        return R.layout.act_qqgx;
    }

    @Override
    protected void initData() {
        tv_title.setText("亲戚关系计算器");
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.iv_return)
    public void onClick(View view) {
        finish();
    }
}
