/*
 * Draws the news screen. NewsScreen chooses between the empty message and a pager of tabs, and
 * hands each page to NewsPageContent; NewsListTab's lazy column shows ArticleView rows. Each
 * public function takes the caller's Composer and runs its body through inComposer, which invokes
 * the body with that composer and changed flags 0. Taps leave through onArticleTap, which
 * ArticleTapAction wraps for each article.
 */
package com.selterex.app.compose.screen.news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

/*
 * The news list's composables of this generation, in the compiled form their restart lambdas call (arguments,
 * the composer, the changed flags, then the defaults mask where there is one). Each body is a plain composable.
 */

@Suppress("UNCHECKED_CAST")
private fun inComposer(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** An article's row: title and date; a tap hands on its link. */
fun ArticleView(article: NewsArticle, onArticleTap: (String) -> Unit, composer: Composer, changed: Int) = inComposer(composer) {
    // Padding comes after clickable, so the whole padded area takes the tap, not just the text.
    Column(Modifier.fillMaxWidth().clickable(onClick = ArticleTapAction(onArticleTap, article)).padding(12.dp)) {
        // A null title becomes an empty string, so the row still draws its title Text.
        Text(article.title.orEmpty(), color = LocalAppColors.current.text.primary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        // The date line is drawn only when a date is present; nothing holds its space otherwise.
        article.date?.let { Text(it, color = LocalAppColors.current.text.secondary, fontSize = 13.sp) }
    }
    // The divider sits after the clickable column, so taps on it do nothing.
    HorizontalDivider(color = LocalAppColors.current.background.divider)
}

/** A tab's list: its articles (an ad slot takes no room where no ad is shown). */
fun NewsListTab(
    modifier: Modifier,
    items: ImmutableList<NewsListItem>,
    onArticleTap: (String) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) = inComposer(composer) {
    LazyColumn(modifier.fillMaxSize()) {
        // Keys come from each item's key (the article id, or ad-N for an ad slot), so rows keep
        // their state when the list changes, and duplicate keys make the lazy column throw.
        // contentType keeps articles and ad slots apart when compositions are reused.
        items(items.size, key = { items[it].key }, contentType = { if (items[it] is NewsArticle) "article" else "ad" }) {
            val item = items[it]
            // An ad slot composes nothing here, so it has no height.
            if (item is NewsArticle) ArticleView(item, onArticleTap, currentComposer, 0)
        }
    }
}

/** The screen: the tabs' titles over a pager of their lists, or the empty message when there is none. */
fun NewsScreen(state: NewsListState, onArticleTap: (String) -> Unit, composer: Composer, changed: Int) = inComposer(composer) {
    val pages = state.pages
    // With no tabs the pager is never created; the empty message shows only when emptyResId is
    // set, otherwise the screen stays blank.
    if (pages.isEmpty()) {
        state.emptyResId?.let { Text(stringResource(it), Modifier.padding(16.dp), color = LocalAppColors.current.text.primary) }
        return@inComposer
    }
    // rememberPagerState keeps the current page across recompositions; PageCountLambda over this
    // state supplies the page count.
    val pagerState = rememberPagerState(pageCount = PageCountLambda(state))
    // A scope tied to this composition, used to animate the pager when a tab is clicked.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize()) {
        // A single tab gets no tab row, only its list.
        if (pages.size > 1) {
            // Clamped so a shrinking page list never hands TabRow an index past its last tab; for
            // example, with the pager on page 3 and the pages cut to 2, tab 1 is selected.
            TabRow(selectedTabIndex = pagerState.currentPage.coerceIn(0, pages.size - 1)) {
                pages.forEachIndexed { index, page ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(page.title) },
                    )
                }
            }
        }
        // Each page's content is built from the state, onArticleTap and the page index, and is
        // composed only for the pages the pager lays out.
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
            NewsPageContent(state, onArticleTap, 0).invoke(page, currentComposer, 0)
        }
    }
}
