/*
 * Suspended-call state object for NativeAssetLoader.loadAssets. Its fields carry the timeout, the
 * asset list and intermediate results across suspension. invokeSuspend re-enters loadAssets,
 * passing this object as the continuation.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import java.util.List;

import nativeassets.NativeAssetLoader;

public final class LoadAssetsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long timeout;
    public Object result;
    public List assets;
    public Object result2;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // Stores the resumed value in result2 and sets the top bit of state before calling
        // loadAssets again. The null and zero arguments are passed unchanged on every resume.
        this.state |= Integer.MIN_VALUE;
        return NativeAssetLoader.loadAssets(null, null, 0L, this);
    }

    public LoadAssetsContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
