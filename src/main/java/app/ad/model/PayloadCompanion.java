/*
 * Returns OrientationConfigSerializer.INSTANCE on each call; OrientationConfig exposes this
 * companion as its Companion.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PayloadCompanion {
    @NotNull
    public final KSerializer serializer() {
        return OrientationConfigSerializer.INSTANCE;
    }
}
