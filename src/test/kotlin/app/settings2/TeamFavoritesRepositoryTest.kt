/*
 * Exercises TeamFavoritesRepository directly over AppPreferences: first-launch and interstitial
 * times, the favourite game and team ids, and, through AppReviewPolicy, a review decision that
 * combines the stored switch, the install time and the last review time. Each test builds its
 * repository on the application context's preferences, so what one step writes is what the next
 * step reads.
 */
package app.settings2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.AppPreferences
import app.serialization.Serializer
import appinfo.AppInfoImpl
import androidx.datastore.preferences.core.edit
import app.ads.AnalyticsDispatcher
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The app-config store (index 13) on the "appConfig" preferences, as the ads and the start read it. */
@RunWith(AndroidJUnit4::class)
class TeamFavoritesRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = AppPreferences(context, Serializer())
    private val repository = TeamFavoritesRepository(preferences, AppInfoImpl(context))

    @Test
    fun firstLaunchAndInterstitialTimesArePersisted() = runBlocking {
        // An empty store counts as a first launch, with no launch time yet.
        assertTrue(repository.isFirstLaunch())
        assertNull(repository.firstLaunchTime())
        assertNull(repository.lastShownTime())
        val installedAt = Instant.ofEpochMilli(1_700_000_000_000)
        repository.recordFirstLaunch(installedAt, "1.0 1")
        repository.saveInterstitialShown()
        assertFalse(repository.isFirstLaunch())
        assertEquals(installedAt, repository.firstLaunchTime())
        // saveInterstitialShown stamps the current time, so it must be later than the fixed past
        // install instant.
        assertTrue(repository.lastShownTime()!! > installedAt)
    }

    @Test
    fun favoritesAreAddedOnceAndEmitted() = runBlocking {
        assertEquals(emptySet<String>(), repository.sharedFlow.first())
        repository.addFavoriteGame("12")
        // The repeated id shows that adding is idempotent, and the set keeps a single "12".
        repository.addFavoriteGame("12")
        repository.addFavoriteGame("7")
        repository.addFavoriteTeam("3")
        // toList compares in insertion order, so the emitted set also keeps the order in which the
        // ids were added.
        assertEquals(listOf("12", "7"), repository.sharedFlow.first().toList())
        // The team favourite goes to a separate preference, read back from AppPreferences, and
        // does not appear in sharedFlow.
        assertEquals(setOf("3"), preferences.favoriteTeamIds())
    }

    @Test
    fun appReviewWaitsForTheServerSwitchTheInstallIntervalAndTheCooldown() = runBlocking {
        val policy = AppReviewPolicy(repository, AnalyticsDispatcher(AppInfoImpl(context), emptyList(), emptyList()), AppInfoImpl(context))
        repository.recordFirstLaunch(Instant.now().minus(Duration.ofDays(15)), "1.0 1")
        // The install is 15 days back, so this false comes only from the server switch not being
        // stored yet.
        assertFalse(policy.shouldShowAppReview())
        with(preferences) { context.dataStore.edit { it[showReviewApp] = true } }
        // The football app waits 14 days after the install.
        assertTrue(policy.shouldShowAppReview())
        repository.recordFirstLaunch(Instant.now().minus(Duration.ofDays(13)), "1.0 1")
        // Thirteen days is under the 14-day wait, so the same switch now gives false.
        assertFalse(policy.shouldShowAppReview())
        // Once a review was asked for, only the 260-day cooldown counts, whatever the install time.
        repository.recordFirstLaunch(Instant.now().minus(Duration.ofDays(400)), "1.0 1")
        val reviewedAt = { days: Long -> Instant.now().minus(Duration.ofDays(days)).toEpochMilli() }
        with(preferences) { context.dataStore.edit { it[appReviewShown] = reviewedAt(200) } }
        // Two hundred days is inside the 260-day cooldown, so no prompt is given, although the
        // install is 400 days back.
        assertFalse(policy.shouldShowAppReview())
        with(preferences) { context.dataStore.edit { it[appReviewShown] = reviewedAt(300) } }
        // Three hundred days is past 260, so the prompt is due again.
        assertTrue(policy.shouldShowAppReview())
    }
}
