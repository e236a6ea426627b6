/*
 * Screen that passes trimmed input text to MorseCoder.stringToMD5 when its action button is
 * pressed, shows the returned string in a result view, and can copy that result to the system
 * clipboard. Md5Activity_ViewBinding fills the view fields and sends every click to onClick, so
 * initData and initListener need the binding to have run first. The text watcher and the clear
 * button work as a pair: typing shows the button, and clearing the field through it hides the
 * button again.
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

public class Md5Activity extends BaseActivity {
    /**
     * The fields are package-private because Md5Activity_ViewBinding, in the same package, assigns
     * them directly.
     */
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ib_delete)
    ImageButton ib_delete;

    @Override
    public int getLayoutRes() {
        return R.layout.act_md5;
    }

    @Override
    protected void initData() {
        tv_title.setText("MD5加密");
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
                // Whitespace-only text counts as empty, so the clear button stays hidden for it.
                // The setText("") done by the clear button also arrives here and hides the button.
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
                // Only the trimmed result is copied. Before any successful call the result view is
                // empty, so this branch is skipped and the else toast is shown.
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
                    // stringToMD5 is called through the class name, so no MorseCoder instance is
                    // needed. If it throws, the toast appears and the result view keeps its
                    // earlier text, so a later copy still copies that older value.
                    try {
                        mTvResult.setText(MorseCoder.stringToMD5(in));
                    } catch (Exception e) {
                        Toast.makeText(this, "加密失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请输入要加密的内容", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ib_delete:
                mEtInput.setText("");
                break;
        }
    }
}
