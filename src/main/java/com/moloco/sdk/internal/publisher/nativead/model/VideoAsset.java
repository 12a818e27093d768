package com.moloco.sdk.internal.publisher.nativead.model;

/**
 * Represents a video asset within a native ad response.
 */
public final class VideoAsset extends NativeAsset {
    /**
     * Holds the video value exactly as it was passed in; it never changes after construction.
     */
    public final String value;

    public VideoAsset(String value, int id, boolean isRequired) {
        super(id, isRequired);
        this.value = value;
    }
}
