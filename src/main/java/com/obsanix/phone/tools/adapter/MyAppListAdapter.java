/*
 * The adapter draws straight from the list it is given: it binds each row's icon and name and
 * hides the row's checkbox, and the layout comes from the caller's layout manager. One optional
 * listener, set after construction, receives taps and long presses as positions into that list.
 */
package com.obsanix.phone.tools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.data.AppData;

import java.util.List;

/**
 * Grid of tools, each an icon over its name. A tap and a long press report the position.
 */
public class MyAppListAdapter extends RecyclerView.Adapter<MyAppListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The field holds the caller's list itself, so a caller that changes the list and then calls
     * notifyDataSetChanged sees the change.
     */
    private List<AppData> mList;
    private OnItemClickListener mItemClickListener;

    public MyAppListAdapter(Context context, List<AppData> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the row itself, while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_app_recyclerview_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AppData appData = mList.get(position);
        holder.iv_icon.setImageResource(appData.getRawId());
        holder.tv_appname.setText(appData.getName());
        holder.cb_collect.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener, the long press is reported as unhandled.
                if (mItemClickListener == null) {
                    return false;
                }
                mItemClickListener.onItemLongClick(position);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_appname;
        CheckBox cb_collect;

        ViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_appname = view.findViewById(R.id.tv_appname);
            cb_collect = view.findViewById(R.id.cb_collect);
        }
    }
}
