/*
 * Handles a WebView renderer crash for one of three owner types, chosen by kind. Each branch logs
 * the event, clears the owner's view reference when the dead view is the one the owner still
 * holds, destroys the view, and reports the crash as handled.
 */
package webbridge;

import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ref.WeakRef;

import nativebridge.BridgeHost;

import hostbridge.HostBridge;

public final class WebViewGoneClient extends WebViewClient {
    public final int kind;
    /**
     * Must be a WebBridge for kind 0, a BridgeHost for kind 1, and a HostBridge for any other
     * kind. Otherwise the cast in onRenderProcessGone throws ClassCastException.
     */
    public final Object target;

    public WebViewGoneClient(Object t, int k) {
        kind = k;
        target = t;
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        switch (kind) {
            case 0:
                Log.w("NativeBridge", "WebView renderer gone: " + detail.toString() + "for WebView: " + view);
                WebBridge webBridge = (WebBridge)target;
                // Only the owner whose current view is the crashed one gets detached. A crash in
                // some other view leaves the owner's reference alone.
                if (webBridge.getWebView() == view) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    // Replaces the reference with an empty WeakRef, so the owner no longer refers
                    // to the dead view.
                    webBridge.webViewRef = new WeakRef(null);
                }
                // The view is destroyed in every case, even when it was not the owner's current
                // view.
                view.destroy();
                // Returning true tells WebView the app has handled the crash, so the app process
                // is not terminated.
                return true;
            case 1:
                Log.w("NativeBridge", "WebView renderer gone: " + detail.toString() + "for WebView: " + view);
                BridgeHost bridgeHost = (BridgeHost)target;
                if (bridgeHost.getWebView() == view) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    bridgeHost.webViewRef = new WeakRef(null);
                }
                view.destroy();
                return true;
            default:
                Log.w("NativeBridge", "WebView renderer gone: " + detail.toString() + "for WebView: " + view);
                HostBridge hostBridge = (HostBridge)target;
                if (hostBridge.getWebView() == view) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    hostBridge.webViewRef = new WeakRef(null);
                }
                view.destroy();
                return true;
        }
    }

}
