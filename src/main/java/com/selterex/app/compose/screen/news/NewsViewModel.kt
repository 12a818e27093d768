/*
 * Loads news for the user's favorite teams and the selected league, and publishes it as a
 * NewsListState through uiState. A fetch starts in init, on every connectivity callback, and on
 * each resume after the first; onPause cancels the running fetch. fetchNews cancels any earlier
 * job so an older result can't overwrite a newer one. It then builds up to two tabs, team news
 * first and league news second. buildItems turns each list into articles without repeated links
 * and, unless a purchase is recorded, adds ad placeholders. A failure keeps the existing tabs and
 * shows an error.
 */
package com.selterex.app.compose.screen.news

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.ext.formatForDisplay
import com.selterex.app.model.AppSettings
import com.selterex.app.model.TeamDisplay
import com.selterex.app.provider.ConnectivityObserver
import com.selterex.app.provider.MessagingService
import com.selterex.app.provider.ResourceProvider
import com.selterex.app.provider.UserMessage
import com.selterex.domain.ext.toLocalDateTime
import com.selterex.domain.model.news.NewsItem
import com.selterex.domain.model.news.NewsItems
import com.selterex.domain.usecase.AnalyticsTracker
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.FavoriteUseCase
import com.selterex.domain.usecase.LeagueSelection
import com.selterex.domain.usecase.TeamLookup
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import logging.Logger2
import repository.NewsRepository
import repository.PurchaseRepository
import settings.SettingsUtils
import ui.ScreenHeader

