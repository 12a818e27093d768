package app.widget;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the GameSerializer singleton; every call gives back the same INSTANCE.
 */
public final class TeamSeasonSerializerHolder {

    @NotNull
    public final KSerializer serializer() {
        return GameSerializer.INSTANCE;
    }
}
