/*
 * Renders one VastState per call. Loading, empty and null states draw nothing, an error state
 * passes its content to l2.c_2.s, and a ready state passes a remembered AdViewFactory to
 * androidx.compose.ui.viewinterop.a.b. Any other non-null state type throws
 * NoWhenBranchMatchedException. All values captured by the constructor flow unchanged into that
 * factory.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import app.functions.l_2;
import app.functions.p_2;
import app.functions.v_2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.LambdaDispatcher;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastLoading;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastReady;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastState;

import app.functions2.m_2;
import app.functions2.r_2;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import app.coroutines2.z0;

public final class VastRenderContent implements p_2 {
	public final z0 stateValue;
	
	public final v_2 adState;
	
	public final WebView webView;
	
	public final int flags;
	
	public final l_2 onEvent;
	
	public final kotlin.jvm.functions.Function0 onDismiss;
	
	public final LambdaDispatcher adRenderer;
	
	@Override
	public final Object invoke(Object stateObj, Object composerObj, Object flagsObj) {
		VastState state = (VastState) stateObj;
		r_2 composer = (r_2) composerObj;
		// This local flags comes from the caller and is separate from this.flags, the captured
		// value that is handed to AdViewFactory.
		int flags = ((Number) flagsObj).intValue();
		// When neither bit of 6 is set, the flags are completed from composer.f(state): 4 if it
		// returns true, 2 otherwise. For example, incoming 0 with f true becomes 4.
		if ((flags & 6) == 0) {
			flags |= composer.f(state) ? 4 : 2;
		}
		// The mask test needs bits 2 and 16 set and bit 1 clear. For example, 18 passes, while 20
		// gives 20 & 19 = 16 and fails. Only when composer.A() is also true is composer.R()
		// called, and then no state branch runs.
		if ((flags & 19) == 18 && composer.A()) {
			composer.R();
		} else {
			if (state instanceof VastLoading) {
				// Each branch calls composer.q(false) once for every composer.Z it opens,
				// including the throwing branch and the ready branch, which opens two.
				composer.Z(1825931895);
				composer.q(false);
			} else if (state instanceof com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastEmpty) {
				composer.Z(1825994391);
				composer.q(false);
			} else if (state instanceof VastError) {
				composer.Z(-1880756851);
				VastError data = (VastError) state;
				l2.c_2.s(data.content, null, null, androidx.compose.foundation.layout.d_2.c, composer, 3504);
				composer.q(false);
			} else if (state instanceof VastReady) {
				composer.Z(-1880747644);
				composer.Z(-1880746209);
				boolean changed = composer.f(adState);
				// The non-short-circuit | makes every composer.f and composer.d call run, whatever
				// the earlier results were.
				changed = changed | composer.f(webView) | composer.d(this.flags) | composer.f(stateValue);
				changed = changed | composer.f(onEvent) | composer.f(onDismiss) | composer.f(adRenderer);
				Object value = composer.L();
				// A new factory is built only when some captured input reports a change or the
				// stored slot still equals m_2.a. Otherwise the instance read through composer.L()
				// is reused.
				if (changed || value == m_2.a) {
					value = new AdViewFactory(adState, webView, this.flags, stateValue,
							onEvent, adRenderer, onDismiss, 1);
					// Stores the new factory through composer.j0 so that later passes can find it
					// with composer.L().
					composer.j0(value);
				}
				l_2 factory = (l_2) value;
				composer.q(false);
				androidx.compose.ui.viewinterop.a.b(factory, null, null, composer, 0, 6);
				composer.q(false);
			} else {
				// A non-null state of an unhandled type throws after closing its group. A null
				// state falls through to an empty group.
				if (state != null) {
					composer.Z(-1880762669);
					composer.q(false);
					throw new NoWhenBranchMatchedException();
				}
				composer.Z(1826950307);
				composer.q(false);
			}
		}
		return Unit.INSTANCE;
	}
	
	public VastRenderContent(v_2 adState, WebView webView, int flags, z0 stateValue,
	                         l_2 onEvent, kotlin.jvm.functions.Function0 onDismiss, LambdaDispatcher adRenderer) {
		this.adState = adState;
		this.webView = webView;
		this.flags = flags;
		this.stateValue = stateValue;
		this.onEvent = onEvent;
		this.onDismiss = onDismiss;
		this.adRenderer = adRenderer;
	}
}
