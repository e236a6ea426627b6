/*
 * Checks the history of the character search screen, which is stored through App.getHistoryWord
 * and App.setHistoryWord as one comma-separated string. search() types a key, clicks the search
 * icon through LookupTest.click and returns the zi extra of the intent that was started. A second
 * activity built in the same test reads the saved history back, which shows that it is kept
 * outside the screen.
 */
package com.obsanix.phone.tools.searchword;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search history of the character search (the idiom search codes the same rules): each
 * search is added once, the grid lists it, a tap searches the entry, 清除 empties it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Before
    public void enableClicks() throws Exception {
        LookupTest.enableClicks();
    }

    private static String search(Activity a, String key) {
        ((EditText) a.findViewById(R.id.searchcy_et)).setText(key);
        LookupTest.click(a, R.id.searchcy_iv_search);
        // Returns the key the detail screen would receive, so trimming can be checked: a padded 人
        // comes back as 人.
        return shadowOf(a).getNextStartedActivity().getStringExtra("zi");
    }

    @Test
    public void searchesAreKeptOnceAndShown() {
        Activity a = Robolectric.buildActivity(SearchWordActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.searchcy_gv);
        // With no history, the grid is GONE.
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals("好", search(a, "好"));
        assertEquals("人", search(a, " 人 "));
        search(a, "好");
        // The repeated 好 is neither added again nor moved, so the saved order stays 好 then 人.
        assertEquals("好,人", App.getHistoryWord(a));
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());

        // a new screen shows the saved history
        Activity again = Robolectric.buildActivity(SearchWordActivity.class).setup().get();
        assertEquals(2, ((GridView) again.findViewById(R.id.searchcy_gv)).getAdapter().getCount());
    }

    @Test
    public void tapSearchesEntryAndClearEmptiesHistory() {
        // The history is seeded in storage before the screen is built, so the grid starts with 好
        // and 人.
        App.setHistoryWord(org.robolectric.RuntimeEnvironment.getApplication(), "好,人");
        Activity a = Robolectric.buildActivity(SearchWordActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.searchcy_gv);
        // Position 1 is 人; tapping it searches that entry without reordering the stored history.
        grid.performItemClick(null, 1, 1);
        assertEquals("人", shadowOf(a).getNextStartedActivity().getStringExtra("zi"));
        assertEquals("好,人", App.getHistoryWord(a));

        // Clearing empties the stored string and hides both the grid and the clear button itself.
        LookupTest.click(a, R.id.tv_clear);
        assertEquals("", App.getHistoryWord(a));
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_clear).getVisibility());
    }
}
