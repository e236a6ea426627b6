package com.obsanix.phone.tools.bdocr.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.obsanix.phone.tools.R;

/**
 * PullToRefreshBase around a ListView. Used by FrgAllHistory, FrgCollection and ImageSBListActivity.
 * With scroll (or pull) loading enabled, the list ends in a footer (pull_to_load_footer); when the
 * list comes to rest at its end and has more data, the footer shows "loading" and the listener's
 * onPullUpToRefresh runs until onPullUpRefreshComplete.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    private View mFooter;
    private View mFooterProgress;
    private TextView mFooterHint;
    private boolean mHasMoreData = true;
    private boolean mLoading;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        ListView listView = new ListView(context);
        listView.setOnScrollListener(this);
        return listView;
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView list = getRefreshableView();
        return list.getChildCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    @Override
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        super.setScrollLoadEnabled(scrollLoadEnabled);
        if (scrollLoadEnabled && mFooter == null) {
            mFooter = LayoutInflater.from(getContext()).inflate(R.layout.pull_to_load_footer, getRefreshableView(), false);
            mFooterProgress = mFooter.findViewById(R.id.pull_to_load_footer_progressbar);
            mFooterHint = mFooter.findViewById(R.id.pull_to_load_footer_hint_textview);
            getRefreshableView().addFooterView(mFooter, null, false);
        }
    }

    public void setHasMoreData(boolean hasMoreData) {
        mHasMoreData = hasMoreData;
        showFooter();
    }

    @Override
    public void onPullUpRefreshComplete() {
        mLoading = false;
        showFooter();
    }

    /** Starts loading the next page when loading is on, none is running and there is more. */
    public void loadMore() {
        if ((mScrollLoadEnabled || mPullLoadEnabled) && mHasMoreData && !mLoading && !isPullRefreshing()
                && getRefreshListener() != null) {
            mLoading = true;
            showFooter();
            getRefreshListener().onPullUpToRefresh(this);
        }
    }

    private void showFooter() {
        if (mFooter != null) {
            mFooterProgress.setVisibility(mLoading ? VISIBLE : GONE);
            mFooterHint.setText(mLoading ? "正在加载..." : mHasMoreData ? "上拉加载更多" : "没有更多数据了");
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0 && view.getLastVisiblePosition() == view.getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
