package app.widget;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the WidgetMoreSerializer singleton, reached through WidgetMore.Companion.
 */
public final class WidgetMoreCompanion {

    @NotNull
    public final KSerializer serializer() {
        return WidgetMoreSerializer.INSTANCE;
    }
}
