/*
 * Maps the server's numeric league ids to leagues, each with a short name and a sport. The ids
 * skip 2, 4 and 7, so an entry's id and its position in entries differ.
 */
package com.selterex.domain.model.app

import com.selterex.domain.model.league.Sport

/**
 * The leagues the apps cover; ids are the server's league ids (see LeagueConfig), not ordinals.
 */
enum class AppLeague(val id: Int, val shortName: String, val sport: Sport) {
    /**
     * Several leagues share a sport: NBA, CBB, WCBB and WNBA are Basketball, and NFL and CFB are
     * Football. A sport check alone can't tell these leagues apart.
     */
    NBA(1, "NBA", Sport.Basketball),
    NFL(3, "NFL", Sport.Football),
    NHL(5, "NHL", Sport.Hockey),
    MLB(6, "MLB", Sport.Baseball),
    CFB(8, "CFB", Sport.Football),
    CBB(9, "CBB", Sport.Basketball),
    WCBB(10, "WCBB", Sport.Basketball),
    WNBA(11, "WNBA", Sport.Basketball),
    ;

    companion object {
        /** An id no league has falls back to NFL, the league of this app. */
        fun from(id: Int): AppLeague = entries.firstOrNull { it.id == id } ?: NFL
    }
}
