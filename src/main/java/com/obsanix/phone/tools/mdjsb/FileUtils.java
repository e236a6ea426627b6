package com.obsanix.phone.tools.mdjsb;

import android.content.Context;

import com.obsanix.phone.tools.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The notebook's files: list, read and write the .md notes, and the file helpers the recordings
 * list uses.
 */
public class FileUtils {
    public static final String MARKDOWN_EXTENSION = ".md";

    /** Formats a time given as epoch seconds in text, e.g. "1700000000". */
    public static String formatSeconds(SimpleDateFormat format, String seconds) {
        return format.format(new Date(Long.parseLong(seconds) * 1000));
    }

    public static boolean renameFile(String oldPath, String newPath) {
        return new File(oldPath).renameTo(new File(newPath));
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public static void shareSingleFile(Context context, String path) {
        Util.shareSingleFile(context, path);
    }

    /** The .md files of a folder, the last changed first; none when the folder is missing. */
    public static List<File> listMarkdownFiles(String dir) {
        File[] files = new File(dir).listFiles((d, name) -> name.endsWith(MARKDOWN_EXTENSION));
        if (files == null) {
            return new ArrayList<>();
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        Collections.sort(list, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return list;
    }

    public static String readFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            byte[] bytes = new byte[(int) new File(path).length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        }
    }

    /** Writes the text as UTF-8, creating the folder if needed. */
    public static void saveFile(String path, String content) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }
}
