/*
 * Runs the network speed activity, opened through its tile intent, against a StandInServer on the
 * local machine. A run begins with a click on bt_start and ends when the button is enabled again,
 * which await polls for while draining the main looper so results posted from the worker reach the
 * views. The tests cover a successful measurement, no active network, an unreachable server, and
 * the formatting of a byte rate.
 */
package com.obsanix.phone.tools.netcheck;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.TextView;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.bean.AddAppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The speed test against the download stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetSpeedTest {

    private static NetSpeedActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddAppData.turnEvent(host, AddAppData.APP_NETSPEED);
        // Builds the activity from the intent the tile started, so any extras the tile sets are
        // present.
        return Robolectric.buildActivity(NetSpeedActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Waits for the test to end; returns tv_speed. */
    private static String await(NetSpeedActivity a) throws InterruptedException {
        Button start = a.findViewById(R.id.bt_start);
        // Polls at most 200 times 50 ms, about ten seconds; the button's enabled state is the only
        // sign the run has ended.
        for (int i = 0; i < 200 && !start.isEnabled(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(start.isEnabled());
        return ((TextView) a.findViewById(R.id.tv_speed)).getText().toString();
    }

    private static String runTest(NetSpeedActivity a) throws InterruptedException {
        a.findViewById(R.id.bt_start).performClick();
        return await(a);
    }

    @Test
    public void measuresTheDownload() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            NetSpeedActivity a = open();
            Button start = a.findViewById(R.id.bt_start);
            start.performClick();
            // Right after the click the button is disabled and shows the running label.
            assertFalse(start.isEnabled());
            assertEquals("测速中…", start.getText().toString());
            String speed = await(a);
            // The average is printed with two decimals and a KB or MB unit.
            assertTrue(speed, speed.matches("平均 \\d+\\.\\d\\d (KB|MB)/s"));
            assertEquals("重新测速", start.getText().toString());
        } finally {
            // Stopped in finally so the server is shut down even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void noNetworkSaysSo() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the run ends with the not-connected message.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("网络未连接", runTest(open()));
    }

    @Test
    public void unreachableServerFails() throws Exception {
        // Port 1 on loopback normally refuses connections; the property is cleared afterwards so
        // later tests see the default.
        System.setProperty(StandInServer.PROPERTY, "http://127.0.0.1:1");
        try {
            assertEquals("测速失败", runTest(open()));
        } finally {
            System.clearProperty(StandInServer.PROPERTY);
        }
    }

    @Test
    public void speedFormat() {
        // formatSpeed takes bytes per second: 1023 * 1024 = 1047552 stays in KB, and 1024 * 1024 =
        // 1048576 switches to MB.
        assertEquals("0.00 KB/s", NetSpeedActivity.formatSpeed(0));
        assertEquals("1023.00 KB/s", NetSpeedActivity.formatSpeed(1023 * 1024));
        assertEquals("1.00 MB/s", NetSpeedActivity.formatSpeed(1024 * 1024));
    }
}
