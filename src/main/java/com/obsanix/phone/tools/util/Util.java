package com.obsanix.phone.tools.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.obsanix.phone.tools.share.ShareContentType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * File and update helpers.
 */
public class Util {

    /**
     * Reads the update file at url (blocking; call it off the UI thread). The file is one line
     * "version|downloadUrl|notes|isOpenCp", e.g. "1.2.4|http://host/app.apk|修复问题;新增功能|0".
     * Returns "Result" "1" with "versionInfo" = the parts, or "Result" "0" when the file cannot
     * be read, is empty or has fewer than three parts.
     */
    public static Bundle getSoftVersion(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("Result", "0");
        try {
            Request request = new Request.Builder().url(NetUtils.toServer(url)).get().build();
            Response response = NetUtils.getInstance().getClient().newCall(request).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                response.close();
                return bundle;
            }
            String text = body.string().trim();
            int end = text.indexOf('\n');
            if (end >= 0) {
                text = text.substring(0, end).trim();
            }
            String[] versionInfo = text.split("\\|");
            if (versionInfo.length < 3) {
                return bundle;
            }
            bundle.putString("Result", "1");
            bundle.putStringArray("versionInfo", versionInfo);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return bundle;
    }

    /**
     * Deletes the file at path. Returns true when it is gone.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /**
     * Size of the file in bytes. A missing file throws.
     */
    public static long getFileSize(File file) throws IOException {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        return file.length();
    }

    /**
     * Shares one file with the system chooser.
     */
    public static void shareSingleFile(Context context, String path) {
        File file = new File(path);
        Uri uri;
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        if (extension != null && extension.length() > 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        intent.setType(type != null ? type : ShareContentType.FILE);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        Intent chooser = Intent.createChooser(intent, "分享");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
