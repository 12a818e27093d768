/*
 * Returns ExpandPropertiesMessageSerializer.INSTANCE on each call; ExpandPropertiesMessage exposes
 * this companion as its Companion.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ExpandPropertiesCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ExpandPropertiesMessageSerializer.INSTANCE;
    }
}
