/*
 * A serializable callback, so it can travel in an Intent extra to the page activity.
 */
package com.nf.webview;

import java.io.Serializable;

/**
 * Passed to WebviewActivity as the optional "webCallBack" extra; onOpened runs once the page
 * activity is created.
 */
public interface WebCallback extends Serializable {
    void onOpened();
}
