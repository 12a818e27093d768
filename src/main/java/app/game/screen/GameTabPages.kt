/*
 * Builds each game tab's view model and shows that tab's page. Each factory extension reads its
 * holder's component, pulls the bindings its view model needs with get() and a cast, and adds the
 * shared game plus a dispatcher from CoroutineModule. A few repositories are constructed on the
 * spot instead of being taken from the component. GameTabPage chooses a branch by GameTab and by
 * whether that tab's factory lambda returns non-null. It then asks viewModel for the model stored
 * under "game-tab-" plus the tab's name, so the factory runs only when the current store has no
 * model under that key, and later recompositions get the same instance.
 */
package app.game.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import analytics.events.Event
import app.data.LegendsRepository
import app.gamestats.GameStatsPage
import app.gamestats.GameStatsViewModel
import app.injection.CoroutineModule
import app.scoreboard.model.LegendScreenLink
import app.scoreboard.model.PlayerScreenLink
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import app.settings2.ThemeProvider
import com.selterex.domain.model.game.GameTab
import app.injection.CacheHolder as GameStatsFactory
import app.injection.NetworkHolder as GameInjuriesFactory
import analytics.events.ScheduleRepository
import app.data.InjuryRepository
import app.injury.InjuriesPage
import app.injury.InjuryViewModel
import com.selterex.network.NetworkApi
import com.selterex.network.service.InjuryNetworkService
import app.injection.ThemeHolder as GameMatchupFactory
import app.data.DivisionRepository
import app.data.TeamScheduleRepository
import app.gamedetail.GameDetailViewModel
import app.gamedetail.MatchupPage
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import repository.ConferenceRepository
import app.injection.ClockHolder as GameRecapFactory
import app.recap.model.RecapViewModel
import app.recap.ui.RecapPage
import app.settings2.TeamLogoResolver
import repository.TeamRepository
import app.settings2.GameViewModel as GameInstanceProvider
import app.injection.StorageHolder as GamePenaltiesFactory
import app.messages.GameViewModel as PenaltiesViewModel
import app.messages.PenaltiesPage
import app.injection.AuthHolder as GameLineupFactory
import app.lineups.LineupPage
import app.lineups.LineupViewModel
import android.content.res.Resources
import androidx.compose.ui.platform.LocalContext
import app.injection.SessionHolder as GameScoresFactory
import com.selterex.app.compose.screen.game.scores.GameScoresPage
import com.selterex.app.compose.screen.game.scores.GameScoresViewModel
import app.injection.LayoutHolder as GameOddsFactory
import app.injection.NavigationHolder as GameAnalysisFactory
import app.injection.SettingsHolder as BradeVanFactory
import analysis.GameAnalysisViewModel
import analysis.GameUiState
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import com.selterex.network.NetworkClient
import app.data.GameAnalysisRepository
import app.data.GameDetailsRepository
import app.data.GameRepository
import app.gamedetail2.GameDetailViewModel as OddsViewModel
import app.gamedetail2.OddsPage
import app.schedule.filter2.GameAnalysisContent
import app.serialization.Serializer
import app.util.collectWithLifecycle
import app.bradevan.BradeVanViewModel
import app.bradevan.PlaysPage
import appinfo.AppInfo

/*
 * The game screen's tab factories (#6-#15 of SwitchingProvider: each holds the provider that built it, and so the
 * graph) build each tab's view model for the game the tabs share (#5), with the application bindings it takes, as
 * the graph's view-model bindings do.
 */

/** The matchup tab's view model (the game's venue and broadcasts, the teams' records, the probable pitchers). */
fun GameMatchupFactory.create(game: GameInstanceProvider): GameDetailViewModel {
    // Each get() result is cast to the parameter type, so a binding of another type throws
    // ClassCastException at the moment the view model is created, not before.
    val c = theme.component
    // The matchup model takes the most bindings: connectivity, schedules, the offline notifier,
    // configuration, date labels, conferences, divisions and logos.
    return GameDetailViewModel(
        c.networkMonitor.get() as NetworkMonitor,
        c.teamScheduleRepository.get() as TeamScheduleRepository,
        c.noInternetNotifier.get() as NoInternetNotifier,
        c.appConfig.get() as AppConfig,
        c.dateLabelFormatter.get() as DateLabelFormatter,
        c.conferenceRepository.get() as ConferenceRepository,
        c.divisionRepository.get() as DivisionRepository,
        c.teamLogoResolver.get() as TeamLogoResolver,
        c.appInfo.get() as Event,
        game,
        CoroutineModule.provideDispatcher(),
    )
}

/** The odds tab's view model (the game's betting lines by scope, opening and current; the game's details). */
fun GameOddsFactory.create(game: GameInstanceProvider): OddsViewModel {
    val c = layout.component
    // GameDetailsRepository is constructed anew for each odds view model rather than taken from
    // the component.
    return OddsViewModel(
        c.appConfig.get() as AppConfig,
        c.dateLabelFormatter.get() as DateLabelFormatter,
        c.teamRepository.get() as TeamRepository,
        c.teamLogoResolver.get() as TeamLogoResolver,
        GameDetailsRepository(),
        c.gameRepository.get() as GameRepository,
        game,
        CoroutineModule.provideDispatcher(),
    )
}

