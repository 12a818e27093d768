/*
 * Base class whose subclasses pass the asset's id and required flag up at construction. Both
 * fields stay final afterwards.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

/**
 * One asset of a native ad response (title, data text, image or video): its id in the response and
 * whether the ad needs it.
 */
public abstract class NativeAsset {
    public final int id;
    public final boolean isRequired;

    protected NativeAsset(int id, boolean isRequired) {
        this.id = id;
        this.isRequired = isRequired;
    }
}
