/*
 * Adapts a list of FileBean into RecyclerView rows, inflated through the LocalfileItem view
 * binding. onBindViewHolder fills in the icon, name, formatted size and time. It shows the check
 * box and turn icon for any type other than 0. It then hooks the row's taps, through bindClicks,
 * to the listener set by setItemClickListener.
 */
package com.obsanix.phone.tools.pdfread;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obsanix.phone.tools.databinding.LocalfileItemBinding;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The rows of LocalFileActivity's document list: icon, name, size and date. Type 0 is the plain
 * list (no check box, no "turn" icon).
 */
public class LocalFileAdapter extends RecyclerView.Adapter<LocalFileAdapter.ViewHolder> {
    private Context context;
    private List<FileBean> list;
    private int type;
    private OnItemClickListener itemClickListener;

    public LocalFileAdapter(Context context, List<FileBean> list, int type) {
        this.context = context;
        // The list is held, not copied, so the caller's later changes appear once the adapter is
        // notified.
        this.list = list;
        this.type = type;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LocalfileItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FileBean bean = list.get(position);
        holder.binding.ivType.setImageResource(bean.getIconId());
        holder.binding.tvTitle.setText(bean.getName());
        holder.binding.tvSize.setText(formatSize(bean.getSize()));
        holder.binding.tvTime.setText(bean.getTime());
        holder.binding.checkbox.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        holder.binding.ivTurn.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        // The listener and position are captured when the row is bound. A listener set later, or
        // an item that has moved, takes effect only after the row is bound again.
        bindClicks(holder.itemView, position, itemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /** Above 1024 KB in M, else in KB, with two decimals (as the recordings list shows sizes). */
    public static String formatSize(long bytes) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Only sizes strictly above 1024 KB switch to M: 1048576 bytes stays 1024.00 KB, while
        // 1572864 bytes is 1.50 M.
        if (bytes / 1024f > 1024) {
            return df.format(bytes / 1024f / 1024f) + " M";
        }
        return df.format(bytes / 1024f) + " KB";
    }

    /** A tap reports onItemClick, a long press onItemLongClick (consumed). */
    public static void bindClicks(View row, int position, OnItemClickListener listener) {
        row.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
        row.setOnLongClickListener(v -> {
            if (listener == null) {
                // Without a listener the long press is not consumed, so the view's default
                // handling still applies.
                return false;
            }
            listener.onItemLongClick(position);
            return true;
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LocalfileItemBinding binding;

        ViewHolder(LocalfileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
