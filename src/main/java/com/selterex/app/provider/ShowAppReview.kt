/*
 * Requests the Play in-app review flow in a main-thread coroutine after an optional delay, logging
 * each request before the review manager is asked.
 */
package com.selterex.app.provider

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory
import core.ReviewDelay
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ShowAppReview(
    private val context: Context,
    private val reviewLogger: ReviewLogger,
) {
    operator fun invoke(delay: ReviewDelay?) {
        MainScope().launch {
            // ReviewDelay seconds are turned into milliseconds, so 5 becomes 5000. A null delay
            // requests at once.
            if (delay != null) kotlinx.coroutines.delay(delay.seconds * 1000L)
            reviewLogger.trackReviewRequest()

            // The review manager is created from the application context when there is one.
            val appContext = context.applicationContext ?: context
            val manager = ReviewManagerFactory.create(appContext)
            val request = manager.requestReviewFlow()
            // The flow is launched only if the request succeeded and the given context is an
            // Activity. Otherwise nothing is shown and nothing is reported.
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    (context as? Activity)?.let { manager.launchReviewFlow(it, task.result) }
                }
            }
        }
    }
}
