/*
 * Renders the news screen from NewsViewModel state. NewsScreen collects the view model's top bar
 * and news flows, passes the top bar state up, and shows either a message or the loaded tabs.
 * NewsContent gives each NewsTab one page in a TabPager. ArticleList draws each tab's entries as
 * article rows or inline ad banners, and ArticleItem draws one tappable row. A tapped article's
 * url is opened through the local uri launcher inside a coroutine.
 */
package app.ads2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ads2.AdPlacement
import ads2.IndexedInlinePosition
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.LifecycleCallbacksEffect
import app.main.ui.TaskState.LocalUriLauncher
import app.schedule.items.NewsItem2
import app.theme.LocalColorScheme
import app.ui.components.AdBanner
import app.ui.components.AppLazyColumn
import app.ui.components.RemoteImage
import app.ui.message.EmptyMessage
import app.util.collectWithLifecycle
import com.selterex.domain.model.ads.AdScreen
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import ui.tabs.TabPager

/**
 * The whole padded row is the tap target, and tapping it hands the same ArticleItem back to
 * onArticleTap.
 */
@Composable
fun ArticleItem(article: ArticleItem, onArticleTap: (ArticleItem) -> Unit) {
    val colors = LocalColorScheme.current
    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                onArticleTap(article)
            }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A missing image url is passed to RemoteImage as an empty string, so the image slot is
        // always laid out.
        RemoteImage(
            article.imageUrl ?: "",
            Modifier
                .padding(end = 12.dp)
                .height(132.dp)
                .clip(RoundedCornerShape(10)))
        Column (modifier = Modifier.fillMaxWidth().wrapContentSize()) {
            // A null title or date leaves out that Text entirely instead of showing an empty line.
            article.title?.let { Text(it, color = colors.texts.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold) }
            article.date?.let { Text(it, color = colors.texts.surfaceVariant, fontSize = 13.sp, fontWeight = FontWeight.Normal) }
        }
    }
}

@Composable
fun ArticleList(modifier: Modifier = Modifier, items: ImmutableList<Keyed>, onArticleTap: (ArticleItem) -> Unit) {
    val colors = LocalColorScheme.current
    AppLazyColumn(modifier = modifier.background(colors.surfaces.surfaceAlt)) {
        // An AdItem is the news placement's inline slot at its index; any other Keyed type renders nothing here.
        items(items) { item ->
            when (item) {
                is ArticleItem -> ArticleItem(item, onArticleTap = onArticleTap)
                is AdItem -> AdBanner(AdPlacement.News, IndexedInlinePosition(item.index), AdScreen.News)
                else -> Unit
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NewsContent(data: NewsLoaded, onArticleTap: (ArticleItem) -> Unit) {
    val colors = LocalColorScheme.current
    // The page count comes from data.tabs.size, so the pager has exactly one page per tab.
    val statePager = rememberPagerState { data.tabs.size }
    TabPager(
        data.tabs,
        statePager,
        colors.accent,
        { Text(it.label) }
    ) { page ->
        val tab = data.tabs[page]
        // Each page lists only the items of the tab at its own index.
        ArticleList(Modifier, tab.items, onArticleTap)
    }
}

@Composable
fun NewsScreen(newsViewModel: NewsViewModel = hiltViewModel(), onTopBarStateChange: (NewsItem2) -> Unit) {
    // The view model implements LifecycleCallbacks, and its onResume and onPause are what start
    // and stop news loading.
    LifecycleCallbacksEffect(newsViewModel)

    val topBarState by collectWithLifecycle(newsViewModel.topBarState)
    // This runs on every recomposition of NewsScreen with the current top bar state, not only when
    // that state changes.
    onTopBarStateChange(topBarState)

    val newsState by collectWithLifecycle(newsViewModel.newsState)

    // This is a statement, not an exhaustive when, so an Event that is neither a MessageEvent nor
    // NewsLoaded renders nothing.
    when (val state = newsState) {
        is MessageEvent -> EmptyMessage(stringResource(state.message))
        is NewsLoaded -> {
            // The scope is remembered in this branch, so the launches it starts end when the
            // branch leaves composition.
            val coroutineScope = rememberCoroutineScope()
            val uriLauncher = LocalUriLauncher.current
            NewsContent(data = state, onArticleTap = { article ->
                coroutineScope.launch {
                    // A null article url is passed on as an empty string.
                    uriLauncher.openUri(article.url.orEmpty())
                }
            })
        }
    }
}
