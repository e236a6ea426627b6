/*
 * Lists saved screen recordings from the VideoData table, highest id first, and plays the one
 * tapped. The list is reloaded at setup, on swipe-to-refresh and whenever ScreenService broadcasts
 * that a recording was saved. The receiver for that broadcast is registered in initData and
 * unregistered in onDestroy. A tapped row opens in the TBS player when that can be used, and
 * otherwise through an ACTION_VIEW intent to another app.
 */
package com.obsanix.phone.tools.luping;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.data.VideoData;
import com.tencent.smtt.sdk.TbsVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ScreenVideoActivity extends BaseActivity {
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.ll_nodata)
	LinearLayout ll_nodata;
	@BindView(R.id.swipeRefreshView)
	SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.tv_title)
    TextView tv_title;

	/**
	 * Replaced by each load. The click listener reads rows from it by position, matching the
	 * adapter built from the same list.
	 */
	private List<VideoData> mBeans;
	LinearLayoutManager linearLayoutManager;
	RecyclerVideoAdapter recyclerVideoAdapter;

	@OnClick({R.id.iv_return})
	public void onClick(View view) {
		if (view.getId() == R.id.iv_return) {
			finish();
		}
	}

    @Override
    protected void initData() {
        tv_title.setText("录屏记录");
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBeans = new ArrayList<>();
        startLoad();
        // Registered after the first load; each ACTION_RFERSH_DATA broadcast then calls
        // startFresh.
        registerReceiver(refreshReceiver, new IntentFilter(ScreenService.ACTION_RFERSH_DATA));
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startLoad();
                // The load runs synchronously, so the spinner can be cleared at once.
                swipeRefreshView.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    private void startLoad() {
		// Reads every VideoData row on the calling thread, highest id first.
		mBeans = DataSupport.order("id desc").find(VideoData.class);
		if (mBeans != null && mBeans.size() > 0) {
			ll_nodata.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			// Each load builds a new adapter and click listener over the freshly read list.
			recyclerVideoAdapter = new RecyclerVideoAdapter(this, mBeans);
			recyclerView.setLayoutManager(linearLayoutManager);
			recyclerView.setAdapter(recyclerVideoAdapter);
			DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
			mDivider.setDrawable(getResources().getDrawable(R.mipmap.listview_line));
			// One divider: a reload must not stack another one under each row.
			if (recyclerView.getItemDecorationCount() == 0) {
				recyclerView.addItemDecoration(mDivider);
			}
			recyclerVideoAdapter.setItemClickListener(new RecyclerVideoAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					// The screenMode value is passed to the TBS player as given.
					if (TbsVideo.canUseTbsPlayer(ScreenVideoActivity.this)) {
						Bundle bundle = new Bundle();
						bundle.putInt("screenMode", 104);
						TbsVideo.openVideo(ScreenVideoActivity.this, mBeans.get(position).getPath(), bundle);
					} else {

						String url = mBeans.get(position).getPath();

						// The MIME type comes from the file extension. Example: "rec.mp4" gives
						// "video/mp4".
						String extension = MimeTypeMap.getFileExtensionFromUrl(url);
						String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
						Intent intent = new Intent(Intent.ACTION_VIEW);
						// Another app may open the file only through the app's FileProvider.
						intent.setDataAndType(FileProvider.getUriForFile(ScreenVideoActivity.this, getPackageName() + ".fileprovider", new File(url)), mimeType);
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						startActivity(intent);
					}
				}
			});
		} else {
			ll_nodata.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets and clears the spinner around a synchronous reload; this runs when the service's
	 * broadcast arrives.
	 */
	public void startFresh() {
		swipeRefreshView.measure(0, 0);
		swipeRefreshView.setRefreshing(true);
		startLoad();
		swipeRefreshView.setRefreshing(false);
	}

	/** The service announces each saved recording; the list shows it at once. */
	private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			startFresh();
		}
	};

	/**
	 * Pairs with the registration in initData so the receiver does not outlive the activity.
	 */
	@Override
	public void onDestroy() {
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	@Override
	public int getLayoutRes() {
		return R.layout.act_screenvideo;
	}

}
