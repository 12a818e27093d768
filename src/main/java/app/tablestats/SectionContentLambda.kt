/*
 * A single two-argument function object that renders one of several UI contents, chosen by kind.
 * It is fed by three untyped slots: holder, extra and owner. The constructors only fill these
 * slots. invoke casts them back to the types its branch expects and then calls that branch's
 * renderer. It ignores both call arguments and always returns Unit. If the slot types do not match
 * the kind, a cast fails when the function is invoked.
 */
package app.tablestats

import kotlinx.collections.immutable.ImmutableList
import app.functions.Function1
import app.gamescores.ClickableFillBox
import app.gamescores.GameScoresViewModel
import app.gamescores.ScoreItem
import app.gamescores.ScoreListBuilder
import app.matchup.ui.itemsList
import app.teamlist.TeamListRoute
import app.teamlist.TeamListState
import app.ui.components2.renderSectionBody

class SectionContentLambda(
    val holder: Any?,
    val extra: Any?,
    val owner: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // The leading marker argument is ignored.
    constructor(marker: Int, kind: Int, holder: Any?, extra: Any?, owner: Any?) : this(holder, extra, owner, kind)

    // Always builds the team list content; the trailing argument is ignored.
    constructor(
        state: TeamListState,
        onClickPlayer: Function1<Any?, Any?>,
        onCollapse: Function1<Any?, Any?>,
        kind: Int,
    ) : this(state, onCollapse, onClickPlayer, 3)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 to 3 select fixed branches. Any other value, including negatives, falls through
        // to the score item branch.
        when (kind) {
            0 -> {
                val state = holder as HorizontalScrollSectionLayoutState
                val listeners = extra as ImmutableList<HorizontalScrollSectionStateListener>
                val onReport = owner as Function1<Any?, Any?>
                // Takes the first listener whose key equals the state's key. With no match, or an
                // empty list, a null listener is passed on, and any later duplicates with the same
                // key are never used.
                val listener = listeners.firstOrNull { it.key == state.key }

                renderSectionBody(
                    state = state,
                    stateListener = listener,
                    onReport = onReport,
                )
            }

            // Renders the same section body as kind 0, but the caller supplies the listener
            // directly instead of a list to search.
            1 -> {
                val state = holder as HorizontalScrollSectionLayoutState
                val listener = extra as HorizontalScrollSectionStateListener
                val onReport = owner as Function1<Any?, Any?>

                renderSectionBody(
                    state = state,
                    stateListener = listener,
                    onReport = onReport,
                )
            }

            2 -> {
                // In this branch holder is a String, while extra and owner are both lists; all
                // three are passed through in that order.
                val condition = holder as String
                val items = extra as ImmutableList<*>
                val itemContent = owner as ImmutableList<*>

                itemsList(
                    condition,
                    items,
                    itemContent,
                )
            }

            3 -> {
                // The team list constructor stores onCollapse in extra and onClickPlayer in owner,
                // and these casts read them back from those same slots.
                val state = holder as TeamListState
                val onClickPlayer = owner as Function1<Any?, Any?>
                val onCollapse = extra as Function1<Any?, Any?>
                TeamListRoute(
                    state = state,
                    onClickPlayer = onClickPlayer,
                    onClickCollapse = onCollapse,
                )
            }

            else -> {
                // Holder must be a ScoreItem, extra a two-argument long-click callback, and owner
                // the view model.
                val item = holder as ScoreItem
                val onLongClick = extra as Function2<Any?, Any?, Any?>
                val controller = owner as GameScoresViewModel
                // Built from onLongClick and controller on each invocation.
                val bodyContent = ScoreListBuilder(0, onLongClick, controller)
                ClickableFillBox(
                    item = item,
                    bodyContent = bodyContent,
                )
            }
        }

        // Nothing produced by the chosen branch is returned to the caller.
        return Unit
    }
}
