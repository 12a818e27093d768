/*
 * Message carrying a params map that the masked constructor requires; its serializer comes from
 * the Companion, and descriptors holds one entry built from LazySerializers.CALENDAR_PARAMS.
 */
package app.ad.model;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

@dr.f_2("createCalendarEvent")
@dr.g_2
public final class CreateCalendarEventMessage extends BaseMessage {
    @NotNull
    public static final CalendarEventCompanion Companion = new CalendarEventCompanion();
    public static final lp.h_2[] descriptors;
    public final Map params;

    public CreateCalendarEventMessage(int seen, Map params) {
        super();
        // Bit 0 of seen marks params as present: seen 0 throws, while seen 1 stores params.
        if(1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, CreateCalendarEventMessageSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.params = params;
        }
    }

    static {
        descriptors = new lp.h_2[]{wr.g_2.J(lp.i_2.PUBLICATION, LazySerializers.CALENDAR_PARAMS)};
    }
}
