/*
 * Collects a matchup screen's optional parts and flattens the ones present into one ordered list.
 */
package app.gamedetail

import kotlinx.collections.immutable.ImmutableList

data class Content(
    val matchupInfo: Info?,
    val recordsInfo: Records?,
    val statSections: ImmutableList<StatSection>?,
    val probablePitchers: ImmutableList<PitchersItem>?,
) : TableItem {
    /**
     * Built anew on each read: matchup info, records, each pitchers item, then each stat section;
     * null parts are skipped, so all null gives an empty list.
     */
    val allItems: ArrayList<Any>
        get() {
            return ArrayList<Any>().apply {
                matchupInfo?.let {
                    add(it)
                }

                recordsInfo?.let {
                    add(it)
                }

                probablePitchers?.let {
                    addAll(it)
                }

                statSections?.let {
                    addAll(it)
                }
            }
        }
}
