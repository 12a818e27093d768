/*
 * Returns PlayVideoSerializer.INSTANCE on each call; PlayVideoMessage exposes this companion as
 * its Companion.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ExpandCompanion {
    @NotNull
    public final KSerializer serializer() {
        return PlayVideoSerializer.INSTANCE;
    }
}
