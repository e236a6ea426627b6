/*
 * Grid view that measures against a huge height limit instead of the parent's, so it takes the
 * full height of all its rows.
 */
package com.obsanix.phone.tools.searchword;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 通过指定大小值和模式创建一个测量规格。可以将它看作是一个编码整数，把指定的大小值和指定的模式合并成一个测量规格。
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
		// widthMeasureSpec是宽度上的测量规格,heightMeasureSpec是高度上的测量规格。
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
