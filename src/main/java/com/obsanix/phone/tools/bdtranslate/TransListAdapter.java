package com.obsanix.phone.tools.bdtranslate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsanix.phone.tools.R;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * Rows of item_linear: the text, its translation, and tv_delete, which deletes the pair.
 */
public class TransListAdapter extends RecyclerView.Adapter<TransListAdapter.ViewHolder> {

    private final List<TransBean> mList;

    public TransListAdapter(List<TransBean> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linear, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TransBean bean = mList.get(position);
        holder.itemView.scrollTo(0, 0);
        holder.tvSrc.setText(bean.getSrc());
        holder.tvTrans.setText(bean.getDst());
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (at == RecyclerView.NO_POSITION) {
                    return;
                }
                DataSupport.delete(TransBean.class, mList.get(at).getId());
                mList.remove(at);
                notifyItemRemoved(at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvSrc;
        final TextView tvTrans;
        final TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvSrc = itemView.findViewById(R.id.tv_src);
            tvTrans = itemView.findViewById(R.id.tv_trans);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
