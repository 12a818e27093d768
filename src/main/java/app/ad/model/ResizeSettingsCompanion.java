/*
 * Returns ResizeSettingsSerializer.INSTANCE on each call; ResizeSettings exposes this companion as
 * its Companion.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResizeSettingsCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ResizeSettingsSerializer.INSTANCE;
    }
}
