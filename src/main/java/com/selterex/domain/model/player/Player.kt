/*
 * Declares the common player fields. Only the first and last names are required; the rest are
 * nullable.
 */
package com.selterex.domain.model.player

/** What every kind of player the server sends has in common. */
interface Player {
    val id: String?
    val idHeadshot: String?
    val first: String
    val last: String
    val position: String?
    val jersey: String?
}
