/*
 * Shows favourited history records (rows whose collection column is 1, newest first) in a
 * pull-to-refresh list, loading them from the LitePal database 20 at a time. initData builds the
 * list, then LoadData resets paging and loadHistroy appends the next page from findCollection,
 * whose offset is the number of rows already held in data. The fragment and its inner adapter
 * share the data list, the isEdit flag and deleteCount, so edit mode, row checkboxes, select-all
 * and batch delete all read and write the same isSelect markers. A long press deletes one row
 * after a confirm dialog, and a tap opens HistroyInfoActivity with that record.
 */
package com.obsanix.phone.tools.bdocr.frag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseFragment;
import com.obsanix.phone.tools.bdocr.ui.HistroyInfoActivity;
import com.obsanix.phone.tools.bdocr.ui.OcrActivity;
import com.obsanix.phone.tools.bdocr.ui.OcrActivity.UpdataSacnHistory;
import com.obsanix.phone.tools.bdocr.view.MyDialog;
import com.obsanix.phone.tools.bdocr.view.PullToRefreshBase;
import com.obsanix.phone.tools.bdocr.view.PullToRefreshListView;
import com.obsanix.phone.tools.data.HistoryWord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 收藏
 * 
 */
public class FrgCollection extends BaseFragment implements
		OnClickListener, UpdataSacnHistory {

	// 分页加载，每页最大返回数量
	private static final int LIMIT = 20;
	private Context mContext;

	@BindView(R.id.ll_nodata)
	LinearLayout ll_nodata;
	@BindView(R.id.ll_content)
	LinearLayout ll_content;
	@BindView(R.id.iv_selectImg)
	ImageView iv_selectImg;
	@BindView(R.id.ll_delete)
	LinearLayout ll_delete;
	@BindView(R.id.btn_all)
	Button btn_all;
	@BindView(R.id.btn_delete)
	Button btn_delete;
	/**
	 * Holds only the page fetched most recently; loadHistroy compares its size with LIMIT to
	 * decide whether more pages may exist.
	 */
	List<HistoryWord> list;

	private PullToRefreshListView mPullListView;
	private boolean mIsStart = true;
    /**
     * Reset to 0 by LoadData and incremented on pull-up; the query itself pages by data.size(),
     * not by this counter.
     */
    private int mCurIndex = 0;
	private ListView mListView;
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	private Handler mHandler = new Handler();
	private MyBaseAdapater myBaseAdapater;
	/**
	 * Cumulative list of loaded rows. The same instance is handed to the adapter, so clearing or
	 * appending here changes what the adapter shows once it is notified.
	 */
	private List<HistoryWord> data;

	@Override
	protected int getLayoutRes() {
		return R.layout.frg_collection;
	}

	@Override
	protected void initData(View view) {
		mContext = getActivity();
		// The refreshable list is built in code and added to ll_content so that it fills it.
		mPullListView = new PullToRefreshListView(mContext);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		ll_content.addView(mPullListView, layoutParams);

		// 初始化listView
		initListView();
		iv_selectImg.setVisibility(View.GONE);
		data = new ArrayList<HistoryWord>();
		// Loads the first page once the views are bound; setUserVisibleHint reloads from the first
		// page each time the fragment becomes visible again.
		LoadData();
	}

	@Override
	protected void initListener() {

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// mContext is set only in initData, so a visibility callback that arrives before the views
		// exist is ignored.
		if (isVisibleToUser) {
			// fragment可见
			if (mContext != null) {
				// 加载数据
				LoadData();
			}
		}
	}

	/**
	 * 加载listView
	 */
	private void LoadData() {
		// Clearing data matters because findCollection uses data.size() as the offset; with 40
		// rows still in the list, a reload would otherwise start at row 40 and skip the newest
		// records.
		mCurIndex = 0;
		if (data != null) {
			data.clear();
		} else {
			data = new ArrayList<HistoryWord>();
		}

		loadHistroy();
	}

	/**
	 * 初始化listView
	 */
	private void initListView() {
		// Dragging up does not load more; reaching the bottom by scrolling does, and that calls
		// onPullUpToRefresh.
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setScrollLoadEnabled(true);

		mListView = mPullListView.getRefreshableView();
		mListView.setDivider(getResources().getDrawable(
				R.mipmap.listview_line));

		mPullListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						mIsStart = true;
						LoadData();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						mIsStart = false;
						// data is not cleared here, so the next page is appended: with 20 rows
						// held, the query returns rows 20 to 39.
						mCurIndex++;
						loadHistroy();
					}
				});

		setLastUpdateTime();
	}

	/**
	 * 完成下拉刷新或加载更多，处理UI显示
	 */
	private void stopRefresh(boolean hasData) {
		// Refreshes the rows first, then ends both refresh states so either the header or the
		// footer indicator is dismissed, whichever gesture started the load.
		if (myBaseAdapater != null) {
			myBaseAdapater.notifyDataSetChanged();
		}
		mPullListView.onPullDownRefreshComplete();
		mPullListView.onPullUpRefreshComplete();
		// Tells the list whether scrolling to the bottom should still try to load another page.
		mPullListView.setHasMoreData(hasData);
		setLastUpdateTime();
	}

	/**
	 * 设置最后更新时间
	 */
	private void setLastUpdateTime() {
		String text = formatDateTime(System.currentTimeMillis());
		mPullListView.setLastUpdatedLabel(text);
	}

	/**
	 * 格式化显示时间
	 */
	private String formatDateTime(long mill) {
		String time = "";
		// A zero time gives an empty label instead of a formatted epoch date.
		if (0 == mill) {
			return time;
		}

		return mDateFormat.format(new Date(mill));
	}

	/**
	 * 获取历史信息
	 */
	private void loadHistroy() {
		// The query runs on the calling thread; only the view updates are posted to the UI thread.
		list = findCollection();
		if (list != null) {
			data.addAll(list);
		}
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (data != null && data.size() > 0) {
					ll_nodata.setVisibility(View.GONE);
					mListView.setVisibility(View.VISIBLE);
					// The adapter is created on the first non-empty load and also serves as the
					// row click and long-click listener; later loads pass the same data list back
					// to it.
					if (myBaseAdapater == null) {
						myBaseAdapater = new MyBaseAdapater(mContext, data);
						mListView.setAdapter(myBaseAdapater);
						mListView.setOnItemLongClickListener(myBaseAdapater);
						mListView.setOnItemClickListener(myBaseAdapater);
					} else {
						myBaseAdapater.updateList(data);
					}
					// A full page means more rows may follow. With exactly 40 favourites, the
					// second page returns 20 so loading stays on, and the third returns 0, which
					// turns it off.
					if (list != null && list.size() == LIMIT) {
						stopRefresh(true);
					} else {
						stopRefresh(false);
					}
				} else {
					// The empty-state layout replaces the list when nothing has been loaded.
					ll_nodata.setVisibility(View.VISIBLE);
					mListView.setVisibility(View.GONE);
					stopRefresh(false);
				}
			}
		});
	}

	/**
	 * 列表适配器
	 * 
	 */
	private class MyBaseAdapater extends BaseAdapter implements OnItemLongClickListener,OnItemClickListener {
		/**
		 * Starts as the fragment's data list; updateList swaps in whatever list it is given.
		 */
		Context mContext;
		List<HistoryWord> data;
		RequestOptions requestOptions;

		public MyBaseAdapater(Context context, List<HistoryWord> data) {
			this.data = data;
			this.mContext = context;
			requestOptions=new RequestOptions();
			// The placeholder shows while Glide loads a row image.
			requestOptions.placeholder(R.mipmap.icon_no_image);
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is the record's database id.
			return data.get(position).getId();
		}

		/** 刷新数据 */
		public void updateList(List<HistoryWord> list) {
			this.data = list;
			notifyDataSetChanged();
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflated rows are reused: their child views are cached once in a ViewHolder kept as
			// the view's tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.listviewitem_allhistory, null);
				holder.iv_cropimage = convertView
						.findViewById(R.id.iv_cropimage);
				holder.tv_name = convertView
						.findViewById(R.id.tv_name);
				holder.tv_time = convertView
						.findViewById(R.id.tv_time);
				holder.fl_checkbox = convertView
						.findViewById(R.id.fl_checkbox);
				holder.ll_checkbox = convertView
						.findViewById(R.id.ll_checkbox);
				holder.cb_delete = convertView
						.findViewById(R.id.cb_delete);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			HistoryWord item = data.get(position);
			// A null cropped image shows the static no-image icon; otherwise Glide loads the
			// value, with the placeholder until it arrives.
			if (item.getCropperImage() == null) {
				holder.iv_cropimage
						.setImageResource(R.mipmap.icon_no_image);
			} else {
				Glide.with(mContext).load(item.getCropperImage()).apply(requestOptions).into(holder.iv_cropimage);
			}
			// An empty name, or the default "文字识别" label, is replaced by the recognised text as
			// the row title.
			if (item.getName()==null||item.getName().equals("")||item.getName().equals("文字识别")) {
				holder.tv_name.setText(item.getWord());
			}else {
				holder.tv_name.setText(item.getName());
			}
			holder.tv_time.setText(item.getTime());
			// The checkbox column is visible only in edit mode.
			if(isEdit){
				holder.fl_checkbox.setVisibility(View.VISIBLE);
			}else{
				holder.fl_checkbox.setVisibility(View.GONE);
			}
            // The checkbox is always set from the record's isSelect ("1" means selected), so a
            // recycled row never keeps another record's check state.
            if(item.isSelect.equals("1")){
            	holder.cb_delete.setChecked(true);
            }else{
            	holder.cb_delete.setChecked(false);
            }
			// A new listener is attached on each bind so that it carries this row's current
			// position and checkbox.
			holder.ll_checkbox.setOnClickListener(new MyCheckOnClickListener(holder.cb_delete,position));
			return convertView;
		}
		
		class MyCheckOnClickListener implements OnClickListener{
			
			CheckBox cb_delete;
			int position;
			public MyCheckOnClickListener(CheckBox cb_delete,int position) {
				this.cb_delete=cb_delete;
				this.position=position;
			}
			@Override
			public void onClick(View v) {
				// Toggles the box and mirrors the result into isSelect, deleteCount and the button
				// label; with two rows checked, the label reads "删除(2)".
				cb_delete.setChecked(!cb_delete.isChecked());
				if(cb_delete.isChecked()){
					 HistoryWord word = data.get(position);
					 word.isSelect="1";
					 deleteCount++;
					 btn_delete.setText("删除("+deleteCount+")");
				}else{
					HistoryWord word = data.get(position);
					word.isSelect="0";
					// Unchecking when the counter is already 0 leaves it at 0 instead of going
					// negative.
					if(deleteCount==0){
						 btn_delete.setText("删除");
					}else{
						deleteCount--;
						btn_delete.setText("删除("+deleteCount+")");
					}
				}
			}
		}

		class ViewHolder {
			public ImageView iv_cropimage;
			public TextView tv_name, tv_time;
			public FrameLayout fl_checkbox;
			public LinearLayout ll_checkbox;
			public CheckBox cb_delete;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(mContext,HistroyInfoActivity.class);
			Bundle bundle=new Bundle();
			// The whole record is passed as a Serializable extra under the key "historyword".
			bundle.putSerializable("historyword", data.get(position));
			intent.putExtras(bundle);
			startActivity(intent);
		}

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			showDeleteDialog(position);
			// Returning true consumes the long press, so onItemClick does not fire as well.
			return true;
		}
		private void showDeleteDialog(final int position) {
			View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_listviewitem_delete, null);
			Button btn_cancel = view.findViewById(R.id.btn_cancel);
			Button btn_ok = view.findViewById(R.id.btn_ok);
			final MyDialog dialog = new MyDialog(mContext, R.style.myDialog, view);
			dialog.show();
			btn_cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			btn_ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// The position was captured when the dialog opened, so it is checked against
					// the current list size first.
					if (data!=null&&data.size()>position) {
						// The row is removed from the list only when the database reports exactly
						// one record deleted.
						boolean deleted = deleteHistory(data.get(position));
						if (deleted) {
							Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
							data.remove(position);
							myBaseAdapater.notifyDataSetChanged();
						} else {
							Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
						}
					}
				}
			});
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops any callbacks still queued on mHandler once the fragment is destroyed.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
	}
	
	/**
	 * 收藏
	 * 
	 * @return List<HistoryWord>
	 */
	private List<HistoryWord> findCollection() {
		// 查询语句
		return DataSupport.where(App.COLLECTION+"=1")
				.order(App.TIME+" desc").limit(LIMIT)
				.offset(data.size())
				.find(HistoryWord.class);
	}

	/**
	 * 删除收藏
	 * 
	 * @return boolean
	 */
	private boolean deleteHistory(HistoryWord historyWord) {
		boolean deleted = false;
		// Deletes by id, and counts as success only when exactly one row matched.
		int result = DataSupport.deleteAll(HistoryWord.class, "id="
				+ historyWord.getId());
		if (result == 1) {
			deleted = true;
		}
		return deleted;
	}

	@Override
	public boolean saveHistory() {
		// This list has no save action, so the callback does nothing and returns false.
		return false;
	}

	@Override
	public boolean collectionHistory() {
		// Favouriting does not apply to this list; the callback does nothing and returns false.
		return false;
	}

	/**
	 * Edit-mode state, shared by the adapter's getView, the checkbox listener and the two buttons.
	 */
	private boolean isEdit = false;
	private boolean isAllSelect = false;
	private int deleteCount=0;

	@Override
	public boolean cancelCollection() {
		// Leaves edit mode: clears every row's selection, resets the counter and the select-all
		// label, and hides the delete bar.
		isEdit = false;
		isAllSelect = false;
		btn_all.setText("全选");
		deleteCount=0;
		if (myBaseAdapater != null) {
			for (int i = 0; i < data.size(); i++) {
				data.get(i).isSelect = "0";
			}
		}
		ll_delete.setVisibility(View.GONE);
		if (myBaseAdapater != null) {
			myBaseAdapater.notifyDataSetChanged();
		}
		return false;
	}

	@Override
	public boolean editHistory() {
		// Enters edit mode with nothing selected, so the label reads "删除(0)" and getView shows the
		// checkboxes after the notify.
		isEdit = true;
		deleteCount=0;
		btn_delete.setText("删除("+deleteCount+")");
		ll_delete.setVisibility(View.VISIBLE);
		if (myBaseAdapater != null) {
			myBaseAdapater.notifyDataSetChanged();
		}
		return false;
	}
	@Override
	@OnClick({R.id.btn_all,R.id.btn_delete})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_all:
			// 点击了全选
			if (myBaseAdapater != null) {
				// Select-all marks every loaded row and sets the count to the adapter's size,
				// which is data.size(); pressing again clears them all.
				if (!isAllSelect) {
					for (int i = 0; i < data.size(); i++) {
						data.get(i).isSelect = "1";
					}
					btn_all.setText("全不选");
					deleteCount=myBaseAdapater.getCount();
					btn_delete.setText("删除("+deleteCount+")");
				} else {
					for (int i = 0; i < data.size(); i++) {
						data.get(i).isSelect = "0";
					}
					btn_all.setText("全选");
					deleteCount=0;
					btn_delete.setText("删除(0)");
				}
				isAllSelect=!isAllSelect;
				myBaseAdapater.notifyDataSetChanged();
			}

			break;
		case R.id.btn_delete:
			// 点击了删除
			if (deleteCount!=0&&myBaseAdapater != null&&myBaseAdapater.getCount() > 0) {
				View view1 = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_listviewitem_delete, null);
				Button btn_cancel = view1.findViewById(R.id.btn_cancel);
				Button btn_ok = view1.findViewById(R.id.btn_ok);
				final MyDialog dialog = new MyDialog(mContext, R.style.myDialog, view1);
				dialog.show();
				btn_cancel.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				btn_ok.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// 按确定
						List<HistoryWord> deletedList=new ArrayList<>();
						// Each selected record is deleted from the database, and only successful
						// deletions are collected; every row's flag is reset to "0" whatever the
						// outcome.
						for (int i = 0; i < data.size(); i++) {
							 HistoryWord historyWord = data.get(i);
							 if(historyWord.isSelect.equals("1")){
								boolean delete = deleteHistory(historyWord);
								if(delete){
									deletedList.add(historyWord);
								}
							 }
							 historyWord.isSelect="0";
						}
						// Removing after the loop keeps the loop's indexes stable while it walks
						// the list.
						data.removeAll(deletedList);
						deleteCount=0;
						btn_delete.setText("删除");
						Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
						if (myBaseAdapater != null) {
							myBaseAdapater.notifyDataSetChanged();
							// If nothing is left, the empty-state layout replaces the list.
							if(myBaseAdapater.getCount()==0){
								ll_nodata.setVisibility(View.VISIBLE);
								mListView.setVisibility(View.GONE);
							}
						}
						// Leaves edit mode, then asks the host activity to refresh its menu.
						cancelCollection();
						UpdateMenu();
					}
				});
			}else{
				Toast.makeText(getActivity(), "未选中任何数据", Toast.LENGTH_SHORT).show();
			}

			break;
		default:
			break;
		}
	}
	/**
	 * Casts the host to OcrActivity, so this fragment must be attached to that activity when a
	 * batch delete completes.
	 */
	private void UpdateMenu(){
		((OcrActivity)getActivity()).UpdateCollectJLMenu();
	}
}
