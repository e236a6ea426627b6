/*
 * Measures and lays out a FlowGroupView holding three fixed-size children with margins, to check
 * how it wraps them into rows. The width is fixed at 300 px and the height is left unspecified, so
 * the measured height shows how many rows were used.
 */
package com.obsanix.phone.tools.view;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FlowGroupViewTest {

    @Test
    public void childThatNoLongerFitsStartsANewRowWithItsMargins() {
        FlowGroupView flow = new FlowGroupView(RuntimeEnvironment.getApplication());
        // Each child takes 100 + 2 * 10 = 120 px of width and 50 + 2 * 10 = 70 px of height.
        for (int i = 0; i < 3; i++) {
            View child = new View(RuntimeEnvironment.getApplication());
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(100, 50);
            params.setMargins(10, 10, 10, 10);
            child.setLayoutParams(params);
            flow.addView(child);
        }

        // EXACTLY 300 forces the row width, and the UNSPECIFIED height lets the view report what
        // its rows need: two rows of 70 px give 140.
        flow.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());

        // Two fit in 300 px; the third would need 360 and goes to the second row.
        assertEquals(140, flow.getMeasuredHeight());
        // A child's left and top include its own margin. The first child sits at (10, 10) and the
        // second at 120 + 10 = 130. The third starts the next row at left 10 and top 70 + 10 = 80.
        assertEquals(10, flow.getChildAt(0).getLeft());
        assertEquals(10, flow.getChildAt(0).getTop());
        assertEquals(130, flow.getChildAt(1).getLeft());
        assertEquals(10, flow.getChildAt(1).getTop());
        assertEquals(10, flow.getChildAt(2).getLeft());
        assertEquals(80, flow.getChildAt(2).getTop());
    }
}
