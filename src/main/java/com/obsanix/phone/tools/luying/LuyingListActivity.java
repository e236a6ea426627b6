/*
 * Lists the saved recordings, which are VoiceData rows with type 2 shown highest id first, in a
 * RecyclerView whose adapter shares the list field. Every change goes through load, which refills
 * the list, notifies the adapter and switches to the empty view when there are no rows. A tap
 * opens LuyinPlayActivity with the row's path and name. A long press opens a bottom dialog to
 * rename, share or delete the file, and each change on disk is followed by the matching database
 * call and a reload.
 */
package com.obsanix.phone.tools.luying;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.data.VoiceData;
import com.obsanix.phone.tools.util.DataSqlHelper;
import com.obsanix.phone.tools.util.Util;

import org.litepal.crud.DataSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 录音列表, opened from the recorder's list button: the saved recordings newest first; a tap plays
 * one, a long press offers rename, share and delete.
 */
public class LuyingListActivity extends BaseActivity {
    /** VoiceData.type of the recorder's files. */
    static final int TYPE_RECORD = 2;
    /**
     * The order matters: showActions maps position 0 to rename, 1 to share and any other position
     * to delete.
     */
    private static final String[] ACTIONS = {"重命名", "分享", "删除"};

    /**
     * Owned here and passed to the adapter by reference, so it is refilled in place and never
     * replaced.
     */
    private final List<VoiceData> list = new ArrayList<>();
    private FileAdapter adapter;
    private SwipeRefreshLayout swipeRefreshView;
    private LinearLayout ll_nodata;

    @Override
    public int getLayoutRes() {
        return R.layout.act_luyinglist;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("录音列表");
        swipeRefreshView = findViewById(R.id.swipeRefreshView);
        ll_nodata = findViewById(R.id.ll_nodata);
        RecyclerView recyclerView = findViewById(R.id.xreyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileAdapter(this, list, TYPE_RECORD);
        recyclerView.setAdapter(adapter);
        load();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // load reads the database synchronously, so the spinner can be turned off right after it
        // returns.
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
                swipeRefreshView.setRefreshing(false);
            }
        });
        adapter.setItemClickListener(new FileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions index the same list the adapter shows, because load keeps the two in
                // step.
                VoiceData data = list.get(position);
                startActivity(new Intent(LuyingListActivity.this, LuyinPlayActivity.class)
                        .putExtra(LuyinPlayActivity.EXTRA_PATH, data.getPath())
                        .putExtra(LuyinPlayActivity.EXTRA_NAME, data.getName()));
            }

            @Override
            public void onItemLongClick(int position) {
                showActions(list.get(position));
            }
        });
    }

    private void load() {
        list.clear();
        // The type is bound as a string argument, and the order "id desc" puts the newest
        // recording first.
        list.addAll(DataSupport.where("type = ?", String.valueOf(TYPE_RECORD)).order("id desc").find(VoiceData.class));
        adapter.notifyDataSetChanged();
        // With no rows the list is hidden and ll_nodata is shown; otherwise it is the other way
        // round.
        swipeRefreshView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        ll_nodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showActions(final VoiceData data) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.voicedialog_buttom);
        ((TextView) dialog.findViewById(R.id.tv_titile)).setText(data.getName());
        // Each action label is stored under the key "name" in its own map, one map per row of the
        // dialog's list.
        List<HashMap<String, String>> entries = new ArrayList<>();
        for (String action : ACTIONS) {
            HashMap<String, String> entry = new HashMap<>();
            entry.put("name", action);
            entries.add(entry);
        }
        DialogRecyclerViewAdapter actions = new DialogRecyclerViewAdapter(this, entries);
        actions.setItemClickListener(new DialogRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Dismissed before any action runs, so the sheet closes whichever item is chosen.
                dialog.dismiss();
                if (position == 0) {
                    rename(data);
                } else if (position == 1) {
                    Util.shareSingleFile(LuyingListActivity.this, data.getPath());
                } else {
                    // Deletes the file first, then the row by its id, then reloads so the entry
                    // disappears from the list.
                    Util.deleteFile(data.getPath());
                    DataSqlHelper.deleteVoiceData(data.getId());
                    load();
                }
            }
        });
        RecyclerView recyclerView = dialog.findViewById(R.id.recylerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(actions);
        // The dialog is pinned to the bottom at full width, and its height follows its content.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void rename(final VoiceData data) {
        final EditText input = new EditText(this);
        input.setId(R.id.et_name);
        String name = data.getName();
        // The .amr ending is hidden while editing and added back on save; for example memo.amr
        // shows as memo.
        input.setText(name.endsWith(".amr") ? name.substring(0, name.length() - 4) : name);
        new AlertDialog.Builder(this).setTitle("重命名").setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String newName = input.getText().toString().trim();
                        // An empty name only shows a toast, and since the positive button has
                        // already closed the dialog, nothing is renamed.
                        if (newName.isEmpty()) {
                            Toast.makeText(LuyingListActivity.this, "文件名不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        newName += ".amr";
                        File old = new File(data.getPath());
                        // The file stays in the same folder; only its name changes.
                        File renamed = new File(old.getParentFile(), newName);
                        // An existing file with that name is refused rather than overwritten, and
                        // a false result from renameTo also counts as failure; in both cases the
                        // database is left alone.
                        if (renamed.exists() || !old.renameTo(renamed)) {
                            Toast.makeText(LuyingListActivity.this, "重命名失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Called only after the file has moved, with the new name, the new
                        // absolute path and the old path.
                        DataSqlHelper.updateFileName(newName, renamed.getAbsolutePath(), data.getPath());
                        load();
                    }
                }).show();
    }
}
