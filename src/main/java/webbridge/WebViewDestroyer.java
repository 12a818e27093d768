/*
 * A Runnable that destroys a WebView taken at construction time from a WebBridge, BridgeHost or
 * HostBridge. Each kind ends in the same destroy call, and the kind only records which owner type
 * supplied the view.
 */
package webbridge;

import android.webkit.WebView;

import nativebridge.BridgeHost;

import hostbridge.HostBridge;

public final class WebViewDestroyer implements Runnable {
    public final int kind;
    public final WebView webView;

    /**
     * Reads bridge.webView immediately. Nulling the owner's field afterwards does not change which
     * view gets destroyed.
     */
    public WebViewDestroyer(WebBridge bridge) {
        kind = 0;
        webView = bridge.webView;
    }

    public WebViewDestroyer(BridgeHost bridge) {
        kind = 1;
        webView = bridge.webView;
    }

    public WebViewDestroyer(HostBridge host) {
        kind = 2;
        webView = host.webView;
    }

    @Override
    public final void run() {
        // WebView.destroy must be called on the thread the view belongs to. WebBridge ensures this
        // by posting through a Handler.
        switch (kind) {
            case 0:
                webView.destroy();
                return;
            case 1:
                webView.destroy();
                return;
            default:
                webView.destroy();
        }
    }
}
