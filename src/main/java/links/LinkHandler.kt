/*
 * Keeps the team news tab's state for the route's team. Each time the connectivity monitor reports
 * a connection, fetchNews restarts the collection of the news store's flow for that team. Every
 * emission becomes a deduplicated article list in the state. A null emission also asks the
 * notifier to show the no-internet message when offline.
 */
package links

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.ads2.ArticleItem
import app.data.NewsStore
import app.format.toArticleDate
import app.settings2.DateLabelFormatter
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import app.util.toSystemLocalDateTime
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.navigation.Route
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The team news tab's state: the articles, and the message shown when there are none. */
data class TeamNewsState(val items: ImmutableList<ArticleItem>, val message: Int?)

/**
 * The team screen's news tab (SwitchingProvider #34, the view model of the release key "ql.c"; the
 * other generation's copy is compose/screen/team/news/TeamNewsViewModel): the articles of the
 * route's team, one per link, reloaded when the connection comes back.
 */
class LinkHandler(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: NetworkMonitor,
    private val newsRepository: NewsStore,
    val messaging: NoInternetNotifier,
    val resources: DateLabelFormatter,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * The id comes from the typed Team route in the saved state, so this view model must be
     * created for a Team route.
     */
    private val teamId = savedStateHandle.toRoute<Route.Screen.Team>().id

    private val mutableState = MutableStateFlow(TeamNewsState(persistentListOf(), null))
    val state: StateFlow<TeamNewsState> = mutableState.asStateFlow()

    private var job: Job? = null

    init {
        // Init starts no fetch of its own; loading begins only with a connected report.
        connectivityObserver.startCollecting(viewModelScope) { connected -> if (connected) fetchNews() }
    }

    fun fetchNews() {
        // Only one collection runs, so an older fetch cannot overwrite a newer state.
        job?.cancel()
        // flowOn runs both the store's flow and the onEach step on the dispatcher. launchIn ties
        // the collection to viewModelScope, so it stops when the view model is cleared.
        job = newsRepository.newsFlow(setOf(teamId))
            .onEach { news ->
                if (news == null) messaging.showNoInternetIfOffline()
                updateNews(news?.teamNews.orEmpty())
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    private fun updateNews(news: List<com.selterex.domain.model.news.NewsItem>) {
        // distinctBy runs before the link check, so all items with a null link collapse into one,
        // and mapNotNull then drops it.
        val articles = news.distinctBy { it.link }.mapNotNull { item ->
            val link = item.link ?: return@mapNotNull null
            // The link's hash, as a string, becomes the item's key. The date is converted to local
            // time before it is formatted.
            ArticleItem(item.title, item.date?.toSystemLocalDateTime()?.toArticleDate(), item.img, link, link.hashCode().toString())
        }
        // An empty answer keeps the articles already shown.
        val items = articles.ifEmpty { mutableState.value.items }.toImmutableList()
        // The message appears only when there are still no articles, for example when a first load
        // returns nothing.
        mutableState.value = TeamNewsState(items, if (items.isEmpty()) R.string.team_empty_news else null)
    }
}
