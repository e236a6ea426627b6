/*
 * Shows the list of converted files in the same row layout as the local-file list, and reuses
 * LocalFileAdapter's size formatting, click wiring and listener type so that one handler serves
 * both lists. The list is kept by reference, so rows follow whatever the caller later puts in it
 * once the adapter is notified.
 */
package com.obsanix.phone.tools.pdfturn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obsanix.phone.tools.databinding.LocalfileItemBinding;
import com.obsanix.phone.tools.pdfread.FileWordUtil;
import com.obsanix.phone.tools.pdfread.LocalFileAdapter;

import java.io.File;
import java.util.List;

/**
 * The rows of TransformFileActivity's list of converted files: icon, name, size and time; a file
 * whose download has not finished (type 1) shows "未完成" instead of its size.
 */
public class ConversionFileAdapter extends RecyclerView.Adapter<ConversionFileAdapter.ViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<Conversionfile> list;
    private OnItemClickListener itemClickListener;

    public ConversionFileAdapter(Context context, List<Conversionfile> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Adds nothing to LocalFileAdapter's listener, so the listener stored here can be passed
     * straight to LocalFileAdapter.bindClicks.
     */
    public interface OnItemClickListener extends LocalFileAdapter.OnItemClickListener {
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
        Conversionfile file = list.get(position);
        // The icon is chosen from the name; the path is read only for the size.
        holder.binding.ivType.setImageResource(FileWordUtil.getFileIconByPath(file.getName()));
        holder.binding.tvTitle.setText(file.getName());
        // Type 1 rows never read the file; for the others, File.length() gives 0 for a missing
        // file, and that 0 is what formatSize receives.
        holder.binding.tvSize.setText(file.getType() == 1 ? "未完成" : LocalFileAdapter.formatSize(new File(file.getPath()).length()));
        holder.binding.tvTime.setText(file.getTime());
        // The checkbox and the convert icon have no use in this list; hiding them on every bind
        // also resets recycled rows.
        holder.binding.checkbox.setVisibility(View.GONE);
        holder.binding.ivTurn.setVisibility(View.GONE);
        // The click handler is given the position as it was at this bind.
        LocalFileAdapter.bindClicks(holder.itemView, position, itemClickListener);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LocalfileItemBinding binding;

        ViewHolder(LocalfileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
