/*
 * Keypad screen that builds a kinship chain in mChain and shows results from Kinship. Step buttons
 * append a code, and showChain redraws the chain and clears the last result. = and 互查 show
 * Kinship.call or Kinship.reverseCall and return early, so the chain text stays as it is.
 */
package com.obsanix.phone.tools.qqgxjsq;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;

/**
 * 亲戚关系计算器：键盘上的夫妻父母兄弟姐妹子女拼出一条关系链（我的爸爸的妈妈），= 算出我对这个亲戚的
 * 称呼，互查算出他（她）对我的称呼。
 */
public class QqgxActivity extends BaseActivity implements View.OnClickListener {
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
    /** 关系链，每一步一个代号（见 Kinship）。 */
    private final List<String> mChain = new ArrayList<>();
    /** 各代号在关系链里显示的名字。 */
    private static final List<String> STEPS = Arrays.asList("h", "w", "f", "m", "ob", "lb", "os", "ls", "s", "d");
    /**
     * Parallel to STEPS: showChain takes the name at the index of the code in STEPS, so both lists
     * must keep the same order. Every code onClick adds is listed there.
     */
    private static final String[] NAMES = {"丈夫", "妻子", "爸爸", "妈妈", "哥哥", "弟弟", "姐姐", "妹妹", "儿子", "女儿"};

    @Override
    public int getLayoutRes() {
        return R.layout.act_qqgx;
    }

    @Override
    protected void initData() {
        tv_title.setText("亲戚关系计算器");
        showChain();
    }

    @Override
    protected void initListener() {
        // One listener serves every keypad button; the return button reaches the same onClick
        // through @OnClick, and the cases are told apart by view id.
        Button[] keys = {mACButton, mBackButton, mEqualButton, mEachButton, mHusbandButton, mWifeButton,
                mFatherButton, mMotherButton, mOldBrotherButton, mLittleBrotherButton, mOldSisterButton,
                mLittleSisterButton, mSonButton, mDaughterButton};
        for (Button key : keys) {
            key.setOnClickListener(this);
        }
    }

    @OnClick(R.id.iv_return)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                return;
            case R.id.ac_button:
                // After clearing, showChain shows just 我.
                mChain.clear();
                break;
            case R.id.back_button:
                // Back on an empty chain only redraws.
                if (!mChain.isEmpty()) {
                    mChain.remove(mChain.size() - 1);
                }
                break;
            case R.id.equal:
                showTerm(Kinship.call(mChain), "");
                return;
            case R.id.mutual_view:
                showTerm(Kinship.reverseCall(mChain), "TA称呼我：");
                return;
            case R.id.husband:
                mChain.add("h");
                break;
            case R.id.wife:
                mChain.add("w");
                break;
            case R.id.father:
                mChain.add("f");
                break;
            case R.id.mother:
                mChain.add("m");
                break;
            case R.id.old_bother:
                mChain.add("ob");
                break;
            case R.id.little_bother:
                mChain.add("lb");
                break;
            case R.id.old_sister:
                mChain.add("os");
                break;
            case R.id.little_sister:
                mChain.add("ls");
                break;
            case R.id.son:
                mChain.add("s");
                break;
            case R.id.daughter:
                mChain.add("d");
                break;
        }
        showChain();
    }

    /** 显示关系链，清掉上次的结果；链末端是男的就不能再按夫，是女的就不能再按妻。 */
    private void showChain() {
        StringBuilder text = new StringBuilder("我");
        for (String step : mChain) {
            // Example: [f, m] shows 我的爸爸的妈妈.
            text.append("的").append(NAMES[STEPS.indexOf(step)]);
        }
        mInputTextView.setText(text);
        mResultTextView.setText("");
        boolean known = !mChain.isEmpty();
        // The end person's sex comes from the last code. With an empty chain both spouse buttons
        // stay enabled, because the sex of me is unknown. Example: after 爸爸 the 夫 button is
        // disabled and 妻 stays enabled.
        boolean male = known && Kinship.isMale(mChain.get(mChain.size() - 1));
        mHusbandButton.setEnabled(!known || !male);
        mWifeButton.setEnabled(!known || male);
    }

    private void showTerm(String term, String prefix) {
        // A null term shows the not-found message without the prefix.
        mResultTextView.setText(term == null ? "没有找到对应的称呼" : prefix + term);
    }
}
