/*
 * Queues ad-price events in the analytics repository and runs the analytics worker once through a
 * WorkerCreator, first with the backend stub up and then after stopping it. The log identity lives
 * in an in-memory LogDataSource that both session helpers share, so the test can read what the
 * worker stored. With the backend up the queue empties and ids are written. With it down the run
 * still reports success and the event stays queued.
 */
package com.selterex.app.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.analytics.SelteRexAnalyticsRepository
import app.domain.analytics.AdPriceEvent
import app.logging.LogDataSource
import app.settings2.LogSession
import app.settings2.SessionIdProvider
import app.work.WorkerCreator
import com.selterex.domain.model.ads.AdScreen
import com.selterex.domain.model.config.SessionId
import com.selterex.network.NetworkClient
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class AnalyticsWorkerTest {
    private val backend = BackendStub(File("stubs/backend/data")).start(0)
    private val repository = SelteRexAnalyticsRepository(NetworkClient.networkApi(backend.baseUrl))
    private val store = MemoryLogStore()
    /**
     * WorkerCreator maps the worker's class name to a builder, so the test builder makes the
     * worker from these test objects.
     */
    private val factory = WorkerCreator(
        mapOf(
            SelteRexAnalyticsWorker::class.java.name to { context: Context, params ->
                SelteRexAnalyticsWorker(repository, SessionIdProvider(store, Dispatchers.IO), LogSession(store), context, params)
            },
        ),
    )

    /**
     * doWork is called directly on a worker from TestListenableWorkerBuilder, with no WorkManager
     * queue, so the result is that single run's.
     */
    private fun runWorker() = runBlocking {
        TestListenableWorkerBuilder<SelteRexAnalyticsWorker>(ApplicationProvider.getApplicationContext())
            .setWorkerFactory(factory).build().doWork()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun workerSendsThePendingAdPricesUnderTheStoredLogId() {
        repository.logScreenPrice(AdPriceEvent(0.42f, AdScreen.Schedule("7"), "USD", "nimbus", "banner"))
        // The second event has no screen, so a null AdScreen goes through the send as well.
        repository.logScreenPrice(AdPriceEvent(0.10f, null, "USD", "aps", "interstitial"))

        assertEquals(ListenableWorker.Result.success(), runWorker())

        assertEquals(emptyList<AdPriceEvent>(), repository.pendingEvents)
        // The store starts with no session id, so this 12-character id was created during the run.
        assertEquals(12, store.sessionId!!.length)
        assertNotNull(store.logSessionId)
    }

    @Test
    fun eventsStayPendingWhenTheBackendIsDown() {
        repository.logScreenPrice(AdPriceEvent(0.30f, AdScreen.Team, "USD", "nimbus", "banner"))
        backend.stop()

        // Even with the backend down the run reports success, and what was not sent is kept only
        // by staying in pendingEvents.
        assertEquals(ListenableWorker.Result.success(), runWorker())

        assertEquals(1, repository.pendingEvents.size)
    }

    /** The log identity kept in memory (the app keeps it in its preferences). */
    private class MemoryLogStore : LogDataSource {
        /**
         * sessionId and logSessionId are public so that the assertions can read them, while bucket
         * and stopped are reached only through the data source methods.
         */
        var sessionId: String? = null
        var logSessionId: String? = null
        private var bucket: Int? = null
        private var stopped: Long? = null
        override suspend fun getAbBucket() = bucket
        override suspend fun setAbBucket(bucket: Int) { this.bucket = bucket }
        override suspend fun getSessionId() = sessionId
        override suspend fun setSessionId(id: String) { sessionId = id }
        override suspend fun getLogSessionId() = logSessionId
        /**
         * Only the SessionId's string value is kept, which is what the assertion reads back.
         */
        override suspend fun setLogSessionId(id: SessionId) { logSessionId = id.value }
        override suspend fun getLogSessionStoppedTime() = stopped
        override suspend fun setLogSessionStopped(time: Long?) { stopped = time }
    }
}
