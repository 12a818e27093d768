/*
 * Returns SizeSettingsSerializer.INSTANCE on each call; SizeSettings exposes this companion as its
 * Companion.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SizeSettingsCompanion {
    @NotNull
    public final KSerializer serializer() {
        return SizeSettingsSerializer.INSTANCE;
    }
}
