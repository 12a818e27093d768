/*
 * Immutable description of the stat leaders screen: one Section per pager page, each with optional
 * Content. Content is a flat, ordered list of Items that StatLeadersList renders one after
 * another, along with the flag that decides whether rows leave room for a picture.
 */
package com.selterex.app.compose.screen.statleaders

import kotlinx.collections.immutable.ImmutableList

/**
 * The stat leaders' list state of this generation: a section a filter (players, teams), each with its rows
 * (a big header naming the stat, the column header, the leaders' rows, the "view more" footer) and whether the
 * rows show pictures. The rows are built by StatLeadersDetailsViewModel under the names below.
 */
data class StatLeadersState(val sections: List<Section>) {

    /**
     * A null content means the page has nothing to list, and the screen draws nothing for it.
     */
    data class Section(val content: Content?)

    data class Content(val items: ImmutableList<Item>, val showingImage: Boolean)

    sealed interface Item {
        val id: String
        /**
         * key defaults to id, so ids must be unique among a section's items for the lazy list.
         */
        val key: String get() = id

        /** Whose leaders a row lists: a player's (a tap opens the team's player stats) or a team's. */
        enum class Type { Player, Team }

        data class BigHeader(override val id: String, val title: String, val description: String?) : Item

        /**
         * text titles the stat column; type chooses whether the name column is headed with the
         * player label or the team label.
         */
        data class Header(override val id: String, val text: String, val type: Type) : Item

        /**
         * A null teamId makes the row untappable, and isFirst draws the name in bold; details and
         * teamName join into the second line when they are not blank.
         */
        data class Row(
            override val id: String,
            val rank: String,
            val name: String,
            val details: String?,
            val stat: String,
            val teamName: String,
            val teamPictureUrl: String,
            val isFirst: Boolean,
            val teamKey: String?,
            val type: Type,
            val teamId: Int?,
        ) : Item

        /**
         * The link under a section to its full list: the stat's category and type name it, the section and the
         * filter (tab) place it.
         */
        data class Footer(
            override val id: String,
            val statCategory: String,
            val statType: String,
            val sectionIndex: Int,
            val filterIndex: Int,
        ) : Item
    }
}

/**
 * Short names for the item kinds, which the row composables import.
 */
typealias BigHeaderItem = StatLeadersState.Item.BigHeader
typealias HeaderItem = StatLeadersState.Item.Header
typealias RowItem = StatLeadersState.Item.Row
typealias FooterItem = StatLeadersState.Item.Footer
