/*
 * Keeps a collapsible header above the view built by the subclass's createRefreshableView and
 * turns a vertical drag into header height. onInterceptTouchEvent decides when a gesture belongs
 * to the container by setting mDragging. onTouchEvent then sizes the header and, on release,
 * either starts a refresh or collapses it. While mRefreshing is set, the container stops
 * intercepting touches, so the owner must call onPullDownRefreshComplete to clear it and collapse
 * the header, or no further pull is taken.
 */
package com.obsanix.phone.tools.bdocr.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsanix.phone.tools.R;

/**
 * A container around a refreshable view. Used through PullToRefreshListView by FrgAllHistory,
 * FrgCollection and ImageSBListActivity. Dragging down while the view is at its top shows the
 * header (pull_to_refresh_header); released far enough, it refreshes: the header shows a
 * progress bar and the listener's onPullDownToRefresh runs until onPullDownRefreshComplete.
 * Loading more at the end is the subclass's (see PullToRefreshListView).
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private T mRefreshableView;
    private OnRefreshListener<T> mRefreshListener;
    private final View mHeader;
    private final View mHeaderArrow;
    private final View mHeaderProgress;
    private final TextView mHeaderHint;
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    private CharSequence mLastUpdated;
    protected boolean mPullLoadEnabled;
    protected boolean mScrollLoadEnabled;

    public PullToRefreshBase(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mHeader = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
        mHeaderArrow = mHeader.findViewById(R.id.pull_to_refresh_header_arrow);
        mHeaderProgress = mHeader.findViewById(R.id.pull_to_refresh_header_progressbar);
        mHeaderHint = mHeader.findViewById(R.id.pull_to_refresh_header_hint_textview);
        // The full header height is 60dp in pixels, e.g. 180 px at density 3.0. Releasing at or
        // past it refreshes, and a drag can stretch the header to twice this.
        mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header starts at zero height and GONE. Only setHeaderHeight later grows it and makes
        // it visible.
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mHeader.setVisibility(GONE);
        // This is called from this constructor, before the subclass's own field initialisers run,
        // so createRefreshableView must not depend on subclass fields.
        mRefreshableView = createRefreshableView(context);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context);

    /** True when the refreshable view shows its first content at the top. */
    protected abstract boolean isReadyForPullDown();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    protected OnRefreshListener<T> getRefreshListener() {
        return mRefreshListener;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        mPullLoadEnabled = pullLoadEnabled;
    }

    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        mScrollLoadEnabled = scrollLoadEnabled;
    }

    public boolean isPullRefreshing() {
        return mRefreshing;
    }

    /**
     * This ends a refresh from startRefreshing by clearing the flag, so drags are intercepted
     * again, and by collapsing the header.
     */
    public void onPullDownRefreshComplete() {
        mRefreshing = false;
        setHeaderHeight(0);
    }

    /**
     * It does nothing here; PullToRefreshListView overrides it to end its footer loading.
     */
    public void onPullUpRefreshComplete() {
    }

    /** Shown in the header's hint while it is pulled. */
    public void setLastUpdatedLabel(CharSequence label) {
        mLastUpdated = label;
    }

    /** After the delay, refreshes as a pull-down released far enough would. */
    public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // If a refresh is already running when the delay ends, the guard in
                // startRefreshing makes this a no-op.
                startRefreshing();
            }
        }, delayMillis);
    }

    private void startRefreshing() {
        if (mRefreshing) {
            return;
        }
        // The flag is set before the listener runs, so any second trigger during that call returns
        // at the guard above.
        mRefreshing = true;
        setHeaderHeight(mHeaderHeight);
        mHeaderArrow.setVisibility(INVISIBLE);
        mHeaderProgress.setVisibility(VISIBLE);
        mHeaderHint.setText("正在刷新...");
        if (mRefreshListener != null) {
            mRefreshListener.onPullDownToRefresh(this);
        }
        // A load that leaves nothing to show hides the view without completing the refresh.
        if (mRefreshableView.getVisibility() != VISIBLE) {
            onPullDownRefreshComplete();
        }
    }

    /**
     * Height 0 also sets GONE so the header takes no space; any positive height makes it VISIBLE.
     */
    private void setHeaderHeight(int height) {
        LayoutParams params = (LayoutParams) mHeader.getLayoutParams();
        params.height = height;
        mHeader.setLayoutParams(params);
        mHeader.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, no drag is taken over, so the child scrolls normally.
        if (mRefreshing) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
            mDragging = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && event.getY() - mDownY > mTouchSlop && isReadyForPullDown()) {
            mDragging = true;
        }
        // Once true, the rest of the gesture is delivered to this container's onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mDragging) {
            return super.onTouchEvent(event);
        }
        // The header follows half the finger travel, floored at zero. A 300 px drag gives 150,
        // which is below a 180 px full height, so releasing there only collapses.
        int pulled = (int) Math.max(0, (event.getY() - mDownY) / 2);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // It is capped at twice the full height, e.g. 360 px at density 3.0, however far
                // the finger goes.
                setHeaderHeight(Math.min(pulled, mHeaderHeight * 2));
                mHeaderArrow.setVisibility(VISIBLE);
                mHeaderProgress.setVisibility(INVISIBLE);
                mHeaderArrow.setRotation(pulled >= mHeaderHeight ? 180 : 0);
                mHeaderHint.setText((pulled >= mHeaderHeight ? "松开后刷新" : "下拉可以刷新")
                        + (mLastUpdated == null || mLastUpdated.length() == 0 ? "" : "  " + mLastUpdated));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Only a lifted finger past the full height refreshes; a cancelled gesture always
                // collapses.
                if (pulled >= mHeaderHeight && event.getAction() == MotionEvent.ACTION_UP) {
                    startRefreshing();
                } else {
                    setHeaderHeight(0);
                }
                return true;
            default:
                return true;
        }
    }
}
