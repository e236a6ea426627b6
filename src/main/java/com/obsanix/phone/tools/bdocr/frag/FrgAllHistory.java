/*
 * Shows saved recognition history rows of type 5, read from a LitePal table, in a pull-to-refresh
 * list that loads one page at a time. It also offers an edit mode with per-row checkboxes,
 * select-all and batch delete, a long-press delete for a single row, and a tap that opens a row's
 * detail screen. The fragment and its adapter share one `data` list by reference. The selection
 * state lives in each row's `isSelect` string ("1" or "0"), together with `isEdit` and
 * `deleteCount`. `initData` builds the list and starts the first load. Pull callbacks then call
 * `loadHistroy`, and the host activity switches edit mode on and off through the overridden
 * `editHistory` and `cancelCollection`.
 */
package com.obsanix.phone.tools.bdocr.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
 * 全部扫描详情
 */
public class FrgAllHistory extends BaseFragment implements View.OnClickListener, OcrActivity.UpdataSacnHistory {

	/**
	 * Placeholder view that is shown instead of the list whenever `data` is empty.
	 */
	@BindView(R.id.ll_nodata)
	LinearLayout ll_nodata;

	@BindView(R.id.ll_content)
	LinearLayout ll_content;

	/**
	 * Bar holding the select-all and delete buttons; it is visible only in edit mode.
	 */
	@BindView(R.id.ll_delete)
	LinearLayout ll_delete;
	@BindView(R.id.btn_all)
	Button btn_all;
	@BindView(R.id.btn_delete)
	Button btn_delete;


	/**
	 * `mListView` is the inner list of `mPullListView`, taken in `initListView`.
	 */
	private ListView mListView;
	private PullToRefreshListView mPullListView;

	private boolean mIsStart = true;
	/**
	 * Reset to 0 on a full reload and raised by one on each pull-up; the query offset itself is
	 * taken from `data.size()`.
	 */
	private int mCurIndex = 0;
	/**
	 * Page size. A page that returns exactly this many rows marks that more may follow.
	 */
	private static final int LIMIT = 20;
	/**
	 * Format used for the "last updated" label of the pull view.
	 */
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

	public static final String HISTORY_WORD_BUNDLE = "historyword";
	private MyBaseAdapater myBaseAdapater;
	private Context mContext;
	/**
	 * The adapter holds this same list instance, so changes made here show up after
	 * `notifyDataSetChanged`.
	 */
	private List<HistoryWord> data;
	private Handler mHandler = new Handler();
	/**
	 * `isEdit` decides whether rows show their checkbox column. `isAllSelect` decides which way
	 * the select-all button toggles. `deleteCount` is the number shown on the delete button.
	 */
	private boolean isEdit = false;
	private boolean isAllSelect = false;
	private int deleteCount = 0;

