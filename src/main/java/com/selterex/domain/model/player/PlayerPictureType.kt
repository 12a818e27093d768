/*
 * Picture variants whose key becomes the last segment of headshot URLs.
 */
package com.selterex.domain.model.player

enum class PlayerPictureType(val key: String) {
    Regular("R"),
    PlayerDetailScreen("D")
}
