/*
 * Loads news for the favourite teams and the league, turns it into tabs with inline ad slots, and
 * exposes the result as news and top bar state flows. loadNews starts one collection of the
 * repository flow and cancels any earlier one. Each emission goes through buildTabs and
 * buildNewsItems and is published by updateNewsState. The top bar's refreshing flag is set before
 * loading and cleared after each emission. onPause stops the collection, onResume restarts it
 * after a pause, and a connectivity callback reloads when the network returns while no news is
 * loaded.
 */
package app.ads2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads2.InlineAdPosition
import app.adconfig.toInlinePosition
import app.ads.AnalyticsDispatcher
import analytics.events.News
import app.config.toAdConfiguration
import app.data.AdConfigHolder
import app.data.NewsStore
import app.format.toArticleDate
import appinfo.AppInfoImpl
import app.lifecycle.LifecycleCallbacks
import app.schedule.items.NewsItem2
import app.settings2.AppConfig
import app.settings2.FavoriteTeamsProvider
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import app.settings2.ResourceProvider
import repository.TeamRepository
import app.util.toSystemLocalDateTime
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.app.isCFB
import com.selterex.domain.model.news.NewsItem
import com.selterex.domain.model.news.NewsItems
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NewsViewModel(
    private val appInfo: analytics.events.Event,
    private val teamFavoritesProvider: FavoriteTeamsProvider,
    private val newsRepository: NewsStore,
    private val teamRepository: TeamRepository,
    private val appConfig: AppConfig,
    private val messaging: NoInternetNotifier,
    private val resources: ResourceProvider,
    private val tracker: AnalyticsDispatcher,
    adConfigurationRepository: AdConfigHolder,
    connectivityObserver: NetworkMonitor,
    private val dispatcher: CoroutineDispatcher
) : ViewModel(), LifecycleCallbacks {

    /**
     * Holds the single active news collection; loadNews replaces it and onPause cancels it.
     */
    private var newsJob: Job? = null

    /**
     * Read once at construction, so later ad config changes do not affect inline positions for
     * this view model.
     */
    val adConfiguration: AdConfiguration = adConfigurationRepository.toAdConfiguration()

    /**
     * Starts true so the connectivity callback may reload before the first onResume, and so the
     * onResume that follows init does not load again.
     */
    private var hasResumed: Boolean = true

    /**
     * Shows an empty message until the first emission replaces it.
     */
    private val _newsState = MutableStateFlow<Event>(MessageEvent(R.string.empty_string))
    val newsState: StateFlow<Event> = _newsState.asStateFlow()

    private val _topBarState = MutableStateFlow(NewsItem2(false))
    val topBarState: StateFlow<NewsItem2> = _topBarState.asStateFlow()

    init {
        // Reloads only while resumed, connected and not already showing NewsLoaded; for example, a
        // shown MessageEvent plus regained connectivity triggers loadNews.
        connectivityObserver.startCollecting(viewModelScope) { connected ->
            if (hasResumed && connected && _newsState.value !is NewsLoaded) {
                loadNews()
            }
        }
        loadNews()
    }

    fun loadNews() {
        // Cancelling first keeps two collections from writing state at the same time.
        newsJob?.cancel()
        _topBarState.value = NewsItem2.withRefreshing(_topBarState.value, true)
        // Favourite ids are read once per load, so a change in favourites needs another loadNews
        // call.
        newsJob = newsRepository.newsFlow(teamFavoritesProvider.favoriteIds)
            .distinctUntilChanged()
            .onEach { news ->
                updateNewsState(buildTabs(news), false)
                // Cleared after each emission, including those that yield a message rather than
                // tabs.
                _topBarState.value = NewsItem2.withRefreshing(_topBarState.value, false)
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    /**
     * A null or empty tab list becomes a message, and noConnection picks which message; the call
     * in loadNews passes false.
     */
    fun updateNewsState(list: List<NewsTab>?, noConnection: Boolean) {
        _newsState.value = if (!list.isNullOrEmpty()) {
            NewsLoaded(list.toImmutableList())
        } else {
            MessageEvent(if (noConnection) R.string.empty_news_no_connection else R.string.team_empty_news)
        }
    }

    override fun onResume() {
        // This reloads only after a pause, so a resume that follows init does not
        // start a second load.
        if (!hasResumed) {
            loadNews()
        }
        hasResumed = true
        // Each resume logs a screen view, flagged with whether any favourite teams exist.
        viewModelScope.launch {
            tracker.trackScreenView(News(teamFavoritesProvider.favoriteIds.isNotEmpty()))
        }
    }

    /**
     * Clearing hasResumed makes the next onResume reload, and it blocks connectivity reloads while
     * paused.
     */
    override fun onPause() {
        hasResumed = false
        newsJob?.cancel()
    }

    /**
     * The favourites' news first, then the league's; a list without items gives no tab.
     */
    suspend fun buildTabs(news: NewsItems?): List<NewsTab>? = news?.let {
        // With both lists empty this yields an empty list, which updateNewsState treats like null.
        buildList {
            if (news.teamNews.isNotEmpty()) add(NewsTab(teamTabLabel(), buildNewsItems(news.teamNews)))
            if (news.leagueNews.isNotEmpty()) add(NewsTab(leagueTabLabel(), buildNewsItems(news.leagueNews)))
        }
    }

    /**
     * One favourite team titles the tab with the team's name, several with the favourites label.
     */
    private fun teamTabLabel(): String {
        val ids = teamFavoritesProvider.favoriteIds
        return when {
            // A favourite id with no matching team gives an empty label, as does having no
            // favourites.
            ids.size == 1 -> teamRepository.findTeam(ids.first())?.name ?: ""
            ids.isNotEmpty() -> resources.getString(R.string.favorite_teams)
            else -> ""
        }
    }

    private fun leagueTabLabel(): String {
        // appInfo must be an AppInfoImpl here, since the cast throws otherwise.
        val app = (appInfo as AppInfoImpl).app
        // CFB apps use the fixed NCAA label; other apps use their first league's short name,
        // upper-cased, which requires at least one league.
        val league = if (app.isCFB) "NCAA" else app.leagues.first().shortName.uppercase()
        return "$league ${resources.getString(R.string.news)}"
    }

    suspend fun buildNewsItems(news: List<NewsItem>?) : ImmutableList<Keyed> {
        if (news.isNullOrEmpty()) return persistentListOf()

        return news
            .distinctBy { it.link }
            .mapNotNull { item ->
                val link = item.link?.takeIf { it.isNotBlank() } ?: return@mapNotNull null

                // The key comes from the link's hash, so articles that share a link would share a
                // key; the de-duplication above keeps that from happening within one list.
                ArticleItem(title = item.title, date = item.date?.let { it.toSystemLocalDateTime().toArticleDate() }, item.img, link, link.hashCode().toString())
            }
            .toMutableList<Keyed>().also { items ->
                if (!appConfig.isAdFree() && items.isNotEmpty()) {
                    // With no configured positions, the first ad follows article 2 and each later
                    // ad follows 6 more articles.
                    val position = adConfiguration.newsInlinePositions?.toInlinePosition() ?: InlineAdPosition(2, 6)
                    val initial = position.initial
                    val repeat = position.repeat
                    // A list no longer than initial gets one ad, AdItem(0), at its end; for
                    // example, 2 articles with initial 2 become article, article, ad.
                    if (items.size <= initial) {
                        items.add(AdItem(0))
                    } else {
                        // An ad follows the first `initial` articles, then one after every `repeat` articles
                        val itemsIterator = items.iterator()

                        val result = ArrayList<Keyed>()
                        var currentIndex = 0
                        var adIndex = 0

                        while (itemsIterator.hasNext()) {
                            val item = itemsIterator.next()
                            currentIndex++
                            result.add(item)

                            // With initial 2, repeat 6 and 15 articles, ads follow articles 2, 8
                            // and 14 as AdItem(0), AdItem(1) and AdItem(2); a repeat of 0 or less
                            // gives only the first ad.
                            if (currentIndex == initial || (currentIndex > initial && repeat > 0 && (currentIndex - initial) % repeat == 0)) {
                                result.add(AdItem(adIndex))
                                // The counter gives each ad a distinct index, and so a distinct
                                // key and inline position.
                                adIndex++
                            }
                        }
                        // The list is refilled in place because also passes this same list on to
                        // toImmutableList.
                        items.clear()
                        items.addAll(result)
                    }
                }
            }
            .toImmutableList()
    }
}
