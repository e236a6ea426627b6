/*
 * Builds a two-page ViewPager from two inflated layouts. The first page takes a playlist URL and
 * runs one download at a time on a background thread, and the second lists the saved VideoFile
 * rows. A download writes a .ts file under App.getDownloadDir("M3u8"), reports progress and speed
 * on the UI thread and saves a VideoFile row on success. finishTask then adds a line to the task
 * list and reloads the file list. Rename and delete change the file first, then the database, then
 * reload.
 */
package com.obsanix.phone.tools.m3u8down;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.util.DataSqlHelper;
import com.obsanix.phone.tools.util.Util;

import org.litepal.crud.DataSupport;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;

/**
 * M3U8下载: page 下载 takes a playlist URL and downloads the video into one file under the app's
 * folder, showing name, progress and speed; page 已下载 lists the saved videos to play, share,
 * rename or delete.
 */
public class M3U8DownActivity extends BaseActivity {

    /**
     * Tab titles, indexed the same way as the pages array in initData.
     */
    private static final String[] TITLES = {"下载", "已下载"};

    private EditText mEtUrl;
    private TextView mTvCurrent;
    private TextView mTvProgress;
    private TextView mTvSpeed;
    private ListView mLvTasks;
    private View mTasksEmpty;
    /**
     * In-memory log of finished or failed downloads, newest first; it is not stored, so it starts
     * empty each time the screen opens.
     */
    private final List<String> mTasks = new ArrayList<>();
    private ArrayAdapter<String> mTaskAdapter;
    /**
     * True from the start of a download until finishTask. It is read and written only on the UI
     * thread, so a tap during a download is refused.
     */
    private boolean mDownloading;

