package com.obsanix.phone.tools;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.phone.tools.activity.AboutActivity;
import com.obsanix.phone.tools.activity.AdviceActivity;
import com.obsanix.phone.tools.base.BaseFragment;
import com.obsanix.phone.tools.bean.AddAppData;
import com.obsanix.phone.tools.data.AppData;
import com.obsanix.phone.tools.util.Util;
import com.obsanix.phone.tools.view.ButtomDialogView;
import com.obsanix.phone.tools.view.CustomAlertDialog;
import com.obsanix.phone.tools.view.FlowGroupView;

import java.io.File;
import java.util.ArrayList;

/**
 * The "我的" page. It lists recently updated apps as tappable chips and handles the share, rate,
 * clear-cache, update-check, about and feedback rows.
 */
public class FragMore extends BaseFragment implements View.OnClickListener {

    public static final String ARG_PLANET_NUMBER = "planet_number";

    View rootView;

    @BindView(R.id.late_flow_view_group)
    FlowGroupView flowView;

    @BindView(R.id.ll_pj)
    LinearLayout ll_pj;

    private ArrayList<AppData> mList;
    Intent intent;
    ButtomDialogView buttomDialogView;

    public static final String IS_HISTROY = "ishistory";

    @BindView(R.id.tv_title)
    TextView tv_title;

    String path=null;
    private String[] versionInfo;

