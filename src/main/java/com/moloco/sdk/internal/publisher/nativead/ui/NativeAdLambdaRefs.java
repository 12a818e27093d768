/*
 * Exposes the play/pause lambda from NativeAdLambdas under a second holder, so both fields share
 * one instance.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

public abstract class NativeAdLambdaRefs {
    public static final q1.d_2 playPauseLambda = NativeAdLambdas.playPauseLambda;
}
