/*
 * Shows video entries (VideoData) as rows with a Glide thumbnail, a name, a time and a duration
 * read from the file, and lets the user rename, delete or share each entry. Rename and delete
 * change the file through FileUtils first and the DataSqlHelper row second, and they change mList
 * only when the database reports exactly one row changed. One MediaMetadataRetriever serves every
 * duration read and is released when the adapter is detached from its RecyclerView. The static
 * queryVideoThumbnailByPath finds a MediaStore thumbnail path for a file, and loadBitmap fills
 * per-position slots in iList asynchronously.
 */
package com.obsanix.phone.tools.luping;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.data.VideoData;
import com.obsanix.phone.tools.mdjsb.FileUtils;
import com.obsanix.phone.tools.util.DataSqlHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class RecyclerVideoAdapter extends RecyclerView.Adapter<RecyclerVideoAdapter.ViewHolder> {
    Context mCtx;
    List<VideoData> mList;
    RequestOptions requestOptions;
    LayoutInflater mLayoutInflater;
    /**
     * SimpleDateFormat keeps mutable state, and both formatters here are used only from bind calls
     * on the thread that runs them.
     */
    SimpleDateFormat formatter;
    SimpleDateFormat durationFormatter;
    /**
     * Every getPlayTime call shares this retriever, so durations are read one at a time on the
     * binding thread; it must not be used after onDetachedFromRecyclerView releases it.
     */
    MediaMetadataRetriever mmr;

    public RecyclerVideoAdapter(Context mCtx, List<VideoData> mList) {
        this.mCtx = mCtx;
        this.mList = mList;
        this.mLayoutInflater = LayoutInflater.from(mCtx);
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.ic_launcher);
        formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // Durations are formatted as minutes:seconds of a Date built from milliseconds, in UTC so
        // no zone offset is added; getPlayTime puts the hours in front.
        durationFormatter = new SimpleDateFormat("mm:ss");
        durationFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        mmr = new MediaMetadataRetriever();//实例化MediaMetadataRetriever对象
        initBitmap(mList);
    }

    /**
     * Holds one map per entry, keyed "image", that starts as null; loadBitmap writes a Bitmap into
     * the slot for its position.
     */
    private List<HashMap<String, Object>> iList;

    /**
     * Only the size of list matters: three entries give three maps, each holding image=null, and
     * any earlier slots are discarded.
     */
    public void initBitmap(List<VideoData> list) {
        iList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("image", null);
            iList.add(map);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Passing parent with attachToRoot false keeps the row's layout params from the parent
        // while RecyclerView does the attaching itself.
        View view = mLayoutInflater.inflate(R.layout.adpater_screenvideo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final VideoData bean = mList.get(position);
        final String url = bean.getPath();
        // An entry with no path gets the launcher icon and no duration line, since there is no
        // file to load or measure.
        if (url != null && !url.isEmpty()) {
            Glide.with(mCtx).load(Uri.fromFile(new File(url))).apply(requestOptions).into(holder.iv_video);
            holder.tv_long.setVisibility(View.VISIBLE);
            // Opens the file with the shared retriever on every bind, on the thread doing the
            // binding.
            String time = getPlayTime(url, durationFormatter);
            // Null, empty or "null" text leaves the duration line visible but blank.
            if (time != null && !time.equals("") && !time.equals("null")) {
                holder.tv_long.setText("时长:" + time);
            } else {
                holder.tv_long.setText("");
            }
        } else {
            holder.iv_video.setImageResource(R.mipmap.ic_launcher);
            holder.tv_long.setVisibility(View.GONE);
        }
        holder.tv_name.setText(bean.getName());
        holder.tv_time.setText("时间:" + FileUtils.formatSeconds(formatter, bean.getTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener == null) return;
                // Uses the position captured at bind time; after a rename or delete,
                // notifyDataSetChanged rebinds the visible rows, and that refreshes these captured
                // values.
                mItemClickListener.onItemClick(position);
            }
        });
        holder.tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText edit = new EditText(mCtx);
                // Fills the editor with the name minus ".mp4", so "clip.mp4" shows as "clip";
                // getNewFilePath adds the extension back on confirm.
                edit.setText(bean.getName().replace(".mp4", ""));
                new AlertDialog.Builder(mCtx).setTitle("修改视频名称")
                        .setView(edit).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getText().toString() does not return null, so the trim check is the one
                        // that rejects blank names; the dialog still closes after the toast.
                        if (edit.getText().toString() == null || edit.getText().toString().trim().equals("")) {
                            Toast.makeText(mCtx, "视频名称不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            // The file is renamed first and the database row updated second; the
                            // in-memory entry changes only when update returns 1, and an exception
                            // from either step shows the failure toast.
                            String newFilePath = getNewFilePath(bean.getPath(), edit.getText().toString().trim());
                            FileUtils.renameFile(bean.getPath(), newFilePath);
                            // The stored name is the trimmed text without ".mp4"; only the path
                            // carries the extension.
                            if (DataSqlHelper.update(edit.getText().toString().trim(), newFilePath, bean.getId()) == 1) {
                                mList.get(position).setName(edit.getText().toString().trim());
                                mList.get(position).setPath(newFilePath);
                                notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            Toast.makeText(mCtx, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setNegativeButton("取消", null).create().show();
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mCtx).setTitle("删除")
                        .setMessage("删除视频（" + bean.getName() + "）后无法恢复，是否删除？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Deletes the file before the database row; the entry leaves
                                    // mList only when deleteVideoData returns 1, and
                                    // notifyDataSetChanged then rebinds the rows with their
                                    // shifted positions.
                                    FileUtils.deleteFile(bean.getPath());
                                    if (DataSqlHelper.deleteVideoData(bean.getId()) == 1) {
                                        mList.remove(position);
                                        notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(mCtx, "删除失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).setNegativeButton("取消", null).create().show();
            }
        });
        holder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the path captured at bind time, even when it is null or empty.
                FileUtils.shareSingleFile(mCtx, url);
            }
        });
    }

    private String getNewFilePath(String path, String newName) {
        // Keeps everything up to and including the last slash, then appends the new name and
        // ".mp4": "/x/rec/a.mp4" with "b" gives "/x/rec/b.mp4", and a path with no slash gives
        // just "b.mp4".
        String temp = path.substring(0, path.lastIndexOf("/") + 1);
        return temp + newName + ".mp4";
    }

    /**
     * Returns null when the source cannot be opened or has no duration. Otherwise it returns the
     * mm:ss text, with the hours in front from one hour on (h:mm:ss).
     */
    private String getPlayTime(String videoPath, SimpleDateFormat sdf) {
        String duration = null;
        try {
            mmr.setDataSource(videoPath);
            // keeps the raw duration string if it cannot be formatted
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long ms = Long.parseLong(duration);
            // Hours come from integer division, and mm:ss wraps at 60 minutes. For example,
            // 3725000 ms gives "1:" plus "02:05", which is "1:02:05", and 65000 ms gives "01:05".
            duration = (ms >= 3600000 ? ms / 3600000 + ":" : "") + sdf.format(new Date(ms));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return duration;
    }

    private OnItemClickListener mItemClickListener;

    public void setItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /** A discarded adapter (a reload sets a new one) frees its retriever. */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        try {
            // An error from release is only logged, so detaching still completes.
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // mList must be non-null. The constructor's initBitmap also calls size() on it.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video)
        ImageView iv_video;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_long)
        TextView tv_long;
        @BindView(R.id.tv_update)
        ImageView tv_update;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.iv_share)
        ImageView iv_share;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Fetches a MediaStore mini thumbnail for videoId off the main thread, puts it in the slot
     * for position, then refreshes the given adapter.
     */
    public void loadBitmap(final Context context, long videoId, final RecyclerVideoAdapter adapter, final int position) {
        // doInBackground runs on a worker thread, while onPostExecute runs on the main thread, so
        // the slot write and the notify call happen there.
        AsyncTask<Long, Void, Bitmap> asyncTask = new AsyncTask<Long, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Long... params) {
                Log.d("LocalContentAdapter", "开始获取图片：第" + position + "个图片");
                // MINI_KIND asks MediaStore for the small thumbnail of this video id; a null
                // result leaves the slot and the adapter untouched.
                return MediaStore.Video.Thumbnails.getThumbnail(
                        context.getContentResolver(), params[0],
                        MediaStore.Video.Thumbnails.MINI_KIND, null);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                Log.d("LocalContentAdapter", "完成获取图片：第" + position + "个图片");
                if (bitmap != null) {
                    // The size check skips the write when iList has been rebuilt smaller since the
                    // task started, but the adapter is still notified.
                    if (iList != null && iList.size() > position)
                        iList.get(position).put("image", bitmap);
                    adapter.notifyDataSetChanged();
                }
            }
        };
        asyncTask.execute(videoId);
    }

    public static String queryVideoThumbnailByPath(Context context, String path) {
        int id = -1;
        // Matches the media row on the exact _data path, then looks up a thumbnail row by that id;
        // if either lookup finds nothing, the method returns null.
        Cursor cursor_video = query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID}, "_data = ? ", new String[]{path});
        if (cursor_video.moveToFirst()) {
            // When several rows share the path, only the first is used.
            id = cursor_video.getInt(cursor_video.getColumnIndex(MediaStore.Video.Media._ID));
        }
        cursor_video.close();
        // -1 means no row matched the path, so the thumbnail query is skipped.
        if (id == -1) {
            return null;
        }
        String path_thumbnail = null;
        Cursor cursor_thumbnail = query(context, MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Thumbnails.DATA}, "video_id =  ? ", new String[]{String.valueOf(id)});
        if (cursor_thumbnail.moveToFirst()) {
            path_thumbnail = cursor_thumbnail.getString(cursor_thumbnail.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
        }
        cursor_thumbnail.close();
        return path_thumbnail;
    }

    private static Cursor query(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs) {
        // No sort order is given, so the provider decides which matching row comes first.
        return context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
    }
}
