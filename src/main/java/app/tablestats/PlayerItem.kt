/*
 * A section label item for a player. It holds the name, optional extra text, a headshot URL, an
 * order string and hand info, plus a flag that marks the label as indented.
 */
package app.tablestats

import app.scoreboard.model.HandInfo

data class PlayerItem(
    val name: String,
    val extra: String?,
    val headshotUrl: String?,
    val order: String?,
    val hand: HandInfo?,
    val indent: Boolean,
): SectionItem {
    override fun toString(): String =
        "Player(name=$name, extra=$extra, headshotUrl=$headshotUrl, order=$order, hand=$hand, indent=$indent)"
}
