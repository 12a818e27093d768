/*
 * Fills a lazy list with the play-by-play rows held in the list state. Each entry of state.items
 * is matched by its type and added either as a sticky header or as an ordinary item, in the same
 * order as state.items. Every entry uses its own key as the list key and gets a content type
 * string. Header types all share "header", and play types of every sport share "play". Baseball
 * plates and pitches get their own types. For example, the items [StickyHeaderPlayItem,
 * FootballPlayItem, FootballPlayItem] produce one pinned header followed by two play rows.
 */
package com.selterex.app.compose.screen.game.plays

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.game.plays.baseball.BaseballHeader
import com.selterex.app.compose.screen.game.plays.baseball.BaseballPitch
import com.selterex.app.compose.screen.game.plays.baseball.BaseballPlate
import com.selterex.app.compose.screen.game.plays.baseball.BaseballPlay
import com.selterex.app.compose.screen.game.plays.basketball.BasketballHeader
import com.selterex.app.compose.screen.game.plays.basketball.BasketballPlay
import com.selterex.app.compose.screen.game.plays.football.FootballPlay
import com.selterex.app.compose.screen.game.plays.football.FootballStickyHeader
import com.selterex.app.compose.screen.game.plays.hockey.HockeyHeader
import com.selterex.app.compose.screen.game.plays.hockey.HockeyPlay
import kotlin.jvm.internal.e_2

/**
 * Holds only the list state. The items are read each time invoke runs, so the rows reflect
 * whatever the state holds when the list content is built.
 */
private class PlaysLazyListContent(
    private val state: BradeVanListState,
) : Function1<LazyListScope, Unit> {
    /**
     * Runs as the content lambda of a lazy list. It only registers headers and items with the
     * scope. Each row's composable is called later by the list, and only for rows it needs to
     * show.
     */
    override fun invoke(listScope: LazyListScope) {
        // Keys come from the items. Compose lazy lists reject two entries with the same key, so
        // every item in state.items needs a distinct key.
        for (item in state.items) {
            // There is no else branch, so an item whose type matches none of these cases adds no
            // row and leaves no gap in the list.
            when (item) {
                is StickyHeaderPlayItem -> {
                    // stickyHeader keeps this row pinned at the top while the rows after it
                    // scroll, until the next header reaches it. Headers receive a null modifier
                    // rather than one derived from the item scope.
                    listScope.stickyHeader(
                        key = item.key,
                        contentType = "header",
                        content = e_2.k(
                            -1487944746,
                            { scope: LazyItemScope, composer: Composer?, _: Int ->
                                FootballStickyHeader(0, 2, composer, null, item)
                            },
                            true,
                        ),
                    )
                }

                is FootballPlayItem -> {
                    // Ordinary rows get a modifier built from their LazyItemScope. Using the same
                    // "play" content type in all four sports lets Compose reuse a composition slot
                    // between play rows of different sports.
                    listScope.item(
                        key = item.key,
                        contentType = "play",
                        content = e_2.k(
                            -546325904,
                            { scope: LazyItemScope, composer: Composer?, _: Int ->
                                FootballPlay(
                                    item,
                                    LazyItemScope.a(scope, Modifier),
                                    false,
                                    composer,
                                    0,
                                    4,
                                )
                            },
                            true,
                        ),
                    )
                }

                is BaseballHeaderItem -> {
                    // Baseball headers are pinned the same way as the football header, with the
                    // shared "header" content type.
                    listScope.stickyHeader(
                        key = item.key,
                        contentType = "header",
                        content = e_2.k(
                            -412366450,
                            { scope: LazyItemScope, composer: Composer?, _: Int ->
                                BaseballHeader(item, null, composer, 0, 2)
                            },
                            true,
                        ),
                    )
                }

                is BaseballPlateItem -> {
                    // Plates have their own "plate" content type, so their compositions are reused
                    // only among other plate rows.
                    listScope.item(
                        key = item.key,
                        contentType = "plate",
                        content = e_2.k(
                            -514688782,
                            { scope: LazyItemScope, composer: Composer?, _: Int ->
                                BaseballPlate(
                                    item,
                                    LazyItemScope.a(scope, Modifier),
                                    composer,
                                    0,
                                    0,
                                )
                            },
                            true,
                        ),
                    )
                }

                is BaseballPitchItem -> {
                    // Pitches use a separate "pitch" content type, which keeps them apart from
                    // plates and plays for reuse.
                    listScope.item(
                        key = item.key,
                        contentType = "pitch",
                        content = e_2.k(
                            1648613427,
                            { scope: LazyItemScope, composer: Composer?, _: Int ->
                                BaseballPitch(
                                    item,
                                    LazyItemScope.a(scope, Modifier),
                                    composer,
                                    0,
                                    0,
                                )
                            },
                            true,
                        ),
                    )
                }

                is BaseballPlayItem -> {
                    // Baseball plays share the "play" content type with the other sports' play
                    // rows.
                    listScope.item(
                        key = item.key,
                        contentType = "play",
                        content = e_2.k(
                            -483051660,
                            { scope: LazyItemScope, composer: Composer?, _: Int ->
                                BaseballPlay(
                                    item,
                                    LazyItemScope.a(scope, Modifier),
                                    false,
                                    composer,
                                    0,
                                    4,
                                )
                            },
                            true,
                        ),
                    )
                }

                is HockeyHeaderItem -> {
                    // Hockey headers are pinned and use the shared "header" content type.
                    listScope.stickyHeader(
                        key = item.key,
                        contentType = "header",
                        content = e_2.k(
                            -349092206,
                            { scope: LazyItemScope, composer: Composer?, _: Int ->
                                HockeyHeader(item, null, composer, 0, 2)
                            },
                            true,
                        ),
                    )
                }

                is HockeyPlayItem -> {
                    // Hockey plays are added as ordinary rows with the "play" content type.
                    listScope.item(
                        key = item.key,
                        contentType = "play",
                        content = e_2.k(
                            -451414538,
                            { scope: LazyItemScope, composer: Composer?, _: Int ->
                                HockeyPlay(
                                    item,
                                    LazyItemScope.a(scope, Modifier),
                                    false,
                                    composer,
                                    0,
                                    4,
                                )
                            },
                            true,
                        ),
                    )
                }

                is BasketballHeaderItem -> {
                    // Basketball headers are pinned and use the shared "header" content type.
                    listScope.stickyHeader(
                        key = item.key,
                        contentType = "header",
                        content = e_2.k(
                            -317455084,
                            { scope: LazyItemScope, composer: Composer?, _: Int ->
                                BasketballHeader(item, null, composer, 0, 2)
                            },
                            true,
                        ),
                    )
                }

                is BasketballPlayItem -> {
                    // Basketball plays are added as ordinary rows with the "play" content type.
                    listScope.item(
                        key = item.key,
                        contentType = "play",
                        content = e_2.k(
                            -419777416,
                            { scope: LazyItemScope, composer: Composer?, _: Int ->
                                BasketballPlay(
                                    item,
                                    LazyItemScope.a(scope, Modifier),
                                    false,
                                    composer,
                                    0,
                                    4,
                                )
                            },
                            true,
                        ),
                    )
                }
            }
        }
    }
}
