/*
 * Suspending lookup of one division by its id, giving null when there is none.
 */
package app.source

import com.selterex.domain.model.league.Division

/** Where a division is looked up by its id (app.data.DivisionRepository). */
interface DivisionSource {
    suspend fun findDivision(divisionId: Int): Division?
}
