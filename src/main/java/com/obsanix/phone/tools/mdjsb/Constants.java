/*
 * Shared string constants: four keys under which Bundle extras are stored and read, plus one
 * contact address.
 */
package com.obsanix.phone.tools.mdjsb;

public class Constants {
    public static final String BUNDLE_KEY_FROM_FILE = "FROM_FILE";
    public static final String BUNDLE_KEY_FILE_NAME = "FILE_NAME";
    public static final String BUNDLE_KEY_FILE_PATH = "FILE_PATH";
    public static final String BUNDLE_KEY_SAVED = "SAVED";


    public static final String MY_EMAIL = "author@mail.example";
}
