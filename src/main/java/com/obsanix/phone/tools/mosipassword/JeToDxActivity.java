/*
 * Turns a typed amount into Chinese financial capitals. A tap on btn_md5 passes the trimmed input
 * to toCapital and shows the result in mTvResult, and the copy icon puts that result on the
 * clipboard. toCapital rounds to fen and splits the amount into yuan, jiao and fen. It writes the
 * yuan digit by digit, adding 拾佰仟 inside each four-digit group and 万 or 亿 after any group that is
 * not all zero. Any parse or range failure shows a toast instead of a result.
 */
package com.obsanix.phone.tools.mosipassword;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes an amount in Chinese financial capitals (壹贰叁…元角分整). It reuses the MD5 screen's layout
 * and relabels its one button.
 */
public class JeToDxActivity extends BaseActivity {
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ib_delete)
    ImageButton ib_delete;
    @BindView(R.id.btn_md5)
    Button btn_md5;

    static final String[] NUM = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    static final String[] IN_GROUP = {"", "拾", "佰", "仟"};
    static final String[] GROUP = {"", "万", "亿"};
    /**
     * Amounts from one 万亿 up have no unit here.
     */
    static final BigDecimal MAX = new BigDecimal("1000000000000");

    @Override
    public int getLayoutRes() {
        return R.layout.act_md5;
    }

    @Override
    protected void initData() {
        tv_title.setText("金额转大写");
        mEtInput.setHint("输入金额，如 1050.25");
        // The signed flag is not set here, and toCapital rejects a negative value on its own as
        // well.
        mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mTvResult.setHint("大写金额");
        btn_md5.setText("转大写");
    }

    @Override
    protected void initListener() {
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(s.toString().trim())) {
                    ib_delete.setVisibility(View.VISIBLE);
                } else {
                    ib_delete.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.iv_copy, R.id.iv_return, R.id.btn_md5, R.id.ib_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_copy:
                //获取剪贴板管理器：
                String text = mTvResult.getText().toString().trim();
                if (text != null && !text.equals("")) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("SJGJXClip", text);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "没有可以复制的内容", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_md5:
                String in = mEtInput.getText().toString().trim();
                if (in != null && !in.equals("")) {
                    try {
                        mTvResult.setText(toCapital(in));
                    } catch (Exception e) {
                        // This is reached both for text that BigDecimal cannot parse, such as
                        // "1.2.3", and for amounts that toCapital rejects. Both throw subclasses
                        // of IllegalArgumentException.
                        Toast.makeText(this, "转换失败，请输入正确的金额（小于一万亿）", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请输入要转换的金额", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ib_delete:
                mEtInput.setText("");
                break;
        }
    }

    /*
     * 金额转大写：四舍五入到分；组内连续的零只写一个"零"，末尾的零不写；万、亿只跟在有数字的组后面；
     * 没有分时以"整"结尾。例如 100200.05 得 "壹拾万零贰佰元零伍分"。
     * */
    static String toCapital(String amount) {
        // HALF_UP rounding at two places turns 2.345 into 2.35 and 0.004 into 0.00, which then
        // prints 零元整.
        BigDecimal value = new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
        // The check runs after rounding, so 999999999999.995 becomes 1000000000000.00 and is
        // rejected. The bound keeps yuan to at most 12 digits, so GROUP needs no unit past 亿.
        if (value.signum() < 0 || value.compareTo(MAX) >= 0) {
            throw new IllegalArgumentException("amount out of range: " + amount);
        }
        // The scale is 2, so the shift is exact. For example, 1050.25 gives fen 105025, yuan 1050,
        // jiao 2 and f 5.
        long fen = value.movePointRight(2).longValueExact();
        long yuan = fen / 100;
        int jiao = (int) (fen / 10 % 10);
        int f = (int) (fen % 10);
        StringBuilder sb = new StringBuilder();
        if (yuan > 0) {
            String digits = Long.toString(yuan);
            // A zero digit sets this flag and the next non-zero digit clears it. A run of zeros,
            // even one crossing a 万 boundary, therefore yields a single 零, and trailing zeros
            // yield none: 10005 gives 壹万零伍.
            boolean zero = false;
            for (int i = 0; i < digits.length(); i++) {
                int d = digits.charAt(i) - '0';
                int pos = digits.length() - 1 - i;
                if (d == 0) {
                    zero = true;
                } else {
                    if (zero) {
                        sb.append(NUM[0]);
                        zero = false;
                    }
                    sb.append(NUM[d]).append(IN_GROUP[pos % 4]);
                }
                // At the lowest digit of the 万 or 亿 group, yuan / 10^pos % 10000 is that group's
                // four digits. The unit is written only if they are not all zero, so 100000000
                // gives 壹亿 and not 壹亿万.
                if (pos % 4 == 0 && pos > 0 && (yuan / pow10(pos)) % 10000 != 0) {
                    sb.append(GROUP[pos / 4]);
                }
            }
            sb.append("元");
        }
        // When there is no jiao or fen, an amount of 0 becomes 零元整, and any other amount ends in 整
        // right after 元.
        if (jiao == 0 && f == 0) {
            if (yuan == 0) {
                sb.append(NUM[0]).append("元");
            }
            sb.append("整");
        } else {
            if (jiao > 0) {
                sb.append(NUM[jiao]).append("角");
            } else if (yuan > 0) {
                sb.append(NUM[0]);
            }
            if (f > 0) {
                sb.append(NUM[f]).append("分");
            } else {
                sb.append("整");
            }
        }
        return sb.toString();
    }

    /**
     * It is only reached with n equal to 4 or 8, because the condition that calls it
     * short-circuits first.
     */
    private static long pow10(int n) {
        long p = 1;
        for (int i = 0; i < n; i++) {
            p *= 10;
        }
        return p;
    }
}
