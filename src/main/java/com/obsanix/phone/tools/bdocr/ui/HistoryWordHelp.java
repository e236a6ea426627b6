/*
 * Static helpers for the recognition screens. They run an image-recognition request through an
 * AipImageClassify client and update stored HistoryWord rows through LitePal's DataSupport. They
 * also copy, share and open the keyboard, check for blank text, split recognized text into lines,
 * read files and map a content URI to a file path. No state is kept between calls; each method
 * works only on its arguments and the Context or Activity it is given.
 */
package com.obsanix.phone.tools.bdocr.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.baidu.aip.imageclassify.AipImageClassify;
import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.bdocr.util.BDOrc;
import com.obsanix.phone.tools.bdocr.util.ServerAipImageClassify;
import com.obsanix.phone.tools.data.HistoryWord;
import com.obsanix.phone.tools.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class HistoryWordHelp {

    /**
     * type selects the recognition call: 0 general, 1 plant, 2 car, 3 animal, 4 dish, 6
     * ingredient. These are the same numbers that ImageSBActivity puts in App.SCAN_TYPE. Type 5, 7
     * or any other value leaves res null. The toString below then throws, and the method returns
     * "". Every failure also returns "", including the NoSuchMethodError that the SDK throws on
     * Android's org.json for a failed request.
     */
    public static String getBDShiBie(String path, int type, String filename) {
        HashMap<String, String> options = new HashMap<>();
        // Options set here go with every type; filter_threshold is added only for the plant and
        // dish requests.
        options.put("baike_num", "3");
        try {
            // A new client is built on each call, with a 2 second connection timeout and a 60
            // second socket timeout.
            AipImageClassify client = new ServerAipImageClassify("YOUR_APP_ID", "YOUR_API_KEY", "YOUR_SECRET_KEY");
            client.setConnectionTimeoutInMillis(2000);
            client.setSocketTimeoutInMillis(60000);
            // The image bytes are read from filename.
            byte[] bytes = BDOrc.readFile(filename);
            JSONObject res = null;
            switch (type) {
                case 0:
                    res = client.advancedGeneral(bytes, options);
                    break;
                case 1:
                    options.put("filter_threshold", "0.30");
                    res = client.plantDetect(bytes, options);
                    break;
                case 2:
                    res = client.carDetect(bytes, options);
                    break;
                case 3:
                    res = client.animalDetect(bytes, options);
                    break;
                case 4:
                    options.put("filter_threshold", "0.25");
                    res = client.dishDetect(bytes, options);
                    break;
                case 5:
                case 7:
                default:
                    break;
                case 6:
                    res = client.ingredient(bytes, options);
            }

            // toString(2) pretty-prints the JSON with a two-space indent.
            String result = res.toString(2);
            if (!StringUtil.isEmpty(result)) {
                return result;
            }
        } catch (Exception | NoSuchMethodError ex) {

            ex.printStackTrace();
        }

        return "";
    }

    /**
     * 更新记录的收藏状态
     *
     * @return 是否更新成功
     */
    public static boolean collectionWords(Context context, HistoryWord word, int collection) {
        ContentValues values = new ContentValues();
        values.put(App.COLLECTION, collection);
        // DataSupport.update returns the number of changed rows; only exactly one row, the one
        // with this id, counts as success.
        int update = DataSupport.update(HistoryWord.class, values, word.getId());
        return update == 1;
    }

    public static boolean updateWords(Context context, HistoryWord word, String name, String words, String time, String remark) {
        ContentValues values = new ContentValues();
        values.put(App.NAME, name);
        values.put(App.WORD, words);
        values.put(App.TIME, time);
        values.put(App.REMARK, remark);

        // The time is written back as the caller passes it, so a caller keeping the old time must
        // pass it in.
        int update = DataSupport.update(HistoryWord.class, values, word.getId());
        return (update == 1);
    }


    /**
     * 打开输入自动输入法
     */
    public static void showKeyboard(EditText et, Context context) {
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, 0);

    }


    /**
     * 剪贴文字
     */
    public static void Copy(Context context, String words) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // This replaces the current primary clip; the first argument is only the clip's label.
        cmb.setPrimaryClip(ClipData.newPlainText("HSFAppDemoClip", words));
    }

    /**
     * True for null, for "" and for text made only of spaces, tabs, CR and LF. Other characters, a
     * full-width space among them, count as content: "  \n" gives true and " a" gives false.
     */
    public static boolean isEmpty(String str) {
        if (str == null || "".equals(str)) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * 分享给朋友
     */
    public static void ShareToFriend(Context context, String title, String words) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject is fixed; title is used only as the chooser's heading.
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.putExtra(Intent.EXTRA_TEXT, words);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//解决在Activity外弹出多选一的问题
        context.startActivity(Intent.createChooser(intent, title));

    }

    /**
     * 切割字符串
     *
     * @param words      文字
     * @param splitPieces 切割位置
     * @return
     */
    public static String GetTextLineByArray(String words, String[] splitPieces) {
        // start is never advanced. Instead, each consumed slice is cut off the front of words.
        // Example: words "abcdefghij" with pieces "ab c" and "defgh" (3 and 5 characters without
        // spaces) gives "abc\r\ndefghi\r\nj": text left after the last piece goes on a line of its own.
        if (words == null || words.equals("") || splitPieces == null || splitPieces.length == 0)
            return null;
        int start = 0;
        int end;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < splitPieces.length; i++) {
            // Spaces in a piece are not counted, so the piece "ab c" has length 3.
            int length = splitPieces[i].replace(" ", "").length();
            // 去掉空格后超过4个字符的片段多截取一位
            if (length <= 4)
                end = length;
            else
                end = length + 1;
            // For a short piece this test asks for one character more than it takes. Words "abc"
            // with the single piece "abc" fail it and give "\r\nabc".
            if (start + length + 1 <= words.length()) {
                String startSub = words.substring(start, start + end);
                // No line break follows the last piece.
                if (i != splitPieces.length - 1) {
                    sb.append(startSub + "\r\n");
                } else {
                    sb.append(startSub);
                }

                if (words.length() >= startSub.length()) {
                    words = words.substring(startSub.length(), words.length());
                }
            } else {
                // When a piece does not fit, everything that remains is appended on a new line,
                // once; later pieces are not sliced.
                sb.append("\r\n" + words);
                words = "";
                break;
            }

        }
        if (words.length() > 0) {
            sb.append("\r\n" + words);
        }

        return sb.toString();
    }

    /**
     * 通过流读取文件生成bytes数组
     */
    public static byte[] readFileByBytes(String filePath) throws IOException {
        File file = new File(filePath);
        if (!file.exists()) {
            // A missing file is reported with its path as the exception message.
            throw new FileNotFoundException(filePath);
        } else {
            // The file's length is used as the buffer's starting capacity.
            ByteArrayOutputStream bos = new ByteArrayOutputStream((int) file.length());
            BufferedInputStream in = null;

            try {
                in = new BufferedInputStream(new FileInputStream(file));
                short bufSize = 1024;
                byte[] buffer = new byte[bufSize];
                int len;
                // Reads in 1024-byte chunks until read returns -1 at end of file.
                while (-1 != (len = in.read(buffer, 0, bufSize))) {
                    bos.write(buffer, 0, len);
                }

                return bos.toByteArray();
            } finally {
                // An error while closing the input is printed and ignored, so the bytes already
                // read are still returned.
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                bos.close();
            }
        }
    }


    /**
     * True when at least one installed activity resolves the intent.
     */
    public static boolean isIntentSafe(Activity activity, Intent intent) {
        PackageManager packageManager = activity.getPackageManager();
        List activities = packageManager.queryIntentActivities(intent, 0);
        return activities.size() > 0;
    }

    /**
     * MediaStore URIs, whose path starts with "/external", are resolved by querying their DATA
     * column. Any other URI returns its own path, which is right for file URIs.
     */
    public static String getPicPathFromUri(Uri uri, Activity activity) {
        String value = uri.getPath();
        if (value.startsWith("/external")) {
            String[] projection = new String[]{MediaStore.Images.Media.DATA};
            Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
            int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Only the first row is read, so the URI must match an existing row.
            cursor.moveToFirst();
            value = cursor.getString(index);
        }
        return value;
    }
}
