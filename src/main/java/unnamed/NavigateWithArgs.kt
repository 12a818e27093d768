/*
 * Casts the two arguments by kind and hands the matching route to n8.z_2.b with the stored
 * navigator. Kind 0 builds a notifications sheet, 1 a baseball play sheet, 2 a draft pick screen,
 * and any other kind a stat leaders screen. A null or mistyped argument makes its cast throw
 * before anything is navigated, and every successful call returns Unit.
 */
package unnamed

import com.selterex.app.navigation.Route
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.event.EventScreen

/**
 * Navigates to a route built from the two given arguments
 */
class NavigateWithArgs(@JvmField val navigator: androidx.navigation.NavHostController, @JvmField val kind: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(
        val1: Any?,
        val2: Any?,
    ): Any {
        when {
            kind == 0 -> {
                val alarmKey = val1 as AlarmKey
                val eventScreen = val2 as EventScreen
                n8.z_2.b(navigator, Route.Sheet.Notifications(alarmKey, eventScreen))
            }

            kind == 1 -> {
                val id = val1 as Int
                val playId = val2 as String
                n8.z_2.b(navigator, Route.Sheet.BaseballPlayDetails(id, playId))
            }

            kind == 2 -> {
                val round = val1 as Int
                val draftYear = val2 as Int
                n8.z_2.b(navigator, Route.Screen.DraftPick(round, draftYear))
            }

            else -> {
                val leaderCategoryKey = val1 as Int
                val seasonYear = val2 as Int
                n8.z_2.b(
                    navigator,
                    Route.Screen.StatLeadersDetails(leaderCategoryKey, seasonYear),
                )
            }
        }
        return Unit
    }
}
