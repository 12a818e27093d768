/*
 * Pairs an SQLiteOpenHelper with the IO coroutine dispatcher; LeagueQuery reads its tables through
 * this helper.
 */
package app.database2

import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DatabaseAccess(val openHelper: SQLiteOpenHelper) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
