package app.analytics

import app.domain.analytics.AdPriceEvent
import com.selterex.domain.model.ads.AdScreen
import com.selterex.domain.model.config.SessionId
import com.selterex.network.NetworkClient
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.BackendStub

class AnalyticsUploadTest {
    private val backend = BackendStub(File("stubs/backend/data")).start(0)
    private val repository = SelteRexAnalyticsRepository(NetworkClient.networkApi(backend.baseUrl))

    @Test
    fun pendingAdPricesAreSentOnceAndKeptWhenTheBackendIsDown() = runBlocking {
        repository.logScreenPrice(AdPriceEvent(0.42f, AdScreen.Schedule("7"), "USD", "nimbus", "banner"))
        repository.logScreenPrice(AdPriceEvent(0.10f, null, "USD", "aps", "interstitial"))

        assertTrue(repository.sendEvent("a1b2c3d4e5f6", SessionId("s-1")))
        assertTrue(repository.pendingEvents.isEmpty())

        repository.logScreenPrice(AdPriceEvent(0.30f, AdScreen.Team, "USD", "nimbus", "banner"))
        backend.stop()
        assertFalse(repository.sendEvent("a1b2c3d4e5f6", SessionId("s-1")))
        assertEquals(1, repository.pendingEvents.size)
    }
}
