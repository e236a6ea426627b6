/*
 * Reusable two-button alert whose title, message, button texts and colours are set through chained
 * setters that return the same instance. The layout is inflated in the constructor, so setters can
 * be called before show(). A click on either button dismisses the dialog and then calls an empty
 * hook that callers override. The back key is ignored, so only the buttons close it.
 */
package com.obsanix.phone.tools.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obsanix.phone.tools.R;

public class CustomAlertDialog extends Dialog implements View.OnClickListener {


    private TextView titleTV;
    private TextView msgTV;
    private Button leftBtn;
    private Button rightBtn;
    /**
     * Divider shown beside the left button and hidden together with it.
     */
    private View diView;
    private Context mContext;


    /**
     * Inflates and binds all views immediately, so every setter is usable right after
     * construction.
     */
    public CustomAlertDialog(Context context) {
        super(context, R.style.SW_Dialog);
        mContext = context;
        initDialog();
    }


    private void initDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom_alert, null);
        setContentView(view);

        titleTV = view.findViewById(R.id.tv_title);
        msgTV = view.findViewById(R.id.tv_msg);

        leftBtn = view.findViewById(R.id.btn_alert_left);
        rightBtn = view.findViewById(R.id.btn_alert_right);

        diView = view.findViewById(R.id.di_line);


        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }


    /**
     * Takes a string resource id, not text.
     */
    public CustomAlertDialog setCusTitle(int resid) {
        titleTV.setText(resid);
        return this;
    }

    /**
     * 设置提示消息内容
     */
    public CustomAlertDialog setMsg(int resid) {
        // Both setMsg overloads force the message view visible before filling it.
        msgTV.setVisibility(View.VISIBLE);
        msgTV.setText(resid);

        return this;
    }

    /**
     * 设置提示的消息
     */
    public CustomAlertDialog setMsg(CharSequence text) {
        msgTV.setVisibility(View.VISIBLE);
        msgTV.setText(text);
        return this;
    }

    /**
     * 设置按钮显示的文字内容
     */
    public CustomAlertDialog setLeftBtnText(int resid) {
        leftBtn.setText(resid);
        return this;
    }

    public CustomAlertDialog setRightBtnText(int resid) {
        rightBtn.setText(resid);
        return this;
    }

    public CustomAlertDialog setLeftBtnColor(int color) {
        leftBtn.setTextColor(color);
        return this;
    }

    public CustomAlertDialog setRightBtnColor(int color) {
        rightBtn.setTextColor(color);
        return this;
    }

    /**
     * Returns void, so it cannot be chained like the other setters.
     */
    public void setLeftButtonVisible(boolean visible) {
        leftBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        diView.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (!visible) {
            // With only the right button left, it gets the btn_dialog_bottom background; showing
            // the left button again does not restore the earlier background.
            rightBtn.setBackgroundResource(R.drawable.btn_dialog_bottom);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_alert_left:
                // Dismisses before running the hook, so a hook may show another dialog without
                // this one still on screen.
                dismiss();
                onLeftBtnClick();
                break;

            case R.id.btn_alert_right:
                dismiss();
                onRightBtnClick();
                break;

            default:
                break;
        }
    }

    /**
     * Empty by default; override to act on the left button after the dialog is dismissed.
     */
    public void onLeftBtnClick() {
    }

    public void onRightBtnClick() {
    }


    /**
     * Overridden without calling super, so the back key never closes the dialog.
     */
    @Override
    public void onBackPressed() {

    }
}
