/*
 * Copies app resources to the file system and resolves mipmap resource ids by name.
 * copyFilesFromRaw opens a raw resource, creates the target directory when needed and passes the
 * stream to readInputStream. readInputStream writes the stream to the target file only when that
 * file does not exist yet, and it closes the input stream in both cases.
 */
package com.obsanix.phone.tools.util;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    private static final String SEPARATOR = File.separator;

    // 拷贝 raw 下的文件到文件系统
    public static void copyFilesFromRaw(Context context, int rawId, String copyName, String savePath) {
        InputStream inputStream = context.getResources().openRawResource(rawId);
        File file = new File(savePath);
        if (!file.exists()) {
            // mkdirs also creates missing parent directories; its result is not checked, so a
            // failure shows up later as an exception caught in readInputStream.
            file.mkdirs();
        }
        String fileName = savePath + SEPARATOR + copyName;
        readInputStream(fileName, inputStream);
    }

    /**
     * 读取输入流中的数据写入输出流
     *
     * @param storageFile 目标文件
     * @param inputStream 输入流
     */
    public static void readInputStream(String storageFile, InputStream inputStream) {
        File file = new File(storageFile);
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {// 文件已存在则不覆盖
                // 创建文件输出流
                fos = new FileOutputStream(file);
                // 从输入流读取字节数据，并写入字节输出流
                byte[] buffer = new byte[Math.max(inputStream.available(), 1024)];
                int len = 0;
                // The buffer holds at least 1024 bytes, or available() bytes if that is larger: 0
                // available gives 1024 and 5000 gives 5000. Each read writes only len bytes, so a
                // short last read is not padded.
                while ((len = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }

                // 刷新输出流，关闭流
                fos.flush();
                fos.close();
                inputStream.close();
            }

        } catch (FileNotFoundException e) {
            // Failing to open the target ends here; nothing was written, so no file is deleted.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // A partial copy is removed, so that a later call copies the file again.
            file.delete();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                // The input stream is closed here even when the file already existed and nothing
                // was copied, so callers must not reuse it.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取资源id
     *
     * @param resName mipmap资源文件名，不带后缀
     * @return 该mipmap资源的id
     */
    public static int getResourceId(Context context, String resName) {
        // Returns 0 when no mipmap of that name exists in this app's package.
        return context.getResources().getIdentifier(resName, "mipmap", context.getPackageName());
    }
}
