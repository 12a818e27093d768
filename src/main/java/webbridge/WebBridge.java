/*
 * Creates its WebView in createWebView and records the creation time. When the session ends, it
 * schedules the view's destruction for later, timed from that creation. Incoming requests are
 * answered with a JSONObject through sendResponse. A WebViewGoneClient is attached at creation so
 * a renderer crash detaches the view from this bridge.
 */
package webbridge;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import app.ref.WeakRef;

import session.GameSubtitleLive;
import session.ViewNode;

import appstate.TeamState;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

// Hosts a JavaScript-enabled WebView for the bridge and destroys it with a delay once the session ends.
public final class WebBridge extends ViewInfo {
    /**
     * Entries are iterated in createWebView, after the view exists.
     */
    public final Map options;
    public WebView webView;
    /**
     * Stays null until createWebView completes. onSessionEnd then falls back to a 2000 ms delay.
     */
    public Long startNanos = null;

    public WebBridge(String bridgeId, Map options) {
        super(bridgeId, 0);
        this.options = options;
    }

    @Override
    public final void handleRequest(ViewNode source, GameSubtitleLive request) {
        JSONObject responseObject = new JSONObject();
        Map unmodifiableMap = Collections.unmodifiableMap(request.params);
        for (Iterator iterator = unmodifiableMap.keySet().iterator(); iterator.hasNext();) {
            Object key =  iterator.next();
            Object next = unmodifiableMap.get((String) key);
            next.getClass();
            throw new ClassCastException();
        }
        // Replies to the calling node with the response object, tied to the original request.
        sendResponse(source, request, responseObject);
    }

    @Override
    public final void onSessionEnd() {
        super.onSessionEnd();
        // The delay is 4000 ms minus the time elapsed since creation, but never less than 2000.
        // Created 1500 ms ago gives 2500. Created 3000 ms ago gives 1000, which is raised to 2000.
        // A null startNanos gives 0, which is also raised to 2000.
        long delay = Math.max(4000L - ((startNanos == null) ? 4000L : TimeUnit.MILLISECONDS.convert(System.nanoTime() - startNanos.longValue(), TimeUnit.NANOSECONDS)), 2000L);
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one.
        Handler handler = new Handler();
        // The destroyer copies the webView field in its constructor, so it must be built before
        // the field is nulled on the next line.
        handler.postDelayed(new WebViewDestroyer(this), delay);
        webView = null;
    }

    @Override
    public final void createWebView() {
        // TeamState.holder.context must be set before this runs.
        Context context = TeamState.holder.context;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled while content-provider and file access stay off.
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccess(false);
        // Kind 0 makes the client treat its target as this WebBridge when the renderer process
        // dies.
        webView.setWebViewClient(new WebViewGoneClient(this, 0));
        // This is the reference the crash client compares against and replaces with an empty
        // WeakRef.
        webViewRef = new WeakRef(webView);
        WebView webView2 = webView;
        if (webView2 != null && !TextUtils.isEmpty(null)) {
            try {
                webView2.evaluateJavascript(null, null);
            } catch (IllegalStateException unused) {
                webView2.loadUrl("javascript: " + null);
            }
        }
        Map map = options;
        for (Iterator it = map.keySet().iterator(); it.hasNext(); ) {
            Object next = it.next();
            Object obj = map.get((String) next);
            obj.getClass();
            throw new ClassCastException();
        }
        // Recorded last, after setup, and read by onSessionEnd to size the destroy delay.
        startNanos = Long.valueOf(System.nanoTime());
    }
}
