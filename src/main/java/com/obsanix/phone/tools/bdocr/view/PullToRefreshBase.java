// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.bdocr.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A container around a refreshable view. Used through PullToRefreshListView by FrgAllHistory,
 * FrgCollection and ImageSBListActivity.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private T mRefreshableView;
    private OnRefreshListener<T> mRefreshListener;

    public PullToRefreshBase(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mRefreshableView = createRefreshableView(context);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
    }

    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
    }

    public void onPullDownRefreshComplete() {
    }

    public void onPullUpRefreshComplete() {
    }

    public void setLastUpdatedLabel(CharSequence label) {
    }

    public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
    }
}
