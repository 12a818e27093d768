package app.widget;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the WidgetStateSerializer2 singleton; every call gives back the same INSTANCE.
 */
public final class TeamSerializerHolder {

    @NotNull
    public final KSerializer serializer() {
        return WidgetStateSerializer2.INSTANCE;
    }
}