    /**
     * This handler is created with the thread that builds the fragment, so work posted from
     * GetSoftVersion reaches the UI through it. Message 4 means the remote version is newer, and 7
     * means it is not.
     */
    private Handler mHandler = new Handler() {
        ProgressDialog progressDialog;

        @Override public void handleMessage(Message msg) {
            // A check that ends after the user left the page shows nothing.
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case 2:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    break;
                case 4:
                    // The worker thread fills current_version and version before it sends 4, so
                    // the dialog shows the values from this check.
                    updateVersion(current_version, version);
                    break;
                case 7:

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(getActivity(),"您的版本已经是最新版本",Toast.LENGTH_SHORT).show();

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 获取新版本
     */
    private class GetSoftVersion extends Thread {
        /**
         * Fetches the remote version record off the main thread. A Result of "0" ends the check
         * without any message or dialog.
         */
        @Override public void run() {
            Looper.prepare();
            String url = "https://update-host.example/videoxml/qngjx.txt";
            Bundle remoteData = Util.getSoftVersion(url);

            if (remoteData != null && remoteData.containsKey("Result")) {
                String Result = remoteData.getString("Result");
                if (Result.equals("0")) {
                    return;

                } else {
                    // The array layout is [0] remote version, [1] download URL and [2] update
                    // notes, with an optional [3] kept in isOpenCp.
                    versionInfo = remoteData.getStringArray("versionInfo");
                    URL = versionInfo[1];
                    version = versionInfo[0];
                    txtcontent = versionInfo[2];
                    if (versionInfo.length > 3) {
                        isOpenCp = versionInfo[3];
                    }

                    PackageManager manager = App.getInstance().getPackageManager();
                    PackageInfo info = null;
                    try {
                        info = manager.getPackageInfo(App.getInstance().getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    current_version = info.versionName;
                    // Both versions split on '.', and their first three parts are compared as
                    // integers. A local part that is not numeric, and a remote part that is missing
                    // or not numeric, counts as 0.
                    String[] code1 = current_version.split("\\.");
                    String[] code2 = version.split("\\.");
                    int oneFirst = 0;
                    try {
                        oneFirst = Integer.valueOf(code1[0]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    int oneSecond = 0;
                    try {
                        oneSecond = Integer.valueOf(code1[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    int oneThird = 0;
                    try {
                        oneThird = Integer.valueOf(code1[2]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // The first part that differs decides the result. For example, local 1.2.3
                    // against remote 1.3.0 differs in the second part (2 < 3) and sends 4. Equal
                    // versions such as 1.2.3 and 1.2.3 reach the last branch and send 7.
                    if (oneFirst < remotePart(code2, 0)) {
                        mHandler.sendEmptyMessage(4);
                    } else if (oneFirst > remotePart(code2, 0)) {
                        mHandler.sendEmptyMessage(7);
                    } else if (oneSecond < remotePart(code2, 1)) {
                        mHandler.sendEmptyMessage(4);
                    } else if (oneSecond > remotePart(code2, 1)) {
                        mHandler.sendEmptyMessage(7);
                    } else if (oneThird < remotePart(code2, 2)) {
                        mHandler.sendEmptyMessage(4);
                    } else {
                        mHandler.sendEmptyMessage(7);
                    }
                    return;
                }
            }
            Looper.loop();
        }

        private int remotePart(String[] code, int index) {
            try {
                return Integer.valueOf(code[index]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                return 0;
            }
        }
    }






    @Override
    protected void initData(View rootView) {
        tv_title.setText("我的");

        // This download directory is the root that deleteCache later removes.
        path=App.getDownloadDir(null);
        // The rating row is visible only when App.isShowAd is set.
        if(App.isShowAd){
            ll_pj.setVisibility(View.VISIBLE);
        }else {

            ll_pj.setVisibility(View.GONE);
        }

        setTwoFlowLayout();
    }
    @Override protected int getLayoutRes() {
        return R.layout.frag_more;
    }

    @Override protected void initListener() {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Pending 4 and 7 messages are dropped so that no dialog or toast is shown after the
        // fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);

    }


    /**
     * Deletes recursively, depth first. A directory's children are removed before the directory
     * itself, because a directory must be empty before it can be deleted. A path that does not
     * exist is ignored.
     */
    public void deleteFile(File file) {

        if (file.exists()) {

            if (file.isFile()) {

                file.delete();

            } else if (file.isDirectory()) {

                File files[] = file.listFiles();

                for (int i = 0; i < files.length; i++) {

                    deleteFile(files[i]);

                }

            }

            // This line runs for both files and directories. For a directory, it removes the
            // directory once its children are gone.
            file.delete();

        }

    }


    /**
     * Asks for confirmation first, because the whole download directory, including the root
     * itself, is removed.
     */
    private void deleteCache() {
        new AlertDialog.Builder(getActivity())
                .setTitle("温馨提示")
                .setMessage("清除所有文件后，将无法恢复，是否清除？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                        File file = new File(path);
                        if (file.exists()) {
                            try {
                                deleteFile(file);
                                Toast.makeText(getActivity(), "清理完成", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(), "清理失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A download directory that does not exist is reported as already
                            // cleaned.
                            Toast.makeText(getActivity(), "已经清理完成", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * These ids are bound through FragMore_ViewBinding, which forwards each row's click here.
     */
    @OnClick({ R.id.rl_share, R.id.rl_pingjia, R.id.rl_qchc, R.id.rl_checknew, R.id.rl_about,
            R.id.rl_yjfk }) @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_yjfk:

                startActivity(new Intent(getActivity(), AdviceActivity.class));
                break;
            case R.id.rl_share:
                shareMsg(getActivity(), getString(R.string.app_name), "分享", getString(R.string.app_share), null);
                break;
            case R.id.rl_pingjia:
                Uri uri = Uri.parse("market://details?id=" + getActivity().getApplicationInfo().packageName);
                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivity(it);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "没有找到应用市场", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.rl_qchc:

                deleteCache();

                break;
            case R.id.rl_checknew:
                // The network check runs only when App.isShowAd is set. Otherwise the page always
                // reports that the app is up to date.
                if(App.isShowAd){
                    // Each tap starts a new thread and a fresh check.
                    new GetSoftVersion().start();
                }else {
                    Toast.makeText(getActivity(),"已经是最新版本",Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }





    /**
     * 系统分享
     */
    public void shareMsg(Context context, String activityTitle, String msgTitle, String msgText, String imgPath) {
        // With no image path the share is plain text. With a path to an existing file, the share
        // is an image attached as EXTRA_STREAM. A path that names no existing file leaves the
        // intent without a type.
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (imgPath == null || imgPath.equals("")) {
            intent.setType("text/plain");
        } else {
            File f = new File(imgPath);
            if (f.exists() && f.isFile()) {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            }
        }

        //当用户选择短信时使用sms_body取出消息内容
        intent.putExtra("sms_body", msgText);

        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        // NEW_TASK lets the chooser start from any Context, not only from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, activityTitle));
    }

    private String URL;
    private String version = "";
    private String current_version = "";
    private String txtcontent;
    private String isOpenCp;

    /**
     * Shows the update prompt, whose right button opens URL with ACTION_VIEW. Touching outside the
     * dialog does not close it.
     */
    private void updateVersion(String currentVersion, String lastVersion) {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity()) {
            @Override public void onRightBtnClick() {
                super.onRightBtnClick();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(URL));
                startActivity(intent);

            }
        };
        customAlertDialog.setCanceledOnTouchOutside(false);
        // Each ';' in the update notes starts a new line, so "a;b" is shown as "a;" followed by
        // "b" on the next line.
        customAlertDialog.setMsg("当前版本:"
                + currentVersion
                + ", "
                + "有新版本:"
                + lastVersion
                + ", 是否更新？\r\n \r\n更新内容:\r\n"
                + txtcontent.replace(";", ";\r\n"));
        customAlertDialog.show();
    }

    /**
     * 加载最新发布
     */
    private void setTwoFlowLayout(){
        // The list is loaded once and reused if initData runs again.
        if (mList == null) {
            mList=AddAppData.lastUpdateList();
        }
        for (int i = 0; i < mList.size(); i++) {

            addTextView(mList.get(i).getName(), mList.get(i).getRawId(), mList.get(i));

        }
    }

    /**
     * Builds one chip, a 35x35 px icon followed by a 12sp label, and appends it to flowView.
     * Margins and padding are in pixels.
     */
    private void addTextView(String text, int src, AppData appdata) {
        LinearLayout ly_rl = new LinearLayout(getActivity());
        ly_rl.setOrientation(LinearLayout.HORIZONTAL);
        ly_rl.setGravity(Gravity.CENTER);
        ly_rl.setBackgroundResource(R.drawable.btn_text_style);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(15, 20, 15, 20);
        ly_rl.setLayoutParams(params);

        ImageView img = new ImageView(getActivity());
        img.setLayoutParams(new ViewGroup.MarginLayoutParams(35, 35));
        img.setImageResource(src);

        TextView tv = new TextView(getActivity());
        ViewGroup.MarginLayoutParams params1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.setMargins(5, 5, 5,5);
        tv.setLayoutParams(params1);
        tv.setText(text);
        tv.setTextSize(12);
        tv.setPadding(5,5,5,5);
        tv.setTextColor(Color.parseColor("#5d5d5d"));
        initEvents(ly_rl,appdata);
        ly_rl.addView(img);
        ly_rl.addView(tv);
        flowView.addView(ly_rl);

    }

    /**
     * A tap opens the app by its id. A long press opens the bottom dialog for that app, and
     * returning true consumes the press so the tap does not also fire.
     */
    private void initEvents(View view,final AppData appdata) {
        view.setOnClickListener(v -> {
            AddAppData.turnEvent(getActivity(), appdata.getAppId());
        });
        view.setOnLongClickListener(new View.OnLongClickListener() { @Override public boolean onLongClick(View view) {
            buttomDialogView = new ButtomDialogView(getActivity(),appdata);
            buttomDialogView.show();
            return true;
        } });
    }
}