/** The analysis tab's view model (the game's analysis, picks and fantasy pages, from the backend through the store). */
fun GameAnalysisFactory.create(game: GameInstanceProvider): GameAnalysisViewModel {
    val c = navigator.component
    // The analysis repository is built on each creation from NetworkClient's api, the component's
    // createCacheStore and the component's Serializer, and the view model receives it directly.
    return GameAnalysisViewModel(
        game,
        c.appConfig.get() as AppConfig,
        c.teamLogoResolver.get() as TeamLogoResolver,
        c.teamRepository.get() as TeamRepository,
        GameAnalysisRepository(NetworkClient.api(), c.createCacheStore(), c.serializer.get() as Serializer),
        c.appInfo.get() as AppInfo,
        CoroutineModule.provideDispatcher(),
    )
}

/** The injuries tab's view model (the teams' injured players in the game's week, from the backend). */
fun GameInjuriesFactory.create(game: GameInstanceProvider): InjuryViewModel {
    val c = network.component
    // InjuryRepository is built per view model around a new InjuryNetworkService over the
    // component's NetworkApi. The schedule repository comes from the component.
    return InjuryViewModel(
        game,
        c.scheduleRepository.get() as ScheduleRepository,
        InjuryRepository(InjuryNetworkService(c.networkApi.get() as NetworkApi)),
        c.noInternetNotifier.get() as NoInternetNotifier,
        c.appConfig.get() as AppConfig,
        c.appInfo.get() as Event,
        c.networkMonitor.get() as NetworkMonitor,
        CoroutineModule.provideDispatcher(),
    )
}

/** The stats tab's view model (the game's box score and the teams' player stats). */
fun GameStatsFactory.create(game: GameInstanceProvider): GameStatsViewModel {
    val c = cache.component
    // The stats model gets the legends repository as well, which its page uses for legend taps.
    return GameStatsViewModel(
        game,
        c.appConfig.get() as AppConfig,
        c.dateLabelFormatter.get() as DateLabelFormatter,
        c.appInfo.get() as Event,
        c.themeProvider.get() as ThemeProvider,
        c.legendsRepository.get() as LegendsRepository,
        CoroutineModule.provideDispatcher(),
    )
}

/** The recap tab's view model (the finished game's story, key performances and bets). */
fun GameRecapFactory.create(game: GameInstanceProvider): RecapViewModel {
    val c = clock.component
    // The recap model resolves logos and teams through the component's bindings.
    return RecapViewModel(
        game,
        c.appConfig.get() as AppConfig,
        c.teamLogoResolver.get() as TeamLogoResolver,
        c.teamRepository.get() as TeamRepository,
        c.appInfo.get() as Event,
        CoroutineModule.provideDispatcher(),
    )
}

/** The penalties tab's view model (a hockey game's penalties by period, from the game the tabs share). */
fun GamePenaltiesFactory.create(game: GameInstanceProvider): PenaltiesViewModel {
    val c = storage.component
    // Penalties take only the game, the logo resolver and the dispatcher.
    return PenaltiesViewModel(
        game,
        c.teamLogoResolver.get() as TeamLogoResolver,
        CoroutineModule.provideDispatcher(),
    )
}

/** The lineup tab's view model (a baseball game's lineups by team, from the game the tabs share). */
fun GameLineupFactory.create(game: GameInstanceProvider): LineupViewModel {
    val c = auth.component
    // The lineup model shares the legends repository with the stats model, because both pages
    // report legend taps.
    return LineupViewModel(
        game,
        c.appConfig.get() as AppConfig,
        c.appInfo.get() as Event,
        c.legendsRepository.get() as LegendsRepository,
        CoroutineModule.provideDispatcher(),
    )
}

/** The scores tab's view model (the scoring plays by period, from the game the tabs share: the other generation's). */
fun GameScoresFactory.create(game: GameInstanceProvider, resources: Resources): GameScoresViewModel {
    // resources is passed in because this factory has no Context of its own; GameTabPage reads it
    // from LocalContext.
    val c = session.component
    return GameScoresViewModel(
        game,
        c.teamRepository.get() as TeamRepository,
        c.teamLogoResolver.get() as TeamLogoResolver,
        resources,
        c.networkMonitor.get() as NetworkMonitor,
        CoroutineModule.provideDispatcher(),
    )
}

/** The plays tab's view model (the game's plays by drive, inning or period, from the game the tabs share). */
fun BradeVanFactory.create(game: GameInstanceProvider): BradeVanViewModel {
    val c = settings.component
    // The plays model receives appInfo cast to AppInfo, where most other tabs receive it cast to
    // Event.
    return BradeVanViewModel(
        game,
        c.appConfig.get() as AppConfig,
        c.teamLogoResolver.get() as TeamLogoResolver,
        c.appInfo.get() as AppInfo,
        CoroutineModule.provideDispatcher(),
    )
}

