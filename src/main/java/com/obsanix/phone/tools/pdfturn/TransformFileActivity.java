/*
 * Shows the list of Conversionfile records, newest id first, with pull-to-refresh, a type filter,
 * and open and delete actions on each item. load() queries every record into mList, then on the UI
 * thread either builds a full-list adapter (mType 1) or hands off to LoadType(), which filters
 * mList by file-name suffix into mListByType. updateType() changes mType from the filter dialog
 * and renders again from the current mList without a new query. Each rendering path rebuilds the
 * adapter and its click listeners, switches between the list and ll_nodata, and stops the refresh
 * spinner.
 */
package com.obsanix.phone.tools.pdfturn;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.pdfread.TbsActivity;
import com.obsanix.phone.tools.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 我的文档（文档转换）
 */

public class TransformFileActivity extends BaseActivity {
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.xreyclerview)
    RecyclerView xreyclerview;
    /**
     * Latest query result, replaced as a whole by each load(); the mType 1 click handlers read
     * mList when they run, so positions index whatever list is current at that moment.
     */
    List<Conversionfile> mList;
    /**
     * A new instance is created on every render; the adapter is never updated in place.
     */
    ConversionFileAdapter conversionFileAdapter;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.ll_nodata) LinearLayout ll_nodata; //无数据时要显示的空白页布局
    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override public int getLayoutRes() {
        return R.layout.act_transformfile;
    }

    /**
     * Sets up an empty list and the refresh styling, then starts the first load(); each
     * pull-to-refresh gesture calls load() again.
     */
    @Override
    protected void initData() {
        tv_title.setText("我的文档");
        ll_nodata.setVisibility(View.GONE);
        xreyclerview.setVisibility(View.VISIBLE);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);// 设置进度圈的背景色
        swipeRefreshView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);// 设置进度圈的颜色
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xreyclerview.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        // The adapter wraps the still-empty mList and is attached only when it reports no items;
        // load() later replaces it with a populated adapter.
        conversionFileAdapter = new ConversionFileAdapter(this, mList);
        if (conversionFileAdapter.getItemCount() ==0){
            xreyclerview.setAdapter(conversionFileAdapter);
        }
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
        load();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Queue that holds the pending load() work; onDestroy clears it so a queued query does not run
     * after the activity is gone.
     */
    private Handler mHandler = new Handler();
    final void load(){
        mHandler.post(()->{
            // Ordering by "id desc" puts the most recently inserted records first.
            mList = DataSupport.order("id desc").find(Conversionfile.class);
            runOnUiThread(()->{
                // mType 1 shows every record; any other value defers to LoadType(), which filters
                // the list just fetched.
                if (mType == 1){
                    if (mList != null && mList.size() > 0) {
                        ll_nodata.setVisibility(View.GONE);
                        xreyclerview.setVisibility(View.VISIBLE);
                        conversionFileAdapter = new ConversionFileAdapter(this, mList);
                        conversionFileAdapter.setItemClickListener(new ConversionFileAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Records whose type is 1 are not opened; every other record opens
                                // in TbsActivity with its stored path under App.FILE_PATH.
                                if (mList.get(position).getType() != 1) {
                                    String path = mList.get(position).getPath();
                                    intent = new Intent(TransformFileActivity.this,TbsActivity.class);
                                    intent.putExtra(App.FILE_PATH,path);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onItemLongClick(int position) {
                                new AlertDialog.Builder(TransformFileActivity.this).setTitle("删除")
                                        .setMessage("删除文件后无法恢复，是否删除")
                                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                try {
                                                    // The file is removed first, then the database row.
                                                    // Only when deleteByPath returns exactly 1 does the
                                                    // list reload and the success toast appear;
                                                    // otherwise nothing is shown. Any exception,
                                                    // including a position that no longer exists in
                                                    // mList, shows the failure toast.
                                                    String path =  mList.get(position).getPath();
                                                    Util.deleteFile(path);
                                                    if (DataPdfHelper.deleteByPath(path) == 1){
                                                        load();
                                                        App.showToast("删除成功");
                                                    }
                                                }catch (Exception e){ App.showToast("删除失败"); }
                                            }
                                        }).setNegativeButton("否", null).create().show();
                            }
                        });
                        xreyclerview.setAdapter(conversionFileAdapter);
                    } else {
                        ll_nodata.setVisibility(View.VISIBLE);
                        xreyclerview.setVisibility(View.GONE);
                    }
                }else {
                    LoadType();
                }
                // Runs after both branches, so the pull-to-refresh spinner stops once the result
                // is rendered.
                swipeRefreshView.setRefreshing(false);
            });
        });
    }
    /**
     * Shared by every item-click handler; it holds the most recent launch intent.
     */
    Intent intent;

    /**
     * Called from the filter dialog. It renders from the mList already loaded and does not query
     * the database, so if the first load() has not finished, the empty page shows until load()
     * renders again with the new mType.
     */
    public void updateType(int type){
        mType = type;
        if (mType == 1){
            if (mList != null && mList.size() > 0) {
                ll_nodata.setVisibility(View.GONE);
                xreyclerview.setVisibility(View.VISIBLE);
                // Follows the same steps as the mType 1 branch of load(): rebuild the adapter over
                // mList, attach open and delete handlers, and show the list.
                conversionFileAdapter = new ConversionFileAdapter(this, mList);
                conversionFileAdapter.setItemClickListener(new ConversionFileAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (mList.get(position).getType() != 1) {
                            String path = mList.get(position).getPath();
                            intent = new Intent(TransformFileActivity.this,TbsActivity.class);
                            intent.putExtra(App.FILE_PATH,path);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onItemLongClick(int position) {
                        new AlertDialog.Builder(TransformFileActivity.this).setTitle("删除")
                                .setMessage("删除文件后无法恢复，是否删除")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            String path =  mList.get(position).getPath();
                                            Util.deleteFile(path);
                                            if (DataPdfHelper.deleteByPath(path) == 1){
                                                load();
                                                App.showToast("删除成功");
                                            }
                                        }catch (Exception e){ App.showToast("删除失败"); }
                                    }
                                }).setNegativeButton("否", null).create().show();
                    }
                });
                xreyclerview.setAdapter(conversionFileAdapter);
            } else {
                ll_nodata.setVisibility(View.VISIBLE);
                xreyclerview.setVisibility(View.GONE);
            }
            swipeRefreshView.setRefreshing(false);
        }else {
            LoadType();
        }

    }

    /**
     * Returns the current filter code: 1 for all documents, 2 to 6 for PDF, WORD, EXCEL, PPT and
     * TXT, as set by the dialog options.
     */
    public int getMtype(){
        return mType;
    }

    /**
     * Builds the type-filter dialog only on the first tap and reuses it afterward, so its views
     * and listeners are wired once.
     */
    @OnClick({R.id.tv_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                if (dialog ==null){
                    dialog = new Dialog(this,R.style.TYPE_Dialog);
                    dialog.setContentView(R.layout.type_dialog);
                    tv_all = dialog.findViewById(R.id.tv_all);
                    tv_pdf = dialog.findViewById(R.id.tv_pdf);
                    tv_word = dialog.findViewById(R.id.tv_doc);
                    tv_excel = dialog.findViewById(R.id.tv_excel);
                    tv_ppt = dialog.findViewById(R.id.tv_ppt);
                    tv_txt = dialog.findViewById(R.id.tv_txt);
                    Window window = dialog.getWindow();
                    // Anchors the dialog top-right, offset from the right edge by one fifth of
                    // tv_type's width and down by its height; a 200x60 px tv_type gives x=40,
                    // y=60.
                    window.setGravity(Gravity.TOP | Gravity.RIGHT);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.x = tv_type.getWidth()/5;
                    params.y = tv_type.getHeight();
                    window.setAttributes(params);
                    // Each option sets the filter code, relabels tv_type and closes the dialog;
                    // the codes match the cases in LoadType().
                    tv_all.setOnClickListener((view1)->{
                        updateType(1);
                        tv_type.setText("所有文档");
                        dialog.dismiss();
                    });
                    tv_pdf.setOnClickListener((view1)->{
                        updateType(2);
                        tv_type.setText("仅PDF");
                        dialog.dismiss();
                    });
                    tv_word.setOnClickListener((view1)->{
                        updateType(3);
                        tv_type.setText("仅WORD");
                        dialog.dismiss();
                    });
                    tv_excel.setOnClickListener((view1)->{
                        updateType(4);
                        tv_type.setText("仅EXCEL");
                        dialog.dismiss();
                    });
                    tv_ppt.setOnClickListener((view1)->{
                        updateType(5);
                        tv_type.setText("仅PPT");
                        dialog.dismiss();
                    });
                    tv_txt.setOnClickListener((view1)->{
                        updateType(6);
                        tv_type.setText("仅TXT");
                        dialog.dismiss();
                    });
                }
                dialog.show();
                break;
        }
    }
    /**
     * Current filter code; it starts at 1, so the first load() shows all records.
     */
    int mType = 1;
    Dialog dialog;
    TextView tv_all;
    TextView tv_pdf;
    TextView tv_word;
    TextView tv_excel;
    TextView tv_ppt;
    TextView tv_txt;
    @BindView(R.id.tv_type) TextView tv_type;
    /**
     * Filtered subset built by LoadType(); the handlers of its adapter index into this list, not
     * mList.
     */
    List<Conversionfile> mListByType;

    /**
     * 根据类型加载文件
     */
    private void LoadType() {
        // With no loaded records, the else branch shows the empty page without filtering.
        if (mList != null && mList.size() > 0) {
            mListByType = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                Conversionfile conversionfile = mList.get(i);
                // Names are lowercased before matching, so "Report.DOCX" becomes "report.docx" and
                // is kept under code 3.
                String name = conversionfile.getName().toLowerCase();
                // A record is kept when its name ends with one of the suffixes for mType; a code
                // outside 2 to 6 keeps nothing.
                switch (mType) {
                    case 2:
                        //PDF类型
                        if (name.endsWith("PDF") || name.endsWith("pdf")) {
                            mListByType.add(conversionfile);
                        }
                        break;
                    case 3:
                        //WORD类型
                        if (name.endsWith("doc") || name.endsWith("docx")) {
                            mListByType.add(conversionfile);
                        }
                        break;
                    case 4:
                        //EXCEL类型
                        if (name.endsWith("xls") || name.endsWith("xlsx")) {
                            mListByType.add(conversionfile);
                        }
                        break;
                    case 5:
                        //PPT类型
                        if (name.endsWith("ppt") || name.endsWith("pptx")) {
                            mListByType.add(conversionfile);
                        }
                        break;
                    case 6:
                        if (name.endsWith("txt")) {
                            mListByType.add(conversionfile);
                        }
                        break;
                }
            }
            // A filter that matches nothing shows the empty page instead of an empty list.
            if (mListByType != null && mListByType.size() > 0) {
                ll_nodata.setVisibility(View.GONE);
                xreyclerview.setVisibility(View.VISIBLE);
                conversionFileAdapter = new ConversionFileAdapter(this, mListByType);
                conversionFileAdapter.setItemClickListener(new ConversionFileAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (mListByType.get(position).getType() != 1) {
                            String path = mListByType.get(position).getPath();
                            intent = new Intent(TransformFileActivity.this,TbsActivity.class);
                            intent.putExtra(App.FILE_PATH,path);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onItemLongClick(int position) {
                        new AlertDialog.Builder(TransformFileActivity.this).setTitle("删除")
                                .setMessage("删除文件后无法恢复，是否删除")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            // The path is read from the filtered list; the load()
                                            // that follows fetches again and filters again with
                                            // the same mType.
                                            String path =  mListByType.get(position).getPath();
                                            Util.deleteFile(path);
                                            if (DataPdfHelper.deleteByPath(path) == 1){
                                                load();
                                                App.showToast("删除成功");
                                            }
                                        }catch (Exception e){ App.showToast("删除失败"); }
                                    }
                                }).setNegativeButton("否", null).create().show();
                    }
                });
                xreyclerview.setAdapter(conversionFileAdapter);
            } else {
                ll_nodata.setVisibility(View.VISIBLE);
                xreyclerview.setVisibility(View.GONE);
            }
        }else{
            ll_nodata.setVisibility(View.VISIBLE);
            xreyclerview.setVisibility(View.GONE);
        }
        // Stops the spinner in every outcome, since load() hands this path the job of ending a
        // refresh.
        swipeRefreshView.setRefreshing(false);
    }

    /**
     * Clears queued load() work and dismisses the filter dialog so its window is not left attached
     * to a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        if (dialog != null){
            dialog.dismiss();
        }
    }
}
