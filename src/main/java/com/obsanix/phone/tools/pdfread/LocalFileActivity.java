/*
 * Lists the documents found on shared storage, lets the user narrow them by kind through a popup,
 * opens a tapped file in TbsActivity and deletes one after a long press and confirmation. initData
 * sets up the list and pull-to-refresh, then asks for storage permission, or calls load at once if
 * it is already granted. load queries FileWordUtil on a worker thread and posts the result to
 * UIHandler. On the main thread, UIHandler stores it in mList and calls showFiles, which builds a
 * fresh adapter over the full list or a filtered copy chosen by mType. A type change refilters
 * mList without querying again, while a delete or a refresh calls load again.
 */
package com.obsanix.phone.tools.pdfread;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.util.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LocalFileActivity extends BaseActivity {

    @BindView(R.id.xreyclerview)
    RecyclerView xreyclerview;
    LinearLayoutManager linearLayoutManager;
    LocalFileAdapter localFileAdapter;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;

    TextView tv_word;
    TextView tv_txt;
    TextView tv_excel;
    TextView tv_ppt;
    TextView tv_pdf;
    TextView tv_all;

    /**
     * mList is the full query result, replaced by each load. mListByType is rebuilt from it on
     * every filtered showFiles and is what filtered list positions index into.
     */
    List<FileBean> mList;
    List<FileBean> mListByType;

    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.tv_type)
    TextView tv_type;
    FileWordUtil fileWordUtil;
    @BindView(R.id.tv_title)
    TextView tv_title;

    UIHandler uiHandler;
    /**
     * Filter code: 1 shows all, and 2 to 6 show PDF, Word, Excel, PowerPoint and text in that
     * order. The popup sets it through updateType.
     */
    int mType = 1;
    Dialog dialog;
    Intent intent;

    @Override
    public int getLayoutRes() {
        return R.layout.act_localfile;
    }

    @Override
    protected void initData() {
        tv_title.setText("本地文档");
        ll_nodata.setVisibility(View.GONE);
        xreyclerview.setVisibility(View.VISIBLE);
        fileWordUtil = FileWordUtil.getInstance(LocalFileActivity.this);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xreyclerview.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        localFileAdapter = new LocalFileAdapter(this, mList, 0);
        if (localFileAdapter.getItemCount() == 0) {
            xreyclerview.setAdapter(localFileAdapter);
        }

        uiHandler = new LocalFileActivity.UIHandler(this);
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });

        // The request code 101 must match the check in onRequestPermissionsResult, or a grant
        // there would not start a load.
        if (ContextCompat.checkSelfPermission(LocalFileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LocalFileActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    101);
        } else {
            load();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array counts as granted, because hasAllPermissionsGranted returns true
        // for it. A denial is told once and not asked again.
        if (requestCode == 101 && hasAllPermissionsGranted(grantResults)) {
            load();
        } else {
            // Permission Denied
            App.showToast("没有存储权限，无法读取文档");
        }
    }

    /**
     * Returns false as soon as any entry is a denial.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Only refilters the current mList; it does not run a new query.
     */
    public void updateType(int type) {
        this.mType = type;
        showFiles();
    }

    public int getMtype() {
        return this.mType;
    }

    @OnClick({R.id.tv_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type: {
                // The popup is built once on the first click and reused. Its position and
                // listeners are fixed at that point, using tv_type's size as measured then.
                if (dialog == null) {
                    dialog = new Dialog(LocalFileActivity.this, R.style.TYPE_Dialog);
                    dialog.setContentView(R.layout.type_dialog);
                    tv_all = dialog.findViewById(R.id.tv_all);
                    tv_pdf = dialog.findViewById(R.id.tv_pdf);
                    tv_word = dialog.findViewById(R.id.tv_doc);
                    tv_excel = dialog.findViewById(R.id.tv_excel);
                    tv_ppt = dialog.findViewById(R.id.tv_ppt);
                    tv_txt = dialog.findViewById(R.id.tv_txt);
                    Window dialogWindow = dialog.getWindow();
                    dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                    // With TOP|RIGHT gravity these are offsets from the top-right corner. A 200 by
                    // 48 pixel tv_type gives x = 40 and y = 48, so the popup sits just below the
                    // label.
                    lp.x = tv_type.getWidth() / 5; // 新位置X坐标
                    lp.y = tv_type.getHeight(); // 新位置Y坐标
                    dialogWindow.setAttributes(lp);

                    tv_all.setOnClickListener((View v) -> {
                        updateType(1);
                        tv_type.setText("所有文档");
                        dialog.dismiss();
                    });
                    tv_pdf.setOnClickListener((View v) -> {
                        updateType(2);
                        tv_type.setText("仅PDF");
                        dialog.dismiss();
                    });
                    tv_word.setOnClickListener((View v) -> {
                        updateType(3);
                        tv_type.setText("仅WORD");
                        dialog.dismiss();
                    });
                    tv_excel.setOnClickListener((View v) -> {
                        updateType(4);
                        tv_type.setText("仅EXCEL");
                        dialog.dismiss();
                    });
                    tv_ppt.setOnClickListener((View v) -> {
                        updateType(5);
                        tv_type.setText("仅PPT");
                        dialog.dismiss();
                    });
                    tv_txt.setOnClickListener((View v) -> {
                        updateType(6);
                        tv_type.setText("仅TXT");
                        dialog.dismiss();
                    });
                }
                dialog.show();

            }
            break;

            default:
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued load results so showFiles() is not run after the activity is destroyed.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Runs on the main thread through UIHandler after each load or type change. It stops the
     * spinner and builds a new adapter every time.
     */
    private void showFiles() {
        if (swipeRefreshView.isRefreshing()) {
            swipeRefreshView.setRefreshing(false);
        }
        // Code 1 shows mList as it is, so the positions passed to its item listeners index into
        // mList.
        if (mType == 1) {

            if (mList != null && mList.size() > 0) {
                ll_nodata.setVisibility(View.GONE);
                xreyclerview.setVisibility(View.VISIBLE);
                localFileAdapter = new LocalFileAdapter(this, mList, 0);
                localFileAdapter.setItemClickListener(new LocalFileAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        String path = mList.get(position).getPath();
                        intent = new Intent(LocalFileActivity.this, TbsActivity.class);
                        intent.putExtra(App.FILE_PATH, path);
                        startActivity(intent);
                    }

                    @Override
                    public void onItemLongClick(int position) {
                        new AlertDialog.Builder(LocalFileActivity.this).setTitle("删除")
                                .setMessage("删除文件后无法恢复，是否删除")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        try {
                                            // After deleting, the whole list is queried again.
                                            // A failed delete is told with a toast.
                                            Util.deleteFile(mList.get(position).getPath());
                                            load();
                                        } catch (Exception e) {
                                            App.showToast("删除失败");
                                        }
                                    }
                                })
                                .setNegativeButton("否", null)
                                .create().show();
                    }
                });
                xreyclerview.setAdapter(localFileAdapter);
            } else {
                ll_nodata.setVisibility(View.VISIBLE);
                xreyclerview.setVisibility(View.GONE);
            }

        } else {
            // Each file is tested against the suffix for mType. A code outside 2 to 6 adds nothing
            // and ends in the no-data view.
            if (mList != null && mList.size() > 0) {
                mListByType = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    FileBean bean = mList.get(i);
                    String path = bean.getPath().toLowerCase();
                    switch (mType) {
                        case 2: {
                            // These suffix checks have no dot. The path is lower-cased first, so
                            // upper-case extensions match too.
                            if (path.endsWith("PDF") || path.endsWith("pdf")) {
                                mListByType.add(bean);
                            }
                        }
                        break;
                        case 3: {
                            // A path ending in "docx" does not end in "doc", so both checks are
                            // needed.
                            if (path.endsWith("doc") || path.endsWith("docx")) {
                                mListByType.add(bean);
                            }
                        }
                        break;
                        case 4: {
                            if (path.endsWith("xls") || path.endsWith("xlsx")) {
                                mListByType.add(bean);
                            }
                        }
                        break;
                        case 5: {
                            if (path.endsWith("ppt") || path.endsWith("pptx")) {
                                mListByType.add(bean);
                            }
                        }
                        break;
                        case 6: {
                            if (path.endsWith("txt")) {
                                mListByType.add(bean);
                            }
                        }
                        break;


                    }
                }
                if (mListByType != null && mListByType.size() > 0) {
                    ll_nodata.setVisibility(View.GONE);
                    xreyclerview.setVisibility(View.VISIBLE);
                    // The filtered adapter's positions index into mListByType, so its click and
                    // delete handlers read from that list and not from mList.
                    localFileAdapter = new LocalFileAdapter(this, mListByType, 0);
                    localFileAdapter.setItemClickListener(new LocalFileAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            String path = mListByType.get(position).getPath();
                            intent = new Intent(LocalFileActivity.this, TbsActivity.class);
                            intent.putExtra(App.FILE_PATH, path);
                            startActivity(intent);
                        }

                        @Override
                        public void onItemLongClick(int position) {
                            new AlertDialog.Builder(LocalFileActivity.this).setTitle("删除")
                                    .setMessage("删除文件后无法恢复，是否删除")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            try {
                                                Util.deleteFile(mListByType.get(position).getPath());
                                                // The re-query replaces mList, and showFiles then
                                                // applies the mType that is still selected.
                                                load();
                                            } catch (Exception e) {
                                                App.showToast("删除失败");
                                            }
                                        }
                                    })
                                    .setNegativeButton("否", null)
                                    .create().show();
                        }
                    });
                    xreyclerview.setAdapter(localFileAdapter);
                } else {
                    ll_nodata.setVisibility(View.VISIBLE);
                    xreyclerview.setVisibility(View.GONE);
                }
            } else {
                ll_nodata.setVisibility(View.VISIBLE);
                xreyclerview.setVisibility(View.GONE);
            }
        }
    }

    private void load() {
        // The spinner is turned on only if it is not already showing, as it is during a
        // pull-to-refresh.
        if (!swipeRefreshView.isRefreshing()) {
            swipeRefreshView.measure(0, 0);
            swipeRefreshView.setRefreshing(true);
        }

        // The MediaStore query runs off the main thread. Its result reaches the UI only through
        // the message to uiHandler, which sets mList on the main thread together with the
        // adapter; handleMessage ignores the message code.
        new Thread(() -> {
            // Filter 0 asks FileWordUtil for all eight document MIME types, not just PDF.
            uiHandler.obtainMessage(0, fileWordUtil.getFilesByType(FileWordUtil.TYPE_DOC, 0)).sendToTarget();
        }).start();

    }

    /**
     * Created in initData on the main thread, so its messages are handled on that thread's looper.
     * handleMessage acts only while the referenced activity is alive and not destroyed.
     */
    public class UIHandler extends Handler {
        WeakReference<LocalFileActivity> activityRef;

        public UIHandler(LocalFileActivity activity) {
            activityRef = new WeakReference<>(activity);

        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            LocalFileActivity activity = activityRef.get();
            if (activity != null && !activity.isDestroyed()) {
                activity.mList = (List<FileBean>) msg.obj;
                activity.showFiles();
            }
        }
    }

}
