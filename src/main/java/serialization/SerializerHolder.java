/*
 * Exposes SerializerRegistry.INSTANCE, typed as a KSerializer, through a non-null serializer()
 * method.
 */
package serialization;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return SerializerRegistry.INSTANCE;
    }
}
