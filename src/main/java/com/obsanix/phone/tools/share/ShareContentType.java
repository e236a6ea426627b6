/*
 * MIME type strings for choosing what kind of content to share; SOURCE retention keeps the
 * annotation out of compiled classes.
 */
package com.obsanix.phone.tools.share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareContentType {
    String FILE = "*/*";
    String TEXT = "text/plain";
    String IMAGE = "image/*";
    String AUDIO = "audio/*";
    String VIDEO = "video/*";
}
