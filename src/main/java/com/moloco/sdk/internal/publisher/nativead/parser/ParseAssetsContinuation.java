/*
 * Suspended-call state object for NativeAssetLoader.loadImageAsset, keeping the image asset and
 * the last result. invokeSuspend resumes loading by calling loadImageAsset with this object.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.nativead.model.ImageAsset;

import nativeassets.NativeAssetLoader;

public final class ParseAssetsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ImageAsset asset;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of state is set on every resume, just before loadImageAsset is re-entered
        // with null arguments.
        this.state |= Integer.MIN_VALUE;
        return NativeAssetLoader.loadImageAsset(null, null, this);
    }

    public ParseAssetsContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
