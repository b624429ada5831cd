/*
 * A Runnable whose run does nothing; CaptureWebView posts it after a capture.
 */
package com.obrara.webtext.view;

public final class CaptureCallback implements Runnable {
    @Override
    public final void run() {
    }
}
