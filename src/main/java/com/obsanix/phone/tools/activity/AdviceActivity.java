/*
 * initData finds the views and sets the title and a counter of 0/140. initListener wires the back
 * arrow, the submit button and the length watcher. submit checks the text, builds the mail body
 * and starts the mail composer, and the screen closes only once that has started.
 */
package com.obsanix.phone.tools.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.util.StringUtil;
import com.obsanix.phone.tools.util.WatcherText;

/**
 * 意见反馈。没有反馈服务器，提交时把内容和联系方式交给邮件应用。
 */
public class AdviceActivity extends BaseActivity implements View.OnClickListener {

    TextView tv_title;
    ImageView iv_return;
    EditText et_content;
    TextView tv_wordxz;
    EditText et_contact;
    Button btn_submit;

    @Override
    public int getLayoutRes() {
        return R.layout.act_advice;
    }

    @Override
    protected void initData() {
        tv_title = findViewById(R.id.tv_title);
        iv_return = findViewById(R.id.iv_return);
        et_content = findViewById(R.id.et_content);
        tv_wordxz = findViewById(R.id.tv_wordxz);
        et_contact = findViewById(R.id.et_contact);
        btn_submit = findViewById(R.id.btn_submit);

        tv_title.setText("意见反馈");
        tv_wordxz.setText("0/140");
    }

    @Override
    protected void initListener() {
        iv_return.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        // 280 GB2312 bytes, shown as n/140
        et_content.addTextChangedListener(new WatcherText(280, et_content, this, tv_wordxz));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Both fields are trimmed, so surrounding spaces and blank lines are not sent.
        String content = et_content.getText().toString().trim();
        String contact = et_contact.getText().toString().trim();
        if (StringUtil.isEmpty(content)) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder text = new StringBuilder(content);
        // The contact is optional. When given, it follows a blank line: content 卡顿 and contact abc
        // give 卡顿, an empty line, then 联系方式：abc.
        if (!StringUtil.isEmpty(contact)) {
            text.append("\n\n联系方式：").append(contact);
        }
        // ACTION_SENDTO with a bare mailto: URI lets only mail apps answer, and leaves the
        // recipient for the user to fill in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " 意见反馈");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no mail app the screen stays open, so the typed text is not lost.
            Toast.makeText(this, "没有找到邮件应用", Toast.LENGTH_SHORT).show();
            return;
        }
        finish();
    }
}
