/*
 * Keeps ad configuration as observable state, seeded with a default AdConfiguration, next to a
 * holder, a serializer and an IO dispatcher.
 */
package app.data

import app.serialization.Serializer
import app.store.MultiRoleHolder
import com.selterex.domain.model.ads.AdConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AdConfigHolder(
    val source: MultiRoleHolder,
    val settings: Serializer,
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    val tag = "ac"
    val configState = MutableStateFlow(AdConfiguration())
    /**
     * Read-only view; only code with configState can change the value.
     */
    val configFlow = configState.asStateFlow()
}
