/*
 * Turns the trimmed input into a result in tv_result when a button is tapped, and the copy icon
 * puts a non-blank result on the clipboard. Encoding turns the UTF-8 bytes into one-line Base64.
 * Decoding strips whitespace, checks the alphabet and padding, and reads the bytes as strict
 * UTF-8, so a malformed string or bytes that are not text end in a failure toast instead of
 * garbled output. The delete icon is visible only while the input holds non-blank text.
 */
package com.obsanix.phone.tools.mosipassword;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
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

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * Encodes UTF-8 text to Base64 and decodes Base64 back to text. It reuses the Morse screen's layout
 * and relabels its buttons.
 */
public class Bas64Activity extends BaseActivity {
    /**
     * Bas64Activity_ViewBinding fills these fields and nulls them again in unbind, so they are
     * usable only while bound.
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

    @Override
    public int getLayoutRes() {
        return R.layout.act_mosipassword;
    }

    @Override
    protected void initData() {
        tv_title.setText("Base64编码转换");
        mEtInput.setHint("输入文字或Base64编码");
        mTvResult.setHint("转换结果");
        // btn_mosi encodes and btn_mw decodes, as on the Morse screen.
        btn_mosi.setText("编码");
        btn_mw.setText("解码");
    }

    @Override
    protected void initListener() {
        // The watcher only toggles the delete icon; nothing is converted until a button is tapped.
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
                // Surrounding spaces are trimmed before encoding, so " hi " encodes as "aGk=", the
                // same as "hi".
                if (input != null && !input.equals("")) {
                    try {
                        mTvResult.setText(encode(input));
                    } catch (Exception e) {
                        Toast.makeText(this, "转换失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "没有可以转换的内容", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_mw:
                String output = mEtInput.getText().toString().trim();
                if (output != null && !output.equals("")) {
                    try {
                        // Both a rejected string and bytes that are not valid UTF-8 are caught
                        // here and reported with one toast.
                        mTvResult.setText(decode(output));
                    } catch (Exception e) {
                        Toast.makeText(this, "转换失败，不是有效的Base64编码", Toast.LENGTH_SHORT).show();
                    }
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

    static String encode(String text) {
        // NO_WRAP keeps the output on one line without line breaks; for example, "hi" (bytes 0x68
        // 0x69) gives "aGk=".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /*
     * android.util.Base64 skips characters outside its alphabet, so the input is checked first;
     * bytes that are not UTF-8 text fail as well.
     * */
    static String decode(String base64) throws Exception {
        // Removing whitespace first lets Base64 pasted across several lines pass the check.
        String s = base64.replaceAll("\\s", "");
        // Requires at least one standard-alphabet character and allows at most two '=', only at
        // the end; URL-safe '-' and '_' and any other symbol are rejected. For example, "a@b"
        // fails here.
        if (!s.matches("[A-Za-z0-9+/]+={0,2}")) {
            throw new IllegalArgumentException("bad base-64");
        }
        byte[] bytes = Base64.decode(s, Base64.DEFAULT);
        // With REPORT, an invalid UTF-8 sequence throws a CharacterCodingException instead of
        // becoming a replacement character. For example, "/w==" decodes to the single byte 0xFF,
        // which is not UTF-8, so decoding fails.
        return StandardCharsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(bytes)).toString();
    }
}
