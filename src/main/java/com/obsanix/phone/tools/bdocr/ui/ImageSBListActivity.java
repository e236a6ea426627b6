/*
 * Shows stored recognition history records, excluding type 5, in a pull-to-refresh list, newest
 * first, loading them from the LitePal database in pages of LIMIT and letting the user open or
 * delete them. initData builds the list, then loadHistroy appends one page to the data list that
 * the adapter also reads; pulling down clears and reloads, and scrolling past the end fetches the
 * next page. An edit mode shows a checkbox per row, whose state lives in each record's isSelect
 * flag ("1" or "0") and in deleteCount, which drives the delete button label. Deletes remove a row
 * from the database first and only then from the in-memory list.
 */
package com.obsanix.phone.tools.bdocr.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.bdocr.bean.ResutlBean;
import com.obsanix.phone.tools.bdocr.util.JsonUtil;
import com.obsanix.phone.tools.bdocr.view.MyDialog;
import com.obsanix.phone.tools.bdocr.view.PullToRefreshBase;
import com.obsanix.phone.tools.bdocr.view.PullToRefreshListView;
import com.obsanix.phone.tools.data.HistoryWord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ImageSBListActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Created in code and added to ll_content in initData; mListView is the ListView it wraps,
	 * fetched in initListView.
	 */
	private PullToRefreshListView mPullListView;
	private ListView mListView;

	/**
	 * The adapter holds this same list, so clearing or appending here changes what the list shows
	 * once the adapter is notified; its size is also the offset for the next page query.
	 */
	private List<HistoryWord> data;

	@BindView(R.id.ll_nodata)
	LinearLayout ll_nodata;

	@BindView(R.id.ll_content)
	LinearLayout ll_content;

	@BindView(R.id.ll_delete)
	LinearLayout ll_delete;

	@BindView(R.id.tv_title)
	TextView tv_title;

	@BindView(R.id.tv_editor)
	TextView tv_editor;

	@BindView(R.id.btn_all)
	Button btn_all;
	@BindView(R.id.btn_delete)
	Button btn_delete;

	private MyBaseAdapater myBaseAdapater;
	/**
	 * Page size for the query, and also the test for more data: a page of exactly 20 rows means
	 * another may follow.
	 */
	private static final int LIMIT = 20;

	private boolean mIsStart = true;
	/**
	 * Zero-based page number. findAllHistory skips the rows already listed, so rows deleted from
	 * the list do not shift the next page.
	 */
	private int mCurIndex = 0;
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

	/**
	 * isEdit controls the checkbox column in each row and the editor label; isAllSelect decides
	 * whether btn_all selects or clears on its next press.
	 */
	private boolean isEdit = false;
	private boolean isAllSelect = false;
	/**
	 * Number of rows the user marked, shown on the delete button and reset to 0 after a bulk
	 * delete.
	 */
	private int deleteCount = 0;

	private Context mContext;

	public static final String HISTORY_WORD_BUNDLE = "ScanHistoryData";

	/**
	 * 获取布局文件ID
	 */
	@Override
	public int getLayoutRes() {
		return R.layout.act_imgsblist;
	}

	/*
	 * 数据初始化
	 */
	@Override
	protected void initData() {
		mContext = this;
		tv_title.setText("识别记录");
		mPullListView = new PullToRefreshListView(mContext);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		ll_content.addView(mPullListView, params);

		// The pull list must exist before initListView configures it, and data must exist before
		// loadHistroy, whose query offset is data.size().
		initListView();
		data = new ArrayList<HistoryWord>();
		mCurIndex = 0;
		data.clear();
		loadHistroy();
	}

	/*
	 * 设置数据监听
	 */
	@Override
	protected void initListener() {

	}

	@Override
	@OnClick({ R.id.iv_return, R.id.btn_all, R.id.btn_delete, R.id.tv_editor })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_return:
			finish();
			break;
		case R.id.btn_all:
			if (myBaseAdapater != null) {
				// Marks every loaded row only; pages not yet fetched stay unselected. With 35 rows
				// loaded the button then reads 删除(35).
				if (!isAllSelect) {
					for (int i = 0; i < data.size(); i++) {
						data.get(i).setIsSelect("1");
					}
					deleteCount = data.size();
					btn_all.setText("全不选");
				} else {
					for (int i = 0; i < data.size(); i++) {
						data.get(i).setIsSelect("0");
					}
					deleteCount = 0;

					btn_all.setText("全选");
				}
				btn_delete.setText("删除(" + deleteCount + ")");
				isAllSelect = !isAllSelect;
				myBaseAdapater.notifyDataSetChanged();
			}
			break;
		// Stops with a toast when nothing is marked, so the confirmation dialog opens only with at
		// least one selection.
		case R.id.btn_delete:
			// 批量删除
			if (deleteCount == 0 || myBaseAdapater == null || myBaseAdapater.getCount() <= 0) {
				Toast.makeText(this, "未选中任何数据", Toast.LENGTH_SHORT).show();
				return;
			}
			LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
			View view = inflater.inflate(R.layout.dialog_listviewitem_delete, null);
			Button btn_cancel = view.findViewById(R.id.btn_cancel);
			Button btn_ok = view.findViewById(R.id.btn_ok);
			final MyDialog dialog = new MyDialog(mContext, R.style.myDialog, view);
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

					List<HistoryWord> deleteHistoryWords = new ArrayList<HistoryWord>();
					// Each marked row is deleted from the database first and collected only if
					// exactly one row went; every row's flag is reset to "0" whether it was marked
					// or not, so nothing stays selected.
					for (int i = 0; i < data.size(); i++) {
						HistoryWord deleteHistoryWord = data.get(i);
						if (deleteHistoryWord.getIsSelect().equals("1")) {
							if (deleteHistory(deleteHistoryWord)) {
								deleteHistoryWords.add(deleteHistoryWord);
							}
						}
						deleteHistoryWord.setIsSelect("0");
					}
					// Removing after the loop keeps the indices stable while iterating.
					data.removeAll(deleteHistoryWords);
					deleteCount = 0;
					btn_delete.setText("删除");
					isAllSelect = false;
					btn_all.setText("全选");

					Toast.makeText(ImageSBListActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
					if (myBaseAdapater != null) {
						myBaseAdapater.notifyDataSetChanged();
						// With the last row gone, the empty view replaces the list.
						if (myBaseAdapater.getCount() == 0) {
							ll_nodata.setVisibility(View.VISIBLE);
							mListView.setVisibility(View.GONE);
						}
					}

					// Leaves edit mode first, then UpdateMenu relabels the editor button from the
					// new isEdit value.
					cancelCollection();
					UpdateMenu();
				}
			});
			break;
		case R.id.tv_editor:
			if (isEdit) {
				cancelCollection();
			} else {
				editHistory();
			}
			UpdateMenu();
			break;
		default:
			break;
		}
	}

	/**
	 * Must run after isEdit changes, since it only mirrors the flag onto tv_editor.
	 */
	private void UpdateMenu() {
		if (isEdit) {
			tv_editor.setText("取消");
		} else {
			tv_editor.setText("编辑");
		}
	}

	/**
	 * 初始化ListView
	 */
	private void initListView() {
		// Later pages load when the list is scrolled to its end, not by a pull-up gesture.
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setScrollLoadEnabled(true);

		mListView = mPullListView.getRefreshableView();
		mListView.setDivider(getResources().getDrawable(R.mipmap.listview_line));

		// 下拉刷新、上拉加载监听
		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 下拉刷新
				mIsStart = true;
				// A pull down restarts with an empty list, so loadHistroy queries from offset 0
				// again.
				mCurIndex = 0;
				data.clear();
				loadHistroy();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 上拉加载
				mIsStart = false;
				// The next page's offset still comes from data.size(), not from mCurIndex.
				mCurIndex += 1;
				loadHistroy();
			}
		});

		// 第一次加载更新时间
		setLastUpdateTime();
	}

	/**
	 * 加载完成更新时间
	 */
	private void stopRefresh(boolean hasMoreData) {
		// Ends both pull indicators whichever one started the load, and tells the list whether
		// scrolling further should load again.
		if (myBaseAdapater != null) {
			myBaseAdapater.notifyDataSetChanged();
		}
		mPullListView.onPullDownRefreshComplete();
		mPullListView.onPullUpRefreshComplete();
		mPullListView.setHasMoreData(hasMoreData);
		setLastUpdateTime();
	}

	/**
	 * 设置更新时间
	 */
	private void setLastUpdateTime() {
		String text = formatDateTime(System.currentTimeMillis());
		mPullListView.setLastUpdatedLabel(text);
	}

	/**
	 * 格式化时间
	 */
	private String formatDateTime(long time) {
		// A time of 0 gives an empty label instead of a formatted epoch.
		if (0 == time) {
			return "";
		}
		return mDateFormat.format(new Date(time));
	}

	/**
	 * 加载历史
	 */
	private void loadHistroy() {
		List<HistoryWord> page = findAllHistory();
		// The page is appended, so after scroll loads data holds every page fetched so far. The
		// adapter is created on the first non-empty load and reused afterwards through
		// notifyDataSetChanged.
		if (page != null && page.size() > 0) {
			data.addAll(page);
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

			// 20 rows returned means more may exist; 7 rows means the last page was reached and
			// scroll loading stops.
			if (page != null && page.size() == LIMIT) {
				stopRefresh(true);
			} else {
				stopRefresh(false);
			}
		} else {
			// With nothing loaded at all, the empty view is shown instead of the list.
			ll_nodata.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		}
	}

	/**
	 * ListView Adapter
	 *
	 */
	private class MyBaseAdapater extends BaseAdapter implements AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {
		List<HistoryWord> data;
		Context mContext;
		ArrayList<ResutlBean> list;

		public MyBaseAdapater(Context context, List<HistoryWord> data) {
			this.data = data;
			mContext = context;
			list = new ArrayList<>();
		}

		public int getCount() {
			return data.size();
		}

		public Object getItem(int position) {
			return data.get(position);
		}

		public long getItemId(int position) {
			return data.get(position).getId();
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Rows are inflated once and their child views cached in a ViewHolder tag, so recycled
			// rows skip the lookups.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.listviewitem_frghome_item, null);

				holder.iv_cropimage = convertView.findViewById(R.id.iv_cropimage);
				holder.tv_name = convertView.findViewById(R.id.tv_name);
				holder.tv_time = convertView.findViewById(R.id.tv_time);
				holder.tv_content = convertView.findViewById(R.id.tv_content);
				holder.fl_checkbox = convertView.findViewById(R.id.fl_checkbox);
				holder.ll_checkbox = convertView.findViewById(R.id.ll_checkbox);
				holder.cb_delete = convertView.findViewById(R.id.cb_delete);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final HistoryWord historyWord = data.get(position);

			// A missing path and a file that fails to decode both fall back to the placeholder
			// image.
			if (historyWord.getCropperImage() == null) {
				holder.iv_cropimage.setImageResource(R.mipmap.icon_no_image);
			} else {
				Bitmap bitmap = BitmapFactory.decodeFile(historyWord.getCropperImage());
				if (bitmap != null) {
					holder.iv_cropimage.setImageBitmap(bitmap);
				} else {
					holder.iv_cropimage.setImageResource(R.mipmap.icon_no_image);
				}
			}

			// The record's name is preferred; a null or empty name shows the raw word text.
			if (historyWord.getName() == null || historyWord.getName().equals("")) {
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

			// The checkbox is set from the record's flag on every bind, because a recycled row
			// would otherwise keep the previous row's state.
			if (historyWord.getIsSelect().equals("1")) {
				holder.cb_delete.setChecked(true);
			} else {
				holder.cb_delete.setChecked(false);
			}

			// The summary is built from the first parsed result and stored on the record with
			// setRemark, so later binds reuse it without parsing again. The score is scaled and
			// truncated: "0.876" gives 87%. Type 2 adds the year, type 4 the calorie value, and
			// unlisted types show the raw word.
			switch (historyWord.getType()) {
			case 0:
			case 1:
			case 3:
			case 6:
				if (historyWord.getRemark() == null || historyWord.getRemark().equals("")) {
					list = JsonUtil.GetByJson(historyWord.getWord(), historyWord.getType());
					if (list.size() > 0) {
						ResutlBean result = list.get(0);
						String remark = result.getName() + "    置信度:" + (int) (Float.parseFloat(result.getScore()) * 100) + "%";
						holder.tv_content.setText(remark);
						data.get(position).setRemark(remark);
					} else {
						holder.tv_content.setText("");
					}
				} else {
					holder.tv_content.setText(historyWord.getRemark());
				}
				break;
			case 2:
				if (historyWord.getRemark() == null || historyWord.getRemark().equals("")) {
					list = JsonUtil.GetByJson(historyWord.getWord(), historyWord.getType());
					if (list.size() > 0) {
						ResutlBean result = list.get(0);
						String remark = result.getName() + "    年份:" + result.getYear() + "  置信度:" + (int) (Float.parseFloat(result.getScore()) * 100) + "%";
						holder.tv_content.setText(remark);
						data.get(position).setRemark(remark);
					} else {
						holder.tv_content.setText("");
					}
				} else {
					holder.tv_content.setText(historyWord.getRemark());
				}
				break;
			case 4:
				if (historyWord.getRemark() == null || historyWord.getRemark().equals("")) {
					list = JsonUtil.GetByJson(historyWord.getWord(), historyWord.getType());
					if (list.size() > 0) {
						ResutlBean result = list.get(0);
						String remark = result.getName() + "    " + result.getCalorie() + "(卡)" + "  置信度:" + (int) (Float.parseFloat(result.getScore()) * 100) + "%";
						holder.tv_content.setText(remark);
						data.get(position).setRemark(remark);
					} else {
						holder.tv_content.setText("");
					}
				} else {
					holder.tv_content.setText(historyWord.getRemark());
				}
				break;
			default:
				holder.tv_content.setText(historyWord.getWord());
				break;
			}

			// A new listener on each bind captures the current position, so a recycled row toggles
			// the record it now shows.
			holder.ll_checkbox.setOnClickListener(new MyCheckOnClickListener(holder.cb_delete, position));

			return convertView;
		}

		class MyCheckOnClickListener implements View.OnClickListener {
			CheckBox cb_delete;
			int position;

			public MyCheckOnClickListener(CheckBox cb_delete, int position) {
				this.cb_delete = cb_delete;
				this.position = position;
			}

			@Override
			public void onClick(View v) {
				// Tapping anywhere in ll_checkbox toggles the box, and the count follows the new
				// state. Unchecking while the count is 0 only resets the label, so the count never
				// goes below zero.
				cb_delete.setChecked(!cb_delete.isChecked());

				if (cb_delete.isChecked()) {
					data.get(position).setIsSelect("1");
					deleteCount += 1;
					btn_delete.setText("删除(" + deleteCount + ")");
				} else {
					data.get(position).setIsSelect("0");
					if (deleteCount == 0) {
						btn_delete.setText("删除");
					} else {
						deleteCount -= 1;
						btn_delete.setText("删除(" + deleteCount + ")");
					}
				}
			}
		}

		class ViewHolder {
			public ImageView iv_cropimage;
			public TextView tv_name;
			public TextView tv_time;
			public TextView tv_content;

			public FrameLayout fl_checkbox;
			public LinearLayout ll_checkbox;
			public CheckBox cb_delete;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Opens the result screen with the tapped record as a Serializable extra under
			// HISTORY_WORD_BUNDLE, plus a "home" entry.
			Intent intent = new Intent(mContext, ResultScanActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("home", "flag");
			bundle.putSerializable(HISTORY_WORD_BUNDLE, data.get(position));
			intent.putExtras(bundle);
			startActivity(intent);
		}

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			// Returning true consumes the long press so it does not also fire onItemClick.
			showDeleteDialog(position);
			return true;
		}

		private void showDeleteDialog(final int position) {
			LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
			View view = inflater.inflate(R.layout.dialog_listviewitem_delete, null);
			Button btn_cancel = view.findViewById(R.id.btn_cancel);
			Button btn_ok = view.findViewById(R.id.btn_ok);
			final MyDialog dialog = new MyDialog(mContext, R.style.myDialog, view);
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
					// Checks the index again because the list may have changed while the dialog
					// was open; the row leaves the list only if the database delete succeeded.
					if (data != null && data.size() > position) {
						if (deleteHistory(data.get(position))) {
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

	/**
	 * 分页查询历史记录（不含类型5）
	 */
	private List<HistoryWord> findAllHistory() {
		// The offset is the number of rows already loaded: after 20 rows are loaded and 3 deleted,
		// offset 17 still starts right after the last listed row, because the deleted rows are
		// gone from the table too.
		return DataSupport.where("type!=5").order(App.TIME + " desc").limit(LIMIT).offset(data.size()).find(HistoryWord.class);
	}

	/**
	 * 删除一条历史记录
	 * 
	 * @param historyWord
	 */
	private boolean deleteHistory(HistoryWord historyWord) {
		// True only when exactly one row with this record's id was deleted.
		int deletedRows = DataSupport.delete(HistoryWord.class, historyWord.getId());
		return (deletedRows == 1);
	}

	/**
	 * 退出编辑模式
	 * 
	 */
	public boolean cancelCollection() {
		// Both edit-mode methods return false; notifying the adapter makes every row bind again
		// and show or hide its checkbox.
		isEdit = false;
		ll_delete.setVisibility(View.GONE);
		if (myBaseAdapater != null) {
			myBaseAdapater.notifyDataSetChanged();
		}
		return false;
	}

	/**
	 * 编辑记录
	 * 
	 */
	public boolean editHistory() {
		isEdit = true;
		ll_delete.setVisibility(View.VISIBLE);
		if (myBaseAdapater != null) {
			myBaseAdapater.notifyDataSetChanged();
		}
		return false;
	}

	/**
	 * 发送广播的接受者
	 *
	 */
	private class MyBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Skips the refresh when a broadcast arrives before initData has created the list.
			if (mPullListView != null) {
				mPullListView.doPullRefreshing(true, 500);
			}
		}
	}
}
