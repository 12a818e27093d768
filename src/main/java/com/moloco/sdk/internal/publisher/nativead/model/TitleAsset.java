package com.moloco.sdk.internal.publisher.nativead.model;

/**
 * Represents a title asset within a native ad response.
 */
public final class TitleAsset extends NativeAsset {
    /** The text content of the asset. */
    public final String value;

    /**
     * The title text is stored as given; NativeAsset keeps the id and required flag.
     */
    public TitleAsset(String value, int id, boolean isRequired) {
        super(id, isRequired);
        this.value = value;
    }
}
