/*
 * Serializable interface implemented by CollegeDivisionFilter. Its Companion refers to the shared
 * ScheduleFilterLegacyCompanion instance.
 */
package app.settings2;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
@ir.g_2
public interface FilterSource {
    @NotNull
    public static final ScheduleFilterLegacyCompanion Companion = ScheduleFilterLegacyCompanion.instance;
}
