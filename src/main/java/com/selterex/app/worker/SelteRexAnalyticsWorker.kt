/*
 * Background job that reads a session id and a log id from their providers and passes both to the
 * analytics repository to send one event.
 */
package com.selterex.app.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import analytics.events.LogIdProvider
import app.analytics.SelteRexAnalyticsRepository as ScoresAppAnalyticsRepository
import app.settings2.SessionIdProvider

/**
 * The constructor takes dependencies beyond context and parameters, so WorkManager's default
 * reflection-based factory cannot build it and a custom WorkerFactory must supply them.
 */
class SelteRexAnalyticsWorker(
    private val selteRexAnalyticsRepository: ScoresAppAnalyticsRepository,
    private val sessionProvider: SessionIdProvider,
    private val logIdProvider: LogIdProvider,
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(
    appContext = appContext,
    params = params,
) {
    override suspend fun doWork(): Result {
        val sessionId = sessionProvider.getSessionId()
        val logId = logIdProvider.getOrCreateSessionId()
        selteRexAnalyticsRepository.sendEvent(logId, sessionId)
        // Success is returned whenever the three calls finish; an exception from any of them
        // leaves doWork, which CoroutineWorker reports as failure.
        return Result.success()
    }
}
