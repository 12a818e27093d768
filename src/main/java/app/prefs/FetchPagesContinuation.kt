/*
 * Chooses by caseIndex between reading a single value from the AppPreferences data store (first
 * emission of an AdEvent over its data flow) and running a SetBooleanStateLambda edit in that
 * store.
 */
package app.prefs

import app.standings.InteropUtils
import app.util.ExposureUpdater
import kotlinx.coroutines.flow.first

/** Reads a value from, or edits, the preferences store; [caseIndex] selects which. */
public class FetchPagesContinuation(
    private val owner: AppPreferences,
    private val caseIndex: Int,
) {
    public suspend fun invokeSuspend(): Any? = when (caseIndex) {
        in 0..11 -> { val b = owner.getDataStore3(owner.context).getData(); AdEvent(b, owner, caseIndex + 2).first() }
        12 -> { InteropUtils.runInContext(owner.getDataStore3(owner.context), SetBooleanStateLambda(owner, null, 0)); Unit }
        13 -> { InteropUtils.runInContext(owner.getDataStore3(owner.context), SetBooleanStateLambda(owner, null, 1)); Unit }
        // If the read value is null, the result is null, not an ExposureUpdater.
        14 -> { val b = owner.getDataStore3(owner.context).getData(); (AdEvent(b, owner, 14).first() as Set<*>?)?.let { ExposureUpdater.fromSet(it) } }
        // These cases pass caseIndex unchanged; any other value, including negatives, reads
        // selector 18.
        15, 16, 17 -> { val b = owner.getDataStore3(owner.context).getData(); AdEvent(b, owner, caseIndex).first() }
        else -> { val b = owner.getDataStore3(owner.context).getData(); AdEvent(b, owner, 18).first() }
    }
}
