package com.obsanix.phone.tools.bdocr;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.obsanix.phone.tools.bdocr.util.BDOrc;

/**
 * Text recognition of an image file. Called by ResultScanActivity.
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);
    }

    /**
     * Runs Baidu's general text recognition on the file with the token OcrActivity fetched. The
     * listener gets the reply JSON on a background thread, or "" when nothing was recognised or
     * the call failed.
     */
    public static void recGeneralBasic(Context ctx, String filePath, final ServiceListener listener) {
        OCR.getInstance(ctx).recognizeGeneralBasic(filePath, new OnResultListener<String>() {
            @Override
            public void onResult(String result) {
                listener.onResult(BDOrc.getStringByBDjson(result).isEmpty() ? "" : result);
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                listener.onResult("");
            }
        });
    }
}
