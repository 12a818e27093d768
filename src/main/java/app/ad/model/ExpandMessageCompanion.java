/*
 * Returns ExpandMessageSerializer.INSTANCE on each call; ExpandMessage exposes this companion as
 * its Companion.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ExpandMessageCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ExpandMessageSerializer.INSTANCE;
    }
}
