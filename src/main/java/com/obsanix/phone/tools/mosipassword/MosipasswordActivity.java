/*
 * Text-conversion screen built on one MorseCoder instance. One button passes the trimmed input to
 * encode, another passes it to decode, and either result replaces the text of the result view,
 * which the copy button can put on the clipboard. Views come from
 * MosipasswordActivity_ViewBinding, which sends every click to onClick. initData both labels the
 * screen and creates the coder that the click handlers use.
 */
package com.obsanix.phone.tools.mosipassword;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.util.StringUtil;

public class MosipasswordActivity extends BaseActivity {
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ib_delete)
    ImageButton ib_delete;
    /**
     * Created in initData and reused for every conversion. The encode and decode cases assume
     * initData has already run.
     */
    MorseCoder morseCoder;
    @Override
    public int getLayoutRes() {
        return R.layout.act_mosipassword;
    }

    @Override
    protected void initData() {
        tv_title.setText("摩斯密码");
        morseCoder = new MorseCoder();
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
                // Emptiness is tested after trimming, so whitespace alone keeps the clear button
                // hidden. The clear button's own setText("") also passes through here and hides
                // it.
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
                String text = mTvResult.getText().toString().trim();
                // The copied text is the trimmed result. An empty result view gets a toast and
                // leaves the clipboard untouched.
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
            // Encode and decode share the input field and the same guard. Trimmed empty input gets
            // a toast. Any exception thrown by the coder gets the failure toast, and the result
            // view keeps its previous text.
            case R.id.btn_mosi:
                String input = mEtInput.getText().toString().trim();
                if (input != null && !input.equals("")) {
                    try {
                        mTvResult.setText(morseCoder.encode(input));
                    } catch (Exception e) {
                        Toast.makeText(this, "转换失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "没有可以转换的内容", Toast.LENGTH_SHORT).show();
                }
                break;
            // Same steps as the encode case, with decode in its place.
            case R.id.btn_mw:
                String output = mEtInput.getText().toString().trim();
                if (output != null && !output.equals("")) {
                    try {
                        mTvResult.setText(morseCoder.decode(output));
                    } catch (Exception e) {
                        Toast.makeText(this, "转换失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "没有可以转换的内容", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ib_delete:
                mEtInput.setText("");
                break;
        }
    }

}
