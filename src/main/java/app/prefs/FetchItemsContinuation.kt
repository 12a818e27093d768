package app.prefs

import app.standings.InteropUtils

/** Edits the settings store with [items]; [caseIndex] 0 selects the first variant, anything else the second. */
public class FetchItemsContinuation(
    private val owner: SettingsRepository,
    private val items: Set<String>,
    private val caseIndex: Int,
) {
    public suspend fun invokeSuspend() {
        // Any caseIndex other than 0, including negatives, maps to variant 1.
        InteropUtils.runInContext(owner.getDataStore2(owner.context), IdSetSyncLambda(owner, items, null, if (caseIndex == 0) 0 else 1))
    }
}
