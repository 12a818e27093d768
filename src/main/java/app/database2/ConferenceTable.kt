/*
 * Bundles the SQLite helper and dispatcher ConferenceQuery uses, defaulting to Dispatchers.IO.
 */
package app.database2

import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class ConferenceTable(val sqLite: SQLiteOpenHelper, val dispatcher: CoroutineDispatcher = Dispatchers.IO)
