/*
 * Shows a modal prompt with "go" and "cancel" buttons and a privacy-policy link, using the
 * dialog_yingzc layout. Outside touches and the back key cannot close it, so it ends only through
 * a button. Each button dismisses the dialog and then reports to the registered
 * OnDialogClickListener; the link opens WebviewActivity and leaves the dialog showing.
 */
package com.obsanix.phone.tools.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.activity.WebviewActivity;

public class YingsizcDialog extends Dialog implements View.OnClickListener {


    private Context mContext;
    private Button btn_go;
    private Button btn_cancel;
    private TextView tv_ysxy;

    /**
     * Must be set with setDialogClickListener before either button is tapped, since onClick calls
     * it without a null check.
     */
    private OnDialogClickListener mOnDialogClickListener;

    /**
     * Callbacks run after the dialog has been dismissed.
     */
    public interface OnDialogClickListener {
        /**
         * 前往按钮点击
         */
        void onGoBtnClick();

        /**
         * 取消按钮点击
         */
        void onCancelBtnClick();

    }

    /**
     * Uses the myDialog style and builds the views at once, so only the listener remains to be set
     * before show().
     */
    public YingsizcDialog(Context context) {
        super(context, R.style.myDialog);

        mContext = context;
        initDialog();
    }


    private void initDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_yingzc, null);
        setContentView(view);
        setCanceledOnTouchOutside(false); //外部点击不消失
        setCancelable(false);//返回键不消失
        btn_go = view.findViewById(R.id.btn_go);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        tv_ysxy = view.findViewById(R.id.tv_ysxy);

        btn_go.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        tv_ysxy.setOnClickListener(this);
    }


    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setDialogClickListener(OnDialogClickListener mOnDialogClickListener) {
        this.mOnDialogClickListener = mOnDialogClickListener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go:
                dismiss();
                mOnDialogClickListener.onGoBtnClick();
                break;
            case R.id.btn_cancel:
                dismiss();
                mOnDialogClickListener.onCancelBtnClick();
                break;
            case R.id.tv_ysxy://隐私协议
                Intent intent = new Intent(mContext, WebviewActivity.class);
                // The page address travels to WebviewActivity in the "url" extra.
                intent.putExtra("url", "http://www.app-policy.example/privacy.jsp");
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void onClickYsxy(View view) {

    }

}
