/*
 * Derives name strings and headshot URLs for players; the player overload picks an id and passes
 * URL building to the team.
 */
@file:JvmName("PlayerKt")

package com.selterex.domain.model.player

import com.selterex.domain.model.team.Team

/**
 * Prefers idHeadshot and falls back to id, so this is null only when both are null.
 */
val Player.headshotId: String? get() = this.idHeadshot ?: this.id

val Player.fullName: String get() = "$first $last"
val Player.fullNameBreak: String get() = "$first\n$last"

val Player.lastFirst: String get() = "$last, $first"

/**
 * An empty first name gives just the last name; first "Ann", last "Lee" gives "A.Lee".
 */
val Player.firstInitialLast: String get() = if(this.first.isNotEmpty()) "${this.first.substring(0, 1)}.$last" else this.last

fun Team.headshotUrl(headshotId: String?, type: PlayerPictureType = PlayerPictureType.Regular): String? {
    return headshotId?.let {
        "https://api.sports-data.example/player-pic/${appLeague.id}/$headshotId/${this.shortName}/${type.key}"
    }
}

fun Player.headshotUrl(team: Team?, type: PlayerPictureType = PlayerPictureType.Regular): String? {
    return headshotId?.let {
        team?.headshotUrl(it, type)
    }
}
