package app.widget;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the WidgetTeamSerializer singleton; every call gives back the same INSTANCE.
 */
public final class LeaderSerializerHolder {

    @NotNull
    public final KSerializer serializer() {
        return WidgetTeamSerializer.INSTANCE;
    }
}
