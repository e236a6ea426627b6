/*
 * Declares one callback, onJsFunctionCalled, which receives a single string tag.
 */
package com.obsanix.phone.tools.pdfturn;

public interface WebViewJavaScriptFunction {

    void onJsFunctionCalled(String tag);
}
