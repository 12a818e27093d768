/*
 * Returns ResizePropertiesMessageSerializer.INSTANCE on each call; ResizePropertiesMessage exposes
 * this companion as its Companion.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResizePropertiesCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ResizePropertiesMessageSerializer.INSTANCE;
    }
}
