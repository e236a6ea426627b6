/*
 * Rewrites the trimmed input by swapping each ASCII letter for the entry at its alphabet position
 * in one of two 26-entry tables, chosen by the button that was tapped. Letter case is dropped, and
 * everything that is not an ASCII letter passes through unchanged. The result shows in tv_result,
 * where the copy icon can put it on the clipboard. The delete icon is visible only while the input
 * holds non-blank text.
 */
package com.obsanix.phone.tools.mosipassword;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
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

/**
 * Rewrites the English letters of the input as small Unicode letters: superscripts (ᵃᵇᶜ) or small
 * capitals (ᴀʙᴄ). Other characters stay as they are. It reuses the Morse screen's layout and
 * relabels its buttons.
 */
public class EnglishMiniActivity extends BaseActivity {
    /**
     * EnglishMiniActivity_ViewBinding fills these fields and nulls them again in unbind, so they
     * are usable only while bound.
     */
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
     * Both strings are indexed by letter, a to z; upper and lower case give the same small letter.
     */
    static final String UP = "ᵃᵇᶜᵈᵉᶠᵍʰⁱʲᵏˡᵐⁿᵒᵖᵠʳˢᵗᵘᵛʷˣʸᶻ";
    /**
     * toMini indexes these strings with charAt, so each must hold exactly 26 chars in a-to-z
     * order, one char per letter; a character that needs two chars would shift every entry after
     * it.
     */
    static final String SMALL_CAPS = "ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ";

    @Override
    public int getLayoutRes() {
        return R.layout.act_mosipassword;
    }

    @Override
    protected void initData() {
        tv_title.setText("Mini英语转换");
        mEtInput.setHint("输入英文");
        mTvResult.setHint("转换结果");
        // btn_mw becomes the superscript button and btn_mosi the small-capitals one.
        btn_mw.setText("转上标");
        btn_mosi.setText("转小型大写");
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
                // Trimming means whitespace-only input hides the icon, just as empty input does.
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
                // Copies only a non-blank result; an empty result gives a toast instead.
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
            case R.id.btn_mosi:
                String input = mEtInput.getText().toString().trim();
                if (input != null && !input.equals("")) {
                    // Example: "Hi!" becomes "ʜɪ!".
                    mTvResult.setText(toMini(input, SMALL_CAPS));
                } else {
                    Toast.makeText(this, "没有可以转换的内容", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_mw:
                String output = mEtInput.getText().toString().trim();
                if (output != null && !output.equals("")) {
                    // Example: "Hi!" becomes "ʰⁱ!".
                    mTvResult.setText(toMini(output, UP));
                } else {
                    Toast.makeText(this, "没有可以转换的内容", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ib_delete:
                // Clearing fires afterTextChanged, which hides the delete icon again.
                mEtInput.setText("");
                break;
        }
    }

    /*
     * 把英文字母换成 letters 中对应的小字母，其他字符不变
     * */
    static String toMini(String text, String letters) {
        // Builds the output one char at a time, so the result always has the same length as the
        // input.
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            char lower = Character.toLowerCase(c);
            // The c < 128 check limits the swap to ASCII letters, because Character.toLowerCase
            // maps some other characters into a to z. For example, the Kelvin sign U+212A
            // lowercases to 'k', but it stays as it is here.
            if (lower >= 'a' && lower <= 'z' && c < 128) {
                // lower - 'a' gives the index 0 to 25; for example, 'C' lowercases to 'c', which
                // gives index 2, the third entry of the table.
                buffer.append(letters.charAt(lower - 'a'));
            } else {
                buffer.append(c);
            }
        }
        // Digits, spaces, punctuation and non-Latin text come back unchanged.
        return buffer.toString();
    }
}
