/*
 * Has a single method, so a lambda can implement it.
 */
package com.selterex.app.provider

/** What ShowAppReview reports when it asks Play for the in-app review flow. */
fun interface ReviewLogger {
    fun trackReviewRequest()
}
