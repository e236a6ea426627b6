// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.mdjsb;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {
    /** Formats a time given as epoch seconds in text, e.g. "1700000000". */
    public static String Timedate(SimpleDateFormat format, String seconds) {
        return format.format(new Date(Long.parseLong(seconds) * 1000));
    }

    public static boolean renameFile(String oldPath, String newPath) {
        return new File(oldPath).renameTo(new File(newPath));
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public static void shareSingleFile(Context context, String path) {
    }
}
