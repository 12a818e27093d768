package com.selterex.domain.model.config

enum class ScheduleTypeSetting(val key: String) {
    List("list"),
    Calendar("calendar");

    companion object {
        /** Returns the setting whose key equals [key], or null if none matches. */
        fun fromKey(key: String?): ScheduleTypeSetting? {
            // A null key finds no match, because every entry has a non-null key.
            return values().find { it.key == key }
        }
    }
}
