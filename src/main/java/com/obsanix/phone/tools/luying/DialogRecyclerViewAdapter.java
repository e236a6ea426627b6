/*
 * Shows a list of string maps as one-line rows, taking each row's text from the map's "name"
 * entry, and reports row taps by position to an optional listener. The list is held by reference
 * and getItemCount reads its size on every call, so the adapter always reflects the caller's list.
 */
package com.obsanix.phone.tools.luying;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsanix.phone.tools.R;

import java.util.HashMap;
import java.util.List;

public class DialogRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  Context mCtx;
  List<HashMap<String,String>> mList;

  OnItemClickListener mItemClickListener;


  public DialogRecyclerViewAdapter(Context mCtx, List<HashMap<String,String>> mList){
    this.mCtx = mCtx;
    this.mList = mList;
  }
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mCtx).inflate(R.layout.voicedialog_recyclerview_item,parent,false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
    // position must lie within mList, or get throws; a map without "name" passes null to setText.
    HashMap<String,String> data = mList.get(position);
    ViewHolder holder = (ViewHolder) holder1;
    holder.tv_name.setText(data.get("name"));
    // The listener is attached again on every bind and reads mItemClickListener only when tapped,
    // so a listener set after binding still gets taps; with none set a tap does nothing.
    holder1.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mItemClickListener == null) {
          return;
        }
        mItemClickListener.onItemClick(position);
      }
    });
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }


  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name) TextView tv_name;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
  /**
   * Can be called at any time; passing null turns tap reporting off.
   */
  public void setItemClickListener(OnItemClickListener listener) {
    mItemClickListener = listener;
  }
  public interface OnItemClickListener {
    public void onItemClick(int position);
  }
}
