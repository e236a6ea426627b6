/*
 * Lists voice recordings, one row per VoiceData, showing its name, a formatted file size, its time
 * as a date string and a fixed voice icon. Binding sizes the file found at the entry's path and
 * turns the stored time from seconds into a formatted string. Taps and long presses are passed by
 * position to a listener that may be absent.
 */
package com.obsanix.phone.tools.luying;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.data.VoiceData;
import com.obsanix.phone.tools.util.Util;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


  private OnItemClickListener mItemClickListener;
  private List<VoiceData> mList;
  int type;
  private Context mContext;
  /**
   * Pattern is year-month-day and 24-hour time, in the device's default locale.
   */
  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
  /**
   * Always prints two decimals and drops the leading zero below 1, e.g. 0.5 becomes ".50".
   */
  DecimalFormat df = new DecimalFormat("#.00");
  private File file;


  public FileAdapter(Context context, List<VoiceData> list,int type) {
    this.mContext = context;
    this.mList = list;
    this.type = type;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_luyin_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
    final VoiceData data = mList.get(position);
    // A null entry returns before any view of the row is touched.
    if (data == null) {
      return;
    }
    final  ViewHolder holder = (ViewHolder) holder1;
    String path = data.getPath();
    String name = data.getName();
    file = new File(path);
    String fileSize = "";
    // Sizes over 1024 KB are shown in M, others in KB; the *100 and /100 cancel. For 2,097,152:
    // 2,097,152/1024 = 2048 > 1024, so 2,097,152/1024/1024 = 2 gives "2.00 M"; 51,200 gives 50,
    // "50.00 KB". If the lookup throws, the size text stays empty.
    try {
      float size = Util.getFileSize(file);
      if (size / 1024f > 1024) {
        fileSize = (df.format((size * 100) / 1024f / 1024f / 100) + " M");
      } else {
        fileSize = (df.format((size * 100) / 1024f  / 100) + " KB");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    holder.tv_size.setText(fileSize);
    holder.tv_title.setText(name);
    // getTime must be whole seconds as a decimal string, scaled to milliseconds, e.g. "60" to
    // 60,000; a non-numeric value throws here, outside the try.
    holder.tv_time.setText(sdf.format(Long.parseLong(data.getTime())*1000));
    holder.iv_type.setImageResource(R.mipmap.icon_voice);
    // With no listener the long press returns false and is not consumed; otherwise it is consumed,
    // so no click follows it.
    holder1.itemView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        if (mItemClickListener == null) {
          return false;
        }
        mItemClickListener.onItemLongClick(position);
        return true;
      }
    });
    holder1.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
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
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.iv_type) ImageView iv_type;
    @BindView(R.id.tv_size) TextView tv_size;
    @BindView(R.id.tv_time) TextView tv_time;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public void setItemClickListener(OnItemClickListener listener) {
    mItemClickListener = listener;
  }

  /**
   * Both methods receive the position captured when the row was bound.
   */
  public interface OnItemClickListener {
    public void onItemClick(int position);

    public void onItemLongClick(int position);
  }
}
