package com.moloco.sdk.internal.publisher.nativead.model;

/**
 * Represents an image asset within a native ad response.
 */
public final class ImageAsset extends NativeAsset {
    /**
     * Holds the image value exactly as it was passed in; it never changes after construction.
     */
    public final String value;

    public ImageAsset(String value, int id, boolean isRequired) {
        super(id, isRequired);
        this.value = value;
    }
}
