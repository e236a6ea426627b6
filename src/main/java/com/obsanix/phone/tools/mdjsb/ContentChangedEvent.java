/*
 * Holds a single content string, readable by classes in the same package.
 */
package com.obsanix.phone.tools.mdjsb;

public class ContentChangedEvent {

    String content;

    public ContentChangedEvent(String content) {
        this.content = content;
    }
}
