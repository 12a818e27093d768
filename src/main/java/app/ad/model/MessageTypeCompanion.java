/*
 * Returns StorePictureMessageSerializer.INSTANCE on each call; StorePictureMessage exposes this
 * companion as its Companion.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MessageTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return StorePictureMessageSerializer.INSTANCE;
    }
}
