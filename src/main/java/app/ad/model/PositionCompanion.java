package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PositionCompanion {
    @NotNull
    public final KSerializer serializer() {
        return PositionSerializer.INSTANCE;
    }
}
