/*
 * Serves four different render calls through one Function2 type, chosen by branch. Branch 0 calls
 * AppUpdateRepository.WebViewScreen, branch 1 calls nf.a.g, branch 2 calls i1_2.b, and any other
 * value calls il.a.e. Fields are stored as Object (listener as lp.e_2) and are cast back to the
 * types each branch expects. Each constructor must therefore store values whose types match the
 * branch it selects.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import app.functions.l_2;
import app.functions.v_2;

import com.moloco.sdk.internal.AdPresenter;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.LambdaDispatcher;

import e0.j1_2;
import e0.w_2;

import ui.compose.i1_2;

import app.functions2.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class WebViewRenderLambda implements Function2 {
	public final Object activity;
	
	public final Object webView;
	
	public final Object callback;
	
	public final Object state;
	
	public final lp.e_2 listener;
	
	public final Object handler;
	
	public final int flags;
	
	public final int branch;
	
	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		// If a branch finds stored fields of the wrong types, it fails with ClassCastException at
		// the first mismatching cast, before any render call is made.
		switch (this.branch) {
			case 0: {
				Activity activity = (Activity) this.activity;
				WebView webView = (WebView) this.webView;
				// In branch 0 the listener field carries the error callback, cast from lp.e_2 to
				// l_2.
				l_2 error = (l_2) this.listener;
				kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.callback;
				v_2 state = (v_2) this.state;
				LambdaDispatcher handler = (LambdaDispatcher) this.handler;
				r_2 composer = (r_2) composerObj;
				((Integer) changedObj).getClass();
				AppUpdateRepository.WebViewScreen(activity, webView, this.flags, error, callback,
						state, handler, composer, 1);
				return Unit.INSTANCE;
			}
			case 1: {
				w_2 activity = (w_2) this.activity;
				n8.j_2 webView = (n8.j_2) this.webView;
				AdPresenter callback = (AdPresenter) this.callback;
				r1.c_2 state = (r1.c_2) this.state;
				l_2 listener = (l_2) this.listener;
				l_2 handler = (l_2) this.handler;
				r_2 composer = (r_2) composerObj;
				((Integer) changedObj).intValue();
				nf.a.g(activity, webView, callback, state,
						listener, handler, composer, i1.b_2.C(this.flags | 1));
				return Unit.INSTANCE;
			}
			case 2: {
				q1.d_2 activity = (q1.d_2) this.activity;
				q1.d_2 webView = (q1.d_2) this.webView;
				q1.d_2 listener = (q1.d_2) this.listener;
				Function2 callback = (Function2) this.callback;
				j1_2 state = (j1_2) this.state;
				Function2 handler = (Function2) this.handler;
				r_2 composer = (r_2) composerObj;
				((Integer) changedObj).getClass();
				// Branch 2 passes flags as the first argument and uses a fixed i1.b_2.C(1) in
				// place of the caller's changed value.
				i1_2.b(this.flags, activity, webView, listener,
						callback, state, handler, composer, i1.b_2.C(1));
				return Unit.INSTANCE;
			}
			default: {
				il.r_2 activity = (il.r_2) this.activity;
				qj.c_2 webView = (qj.c_2) this.webView;
				kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.callback;
				kotlin.jvm.functions.Function0 state = (kotlin.jvm.functions.Function0) this.state;
				l_2 listener = (l_2) this.listener;
				l_2 handler = (l_2) this.handler;
				r_2 composer = (r_2) composerObj;
				((Integer) changedObj).intValue();
				il.a.e(activity, webView, callback,
						state, listener, handler, composer, i1.b_2.C(this.flags | 1));
				return Unit.INSTANCE;
			}
		}
	}
	
	/**
	 * This constructor always selects branch 2 and ignores its trailing int.
	 */
	public WebViewRenderLambda(int flags, q1.d_2 activity, q1.d_2 webView, q1.d_2 listener, Function2 callback, j1_2 state, Function2 handler, int i) {
		this.branch = 2;
		this.flags = flags;
		this.activity = activity;
		this.webView = webView;
		this.listener = listener;
		this.callback = callback;
		this.state = state;
		this.handler = handler;
	}
	
	/**
	 * This constructor always selects branch 0. Its last parameter, although named branch, is not
	 * read.
	 */
	public WebViewRenderLambda(Activity activity, WebView webView, int flags, l_2 listener, kotlin.jvm.functions.Function0 callback, v_2 state, LambdaDispatcher handler, int branch) {
		this.branch = 0;
		this.activity = activity;
		this.webView = webView;
		this.flags = flags;
		this.listener = listener;
		this.callback = callback;
		this.state = state;
		this.handler = handler;
	}
	
	/**
	 * This constructor stores branch as given, so its arguments must match the casts of that
	 * branch. function becomes listener and function1 becomes handler.
	 */
	public WebViewRenderLambda(Object obj, Object obj2, Object obj3, Object obj4, l_2 function, l_2 function1, int value, int branch) {
		this.branch = branch;
		this.activity = obj;
		this.webView = obj2;
		this.callback = obj3;
		this.state = obj4;
		this.listener = function;
		this.handler = function1;
		this.flags = value;
	}
}
