// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.m3u8down;

import android.app.Activity;

/**
 * M3U8下载.
 */
public class M3U8DownActivity extends Activity {
}