    private SwipeRefreshLayout mRefresh;
    private View mFilesEmpty;
    private final List<VideoFile> mFiles = new ArrayList<>();
    private M3u8FileAdapter mFileAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.act_tabm3u8;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("M3U8下载");
        ViewPager pager = findViewById(R.id.pager);
        // Both pages are inflated once and kept. The adapter only adds and removes these same
        // views, so the fields found in them stay valid as the user switches tabs.
        final View[] pages = {getLayoutInflater().inflate(R.layout.act_m3u8, pager, false),
                getLayoutInflater().inflate(R.layout.frag_m3u8downed, pager, false)};
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);

        View down = pages[0];
        mEtUrl = down.findViewById(R.id.et_url);
        mTvCurrent = down.findViewById(R.id.tv_currentdown);
        mTvProgress = down.findViewById(R.id.tv_progress);
        mTvSpeed = down.findViewById(R.id.tv_speed1);
        mLvTasks = down.findViewById(R.id.lv_list);
        mTasksEmpty = down.findViewById(R.id.ll_nodata);
        ((TextView) down.findViewById(R.id.tv_savepath_tip)).setText("视频保存在：" + App.getDownloadDir("M3u8"));
        mTaskAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mTasks);
        mLvTasks.setAdapter(mTaskAdapter);
        showTasks();
        down.findViewById(R.id.iv_delete).setOnClickListener(v -> mEtUrl.setText(""));
        down.findViewById(R.id.btn_down).setOnClickListener(v -> startDownload());

        View downed = pages[1];
        mRefresh = downed.findViewById(R.id.swipeRefreshView);
        mFilesEmpty = downed.findViewById(R.id.ll_nodata);
        RecyclerView recyclerView = downed.findViewById(R.id.xreyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFileAdapter = new M3u8FileAdapter(this, mFiles);
        mFileAdapter.setItemClickListener(new M3u8FileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                play(mFiles.get(position));
            }

            @Override
            public void onItemLongClick(int position) {
                final VideoFile vf = mFiles.get(position);
                new AlertDialog.Builder(M3U8DownActivity.this).setTitle(vf.getTilte())
                        .setItems(new String[]{"重命名", "删除"}, (dialog, which) -> {
                            if (which == 0) {
                                rename(vf);
                            } else {
                                delete(vf);
                            }
                        }).show();
            }
        });
        recyclerView.setAdapter(mFileAdapter);
        loadFiles();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
        mRefresh.setOnRefreshListener(() -> {
            loadFiles();
            mRefresh.setRefreshing(false);
        });
    }

    private void startDownload() {
        final String url = mEtUrl.getText().toString().trim();
        // HttpUrl.parse returns null for text that is not an http or https URL, and this is the
        // only check made on the input.
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            toast("请输入正确的m3u8地址");
            return;
        }
        if (mDownloading) {
            toast("正在下载，请稍候");
            return;
        }
        // pathSegments is never empty: a URL ending in / gives one empty segment, and that leads
        // to the name video.
        List<String> path = parsed.pathSegments();
        String base = path.get(path.size() - 1).replaceAll("\\.m3u8$", "");
        // For example, a last segment index.m3u8 becomes index_ followed by the current time as
        // yyyyMMddHHmmss, so repeated downloads of one playlist get different names.
        final String name = (base.isEmpty() ? "video" : base) + "_"
                + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        final File out = new File(App.getDownloadDir("M3u8") + name + ".ts");
        mDownloading = true;
        mTvCurrent.setText(name);
        mTvProgress.setText("0%");
        mTvSpeed.setText("0KB/s");
        // The download blocks, so it runs on its own thread, and every view update is posted back
        // with runOnUiThread.
        new Thread(() -> {
            try {
                M3u8Downloader.download(url, out, (done, total, speed) -> runOnUiThread(() -> {
                    // The percentage uses integer division, so 30 of 120 gives 25%, and speed is
                    // shown in whole KB/s.
                    mTvProgress.setText(done * 100 / total + "%");
                    mTvSpeed.setText(speed / 1024 + "KB/s");
                }));
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                // The row is saved only when download returns without an exception, so a download
                // that threw never reaches the second page.
                new VideoFile(name, out.getAbsolutePath(), time).save();
                runOnUiThread(() -> finishTask(name + "  下载完成", "下载完成"));
            } catch (IOException e) {
                runOnUiThread(() -> finishTask(name + "  下载失败：" + e.getMessage(), "下载失败：" + e.getMessage()));
            }
        }).start();
    }

    /**
     * Runs on the UI thread at the end of every download that finished or threw an IOException. It
     * clears the busy flag, puts the result line at the top and refreshes both pages.
     */
    private void finishTask(String task, String message) {
        mDownloading = false;
        mTasks.add(0, task);
        showTasks();
        loadFiles();
        toast(message);
    }

    private void showTasks() {
        mTaskAdapter.notifyDataSetChanged();
        mLvTasks.setVisibility(mTasks.isEmpty() ? View.GONE : View.VISIBLE);
        mTasksEmpty.setVisibility(mTasks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void loadFiles() {
        mFiles.clear();
        // All VideoFile rows, highest id first.
        mFiles.addAll(DataSupport.order("id desc").find(VideoFile.class));
        mFileAdapter.notifyDataSetChanged();
        mRefresh.setVisibility(mFiles.isEmpty() ? View.GONE : View.VISIBLE);
        mFilesEmpty.setVisibility(mFiles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void play(VideoFile vf) {
        // The file reaches the player app as a content URI from FileProvider, so the authority
        // must match the provider the app declares. The read grant lets the receiving app open it.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(vf.getUrl()));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            toast("没有可以播放该视频的应用");
        }
    }

    private void rename(final VideoFile vf) {
        View view = getLayoutInflater().inflate(R.layout.dialog_rename, null);
        final EditText et = view.findViewById(R.id.et_name);
        et.setText(vf.getTilte());
        new AlertDialog.Builder(this).setTitle("重命名").setView(view)
                .setPositiveButton("确定", (dialog, which) -> {
                    String name = et.getText().toString().trim();
                    String old = vf.getUrl();
                    // The new file keeps the old directory, which is everything up to the last
                    // '/', and gets a .ts ending; for example, /dir/a.ts renamed to b becomes
                    // /dir/b.ts.
                    File target = new File(old.substring(0, old.lastIndexOf('/') + 1) + name + ".ts");
                    // The checks run in this order: empty name, existing target, failed renameTo.
                    // Only a successful move updates the database row and reloads the list.
                    if (name.isEmpty()) {
                        toast("名称不能为空");
                    } else if (target.exists()) {
                        toast("该名称已存在");
                    } else if (!new File(old).renameTo(target)) {
                        toast("重命名失败");
                    } else {
                        DataSqlHelper.updateM3U8Name(name, target.getAbsolutePath(), old);
                        loadFiles();
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    private void delete(final VideoFile vf) {
        new AlertDialog.Builder(this).setTitle("删除")
                .setMessage("删除视频（" + vf.getTilte() + "）后无法恢复，是否删除？")
                .setPositiveButton("确定", (dialog, which) -> {
                    // The file is deleted first, then the row by its id, then the list reloads.
                    Util.deleteFile(vf.getUrl());
                    DataSqlHelper.deleteM3U8Data(vf.getId());
                    loadFiles();
                })
                .setNegativeButton("取消", null).show();
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
