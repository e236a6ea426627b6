/*
 * Turns a string of decimal digits into superscript or subscript digit characters, mapping each
 * digit through one of two ten-entry lookup tables, and can copy the result to the clipboard. It
 * reuses the Morse screen's layout. In initData it relabels the title, hints and both buttons and
 * asks for a number keyboard. Clicks arrive in onClick from NumSXbiaoActivity_ViewBinding, which
 * also binds the two buttons as fields because initData sets their text.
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

public class NumSXbiaoActivity extends BaseActivity {
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ib_delete)
    ImageButton ib_delete;
    @BindView(R.id.btn_mosi)
    Button btn_mosi;
    @BindView(R.id.btn_mw)
    Button btn_mw;
    /**
     * Indexed by digit value: entry d is the superscript form of d, for d from 0 to 9. downB below
     * follows the same order with subscript forms.
     */
    final String[] upB = {"⁰", "¹", "²", "³", "⁴", "⁵", "⁶", "⁷", "⁸", "⁹"};
    final String[] downB = {"₀", "₁", "₂", "₃", "₄", "₅", "₆", "₇", "₈", "₉"};

    @Override
    public int getLayoutRes() {
        return R.layout.act_mosipassword;
    }

    @Override
    protected void initData() {
        tv_title.setText("数字上下标");
        mEtInput.setHint("输入要转换的数字");
        // Even with this input type, the conversion loops below skip anything that does not parse
        // as a digit.
        mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mTvResult.setHint("转写结果");
        // btn_mw is relabeled for superscript and btn_mosi for subscript, matching the tables that
        // their click cases index.
        btn_mw.setText("转上标");
        btn_mosi.setText("转下标");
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

    @OnClick({R.id.iv_copy, R.id.iv_return, R.id.btn_mosi, R.id.btn_mw, R.id.ib_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_copy:
                //获取剪贴板管理器：
                String text = mTvResult.getText().toString();
                if (text != null && !text.equals("")) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("SJGJXClip", text);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, " 没有可以复制的内容 ", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_mosi:
                String input = mEtInput.getText().toString().trim();
                if (input != null && !input.equals("")) {
                    // Splitting on the empty pattern yields pieces of at most one character. A
                    // piece that is not a digit, such as a letter or an empty string, makes
                    // parseInt throw, and the empty catch drops it. Each parsed value is therefore
                    // within 0 to 9 and a valid downB index. For example, "4a2" gives pieces 4, a,
                    // 2 and the result "₄₂".
                    String[] arr = input.split("");
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < arr.length; i++) {
                        try {
                            int num = Integer.parseInt(arr[i]);
                            buffer.append(getNumDownStr(num));
                        } catch (Exception e) {
                        }
                    }
                    // If no piece was a digit, the buffer is empty and the result view is cleared
                    // rather than keeping its old text.
                    mTvResult.setText(buffer.toString());
                } else {
                    Toast.makeText(this, " 没有可以转换的内容 ", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_mw:
                String output = mEtInput.getText().toString().trim();
                if (output != null && !output.equals("")) {
                    // Same loop as the subscript case, but indexing upB: "205" becomes "²⁰⁵".
                    String[] arr = output.split("");
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < arr.length; i++) {
                        try {
                            int num = Integer.parseInt(arr[i]);
                            buffer.append(getNumUpStr(num));
                        } catch (Exception e) {
                        }
                    }
                    mTvResult.setText(buffer.toString());
                } else {
                    Toast.makeText(this, " 没有可以转换的内容 ", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ib_delete:
                mEtInput.setText("");
                break;
        }
    }

    /*
     * 获取单个数字的上标
     *
     * */
    private String getNumUpStr(int digit) {
        // digit must lie in 0 to 9 to index the table. The click loops only pass values parsed
        // from one-character pieces, which meet this.
        return upB[digit];
    }

    /*
     * 获取单个数字的下标
     *
     * */
    private String getNumDownStr(int digit) {
        // Same range rule as getNumUpStr, against the subscript table.
        return downB[digit];
    }

}
