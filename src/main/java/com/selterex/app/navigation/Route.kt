/*
 * Declares every navigation destination as a sealed hierarchy split into full screens, sheets and
 * dialogs, with each destination's arguments held as constructor properties. Destinations are
 * annotated for kotlinx.serialization so they and their arguments can be encoded.
 */
package com.selterex.app.navigation

import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.event.EventScreen
import com.selterex.domain.model.team.TeamTab
import kotlinx.serialization.Serializable

/**
 * Because Route and its nested interfaces are sealed, a `when` over them must handle every
 * destination listed here.
 */
sealed interface Route {
    sealed interface Screen : Route {
        @Serializable
        data object Standings : Screen

        @Serializable
        data class Team(val id : Int, val tab: TeamTab = TeamTab.Schedule) : Screen

        @Serializable
        data class Game(val id : Int) : Screen

        @Serializable
        data object News : Screen

        @Serializable
        data object StatLeaders : Screen

        @Serializable
        data class StatLeadersDetails(
            val tabIndex: Int,
            val sectionIndex : Int
        ) : Screen

        @Serializable
        data object Schedule : Screen

        @Serializable
        data class Player(
            val teamId : Int,
            val playerId : String
        ) : Screen

        @Serializable
        data object Settings : Screen

        @Serializable
        data class TeamList(val showBackButton: Boolean) : Screen

        @Serializable
        data class Draft(
            val leagueId: Int
        ) : Screen

        @Serializable
        data class DraftPick(
            val overallPick: Int,
            val teamId: Int
        ) : Screen

    }

    @Serializable
    sealed interface Sheet : Route {

        @Serializable
        data object Menu : Sheet

        @Serializable
        data object TimeZoneSelector : Sheet

        @Serializable
        data object ThemeSelector : Sheet

        @Serializable
        data object RemoveAds : Sheet

        @Serializable
        data object ScheduleFilter : Sheet

        /**
         * AlarmKey and EventScreen must themselves be serializable for this class to be
         * serializable.
         */
        @Serializable
        data class Notifications(
            val key: AlarmKey,
            val screen: EventScreen
        ) : Sheet

        /**
         * Distinct from Dialog.ServerAlert below; the two are separate objects and never equal.
         */
        @Serializable
        data object ServerAlert : Sheet

        @Serializable
        data object DraftFilter : Sheet

        @Serializable
        data class Legend(
            val key : String,
            val leagueId : Int
        ) : Sheet

        @Serializable
        data class BaseballPlayDetails(
            val gameId : Int,
            val playId : String
        ) : Sheet
    }

    sealed interface Dialog : Route {

        @Serializable
        data object ServerAlert : Dialog
    }
}
