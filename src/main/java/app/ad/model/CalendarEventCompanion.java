/*
 * Returns the shared CreateCalendarEventMessageSerializer.INSTANCE on each call;
 * CreateCalendarEventMessage exposes this as its Companion.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CalendarEventCompanion {
    @NotNull
    public final KSerializer serializer() {
        return CreateCalendarEventMessageSerializer.INSTANCE;
    }
}
