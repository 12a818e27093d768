/*
 * Pairs the SQLite helper AlarmQuery reads with its dispatcher, defaulting to Dispatchers.IO.
 */
package app.database2

import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AlarmTable(val database: SQLiteOpenHelper, val dispatcher: CoroutineDispatcher = Dispatchers.IO)
