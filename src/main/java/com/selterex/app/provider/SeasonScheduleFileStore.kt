/*
 * Reads the bundled league schedule from a raw resource on the IO dispatcher and hands the
 * buffered stream to the JSON serializer, returning whatever it deserializes.
 */
package com.selterex.app.provider

import android.content.Context
import com.scores.schedule.stats.football.nfl.R
import com.selterex.data.serialization.JsonSerializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.io.asSource
import kotlinx.io.buffered

class SeasonScheduleFileStore(
    private val context: Context,
    private val jsonSerializer: JsonSerializer,
) {
    suspend fun seasonSchedule() = withContext(Dispatchers.IO) {
        val src = context.resources.openRawResource(R.raw.league).asSource().buffered()
        jsonSerializer.deserialize(src)
    }
}
