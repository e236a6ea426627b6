// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.bdocr;

import android.content.Context;

/**
 * Text recognition of an image file. Called by ResultScanActivity.
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);
    }

    public static void recGeneralBasic(Context ctx, String filePath, ServiceListener listener) {
    }
}
