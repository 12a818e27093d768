/*
 * Returns FlagPayloadSerializer.INSTANCE on each call; FlagPayload exposes this companion as its
 * Companion.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FlagPayloadCompanion {
    @NotNull
    public final KSerializer serializer() {
        return FlagPayloadSerializer.INSTANCE;
    }
}
