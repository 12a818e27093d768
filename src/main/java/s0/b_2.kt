/*
 * Dispatches a one-argument call by kind, giving a list row's key or a fixed threshold in pixels.
 */
package s0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.teamlist.TeamListState

/**
 * One-argument lambdas R8 merged under this name, by [kind]: 10 the team list's item key (the team id of
 * the row at an index of the state [a]); 15 the bottom sheet's positional threshold (56 dp in pixels of the
 * density [a], whatever the distance).
 */
class b_2(@JvmField val a: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Reads the state's current items on each call and throws if p1 is past the list's end.
        10 -> (a as TeamListState).items[p1 as Int].teamId
        // Ignores p1: at density 2.0 this gives 112 pixels for any distance.
        15 -> with(a as Density) { 56.dp.toPx() }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
