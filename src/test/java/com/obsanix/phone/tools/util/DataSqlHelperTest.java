/*
 * Exercises DataSqlHelper and LitePal's DataSupport calls on the favourites, voice, video and
 * history tables. They run on the database the application opens at start-up. The assertions read
 * rows back with DataSupport queries rather than through the helper, so they check what was
 * actually stored. The counts assume each test starts from empty tables. Adding or removing a
 * favourite also sends a broadcast, which the first test counts.
 */
package com.obsanix.phone.tools.util;

import android.app.Application;
import android.content.Intent;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.data.AppData;
import com.obsanix.phone.tools.data.HistoryWord;
import com.obsanix.phone.tools.data.VideoData;
import com.obsanix.phone.tools.data.VoiceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The DataSupport call forms the app rests on, through DataSqlHelper and the models, on the
 * database that App.onCreate opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSqlHelperTest {

    /**
     * The application Robolectric created for this test, on which App.onCreate has run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static AppData tool(int appId, String name) {
        AppData data = new AppData();
        data.setAppId(appId);
        data.setName(name);
        return data;
    }

    @Test
    public void favouriteCanBeAddedRemovedAndAddedAgainWithTheSameInstance() {
        AppData czd = tool(1106, "查字典");
        DataSqlHelper.addAppData(app, czd);
        // Saving writes the new row id back into the instance itself.
        assertTrue(czd.getId() > 0);
        assertTrue(DataSqlHelper.isAddAppData(1106));

        // Deleting by app id returns the number of rows removed, 1 here.
        assertEquals(1, DataSqlHelper.deleteCollectData(app, 1106));
        assertFalse(DataSqlHelper.isAddAppData(1106));

        // The chip keeps the saved instance: saving it again must insert a new row.
        DataSqlHelper.addAppData(app, czd);
        assertTrue(DataSqlHelper.isAddAppData(1106));
        // Exactly one row for 1106 shows that saving the same instance again inserted a row
        // without duplicating one.
        assertEquals(1, DataSupport.where("appId = ?", "1106").find(AppData.class).size());

        // Three broadcasts, one each for add, delete and add, and the last one carries this
        // refresh action.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(3, sent.size());
        assertEquals("com.obsanix.tool.refrecollectdata", sent.get(2).getAction());
    }

    @Test
    public void favouritesComeNewestFirstAndAreNotDuplicated() {
        // 1301 is added twice with separate instances, and the second add is expected to be
        // dropped, leaving two rows.
        DataSqlHelper.addAppData(app, tool(1301, "指南针"));
        DataSqlHelper.addAppData(app, tool(1502, "MD5加密"));
        DataSqlHelper.addAppData(app, tool(1301, "指南针"));

        // Descending id puts the newest first: 1502 was saved after 1301, so it leads.
        List<AppData> grid = DataSupport.order("id desc").find(AppData.class);
        assertEquals(2, grid.size());
        assertEquals(1502, grid.get(0).getAppId());
        assertEquals("指南针", grid.get(1).getName());
    }

    @Test
    public void voiceRecordIsReplacedByPathAndRenamed() {
        // A second add with the same path replaces the row instead of adding one, and both calls
        // report success.
        assertTrue(DataSqlHelper.addVoiceData(app, "/r/a.amr", "a", 3000L, 1));
        assertTrue(DataSqlHelper.addVoiceData(app, "/r/a.amr", "a2", 4000L, 1));
        List<VoiceData> rows = DataSupport.where("path = ?", "/r/a.amr").find(VoiceData.class);
        assertEquals(1, rows.size());
        assertEquals("a2", rows.get(0).getName());

        // Rename by old path: name b and path /r/b.amr are set on the row found by /r/a.amr,
        // changing one row.
        assertEquals(1, DataSqlHelper.updateFileName("b", "/r/b.amr", "/r/a.amr"));
        assertEquals(1, DataSupport.where("path = ?", "/r/b.amr").find(VoiceData.class).size());
        // An id one past the only row matches nothing, so 0 rows change.
        assertEquals(0, DataSqlHelper.updateVoiceData("x", "/r/x.amr", rows.get(0).getId() + 1));
        assertEquals(1, DataSqlHelper.deleteVoiceData(rows.get(0).getId()));
    }

    @Test
    public void videoRowsAreUpdatedAndDeletedById() {
        DataSqlHelper.addVideoData("v1", "/v/1.mp4");
        DataSqlHelper.addVideoData("v2", "/v/2.mp4");
        // The highest id is the last row inserted, v2.
        int id = DataSupport.order("id desc").find(VideoData.class).get(0).getId();
        assertTrue(DataSqlHelper.isHasVideo(id));

        assertEquals(1, DataSqlHelper.update("v3", "/v/3.mp4", id));
        assertEquals("v3", DataSupport.where("id = ?", String.valueOf(id)).find(VideoData.class).get(0).getName());
        assertEquals(1, DataSqlHelper.deleteVideoData(id));
        assertFalse(DataSqlHelper.isHasVideo(id));
        // Only v1 is left at this point, so deleting all removes one row.
        assertEquals(1, DataSqlHelper.deleteVideoDataAll());
    }

    @Test
    public void historyPagesByTimeAndKeepsIsSelect() {
        for (int i = 1; i <= 3; i++) {
            HistoryWord word = new HistoryWord();
            word.setType(5);
            // Times are strings, but 1700000001 to 1700000003 all have ten digits, so they sort
            // the same as text and as numbers.
            word.setTime("170000000" + i);
            // isSelect is saved as null, and the row read back holds the string 0.
            word.isSelect = null;
            assertTrue(word.save());
        }
        HistoryWord other = new HistoryWord();
        other.setType(1);
        other.save();

        // Type 5, newest first, skip one and take two: of 3, 2 and 1, the page is 2 then 1.
        List<HistoryWord> page = DataSupport.where("type=5").order(App.TIME + " desc").limit(2).offset(1).find(HistoryWord.class);
        assertEquals(2, page.size());
        assertEquals("1700000002", page.get(0).getTime());
        assertEquals("0", page.get(0).isSelect);

        assertEquals(1, DataSupport.delete(HistoryWord.class, other.getId()));
        // After the type 1 row is deleted, no row of another type remains.
        assertEquals(0, DataSupport.where("type!=5").find(HistoryWord.class).size());
    }
}
