/*
 * Provides a WebView set up at construction to show ad content. It installs an AppUpdateRepository
 * as its WebViewClient and re-exposes that client's two error holders. It also keeps an
 * orientation-settings holder and a scope object that is handed to c0_2.j when the view leaves the
 * window. destroy detaches the view from its parent before the platform teardown.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation.Orientation;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation.OrientationSettings;

import org.jetbrains.annotations.NotNull;

import pq.c0_2;
import pq.m0_2;

import app.coroutines2.b1;
import app.coroutines2.h1_2;
import app.coroutines2.q1_2;
import app.coroutines2.s1_2;

import uq.l_2;

public final class RendererWebView extends WebView {
    public final b1 secondaryError;
    public final AppUpdateRepository client;
    public final xo.a scope;
    public final s1_2 orientation;
    public final b1 unrecoverableError;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.AdEvent eventHandlers;
    public final com.moloco.sdk.acm.recorder.AdEvent recorder;

    public RendererWebView(Context context, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.AdEvent listener, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.AdEvent eventHandlers, com.moloco.sdk.acm.recorder.AdEvent recorder) {
        super(context);
        // The client is built from listener and recorder, while this view keeps eventHandlers and
        // the same recorder instance itself.
        AppUpdateRepository client = new AppUpdateRepository(listener, recorder);
        this.eventHandlers = eventHandlers;
        this.recorder = recorder;
        this.client = client;
        wq.e_2 dispatcher = m0_2.a;
        this.scope = c0_2.c(l_2.a);
        Orientation defaultOrientation = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation.Orientation.Portrait;
        // The orientation holder starts from the default settings, Orientation.None with changes
        // allowed.
        OrientationSettings defaultSettings = new OrientationSettings();
        this.orientation = h1_2.b(defaultSettings);
        this.setWebViewClient(client);
        this.setScrollBarStyle(0);
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        WebSettings settings = this.getSettings();
        settings.setSupportZoom(false);
        // JavaScript, DOM storage, media playback without a user gesture, and file and content
        // access are enabled. Loaded ad markup can therefore run scripts, keep storage and start
        // media by itself.
        settings.setJavaScriptEnabled(true);
        this.setSaveEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // Color 0 is fully transparent, so whatever lies behind the view shows through wherever
        // the page paints nothing.
        this.setBackgroundColor(0);
        // These are the client's own holder objects, not copies, so errors the client records are
        // visible through this view's getters.
        this.unrecoverableError = client.unrecoverableError;
        this.secondaryError = client.secondaryError;
    }

    public final void destroy() {
        ViewGroup parent;
        ViewParent viewParent = this.getParent();
        // When there is no parent, or the parent is not a ViewGroup, the removal step is skipped.
        if (viewParent instanceof ViewGroup) {
            parent = (ViewGroup) viewParent;
        } else {
            parent = null;
        }
        if (parent != null) {
            parent.removeView(this);
        }
        // Child views are cleared and the view is already out of its parent before WebView.destroy
        // runs, so the destroyed view is no longer in the hierarchy.
        this.removeAllViews();
        super.destroy();
    }

    @NotNull
    public final q1_2 getOrientation$moloco_sdk_release() {
        return this.orientation;
    }

    @NotNull
    public final q1_2 getUnrecoverableError() {
        return this.unrecoverableError;
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs after the superclass detach work. The scope field is final, so a view that is
        // attached again keeps using this same scope object.
        c0_2.j(this.scope, null);
    }
}
