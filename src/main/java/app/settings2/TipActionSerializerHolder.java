/*
 * Returns the serializer held by DeviceController.serializerLazy. It is created on first access
 * and reused as the same instance afterwards.
 */
package app.settings2;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TipActionSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        KSerializer serializer = (KSerializer)((Lazy)DeviceController.serializerLazy).getValue();
        return serializer;
    }
}
