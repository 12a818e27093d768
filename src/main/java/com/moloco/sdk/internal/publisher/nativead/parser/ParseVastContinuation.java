/*
 * Suspended-call state object for NativeAssetLoader.loadVideoAsset. It keeps the video asset, the
 * parsed VastAd, the timeout and the last result between suspensions, and invokeSuspend hands
 * itself back to loadVideoAsset.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.nativead.model.VideoAsset;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastAd;

import nativeassets.NativeAssetLoader;

public final class ParseVastContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VideoAsset asset;
    public VastAd vast;
    public long timeout;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Records the resumed value and sets the top bit of state. loadVideoAsset is then called
        // with null and zero arguments plus this continuation.
        this.state |= Integer.MIN_VALUE;
        return NativeAssetLoader.loadVideoAsset(null, null, 0L, this);
    }

    public ParseVastContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
