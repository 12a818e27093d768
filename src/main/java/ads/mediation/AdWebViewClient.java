/*
 * Turns WebView page events for an ad into event objects passed to one callback. A finished page
 * gives AdShownEvent, while HTTP errors from the two ad hosts and a lost renderer give
 * AdFailedEvent. A tapped link is opened outside the WebView and gives AdClickedEvent. The Context
 * is used only to start that outside activity.
 */
package ads.mediation;

import ads2.AdClickedEvent;
import ads2.AdFailedEvent;
import ads2.AdShownEvent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.functions.Function1;

import java.util.logging.Logger;

import app.util.AppLogger;
import app.util.ErrorLogger;

import text.StringChecks;

public final class AdWebViewClient extends WebViewClient {
    public final Context context;
    public final Function1 callback;

    public AdWebViewClient(Function1 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Fires on every finished page load, so a page that finishes loading more than once
        // reports shown more than once.
        this.callback.invoke(AdShownEvent.INSTANCE);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        Uri uri;
        String uriText;
        // Only errors from the two known ad hosts are reported.
        if (request == null || (uri = request.getUrl()) == null || (uriText = uri.toString()) == null || !StringChecks.contains(uriText, "www.partner.example", false)) {
            // Reached when request is null or its URL lacks the partner host; a null request ends
            // here, otherwise the home host is checked as the second chance.
            if (request == null) {
                return;
            }
            Uri requestUrl = request.getUrl();
            String uriString = requestUrl != null ? requestUrl.toString() : null;

            if (uriString == null || !StringChecks.contains(uriString, "www.home.example", false)) {
                return;
            }
        }

        // With no errorResponse both parts become null and the message reads "onReceivedHttpError:
        // null null <url>"; a 404 with reason "Not Found" gives "onReceivedHttpError: 404 Not
        // Found <url>".
        Integer statusCode = errorResponse != null ? errorResponse.getStatusCode() : null;
        String reason = errorResponse != null ? errorResponse.getReasonPhrase() : null;
        Uri requestUri = request.getUrl();
        String message = "onReceivedHttpError: " + statusCode + " " + reason + " " + requestUri;
        this.callback.invoke(new AdFailedEvent(message));
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // A render process killed without a crash is handled the same way as a crash, so the
        // app is not killed along with it.
        if (view != null) {
            // The WebView cannot be reused once its renderer is gone, so it is destroyed
            // before returning true, which tells the system the app handled the loss.
            view.destroy();
        }
        // Reported even when view is null, after any destroy above.
        this.callback.invoke(new AdFailedEvent("onRenderProcessGone"));
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        AppLogger.debug(AppLogger.logger(this), "shouldOverrideUrlLoading: " + (request != null ? request.getUrl() : null));
        Uri uri;
        // With a null request or URL nothing is opened, yet true is still returned below.
        if (request != null && (uri = request.getUrl()) != null) {
            Context context = this.context;
            Function1 callback = this.callback;
            try {
                // The click event is sent only after startActivity returns; if it throws, no click
                // is reported and the error is recorded and logged instead.
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                callback.invoke(AdClickedEvent.INSTANCE);
            } catch (Throwable throwable) {
                Logger logger = AppLogger.logger(this);
                ErrorLogger.record(throwable);
                AppLogger.log(4, "ad click, shouldOverrideUrlLoading", throwable, logger);
            }
        }
        // Always true, so the WebView never navigates by itself and every link goes only through
        // the VIEW intent above.
        return true;
    }
}
