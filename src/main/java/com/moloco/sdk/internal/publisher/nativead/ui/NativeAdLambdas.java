/*
 * Builds the single q1.d_2 wrapping PlaybackControlButton.INSTANCE once, at class load.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

public abstract class NativeAdLambdas {
    public static final q1.d_2 playPauseLambda = new q1.d_2(false, 1019496058, PlaybackControlButton.INSTANCE);
}
