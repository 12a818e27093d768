/*
 * Serializable interface also implemented by CollegeDivisionFilter. Its Companion refers to the
 * shared ScheduleFilterDashSerializerHolder instance.
 */
package app.settings2;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
@ir.g_2
public interface LeagueKeySource {
    @NotNull
    public static final ScheduleFilterDashSerializerHolder Companion = ScheduleFilterDashSerializerHolder.INSTANCE;
}
