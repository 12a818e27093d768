package app.data

import app.source.DivisionSource
import app.database2.DivisionTable
import com.selterex.domain.model.app.App
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.league.Division
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Keeps an in-memory copy of the divisions held by [DivisionTable].
 */
class DivisionRepository(
    private val api: DivisionTable,
) : DivisionSource {

    private val divisionsState = MutableStateFlow<List<Division>>(emptyList())

    override suspend fun findDivision(divisionId: Int): Division? =
        ensureLoaded().firstOrNull { it.id == divisionId }

    // The schedule filter labels look a division up under this name.
    suspend fun division(divisionId: Int): Division? = findDivision(divisionId)

    suspend fun getDivisions(): List<Division> = ensureLoaded()

    /** The divisions of the given app's leagues. */
    suspend fun getDivisions(app: App): List<Division> = ensureLoaded().filter { AppLeague.from(it.leagueId) in app.leagues }

    suspend fun ensureLoaded(): List<Division> {
        // An empty list counts as not loaded, so a store holding no divisions is queried again on
        // every call.
        if (divisionsState.value.isEmpty()) {
            divisionsState.value = withContext(api.dispatcher) { api.loadDivisions() }
        }
        return divisionsState.value
    }

    suspend fun refresh() {
        withContext(api.dispatcher) { api.deleteDivisions() }
        // Clearing memory after deleting means the next read reloads from the store rather than
        // returning stale divisions.
        divisionsState.value = emptyList()
    }

    /**
     * Persists [divisions] and drops the in-memory copy so it is reloaded on next access.
     */
    suspend fun saveDivisions(divisions: List<Division>) {
        withContext(api.dispatcher) { api.saveDivisions(divisions) }
        // Dropping the copy instead of assigning divisions keeps memory in step with whatever the
        // store actually saved.
        divisionsState.value = emptyList()
    }

    suspend fun fetchStandings(seasonYear: Int) {
        withContext(api.dispatcher) { api.updateStandings(seasonYear) }
        // Updating standings can change stored divisions, so the copy is dropped and the next
        // access reloads it.
        divisionsState.value = emptyList()
    }
}