class NewsViewModel(
  leagueContext: AppSettings,
  private val favorites: FavoriteUseCase,
  private val newsRepository: NewsRepository,
  private val teamLookup: TeamLookup,
  private val settings: AppConfigProvider,
  private val purchaseRepository: PurchaseRepository,
  val messaging: MessagingService,
  val resources: ResourceProvider,
  tracker: AnalyticsTracker,
  connectivityObserver: ConnectivityObserver,
) : ViewModel(), DefaultLifecycleObserver {

  /**
   * The constructor's AppSettings is kept under its LeagueSelection type, which is why the league
   * title can cast it back to AppSettings.
   */
  private val leagueContext: LeagueSelection = leagueContext

  private val leadingItemCount = 2
  private val adInterval = 7

  private var fetchJob: Job? = null
  private var paused = true

  /**
   * The starting state has no tabs and a header flag of true; every later result or failure
   * rebuilds the header with the same title and the flag set to false.
   */
  private val _uiState = MutableStateFlow(
    NewsListState(
      tabs = persistentListOf(),
      header = ScreenHeader(R.string.news, true),
      emptyResId = null
    )
  )

  val uiState: StateFlow<NewsListState> = _uiState.asStateFlow()

  init {
    connectivityObserver.observe {
      fetchNews()
    }.launchIn(com.google.android.material.internal.c_2.K(this))
    fetchNews()
    tracker.trackScreen("news")
  }

  override fun onResume(owner: LifecycleOwner) {
    // A fetch starts here only when paused is false; paused is then set to false either way, so
    // every resume after the first one refetches.
    if (!paused) {
      fetchNews()
    }
    paused = false
  }

  override fun onPause(owner: LifecycleOwner) {
    // The job is only cancelled, not cleared, so the next fetchNews cancels it again with no
    // effect.
    fetchJob?.cancel()
  }

  fun showBrowserUnavailableMessage() {
    com.google.android.material.internal.c_2.K(this).launch {
      messaging.showMessage(
        UserMessage(resources.getFormattedString(R.string.browser_unavailable))
      )
    }
  }

  fun fetchNews() {
    fetchJob?.cancel()
    // The favorite IDs are read once for the request, but the team tab title reads them again when
    // the result arrives, so the two reads can see different sets.
    val teamIds = favorites.favoriteTeamIds()
    val news = kotlin.jvm.internal.f_2.G(newsRepository.getNews(teamIds))
    fetchJob = kotlin.jvm.internal.f_2.k0({ result: Result<NewsItems> ->
      result.onSuccess { newsItems ->
        val pages: MutableList<NewsPage> = mutableListOf()
        if (newsItems.teamNews.isNotEmpty()) {
          // The title is empty with no favorites. With exactly one favorite it is that team's
          // display name, or empty if the lookup fails. With several it is the favorite_teams
          // string.
          val title = if (favorites.favoriteTeamIds().isNotEmpty()) {
            if (favorites.favoriteTeamIds().size == 1) {
              val team = teamLookup.getTeam(favorites.favoriteTeamIds().first())
              if (team != null) {
                TeamDisplay.of(team, settings.displaySettings(), isHomeTeam = false, isNeutralSite = true)
                  .format(ellipsize = false).orEmpty()
              } else {
                ""
              }
            } else resources.getString(R.string.favorite_teams)
          } else ""
          pages.add(
            NewsPage(
              title = title,
              items = buildItems(newsItems.teamNews)
            )
          )
        }
        if (newsItems.leagueNews.isNotEmpty()) {
          val league = leagueContext
          // For a non-NCAA league the short name is upper-cased, so a short name of "nfl" gives
          // "NFL" followed by the news string.
          val title = if (SettingsUtils.isNcaa(league)) {
            "NCAA ${resources.getString(R.string.news)}"
          } else {
            "${(league as AppSettings).league.shortName.uppercase()} ${resources.getString(R.string.news)}"
          }
          pages.add(
            NewsPage(
              title = title,
              items = buildItems(newsItems.leagueNews)
            )
          )
        }
        val uiState = _uiState
        // With no pages, the previous tabs stay on screen, and the empty message appears only if
        // those tabs are also empty.
        val tabs = if (pages.isEmpty()) _uiState.value.tabs else l8.b_2.t0(pages)
        uiState.value = NewsListState(
          tabs = tabs,
          header = ScreenHeader(_uiState.value.header.titleRes, false),
          emptyResId = if (tabs.isEmpty()) R.string.game_empty_news else null
        )
      }.onFailure {
        Logger2.logError(this, it, null)
        val uiState = _uiState
        // The error path keeps the old tabs and shows the empty message only when no tabs exist
        // yet.
        uiState.value = NewsListState(
          tabs = _uiState.value.tabs,
          header = ScreenHeader(_uiState.value.header.titleRes, false),
          emptyResId = R.string.game_empty_news.takeIf { _uiState.value.tabs.isEmpty() }
        )
        messaging.showError()
      }
    }, news).launchIn(com.google.android.material.internal.c_2.K(this))
  }

  fun buildItems(newsItems: List<NewsItem>?): jd.b_2<NewsListItem> {
    // A null or empty list gives an empty list, so no ad is added for it.
    if (newsItems.isNullOrEmpty()) return persistentListOf()

    // 1. Filter for distinct links
    val seenLinks = HashSet<String?>()
    val distinctNewsItems = mutableListOf<NewsItem>()
    for (newsItem in newsItems) {
      // add returns false for a link it has already seen, so the first item with a given link
      // wins. All null links share one key, but they are dropped in the next step anyway.
      if (seenLinks.add(newsItem.link)) {
        distinctNewsItems.add(newsItem)
      }
    }

    // 2. Map filtered items to NewsArticle, skipping invalid ones
    val newsArticles = distinctNewsItems.mapNotNull { newsItem ->
      val link = newsItem.link
      if (link.isNullOrBlank()) {
        null
      } else {
        NewsArticle(
          title = newsItem.title,
          date = newsItem.date?.toLocalDateTime()?.formatForDisplay(),
          image = newsItem.img,
          url = link,
          id = link.hashCode().toString()
        )
      }
    }.toMutableList<NewsListItem>()

    // An ad is added only when at least one article survives filtering.
    if (!purchaseRepository.isPurchased() && newsArticles.isNotEmpty()) {
      if (newsArticles.size <= leadingItemCount) {
        // Too few items to interleave ads, so a single ad goes at the end
        newsArticles.add(AdListItem(0))
      } else {
        // An ad follows the first leadingItemCount items, then every adInterval items
        val adNewsArticles = mutableListOf<NewsListItem>()
        var adIndex = 0
        newsArticles.forEachIndexed { index, scoreItems ->
          adNewsArticles.add(scoreItems)
          val position = index + 1
          // With leadingItemCount 2 and adInterval 7, ten articles get ads after positions 2 and
          // 9, with ad indices 0 and 1; the next would follow position 16. Position 1 gives (1 -
          // 2) % 7 = -1 in Kotlin, so it gets no ad.
          if (position == leadingItemCount || (position - leadingItemCount) % adInterval == 0) {
            adNewsArticles.add(AdListItem(adIndex++))
          }
        }
        newsArticles.clear()
        newsArticles.addAll(adNewsArticles)
      }
    }
    return l8.b_2.t0(newsArticles)
  }
}
