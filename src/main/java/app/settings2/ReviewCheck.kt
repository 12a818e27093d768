/*
 * Returns a coroutine body that asks the policy first and, only if a review is due, requests the
 * review flow and then records the time of the request.
 */
package app.settings2

import android.content.Context
import app.prefs.AppPreferences
import app.prefs.SessionClearJob
import com.selterex.app.provider.ShowAppReview
import kotlinx.coroutines.CoroutineScope

/**
 * The review prompt of the activity's initial dialogs ([AppProviders.appReviewProvider], the activity's
 * [AppReviewPolicy]), checked once the shell shows: when the policy says it is due, Play's review flow is asked for
 * ([ShowAppReview], no delay; nothing in the tree logs the request), and the time it is asked is stored as
 * appReviewShown (the store's SessionClearJob, variant 1), which the policy's cooldown reads.
 */
fun reviewCheck(dialogs: AppProviders, context: Context): suspend CoroutineScope.() -> Unit = {
    val policy = dialogs.appReviewProvider.get() as AppReviewPolicy
    if (policy.shouldShowAppReview()) {
        // Casts the policy's data source; any other source type throws ClassCastException here.
        val store = policy.configuration.dataSource as AppPreferences
        // The completion callback does nothing, so the outcome of the flow is not observed.
        ShowAppReview(context) {}(null)
        // Recorded with the current wall-clock milliseconds after the request, so the cooldown
        // counts from this prompt.
        SessionClearJob(store, System.currentTimeMillis(), 1)()
    }
}