/**
 * The page of [tab]: its view model from its factory, kept in the screen's store under the tab's key, and the
 * tab's content. Tabs whose pages are not in the build yet show an empty page (see README).
 */
@Composable
fun GameTabPage(
    tab: GameTab,
    gameProvider: () -> GameInstanceProvider?,
    matchupFactory: () -> GameMatchupFactory?,
    statsFactory: () -> GameStatsFactory?,
    injuriesFactory: () -> GameInjuriesFactory?,
    recapFactory: () -> GameRecapFactory?,
    penaltiesFactory: () -> GamePenaltiesFactory?,
    lineupFactory: () -> GameLineupFactory?,
    scoresFactory: () -> GameScoresFactory?,
    onPlayerTap: (PlayerScreenLink) -> Unit,
    onLegendTap: (LegendScreenLink) -> Unit,
    oddsFactory: () -> GameOddsFactory? = { null },
    analysisFactory: () -> GameAnalysisFactory? = { null },
    playsFactory: () -> BradeVanFactory? = { null },
    onPlayDetailsTap: (String) -> Unit = {},
) {
    // gameProvider is read on every recomposition. While it returns null, every tab shows an empty
    // full-size Box.
    val game = gameProvider()
    // Branches are tried in order. A tab whose factory lambda returns null falls through to the
    // empty Box at the end, as does any tab not listed; the odds, analysis and plays factories
    // default to returning null.
    when {
        game == null -> Box(Modifier.fillMaxSize())
        // Each factory lambda is called twice, once in the condition and once inside the
        // initializer, and the !! relies on the second call still returning non-null.
        tab == GameTab.Odds && oddsFactory() != null -> OddsPage(
            viewModel(key = "game-tab-${tab.name}") { oddsFactory()!!.create(game) },
        )
        // The analysis page is a full-size Column around GameAnalysisContent, with headline and
        // tabs collected under the lifecycle.
        tab == GameTab.Analysis && analysisFactory() != null -> Column(Modifier.fillMaxSize()) {
            val analysis = viewModel(key = "game-tab-${tab.name}") { analysisFactory()!!.create(game) }
            val state by analysis.headline.collectWithLifecycle()
            // headline is cast to GameUiState, so it must emit that type. Only PlayerScreenLink
            // clicks are passed on, and other link types are ignored.
            GameAnalysisContent(analysis.tabs.collectWithLifecycle().value, analysis, state as GameUiState) {
                if (it is PlayerScreenLink) onPlayerTap(it)
            }
        }
        // The matchup, injuries and recap pages receive player taps only.
        tab == GameTab.Matchup && matchupFactory() != null -> MatchupPage(
            viewModel(key = "game-tab-${tab.name}") { matchupFactory()!!.create(game) }, onPlayerTap,
        )
        // The stats and lineup pages receive both player taps and legend taps.
        tab == GameTab.GameStats && statsFactory() != null -> GameStatsPage(
            viewModel(key = "game-tab-${tab.name}") { statsFactory()!!.create(game) }, onPlayerTap, onLegendTap,
        )
        tab == GameTab.Injuries && injuriesFactory() != null -> InjuriesPage(
            viewModel(key = "game-tab-${tab.name}") { injuriesFactory()!!.create(game) }, onPlayerTap,
        )
        tab == GameTab.Recap && recapFactory() != null -> RecapPage(
            viewModel(key = "game-tab-${tab.name}") { recapFactory()!!.create(game) }, onPlayerTap,
        )
        // The penalties page gets no tap callbacks at all.
        tab == GameTab.Penalties && penaltiesFactory() != null -> PenaltiesPage(
            viewModel(key = "game-tab-${tab.name}") { penaltiesFactory()!!.create(game) },
        )
        tab == GameTab.Lineup && lineupFactory() != null -> LineupPage(
            viewModel(key = "game-tab-${tab.name}") { lineupFactory()!!.create(game) }, onPlayerTap, onLegendTap,
        )
        // LocalContext is read here, in composition, because the initializer lambda passed to
        // viewModel is not composable.
        tab == GameTab.Scores && scoresFactory() != null -> {
            val resources = LocalContext.current.resources
            // onScroll is given a no-op, so this page's scrolling is not reported to the screen.
            GameScoresPage(viewModel(key = "game-tab-${tab.name}") { scoresFactory()!!.create(game, resources) }, onScroll = {})
        }
        // onPlayDetailsTap comes from GameTabsContent, which adds the game id before it calls
        // onBaseballPlayDetailsTap.
        tab == GameTab.Plays && playsFactory() != null -> PlaysPage(
            viewModel(key = "game-tab-${tab.name}") { playsFactory()!!.create(game) }, onPlayerTap, onPlayDetailsTap,
        )
        else -> Box(Modifier.fillMaxSize())
    }
}
