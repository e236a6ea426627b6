// Stand-in for the device's media store (authority "media"), which the Robolectric device lacks.
// Answers queries on the Files table (MediaStore.Files.getContentUri("external")) with one row per
// file under the device's shared storage (Environment.getExternalStorageDirectory()), read afresh on
// each query: _id, _data, _size, date_modified (seconds) and mime_type (from the file name's
// extension). The selection, its arguments and the sort order are applied as SQL.
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MediaStoreStandIn extends ContentProvider {

    private static final Map<String, String> MIME = new HashMap<>();

    static {
        MIME.put("doc", "application/msword");
        MIME.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME.put("xls", "application/vnd.ms-excel");
        MIME.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME.put("ppt", "application/vnd.ms-powerpoint");
        MIME.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME.put("pdf", "application/pdf");
        MIME.put("txt", "text/plain");
        MIME.put("html", "text/html");
        MIME.put("jpg", "image/jpeg");
        MIME.put("png", "image/png");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, date_modified INTEGER, mime_type TEXT)");
        scan(db, Environment.getExternalStorageDirectory());
        // The uri is ignored, so every query answers from this one files table, whereas Android's
        // media store serves separate tables such as Images and Audio.
        return new CursorWrapper(db.query("files", projection, selection, selectionArgs, null, null, sortOrder)) {
            @Override
            public void close() {
                super.close();
                db.close();
            }
        };
    }

    private static void scan(SQLiteDatabase db, File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(db, file);
                continue;
            }
            String name = file.getName();
            ContentValues row = new ContentValues();
            row.put("_data", file.getAbsolutePath());
            row.put("_size", file.length());
            row.put("date_modified", file.lastModified() / 1000);
            // An extension not in this short list gives a null mime_type, while Android knows many
            // more types.
            row.put("mime_type", MIME.get(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)));
            db.insert("files", null, row);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is stored and null comes back, whereas Android's media store adds a row and
        // returns its Uri.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
