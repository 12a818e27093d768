/*
 * Returns the serializer held by ThemeColorSetting.serializerLazy. The Lazy creates it on first
 * access and reuses it afterwards.
 */
package app.settings2;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerProvider {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)ThemeColorSetting.serializerLazy).getValue();
    }
}
