/*
 * Holds a team's news as a state flow of articles plus an optional empty-list message. Loads start
 * from the connectivity observer, from onResume, or from direct fetchNews calls. Each load cancels
 * the previous collection, so one repository stream feeds the state at a time, and onPause stops
 * it. Every result goes through updateNews, which turns news items into articles and keeps the
 * items already shown when a result yields none.
 */
package com.selterex.app.compose.screen.team.news

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.navigation.ScreenParam
import com.selterex.app.compose.screen.news.NewsArticle
import com.selterex.app.ext.formatLocal
import com.selterex.app.provider.ConnectivityObserver
import com.selterex.app.provider.MessagingService
import com.selterex.app.provider.ResourceProvider
import com.selterex.domain.ext.toLocal
import com.selterex.domain.model.news.NewsItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger2
import repository.NewsRepository

class TeamNewsViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: ConnectivityObserver,
    private val newsRepository: NewsRepository,
    val messaging: MessagingService,
    val resources: ResourceProvider,
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Throws if the saved state has no value under ScreenParam.TeamId.key; any stored Number is
     * narrowed to Int.
     */
    private val teamId = savedStateHandle.get<Number>(ScreenParam.TeamId.key)!!.toInt()
    private val mutableState = MutableStateFlow(
        TeamNewsState(kotlinx.collections.immutable.implementations.immutableList.g_2.c, null)
    )
    val state = mutableState.asStateFlow()

    private var job: Job? = null

    init {
        // The observer's callback restarts the news collection, and its flow runs as long as
        // viewModelScope.
        connectivityObserver.observe { fetchNews() }.launchIn(viewModelScope)
    }

    override fun onResume(owner: LifecycleOwner) {
        fetchNews()
    }

    override fun onPause(owner: LifecycleOwner) {
        job?.cancel()
    }

    fun fetchNews() {
        job?.cancel()
        // On failure the error is logged and updateNews gets an empty list, so articles already
        // shown stay and the empty message appears only when there were none.
        job = newsRepository.observeNews(setOf(teamId))
            .asResult()
            .onEach { result ->
                result.fold(
                    { data -> mutableState.updateNews(data.teamNews) },
                    { e -> Logger2.log(this, e, null); mutableState.updateNews(emptyList()); messaging.awaitDismiss() },
                )
            }
            .launchIn(viewModelScope)
    }

    private fun MutableStateFlow<TeamNewsState>.updateNews(news: List<NewsItem>) {
        val newsItems = news
            .distinctBy { it.link }
            .mapNotNull { newsItem ->
                newsItem.link?.let {
                    // Example: items with links A, A and null give one article, built from the
                    // first A. The null-link item is dropped, and the article's id is A's hash
                    // code as text.
                    NewsArticle(
                        title = newsItem.title,
                        date = newsItem.date?.toLocal()?.formatLocal(),
                        imageUrl = newsItem.img,
                        url = it,
                        id = it.hashCode().toString(),
                    )
                }
            }
            .let { list -> l8.b_2.t0(list) }
        // An empty result keeps the items already shown
        val items = newsItems.ifEmpty { mutableState.value.items }
        value = TeamNewsState(
            items = items,
            message = if (items.isEmpty()) R.string.team_empty_news else null,
        )
    }
}
