/*
 * Returns ViewportSettingsSerializer.INSTANCE on each call; ViewportSettings exposes this
 * companion as its Companion.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SizeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ViewportSettingsSerializer.INSTANCE;
    }
}