	@Override
	protected int getLayoutRes() {
		return R.layout.frg_allhistroy;
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initData(View view) {
		mContext = getActivity();
		// The pull list is created in code and added to `ll_content` to fill it.
		mPullListView = new PullToRefreshListView(mContext);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		ll_content.addView(mPullListView, params);
		initListView();
		// `data` must exist before the first refresh, because the refresh listener clears it and
		// appends to it.
		data = new ArrayList<HistoryWord>();
		mCurIndex = 0;
		data.clear();
		// Starts the first load through the refresh path that `initListView` sets up.
		mPullListView.doPullRefreshing(true, 100);
	}

	/**
	 * Removes dashes, whitespace and colons, then compares what is left as a long number; for
	 * example, "1-2 3:4" becomes 1234. Returns true when the begin value is equal to or later than
	 * the end value. Any other character left over makes `Long.valueOf` throw.
	 */
	public boolean between(String beginTime, String endTime) {
		Long beginTimeDate = Long.valueOf(beginTime.replaceAll("[-\\s:]", ""));
		Long endTimeDate = Long.valueOf(endTime.replaceAll("[-\\s:]", ""));
		return beginTimeDate >= endTimeDate;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Reloads the list from the first page. It does nothing until `initData` has created `data`.
	 */
	public void ReFreshData() {
		if (data == null) {
			return;
		}
		mCurIndex = 0;
		data.clear();
		loadHistroy();
	}


	@Override
	@OnClick({R.id.btn_all, R.id.btn_delete})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_all:
				if (myBaseAdapater == null) {
					return;
				}
				// Select all sets every row to "1" and sets the count to the adapter size, which
				// is `data.size()`.
				if (isAllSelect == false) {
					//设置全选
					for (int i = 0; i < data.size(); i++) {
						HistoryWord historyWord = data.get(i);
						historyWord.isSelect = "1";
					}
					btn_all.setText("全不选");
					deleteCount = myBaseAdapater.getCount();
					btn_delete.setText("删除(" + deleteCount + ")");

				} else {
					for (int i = 0; i < data.size(); i++) {
						HistoryWord historyWord = data.get(i);
						historyWord.isSelect = "0";
					}
					btn_all.setText("全选");
					deleteCount = 0;
					btn_delete.setText("删除(0)");
				}
				// The flag flips only after the rows are updated, so the next press does the
				// opposite.
				isAllSelect = !isAllSelect;
				myBaseAdapater.notifyDataSetChanged();
				break;
			case R.id.btn_delete:
				// The delete button does nothing but show a toast when nothing is selected or the
				// list is empty.
				if (deleteCount == 0 || myBaseAdapater == null || myBaseAdapater.getCount() <= 0) {
					Toast.makeText(getActivity(), "未选中任何数据", Toast.LENGTH_SHORT).show();
					return;
				}
				// Rows are deleted only when OK is pressed in this confirmation dialog.
				View dialogView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_listviewitem_delete, null);
				Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
				Button btn_ok = dialogView.findViewById(R.id.btn_ok);
				final MyDialog dialog = new MyDialog(mContext, R.style.myDialog, dialogView);
				dialog.show();
				btn_cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();

					}
				});
				btn_ok.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						//删除选中的记录

						List<HistoryWord> deletedList = new ArrayList<>();
						// Each selected row is deleted from the database, and only rows whose
						// delete succeeded are collected for removal. Every row is unselected
						// either way. Removing them after the loop keeps the indices stable while
						// iterating.
						for (int i = 0; i < data.size(); i++) {
							HistoryWord historyWord = data.get(i);
							if (historyWord.isSelect.equals("1")) {
								boolean isSuc = deleteHistory(historyWord);
								if (isSuc) {
									deletedList.add(historyWord);
								}
							}
							historyWord.isSelect = "0";
						}
						data.removeAll(deletedList);
						deleteCount = 0;
						btn_delete.setText("删除");
						Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();

						if (myBaseAdapater != null) {
							myBaseAdapater.notifyDataSetChanged();

							// When nothing is left, the list is swapped for the empty placeholder.
							if (myBaseAdapater.getCount() == 0) {
								ll_nodata.setVisibility(View.VISIBLE);
								mListView.setVisibility(View.GONE);
							}
						}
						// Leaves edit mode and then asks the host activity to refresh its menu.
						cancelCollection();
						UpdateMenu();
					}
				});
				break;
		}
	}

	/**
	 * The host activity must be an `OcrActivity` for this cast to succeed.
	 */
	private void UpdateMenu() {
		((OcrActivity) getActivity()).UpdateAllJLMenu();
	}

	private void initListView() {
		// More rows are loaded by scrolling to the end of the list instead of pulling up.
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setScrollLoadEnabled(true);	
		
		mListView = mPullListView.getRefreshableView();
		mListView.setDivider(getResources().getDrawable(R.mipmap.listview_line));
		// A pull-down clears the list and reloads from the start. A pull-up appends the next page.
		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				mIsStart = true;
				mCurIndex = 0;
				data.clear();
				loadHistroy();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				mIsStart = false;
				mCurIndex++;
				loadHistroy();
			}
		});
		setLastUpdateTime();
	}

	/**
	 * Ends both refresh indicators, records whether more pages exist, and updates the time label.
	 */
	private void stopRefresh(boolean hasMoreData) {
		if (myBaseAdapater != null) {
			myBaseAdapater.notifyDataSetChanged();
		}

		mPullListView.onPullDownRefreshComplete();
		mPullListView.onPullUpRefreshComplete();
		mPullListView.setHasMoreData(hasMoreData);
		setLastUpdateTime();
	}

	private void setLastUpdateTime() {
		String text = formatDateTime(System.currentTimeMillis());
		mPullListView.setLastUpdatedLabel(text);
	}

	private String formatDateTime(long time) {
		// A time of 0 yields an empty label.
		if (0 == time) {
			return "";
		}

		return mDateFormat.format(new Date(time));
	}

	/**
	 * The most recently fetched page, which the UI runnable in `loadHistroy` reads.
	 */
	List<HistoryWord> list;

	/**
	 * Queries the database on the calling thread, then applies the result on the UI thread. The
	 * adapter is created on the first non-empty result and is only notified after that. For
	 * example, a page of 20 rows keeps loading enabled, while a page of 7 rows ends it.
	 */
	private void loadHistroy() {
		list = findAllHistory();

		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (list != null && list.size() > 0) {
					data.addAll(list);
				}

				if (data != null && data.size() > 0) {
					ll_nodata.setVisibility(View.GONE);
					mListView.setVisibility(View.VISIBLE);

					if (myBaseAdapater == null) {
						myBaseAdapater = new MyBaseAdapater(mContext, data);
						mListView.setAdapter(myBaseAdapater);
						mListView.setOnItemLongClickListener(myBaseAdapater);
						mListView.setOnItemClickListener(myBaseAdapater);
						mPullListView.setHasMoreData(true);
					} else {
						myBaseAdapater.notifyDataSetChanged();
					}
					if (list != null && list.size() == LIMIT) {
						stopRefresh(true);
					} else {
						stopRefresh(false);
					}
				} else {
					ll_nodata.setVisibility(View.VISIBLE);
					mListView.setVisibility(View.GONE);
					stopRefresh(false);
				}
			}
		});
	}

	private List<HistoryWord> findAllHistory() {
		// Loads one page of type 5 rows, newest first by App.TIME. The offset is the number of
		// rows shown, so rows deleted from the list skip no row of the next page.
		return DataSupport.where("type=5").order(App.TIME + " desc").limit(LIMIT).offset(data.size()).find(HistoryWord.class);
	}

	/**
	 * Deletes by id and reports success only when exactly one row was removed.
	 */
	private boolean deleteHistory(HistoryWord historyWord) {
		int ret = DataSupport.deleteAll(HistoryWord.class, "id=" + historyWord.getId());
		return ret == 1 ? true : false;
	}


	/**
	 * Adapter over the fragment's `data` list. It also handles taps, long presses and the row
	 * checkboxes.
	 */
	private class MyBaseAdapater extends BaseAdapter implements AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {
		List<HistoryWord> data;
		Context mContext;

		RequestOptions requestOptions;

		public MyBaseAdapater(Context mContext, List<HistoryWord> data) {
			this.data = data;
			this.mContext = mContext;
			requestOptions = new RequestOptions();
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
			return data.get(position).getId();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			getItemViewType(position);
			ViewHolder holder;
			// A recycled view without a holder tag is inflated again.
			if (null == convertView || convertView.getTag() == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.listviewitem_allhistory, null);
				holder.iv_cropimage = convertView.findViewById(R.id.iv_cropimage);
				holder.tv_name = convertView.findViewById(R.id.tv_name);
				holder.tv_time = convertView.findViewById(R.id.tv_time);
				holder.fl_checkbox = convertView.findViewById(R.id.fl_checkbox);
				holder.ll_checkbox = convertView.findViewById(R.id.ll_checkbox);
				holder.cb_delete = convertView.findViewById(R.id.cb_delete);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			HistoryWord historyWord = data.get(position);
			// Rows with no crop image show the placeholder icon; otherwise Glide loads the image
			// with the same placeholder.
			if (historyWord.getCropperImage() == null) {
				holder.iv_cropimage.setImageResource(R.mipmap.icon_no_image);
			} else {
				Glide.with(mContext).load(historyWord.getCropperImage()).apply(requestOptions).into(holder.iv_cropimage);
			}
			// When the name is null, empty or the default "文字识别", the recognized text is shown
			// instead.
			if (historyWord.getName() == null || historyWord.getName().equals("") || historyWord.getName().equals("文字识别")) {
				holder.tv_name.setText(historyWord.getWord());
			} else {
				holder.tv_name.setText(historyWord.getName());
			}
			holder.tv_time.setText(historyWord.getTime());

			if (isEdit) {
				holder.fl_checkbox.setVisibility(View.VISIBLE);
			} else {
				holder.fl_checkbox.setVisibility(View.GONE);
			}
			if (historyWord.isSelect.equals("1")) {
				holder.cb_delete.setChecked(true);
			} else {
				holder.cb_delete.setChecked(false);
			}

			// A new listener is attached on each bind, so it always refers to this row's current
			// position.
			holder.ll_checkbox.setOnClickListener(new MyCheckOnClickListener(holder.cb_delete, position));
			return convertView;
		}

		/**
		 * Toggles the checkbox and the `isSelect` flag of the bound row, and adjusts
		 * `deleteCount`. On unchecking, the count is lowered only if it is above zero.
		 */
		class MyCheckOnClickListener implements View.OnClickListener {
			CheckBox cb_delete;
			int position;

			public MyCheckOnClickListener(CheckBox cb_delete, int position) {
				this.cb_delete = cb_delete;
				this.position = position;
			}

			@Override
			public void onClick(View v) {
				cb_delete.setChecked(!cb_delete.isChecked());
				if (cb_delete.isChecked()) {
					data.get(position).isSelect = "1";
					deleteCount++;
					btn_delete.setText("删除(" + deleteCount + ")");
				} else {
					data.get(position).isSelect = "0";
					if (deleteCount == 0) {
						btn_delete.setText("删除");
					} else {
						deleteCount--;
						btn_delete.setText("删除(" + deleteCount + ")");
					}
				}
			}
		}

		/**
		 * Opens the detail screen with the row serialized under `HISTORY_WORD_BUNDLE`.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
			Intent mIntent = new Intent(mContext, HistroyInfoActivity.class);
			Bundle mBundle = new Bundle();
			mBundle.putSerializable(HISTORY_WORD_BUNDLE, data.get(position));
			mIntent.putExtras(mBundle);
			startActivity(mIntent);
		}

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
									   int position, long id) {

			showDeleteDialog(position);

			// Returning true consumes the long press, so a tap is not also delivered.
			return true;
		}

		private void showDeleteDialog(final int position) {
			View dialogView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_listviewitem_delete, null);
			Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
			Button btn_ok = dialogView.findViewById(R.id.btn_ok);
			final MyDialog dialog = new MyDialog(mContext, R.style.myDialog, dialogView);
			dialog.show();
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});
			btn_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					//删除该条记录
					if (data == null || data.size() <= position) {
						return;
					}
					boolean isSuc = deleteHistory(data.get(position));
					if (isSuc) {
						Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
						// The row leaves the list only after the database delete succeeds.
						data.remove(position);
						myBaseAdapater.notifyDataSetChanged();

					} else {
						Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}

		class ViewHolder {
			public ImageView iv_cropimage;
			public TextView tv_name;
			public TextView tv_time;

			public FrameLayout fl_checkbox;
			public LinearLayout ll_checkbox;
			public CheckBox cb_delete;
		}
	}

	/**
	 * Does nothing here and returns false, as does `collectionHistory`.
	 */
	@Override
	public boolean saveHistory() {
		return false;
	}

	@Override
	public boolean collectionHistory() {
		return false;
	}

	/**
	 * Enters edit mode with a zeroed delete count, shows the delete bar and refreshes the rows so
	 * the checkbox column appears.
	 */
	@Override
	public boolean editHistory() {
		isEdit = true;
		deleteCount = 0;
		btn_delete.setText("删除(" + deleteCount + ")");
		ll_delete.setVisibility(View.VISIBLE);
		if (myBaseAdapater != null) {
			myBaseAdapater.notifyDataSetChanged();
		}
		return false;
	}

	/**
	 * Leaves edit mode, clears every row's selection and the count, hides the delete bar and
	 * redraws the rows.
	 */
	@Override
	public boolean cancelCollection() {
		isEdit = false;
		isAllSelect = false;
		btn_all.setText("全选");
		deleteCount = 0;
		if (myBaseAdapater != null) {
			for (int i = 0; i < data.size(); i++) {
				HistoryWord historyWord = data.get(i);
				historyWord.isSelect = "0";
			}
		}
		ll_delete.setVisibility(View.GONE);
		if (myBaseAdapater != null) {
			myBaseAdapater.notifyDataSetChanged();
		}
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops any pending callbacks or messages posted to `mHandler`.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
	}

}
