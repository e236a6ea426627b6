/*
 * Shows a bottom sheet for one AppData with its name and two actions: add a home-screen shortcut
 * or toggle whether the app is stored as a favourite through DataSqlHelper. onCreate reads the
 * favourite state once to set the label and icon, then wires both rows; each action finishes by
 * dismissing the dialog. The window is pinned to the bottom edge, spans the full width and wraps
 * its content height.
 */
package com.obsanix.phone.tools.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.bean.AddAppData;
import com.obsanix.phone.tools.data.AppData;
import com.obsanix.phone.tools.util.CheckUtil;
import com.obsanix.phone.tools.util.DataSqlHelper;
import com.obsanix.phone.tools.util.HelpUtil;

/**
 * 应用收藏对话框
 */
public class ButtomDialogView extends Dialog {
   
    private TextView tv_appname;
    private TextView tv_collect;
    private LinearLayout ll_collect;
    private LinearLayout ll_creatkjfs;
    private ImageView iv_cellect;//收藏icon
    /**
     * May be null; onCreate then shows an empty name and the not-favourite state.
     */
    private AppData appData;
    private Context context;

    /**
     * Uses the MyDialog style and keeps context for database calls, toasts and shortcut creation.
     */
    public ButtomDialogView(Context context, AppData appData) {
        super(context, R.style.MyDialog);
        this.appData = appData;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buttom);

        tv_appname = findViewById(R.id.tv_appname);
        tv_collect = findViewById(R.id.tv_collect);
        ll_collect = findViewById(R.id.ll_collect);
        ll_creatkjfs = findViewById(R.id.ll_creatkjfs);
        iv_cellect = findViewById(R.id.iv_cellect);

        // The view ids must exist in dialog_buttom, otherwise the lookups above return null and
        // these calls fail.
        tv_appname.setText(appData != null ? appData.getName() : "");
        if(appData != null){
            // The favourite state is queried only here, so the label and icon are not updated
            // after a toggle; the dialog closes instead.
            if(DataSqlHelper.isAddAppData(appData.getAppId())){
                tv_collect.setText("取消收藏");
                iv_cellect.setImageResource(R.mipmap.cellected_red);
            }else{
                tv_collect.setText("收藏");
                iv_cellect.setImageResource(R.mipmap.no_cellect);
            }
        }else{
            tv_collect.setText("收藏");
            iv_cellect.setImageResource(R.mipmap.no_cellect);
        }

        //创建快捷方式
        ll_creatkjfs.setOnClickListener(view -> {
            //创建快捷方式需要有权限，没权限就跳转到开启权限页面。
            int check = CheckUtil.check(context);
            // A check result of 0 lets the shortcut be created; any other value calls
            // HelpUtil.getAppDetailSettingIntent and shows a toast asking for the shortcut
            // permission.
            if(check == 0){
                //快捷方式需要指定意图跳转到哪个应用页面
                Intent shortCutIntent = AddAppData.getShortCutIntent(context, appData.getAppId());
                // The shortcut uses the app's name, its raw resource id as the icon and an intent
                // built from its app id.
                HelpUtil.addShortcut(context, appData.getName(), appData.getRawId(), shortCutIntent);
                // The dialog stays open on the permission branch so the user can retry after
                // granting it.
                dismiss();
            }else{
                HelpUtil.getAppDetailSettingIntent(context);
                Toast.makeText(context, "请先允许桌面快捷方式权限", Toast.LENGTH_LONG).show();
            }
        });
        // Toggles the favourite: an app id already in the table is deleted, otherwise the AppData
        // is inserted.
        ll_collect.setOnClickListener(view -> {
            //判断是否被收藏
            if(null != appData){
                if(DataSqlHelper.isAddAppData(appData.getAppId())){
                    //表中已包含要插入的数据 取消收藏
                    DataSqlHelper.deleteCollectData(context, appData.getAppId());
                    Toast.makeText(context, "已取消收藏", Toast.LENGTH_SHORT).show();
                }else{
                    //表中不存在要插入的数据 执行插入操作
                    DataSqlHelper.addAppData(context, appData);
                    Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                }
            }else{
                DataSqlHelper.addAppData(context, appData);
                Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
            }

            // Dismisses after either branch so a reopened dialog reads the updated state in
            // onCreate.
            dismiss();
        });

        //是否取消
        setCancelable(true);
        //是否在外部触摸消失
        setCanceledOnTouchOutside(true);
        //获取Dialog的Window对象
        Window window = getWindow();
        //让dialog位于底部
        window.setGravity(Gravity.BOTTOM);
        // The attributes are edited here and only take effect once passed back through
        // setAttributes below.
        WindowManager.LayoutParams attributes = window.getAttributes();
        //指定LayoutParam宽度为MATCH_PARENT
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //内容高度适应
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The animation style is set before the attributes are applied.
        window.setWindowAnimations(R.style.dialog_anim);//设置动画
        window.setAttributes(attributes);

    }
}
