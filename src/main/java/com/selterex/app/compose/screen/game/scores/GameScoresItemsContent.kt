/*
 * Turns the scores UI state into lazy-list entries, keyed by item.key. Each PeriodScoreRowState
 * becomes a sticky header, each ScoreRowState becomes a normal item, and any other item type adds
 * nothing.
 */
package com.selterex.app.compose.screen.game.scores

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

internal fun LazyListScope.GameScoresItemsContent(state: GameScoresUiState) {
    for (item in state.items) {
        when (item) {
            is PeriodScoreRowState -> {
                // Headers get contentType "header" so they are reused only with other headers.
                // Keys must be unique across headers and scores, since a lazy list rejects
                // duplicate keys.
                stickyHeader(
                    key = item.key,
                    contentType = "header",
                    content = composableLambdaInstance(292133095, true) { _: LazyItemScope, composer: Composer, changed: Int ->
                        // Nothing changed since the last composition: skip this group
                        if ((changed and 0x51) == 0x10 && composer.skipping) {
                            composer.skipToGroupEnd()
                            return@composableLambdaInstance
                        }

                        // Default modifier (mask 0x2)
                        PeriodScoreRow(item, null, composer, 0x0, 0x2)
                    }
                )
            }

            is ScoreRowState -> {
                item(
                    key = item.key,
                    contentType = "score",
                    content = composableLambdaInstance(-1369549439, true) { scope: LazyItemScope, composer: Composer, changed: Int ->
                        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 0x4 else 0x2) else changed
                        // For example, changed 0x10 with an unchanged scope gives dirty 0x12, and
                        // 0x12 and 0x5b is 18, so the row is skipped. A changed scope gives 0x14,
                        // which fails this test.
                        if ((dirty and 0x5b) == 18 && composer.skipping) {
                            composer.skipToGroupEnd()
                            return@composableLambdaInstance
                        }

                        // animateItem needs the item scope, so the modifier is built inside
                        // with(scope), and no defaults bits are set.
                        ScoreRow(
                            item,
                            with(scope) { Modifier.animateItem() },
                            composer,
                            0x0,
                            0x0
                        )
                    }
                )
            }

            else -> {}
        }
    }
}
