/*
 * Captures every argument of AppUpdateRepository.VastWebViewScreen so the call can be made later
 * as a two-argument function taking the composer. The activity, renderer, web view, callbacks and
 * state are forwarded unchanged on each invoke. The final int constructor parameter is not stored.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import app.functions.l_2;
import app.functions.v_2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.LambdaDispatcher;

import app.functions2.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class WebViewComposeLambda implements Function2 {
	public final Activity activity;
	
	public final VastRenderer renderer;
	
	public final WebView webView;
	
	public final int flags;
	
	public final l_2 onClick;
	
	public final kotlin.jvm.functions.Function0 onClose;
	
	public final v_2 adEventHandler;
	
	public final LambdaDispatcher adConfig;
	
	public final bq.b_2 onStateChange;
	
	public final q1.d_2 uiState;
	
	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		r_2 composer = (r_2) composerObj;
		((Integer) changedObj).getClass();
		AppUpdateRepository.VastWebViewScreen(activity, renderer, webView, flags, onClick, onClose,
				adEventHandler, adConfig, onStateChange, uiState, composer, 24577);
		return Unit.INSTANCE;
	}
	
	public WebViewComposeLambda(Activity activity, VastRenderer renderer, WebView webView, int flags, l_2 onClick,
	                            kotlin.jvm.functions.Function0 onClose, v_2 adEventHandler, LambdaDispatcher adConfig, bq.b_2 onStateChange,
	                            q1.d_2 uiState, int i) {
		this.activity = activity;
		this.renderer = renderer;
		this.webView = webView;
		this.flags = flags;
		this.onClick = onClick;
		this.onClose = onClose;
		this.adEventHandler = adEventHandler;
		this.adConfig = adConfig;
		this.onStateChange = onStateChange;
		this.uiState = uiState;
	}
}
