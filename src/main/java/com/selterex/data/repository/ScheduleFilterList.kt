package com.selterex.data.repository

import com.selterex.domain.model.schedule.filter.ScheduleFilter

/**
 * Schedule filter list JSON decode for ScheduleFilterRepositoryImpl.
 */
internal suspend fun ScheduleFilterRepositoryImpl.filterList(): List<ScheduleFilter> {
    // A missing entry and an undecodable one both give an empty list, so callers cannot tell them
    // apart.
    val string = daoHandle.read("scheduleFilters") ?: return emptyList()
    /**
     * Decode generic list.
     */
    return serializer.decodeList(string, ScheduleFilter::class.java) ?: emptyList()
}
