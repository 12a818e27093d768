package app.settings2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Hands out ThemeDataLegacySerializer.INSTANCE as a KSerializer, the same shared object on every
 * call.
 */
public final class RecordSerializerProvider {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)ThemeDataLegacySerializer.INSTANCE;
    }
}
