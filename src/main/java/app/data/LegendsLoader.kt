package app.data

import app.database2.DatabaseAccess
import repository.LeagueSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

internal class LegendsLoader(
    private val api: DatabaseAccess,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : LeagueSource {
    private val mutableState = MutableStateFlow<List<SportLeague>>(emptyList())
    /**
     * Collectors get a read-only view, so only load() can change the list.
     */
    val state: StateFlow<List<SportLeague>> = mutableState.asStateFlow()

    suspend fun load() {
        withContext(dispatcher) {
            // Each call replaces the whole list, so a new load drops the earlier entries.
            mutableState.value = api.getSports().map { it.toDomain() }
        }
    }
}
