/*
 * Shows a list of image file paths as thumbnails, marks one position as current with a frame view,
 * and reports taps by position. Glide loads each path as a file Uri, with a placeholder until it
 * arrives. mCurrentIndex is the only selection state, and setmCurrentIndex changes just the field,
 * so a caller must notify the adapter itself for the frame to move. ButterKnife fills the views of
 * each MyViewHolder.
 */
package com.obsanix.phone.tools.imgeditor.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obsanix.phone.tools.R;

import java.io.File;
import java.util.List;

public class ImgSnlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> arrayList;
    /**
     * Starts at 0, so the first item is framed until a caller sets another position.
     */
    private int mCurrentIndex;

    public ImgSnlAdapter(Context context, List<String> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        mCurrentIndex = 0;
    }

    public void setmCurrentIndex(int mCurrentIndex) {
        this.mCurrentIndex = mCurrentIndex;
    }

    public int getmCurrentIndex() {
        return mCurrentIndex;
    }

    @Override
    public ImgSnlAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, layout params from the item layout's root are not applied to the
        // inflated view.
        return new ImgSnlAdapter.MyViewHolder(View.inflate(parent.getContext(), R.layout.adpater_imgsnl, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImgSnlAdapter.MyViewHolder h = (ImgSnlAdapter.MyViewHolder) holder;
        // Rows are recycled, so each bind sets the frame in both directions; a reused row would
        // otherwise keep a stale frame.
        if (position == mCurrentIndex) {
            h.iv_kuang.setVisibility(View.VISIBLE);
        } else {
            h.iv_kuang.setVisibility(View.GONE);
        }
        Glide.with(context).
                load(Uri.fromFile(new File(arrayList.get(position)))).
                apply(new RequestOptions().placeholder(R.mipmap.no_img)).
                into(h.iv_snl);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap does nothing.
                if (mItemClickListener == null) {
                    return;
                }
                mItemClickListener.onItemClick(position);
            }
        });
    }

    private OnItemClickListener mItemClickListener;

    public void setItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_kuang)
        View iv_kuang;
        @BindView(R.id.iv_snl)
        ImageView iv_snl;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
