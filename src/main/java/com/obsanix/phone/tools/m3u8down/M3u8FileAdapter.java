/*
 * Shows a list of VideoFile entries in a RecyclerView, one row per entry with its title, time, a
 * size read from the file on disk, a Glide-loaded thumbnail and a share icon. onCreateViewHolder
 * inflates a row and onBindViewHolder fills it from the entry at that position, using the entry's
 * url as a local file path. Row clicks and long clicks are passed by position to the listener set
 * through setItemClickListener, which is read when the click happens, so it may be set after rows
 * are bound; the share icon shares the path directly.
 */
package com.obsanix.phone.tools.m3u8down;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.util.Util;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class M3u8FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VideoFile> mList;
    private Context mContext;

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Always two decimals with an optional integer part, so 0.5 prints as ".50" and 3 as "3.00".
     */
    DecimalFormat df = new DecimalFormat("#.00");
    /**
     * Overwritten on every bind, so it only ever holds the file of the row bound most recently.
     */
    private File file;
    RequestOptions requestOptions;

    public M3u8FileAdapter(Context context, List<VideoFile> files) {
        mContext = context;
        mList = files;
        requestOptions = new RequestOptions();
        // The placeholder image is shown until Glide has a thumbnail for the row.
        requestOptions.placeholder(R.mipmap.empty_photo);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.iv_video)
        ImageView iv_video;
        @BindView(R.id.iv_share)
        ImageView iv_share;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_m3u8_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoFile vf = mList.get(position);
        // A null entry returns before any view is set, so the holder keeps the text and listeners
        // it had before.
        if (vf == null) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        String path = vf.getUrl();
        String title = vf.getTilte();
        file = new File(path);
        String size = "";
        try {
            float fileSize = Util.getFileSize(file);
            // With fileSize 3145728, 3145728/1024 = 3072 exceeds 1024, so the text is
            // 3145728*100/1024/1024/100 = 3 formatted as "3.00 M"; with 512000 the quotient 500 is
            // not above 1024, giving "500.00 KB".
            if (fileSize / 1024 > 1024) {
                size = df.format(fileSize * 100 / 1024 / 1024 / 100f) + " M";
            } else {
                size = df.format(fileSize * 100 / 1024 / 100f) + " KB";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewHolder.tv_size.setText(size);
        viewHolder.tv_title.setText(title);
        viewHolder.tv_time.setText(vf.getTime());
        Glide.with(mContext).load(Uri.fromFile(new File(path)))
                .apply(requestOptions)
                .into(viewHolder.iv_video);

        // The position is captured when the row is bound, so both click handlers report that
        // index, not one looked up at click time.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null == mItemClickListener) {
                    // Returning false leaves the long press unconsumed when no listener is set;
                    // true consumes it once the listener has been called.
                    return false;
                }
                mItemClickListener.onItemLongClick(position);
                return true;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mItemClickListener) {
                    return;
                }
                mItemClickListener.onItemClick(position);
            }
        });
        viewHolder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.shareSingleFile(mContext, path);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read directly.
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    /**
     * May be null; both row handlers check it before calling.
     */
    private OnItemClickListener mItemClickListener;

    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }
}
