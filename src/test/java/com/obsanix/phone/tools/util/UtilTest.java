/*
 * Checks Util.getSoftVersion, which fetches an update file by URL and returns a Bundle, against
 * the server StandInServer starts before each test and stops after it. A readable file gives
 * Result 1 and a versionInfo array of four strings, and a missing file gives Result 0.
 */
package com.obsanix.phone.tools.util;

import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void updateFileIsReadThroughTheServerSetting() {
        // The address FragMore asks, sent to the stand-in by the server setting.
        Bundle result = Util.getSoftVersion("https://update-host.example/videoxml/qngjx.txt");

        // versionInfo holds the version number, the package address, the change notes and a final
        // 0, in that order.
        assertEquals("1", result.getString("Result"));
        assertArrayEquals(new String[]{"1.2.0", "http://127.0.0.1/app.apk", "修复已知问题;新增工具", "0"},
                result.getStringArray("versionInfo"));
    }

    @Test
    public void missingUpdateFileGivesResultZero() {
        Bundle result = Util.getSoftVersion("https://update-host.example/videoxml/missing.txt");

        // Only Result is checked; versionInfo is not asserted for a missing file.
        assertEquals("0", result.getString("Result"));
    }
}
