package com.moloco.sdk.internal.publisher.nativead.model;

/**
 * Represents a text asset within a native ad response.
 */
public final class TextAsset extends NativeAsset {
    /** The text content of the asset. */
    public final String value;

    /**
     * The text is stored as given; the id and required flag are kept by NativeAsset.
     */
    public TextAsset(String value, int id, boolean isRequired) {
        super(id, isRequired);
        this.value = value;
    }
}
