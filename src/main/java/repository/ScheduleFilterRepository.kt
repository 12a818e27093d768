/*
 * Keeps the schedule filters as one JSON row in the settings table and caches them in a volatile
 * field after the first read. saveFilters writes the row on the dispatcher, then updates the cache
 * and emits the filters on filterChanged. resetFilters drops the cache and reads at once, so a row
 * written elsewhere is picked up and announced. A missing row or unreadable JSON yields
 * ScheduleFilters.Empty.
 */
package repository

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * The schedule's filters, kept as JSON in the settings table under the class name "schedule-filters"
 * (one row per class), held in memory for the screens. Each save is announced on [filterChanged].
 */
class ScheduleFilterRepository(
    private val dbHelper: SQLiteOpenHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Volatile, so filters assigned after a save are seen by reads on other threads.
     */
    @Volatile
    private var filters: ScheduleFilters? = null

    /**
     * With 16 extra buffer slots, emit returns at once while collectors lag by up to 16 values;
     * when there are no collectors the value is dropped.
     */
    private val changed = MutableSharedFlow<ScheduleFilters>(extraBufferCapacity = 16)

    val filterChanged: SharedFlow<ScheduleFilters> = changed.asSharedFlow()

    /** The saved filters, read on first use; no filters when none are saved or they can't be read. */
    fun currentFilters(): ScheduleFilters = filters ?: read().also { filters = it }

    fun getFilters(): ScheduleFilters = currentFilters()

    suspend fun saveFilters(filters: ScheduleFilters) {
        withContext(dispatcher) {
            val values = ContentValues()
            values.put("class", CLASS_NAME)
            values.put("json", Json.encodeToString(ScheduleFilters.serializer(), filters))
            // Inserts the row or replaces one that clashes on a unique column, and throws on other
            // failures.
            dbHelper.writableDatabase.replaceOrThrow("settings", null, values)
        }
        // The cache and the announcement follow only a write that succeeded; a throwing write
        // leaves both unchanged.
        this.filters = filters
        changed.emit(filters)
    }

    /** Forgets the filters held in memory and reads the stored ones again (MigrationRunner stores them). */
    suspend fun resetFilters() {
        // Clearing the cache first makes currentFilters read the table again, and that read runs
        // on the caller's thread, not on the dispatcher.
        filters = null
        changed.emit(currentFilters())
    }

    private fun read(): ScheduleFilters {
        val json = dbHelper.readableDatabase.rawQuery("SELECT json FROM settings WHERE class = ?", arrayOf(CLASS_NAME))
            .use { if (it.moveToFirst()) it.getString(0) else null }
        // Undecodable JSON is caught by runCatching and falls back to ScheduleFilters.Empty, the
        // same as a missing row.
        return json?.let { runCatching { Json.decodeFromString(ScheduleFilters.serializer(), it) }.getOrNull() }
            ?: ScheduleFilters.Empty
    }

    private companion object {
        // The key the app's other readers and writers of the filters use (MigrationRunner, SwitchedSuspendLambda).
        const val CLASS_NAME = "schedule-filters"
    }
}
