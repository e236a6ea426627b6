package com.obsanix.phone.tools.pdfturn;

import org.litepal.crud.DataSupport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Database helper for Conversionfile rows. PdfBrowserActivity records downloads, TransformFileActivity
 * deletes them.
 */
public class DataPdfHelper {

    /**
     * Returns the number of rows deleted.
     */
    public static int deleteByPath(String path) {
        return DataSupport.deleteAll(Conversionfile.class, "path = ?", path);
    }

    /**
     * Records a converted file, stamped with the current time. Type 1 while it cannot be opened yet.
     */
    public static Conversionfile add(String name, String path, int type) {
        Conversionfile file = new Conversionfile();
        file.setName(name);
        file.setPath(path);
        file.setType(type);
        file.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        file.save();
        return file;
    }
}
