/*
 * Captures every argument of AppUpdateRepository.WebViewAd so the call can be made later as a
 * two-argument function taking the composer. Invoking it forwards the stored values unchanged, in
 * the order they were captured. The final int constructor parameter is not stored.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import app.functions.l_2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.LambdaDispatcher;

import app.functions2.a1;
import app.functions2.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class WebViewAdLambda implements Function2 {
	public final WebView webView;
	
	public final int flags;
	
	public final a1 layoutState;
	
	public final l_2 onEvent;
	
	public final kotlin.jvm.functions.Function0 onDismiss;
	
	public final Modifier modifierState;
	
	public final long timeoutMillis;
	
	public final bq.b_2 adRenderer;
	
	public final LambdaDispatcher adConfig;
	
	public final float scale;
	
	public final boolean isVisible;
	
	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		r_2 composer = (r_2) composerObj;
		((Integer) changedObj).getClass();
		AppUpdateRepository.WebViewAd(webView, flags, layoutState, onEvent, onDismiss,
				modifierState, timeoutMillis, adRenderer, adConfig, scale, isVisible, composer, 385);
		return Unit.INSTANCE;
	}
	
	public WebViewAdLambda(WebView webView, int flags, a1 layoutState, l_2 onEvent, kotlin.jvm.functions.Function0 onDismiss,
	                       Modifier modifierState, long timeoutMillis, bq.b_2 adRenderer, LambdaDispatcher adConfig,
	                       float scale, boolean isVisible, int i) {
		this.webView = webView;
		this.flags = flags;
		this.layoutState = layoutState;
		this.onEvent = onEvent;
		this.onDismiss = onDismiss;
		this.modifierState = modifierState;
		this.timeoutMillis = timeoutMillis;
		this.adRenderer = adRenderer;
		this.adConfig = adConfig;
		this.scale = scale;
		this.isVisible = isVisible;
	}
}
