/*
 * Finds office, PDF and plain-text files on shared storage by querying the MediaStore files table,
 * then keeps only rows whose path has a document suffix, still exists on disk and is over 1024
 * bytes. Each kept row becomes a FileBean with an icon, the path, the size and a formatted
 * modification time. getInstance must run before getFilesByType, because it sets the static
 * resolver that the query uses. getFileType, isExists and getFileIconByPath are static helpers
 * that work on the path string alone.
 */
package com.obsanix.phone.tools.pdfread;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.obsanix.phone.tools.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FileWordUtil {

    public static final int TYPE_DOC = 0;
    public static final int TYPE_APK = 1;
    public static final int TYPE_ZIP = 2;

    private static Object mLock = new Object();


    private static Context mContext;
    private static ContentResolver mContentResolver;
    /**
     * The context and resolver are taken only from the first getInstance call. Later calls return
     * the same instance and ignore their context argument.
     */
    private static volatile FileWordUtil mInstance;

    public static FileWordUtil getInstance(Context context) {
        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    mContext = context;
                    mContentResolver = context.getContentResolver();
                    mInstance = new FileWordUtil();
                }
            }
        }

        return mInstance;
    }

    /**
     * The type argument is compared with getFileType's result, so only TYPE_DOC returns rows. A
     * filter of 1 narrows the query to PDF; any other value uses the eight MIME types below.
     */
    public List<FileBean> getFilesByType(int type, int filter) {
        List list = new ArrayList();
        Cursor cursor = null;
        try {
            String whereCondition = "mime_type= ?  or mime_type = ?  or mime_type = ?  or mime_type = ?  or mime_type = ?  or mime_type = ?  or mime_type = ?  or mime_type = ? ";
            String[] whereArgs = new String[]{"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.ms-excel", "application/pdf", "text/plain"};
            if (filter == 1) {
                whereCondition = "mime_type= ? ";
                whereArgs = new String[]{"application/pdf"};
            }

            // Rows come back newest first. A null cursor makes getColumnIndex throw, so the catch
            // below returns an empty list.
            cursor = mContentResolver.query(MediaStore.Files.getContentUri("external"), new String[]{"_id", "_data", "_size", "date_modified"}, whereCondition, whereArgs, "date_modified DESC");
            int dataIdx = cursor.getColumnIndex("_data");
            int sizeIdx = cursor.getColumnIndex("_size");
            int modifiedIdx = cursor.getColumnIndex("date_modified");
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            while (cursor.moveToNext()) {
                // A row with a null _data value is skipped, as getFileType would throw on it.
                String data = cursor.getString(dataIdx);
                int fileType = data == null ? -1 : this.getFileType(data);
                if (fileType == type && this.isExists(data)) {
                    long date = cursor.getLong(modifiedIdx);
                    long size = cursor.getLong(sizeIdx);
                    // Files of 1024 bytes or less are left out.
                    if (size > 1024L) {
                        FileBean vo = new FileBean();
                        vo.setIconId(this.getFileIconByPath(data));
                        vo.setPath(data);
                        vo.setSize(size);
                        // date_modified is in seconds and the formatter takes milliseconds, so
                        // 1000 seconds becomes 1,000,000 ms.
                        vo.setTime(formatter.format(date * 1000L));
                        list.add(vo);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure during the loop is only printed, so the caller gets whatever rows were
            // collected before it.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return list;
    }

    /**
     * The match ignores case, so "Report.PDF" gives TYPE_DOC (0), and "a.zip" gives -1.
     */
    public static int getFileType(String path) {
        String namefilepath = path.toLowerCase();
        return namefilepath.endsWith(".doc") ||
                namefilepath.endsWith(".docx") ||
                namefilepath.endsWith(".xls") ||
                namefilepath.endsWith(".xlsx") ||
                namefilepath.endsWith(".ppt") ||
                namefilepath.endsWith(".pptx") ||
                namefilepath.endsWith(".pdf") ||
                namefilepath.endsWith(".txt") ? TYPE_DOC : -1;
    }

    public static boolean isExists(String path) {
        return (new File(path)).exists();
    }

    /**
     * Suffixes are tried in order after lower-casing: "a.DOCX" gives type_doc. .xml and .htm/.html
     * have icons here even though getFileType rejects them; anything unmatched gets
     * unknow_file_icon.
     */
    public static int getFileIconByPath(String path) {
        path = path.toLowerCase();
        if (path.endsWith(".txt")) {
            return R.mipmap.type_txt;
        }
        if ((path.endsWith(".doc") || path.endsWith(".docx"))) {
            return R.mipmap.type_doc;
        }
        if ((path.endsWith(".xls") || path.endsWith(".xlsx"))) {
            return R.mipmap.type_xls;
        }
        if ((path.endsWith(".ppt") || path.endsWith(".pptx"))) {
            return R.mipmap.type_ppt;
        }

        if (path.endsWith(".xml")) {
            return R.mipmap.type_xml;
        }
        if ((path.endsWith(".htm") || path.endsWith(".html"))) {
            return R.mipmap.type_html;
        }
        if (path.endsWith(".pdf")) {
            return R.mipmap.type_pdf;
        }

        return R.mipmap.unknow_file_icon;
    }
}
