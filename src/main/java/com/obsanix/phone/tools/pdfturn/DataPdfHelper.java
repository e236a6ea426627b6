// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.pdfturn;

/**
 * Database helper for Conversionfile rows. Called by TransformFileActivity.
 */
public class DataPdfHelper {

    /**
     * Returns the number of rows deleted.
     */
    public static int deleteByPath(String path) {
        return 0;
    }
}
