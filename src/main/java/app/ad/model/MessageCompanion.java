/*
 * Gets BaseMessage's serializer by casting the static BaseMessage.descriptor to lp.h_2 and
 * returning its getValue() as a KSerializer.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MessageCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((lp.h_2)BaseMessage.descriptor).getValue();
    }
}
