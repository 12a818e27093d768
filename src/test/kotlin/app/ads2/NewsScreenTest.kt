/*
 * Calls NewsViewModel.buildNewsItems on made-up article lists and reduces the output to a sequence
 * of "a" for an article and "ad" for an AdItem. The ad positions come from the AdConfigHolder's
 * configuration, with a default used when none is set.
 */
package app.ads2

import android.os.Looper
import app.data.AdConfigHolder
import app.data.NewsStore
import app.settings3.StandFixture
import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.ads.AdInlinePosition
import com.selterex.domain.model.news.NewsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric supplies the Android classes that StandFixture and the view model need.
 */
@RunWith(RobolectricTestRunner::class)
class NewsScreenTest {
    private val f = StandFixture()

    @After
    fun tearDown() = f.close()

    /**
     * By default the holder has no configuration set, so the default inline positions apply.
     */
    private fun newsViewModel(ads: AdConfigHolder = AdConfigHolder(f.holder, f.serializer)) = NewsViewModel(
        f.appInfo, f.favorites, NewsStore(f.api), f.teams, f.appConfig, f.notifier, f.formatter, f.tracker,
        ads, f.monitor, Dispatchers.Unconfined,
    )

    @Test
    fun adsGoAfterTheFirstArticlesThenEveryRepeatAndArticlesWithoutALinkAreDropped() = runBlocking {
        val viewModel = newsViewModel()
        // Nine linked articles plus one whose link is a single space; that last one is dropped.
        val news = (1..9).map { NewsItem(title = "t$it", link = "https://x/$it") } + NewsItem(title = "no link", link = " ")
        val kinds = viewModel.buildNewsItems(news).map { if (it is AdItem) "ad" else "a" }
        // two articles, an ad, then an ad after every six more articles
        assertEquals(listOf("a", "a", "ad", "a", "a", "a", "a", "a", "a", "ad", "a"), kinds)
    }

    @Test
    fun aConfiguredPositionPutsNoAdBeforeTheInitialArticles() = runBlocking {
        val ads = AdConfigHolder(f.holder, f.serializer)
        // First ad after 4 articles, then one after every 2.
        ads.configState.value = AdConfiguration(newsInlinePositions = AdInlinePosition(initial = 4, repeat = 2))
        val news = (1..6).map { NewsItem(title = "t$it", link = "https://x/$it") }
        val kinds = newsViewModel(ads).buildNewsItems(news).map { if (it is AdItem) "ad" else "a" }
        // 4 articles, an ad, 2 articles, an ad; an ad follows the last article because 6 = 4 + 2.
        assertEquals(listOf("a", "a", "a", "a", "ad", "a", "a", "ad"), kinds)
    }
}
