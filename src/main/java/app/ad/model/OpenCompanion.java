/*
 * Returns OpenPayloadSerializer.INSTANCE on each call; OpenMessage exposes this companion as its
 * Companion.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OpenCompanion {
    @NotNull
    public final KSerializer serializer() {
        return OpenPayloadSerializer.INSTANCE;
    }
}
