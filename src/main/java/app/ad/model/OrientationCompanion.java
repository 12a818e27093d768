/*
 * Returns OrientationPropertiesMessageSerializer.INSTANCE on each call;
 * OrientationPropertiesMessage exposes this companion as its Companion.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OrientationCompanion {
    @NotNull
    public final KSerializer serializer() {
        return OrientationPropertiesMessageSerializer.INSTANCE;
    }
}
