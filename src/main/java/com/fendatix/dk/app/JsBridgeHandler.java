/*
 * Keeps a reference to the BaseWebActivity it was built for, so calls coming from the page's
 * script can act on it.
 */
package com.fendatix.dk.app;

/**
 * 以"JsBridge"之名注入BaseWebActivity网页的脚本接口
 */
public class JsBridgeHandler {
    final BaseWebActivity activity;

    public JsBridgeHandler(BaseWebActivity activity) {
        this.activity = activity;
    }
}
