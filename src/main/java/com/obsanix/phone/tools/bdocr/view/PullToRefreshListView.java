// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.bdocr.view;

import android.content.Context;
import android.widget.ListView;

/**
 * PullToRefreshBase around a ListView. Used by FrgAllHistory, FrgCollection and ImageSBListActivity.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        return new ListView(context);
    }

    public void setHasMoreData(boolean hasMoreData) {
    }
}
