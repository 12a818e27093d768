/*
 * Maps alarm keys to the id and type that a notification subscription item carries. Both when
 * blocks are exhaustive over the sealed AlarmKey, so a new kind of key will not compile until it
 * is handled here.
 */
package com.selterex.domain.model.alarm

/** What an item of the notification subscriptions (request.NotificationItem) is set on, by the name the backend takes. */
enum class NotificationItemType {
    Game,
    /**
     * apiName lowercases the constant's name, giving "game" and "team", the same prefixes AlarmKey
     * uses.
     */
    Team;

    /** "game" or "team", as the alarm's own key names it (AlarmKey.key). */
    fun apiName(): String = name.lowercase()
}

/** The id the subscription item carries: the game's or the team's. */
val AlarmKey.notificationItemId: Int
    get() = when (this) {
        is AlarmKey.GameAlarm -> gameId
        is AlarmKey.TeamAlarm -> teamId
    }

/**
 * GameAlarm gives Game and TeamAlarm gives Team, paired with the ids from notificationItemId.
 */
val AlarmKey.notificationItemType: NotificationItemType
    get() = when (this) {
        is AlarmKey.GameAlarm -> NotificationItemType.Game
        is AlarmKey.TeamAlarm -> NotificationItemType.Team
    }
