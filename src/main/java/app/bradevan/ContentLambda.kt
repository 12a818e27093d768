/*
 * Runs one three-argument invoke as a behavior chosen by kind, casting the captured value and the
 * arguments to the types that kind expects. Kinds 0 and 1, and any kind not otherwise matched,
 * compose a matchup, play or line score row as an animated lazy list item. Kind 2 composes a
 * spacer, and kind 4 forwards to a wrapped composable lambda. Kind 3 applies a requested selection
 * range to a text field, and kinds 5 and 6 call into the captured object. Arguments of the wrong
 * type for the kind throw a ClassCastException.
 */
package app.bradevan

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import content.PlayRow
import linescore.LineScoreItem
import linescore.LineScoreRow
import listitems.SpacerItem
import matchup.MatchupRow

// One invoke shared by several three-argument callbacks; kind selects which one runs.
class ContentLambda(val captured: Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {

	/**
	 * Selects kind 5, with the first argument as the captured value.
	 */
	constructor(mutex: yq.c_2, continuation: yq.b_2) : this(mutex, 5)

	/**
	 * Composable kinds return Unit. Kind 3 returns whether the selection was applied.
	 */
	override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
		when (kind) {
			0 -> {
				val item = captured as MatchupItem
				val scope = first as LazyItemScope
				val composer = second as Composer
				var changed = third as Int
				// When the caller passes no change bits for the scope, they are computed: 4 if the
				// scope changed, 2 if not. Example: third as 0 with an unchanged scope becomes 2.
				if ((changed and 6) == 0) {
					changed = changed or if (composer.changed(scope)) 4 else 2
				}
				// With changed as 2, the 0x13 mask gives 2, not 18, so the row runs. shouldExecute
				// receives false only when the masked bits are exactly 18.
				if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
					MatchupRow(item, with(scope) { Modifier.animateItem() }, false, composer, 0)
				} else {
					composer.skipToGroupEnd()
				}
				return Unit
			}
			1 -> {
				val item = captured as PlayItem
				val scope = first as LazyItemScope
				val composer = second as Composer
				var changed = third as Int
				if ((changed and 6) == 0) {
					changed = changed or if (composer.changed(scope)) 4 else 2
				}
				if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
					PlayRow(item, with(scope) { Modifier.animateItem() }, false, composer, 0)
				} else {
					composer.skipToGroupEnd()
				}
				return Unit
			}
			2 -> {
				val item = captured as SpacerItem
				// This kind ignores the scope argument and checks only its own bits with the 0x11
				// mask.
				val composer = second as Composer
				val changed = third as Int
				if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
					Spacer(Modifier.height(item.height), composer, 0)
				} else {
					composer.skipToGroupEnd()
				}
				return Unit
			}
			3 -> {
				val node = captured as v0.e_2
				var start = first as Int
				var end = second as Int
				val relativeToOriginalText = third as Boolean
				// Offsets that are not relative to the original text are first converted through
				// node.M.d.
				if (!relativeToOriginalText) {
					start = node.M.d(start)
				}
				if (!relativeToOriginalText) {
					end = node.M.d(end)
				}
				var handled = false
				// Nothing is applied unless node.L is true and the range differs from the current
				// selection. Both of those cases return false.
				if (node.L) {
					val selection = node.J.selection
					if (start != selection.start || end != selection.end) {
						// The range must lie between 0 and the text length, in either order. For
						// example, with a text length of 10, start 2 and end 5 pass.
						if (minOf(start, end) >= 0 && maxOf(start, end) <= node.J.annotatedString.text.length) {
							// A non-empty range from converted offsets calls node.N.h(true). A
							// relative or collapsed range instead calls s(false) and sets p to
							// None.
							if (!relativeToOriginalText && start != end) {
								node.N.h(true)
							} else {
								val manager = node.N
								manager.s(false)
								manager.p(m0.f0_2.None)
							}
							// The new value keeps the same annotated text and carries the
							// requested range, such as TextRange(2, 5).
							node.K.v.invoke(TextFieldValue(node.J.annotatedString, TextRange(start, end), null))
							handled = true
						} else {
							// An out-of-range request still resets node.N the same way, but the
							// call returns false.
							val manager = node.N
							manager.s(false)
							manager.p(m0.f0_2.None)
						}
					}
				}
				return handled
			}
			4 -> {
				val lambda = captured as ComposableLambda
				val index = first as Int
				val composer = second as Composer
				var changed = third as Int
				if ((changed and 6) == 0) {
					changed = changed or if (composer.changed(index)) 4 else 2
				}
				if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
					// Only the bits under mask 0xe are passed on with the index.
					lambda(index, composer, changed and 0xe)
				} else {
					composer.skipToGroupEnd()
				}
				return Unit
			}
			5 -> {
				val mutex = captured as yq.c_2
				// Clears field h for the captured object before calling g with null.
				yq.c_2.h.set(mutex, null)
				mutex.g(null)
				return Unit
			}
			6 -> {
				val semaphore = captured as yq.h_2
				// Calls c on the captured object.
				semaphore.c()
				return Unit
			}
			else -> {
				// Any kind not matched above, negative values included, renders a line score row.
				val item = captured as LineScoreItem
				val scope = first as LazyItemScope
				val composer = second as Composer
				var changed = third as Int
				if ((changed and 6) == 0) {
					changed = changed or if (composer.changed(scope)) 4 else 2
				}
				if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
					LineScoreRow(item, with(scope) { Modifier.animateItem() }, composer, 0)
				} else {
					composer.skipToGroupEnd()
				}
				return Unit
			}
		}
	}
}
