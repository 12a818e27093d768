package app.widget;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the WidgetBaseballFieldSerializer singleton; every call gives back the same INSTANCE.
 */
public final class PlayerSerializerHolder {

    @NotNull
    public final KSerializer serializer() {
        return WidgetBaseballFieldSerializer.INSTANCE;
    }
}
