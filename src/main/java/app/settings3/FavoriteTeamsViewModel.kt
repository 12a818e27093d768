/*
 * Builds the list of choices a settings screen offers for the app theme: the user's favorite teams
 * first, then the fixed color themes, then the remaining teams. The list is computed once, when
 * the view model is created, from the favorites provider, the team repository and the current
 * AppConfig theme. It is exposed as a read-only StateFlow, and nothing here updates it afterwards.
 * Each item marks itself selected by comparing itself against appConfig.theme.
 */
package app.settings3

import app.ads.AnalyticsDispatcher
import androidx.lifecycle.ViewModel
import app.theme.colorValue
import app.theme.labelRes
import com.selterex.domain.model.app.isCollegeOnly
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor
import app.scoreboard.model.toTeamDisplayOptions
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import appinfo.AppInfoImpl
import app.settings2.FavoriteTeamsProvider
import app.settings2.TeamLogoResolver
import repository.TeamRepository
import jg.logoColor
import jg.record
import jg.secondaryColor
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.settings2.DeviceAppInfo
import v9.contains

class FavoriteTeamsViewModel(
    favoriteTeamsProvider: FavoriteTeamsProvider,
    val teamRepository: TeamRepository,
    event: DeviceAppInfo,
    val appConfig: AppConfig,
    teamLogoResolver: TeamLogoResolver,
    dateLabelFormatter: DateLabelFormatter,
    analyticsDispatcher: AnalyticsDispatcher,
) : ViewModel() {
    private val teamFavoritesProvider = favoriteTeamsProvider
    val appInfo = event
    val teamResources = teamLogoResolver
    val resources = dateLabelFormatter
    val tracker = analyticsDispatcher

    /**
     * The order is fixed: favorites sorted by label, then color options in enum declaration order,
     * then the other teams sorted by label. The MutableStateFlow is not kept, so this snapshot
     * never changes for the life of the view model.
     */
    val teams = MutableStateFlow(buildList {
        addAll(teamFavoritesProvider.favoriteIds.map {
            // A favorite id that findTeam cannot resolve yields null and is dropped by
            // filterNotNull, so stale ids just vanish from the list.
            teamRepository.findTeam(it)?.let(::buildTeamItem)
        }.filterNotNull().sortedBy { it.label })

        // One entry per theme color option, mapped through its ThemeColor
        addAll(ThemeColorOption.entries.map {
            // valueOf requires every ThemeColorOption name to match a ThemeColor entry exactly; a
            // name with no match throws IllegalArgumentException while the view model is being
            // constructed.
            val color = ThemeColor.valueOf(it.name)
            // A color item is selected only when the theme is Theme.Color with this same color;
            // under a team theme every color item is unselected.
            FavoriteTeamsItem(
                id = "color-${color.name}",
                label = resources.getFormattedString(color.labelRes()),
                option = when (color) {
                    ThemeColor.SuperfanSportsDark -> ThemeColorOption.SuperfanSportsDark
                    ThemeColor.SuperfanSportsLight -> ThemeColorOption.SuperfanSportsLight
                    ThemeColor.LightBlue -> ThemeColorOption.LightBlue
                    ThemeColor.Blue -> ThemeColorOption.Blue
                    ThemeColor.Orange -> ThemeColorOption.Orange
                    ThemeColor.Red -> ThemeColorOption.Red
                    ThemeColor.Green -> ThemeColorOption.Green
                    ThemeColor.Brown -> ThemeColorOption.Brown
                    ThemeColor.Pink -> ThemeColorOption.Pink
                    ThemeColor.Purple -> ThemeColorOption.Purple
                    ThemeColor.Teal -> ThemeColorOption.Teal
                    ThemeColor.Gold -> ThemeColorOption.Gold
                    ThemeColor.Black -> ThemeColorOption.Black
                },
                primaryColor = color.colorValue(),
                tvNetworks = null,
                record = null,
                selected = when (val theme = appConfig.theme) {
                    is Theme.Color -> theme.color == color
                    is Theme.Team -> false
                },
            )
        })

        // College-only apps and other apps alike list every active team. Both casts throw
        // ClassCastException if the injected objects are other implementations.
        addAll((if ((appInfo as AppInfoImpl).app.isCollegeOnly)
            teamRepository.getTeams()
        else
            teamRepository.getTeams()).filter {
            // Temporary teams are skipped, as are teams the favorites provider reports through
            // contains, which keeps favorites from appearing twice.
            !it.isTemporary() && !teamFavoritesProvider.contains(it.id)
        }.map(::buildTeamItem).sortedBy { it.label })
    }.toImmutableList()).asStateFlow()

    /**
     * The "team-" id prefix keeps team items apart from "color-" items, so team 7 becomes
     * "team-7". The item is selected only under a Theme.Team with a matching teamId. The record is
     * filled only when appConfig allows logos.
     */
    fun buildTeamItem(team: Team) = FavoriteTeamsItem(
        id = "team-${team.id}",
        label = team.toTeamDisplayOptions(
            appConfig = appConfig,
        ).displayName(false),
        option = ThemeOptionTeam(team.id),
        primaryColor = team.logoColor,
        tvNetworks = team.secondaryColor,
        record = if (appConfig.logosAllowed()) team.record(teamResources) else null,
        selected = when (val theme = appConfig.theme) {
            is Theme.Team -> theme.teamId == team.id
            is Theme.Color -> false
        },
    )
}
