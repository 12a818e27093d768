/*
 * Gathers Compose helpers for a map overlay: a logo or text label, a badge that shrinks its font
 * until it fits, a lazy-list legend row, and pointer-input routines. The pointer routines run
 * inside a pointer input scope. awaitDown waits for a fresh press, and its event is then passed to
 * processTapResult for click-counted text selection or to observeStopState for long-press
 * dragging. processTapResult keeps the last down change and the click count in the holder between
 * calls, so the same holder must be reused across presses. The rest suspends on a Play services
 * Task and turns handwriting gestures and word ranges into text edit commands.
 */
package app.matchup.ui

import android.view.inputmethod.HandwritingGesture
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.mouseToTouchSlopRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastForEach
import app.dispatch2.SwitchLambda
import app.exec.DirectExecutor
import app.holder.ObjectHolder
import app.lambdas.ResultMapper
import app.tablestats.LegendRow
import app.tablestats.LegendRowState
import app.theme.ThemeProvider
import app.ui.SelectionMode
import app.ui.SelectionState
import app.util.ExposureUpdater
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import model.Item

/**
 * Composable and utility helpers.
 */
public abstract class MapOverlayUtils {
    public abstract fun matches(item: Item): Boolean

    public abstract fun isEnabled(): Boolean

    public companion object {
        @JvmStatic
        @Composable
        public fun renderContent(content: @Composable () -> Unit) {
            // Invokes the lambda directly, adding no layout, modifier or state around it.
            content()
        }

        @JvmStatic
        @Composable
        public fun drawLogoLabel(
            modifier: Modifier,
            label: String,
            logoResId: Int?,
            logoContentDescription: String,
            logoSize: Dp,
            fontSize: TextUnit,
            fontWeight: FontWeight = FontWeight.Normal,
            color: Color = ThemeProvider.LocalPalette.current.text.primary,
        ) {
            val alignment = Alignment.Center
            Box(modifier = modifier) {
                // When a logo resource id is given, the label string is not shown at all; either
                // way the content is centered in the box.
                if (logoResId != null) {
                    val logoModifier = Modifier.align(alignment).size(logoSize)
                    // The painter is sized to a square of logoSize on each side.
                    ExposureUpdater.Image(painterResource(logoResId), logoContentDescription, logoModifier, null, null, 0f)
                } else {
                    val labelModifier = Modifier.wrapContentSize().align(alignment)
                    Text(
                        text = label,
                        modifier = labelModifier,
                        color = color,
                        fontSize = fontSize,
                        fontWeight = fontWeight,
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        public fun showBadge(
            modifier: Modifier,
            text: AnnotatedString,
            textAlign: TextAlign,
            fontSize: TextUnit,
            color: Color,
            maxLines: Int,
        ) {
            // Remembered without a key, so each overflowing layout shrinks from the last scaled
            // size rather than from fontSize, and a later change to the fontSize argument does not
            // reset it.
            var scaledFontSize by remember { mutableStateOf(fontSize) }
            // Single-line text stays hidden until it has been shrunk to fit.
            var readyToDraw by remember { mutableStateOf(maxLines != 1) }

            Text(
                text = text,
                modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
                color = color,
                fontSize = scaledFontSize,
                textAlign = textAlign,
                softWrap = maxLines != 1,
                maxLines = maxLines,
                onTextLayout = { result ->
                    if (result.hasVisualOverflow) {
                        // Each overflowing layout cuts the size by 10% and triggers another
                        // layout, e.g. 20sp becomes 18sp, then 16.2sp, until the text fits; only
                        // then is readyToDraw set. Multi-line badges start drawable, so their
                        // intermediate sizes can be seen.
                        scaledFontSize = scaledFontSize * 0.9f
                    } else {
                        readyToDraw = true
                    }
                },
            )
        }

        @JvmStatic
        public fun allCompleted(event: PointerEvent): Boolean {
            // True only when every change in the event comes from a mouse; an event with no
            // changes also gives true, since all on an empty list is true.
            return event.changes.all { it.type == PointerType.Mouse }
        }

        @JvmStatic
        public fun LazyListScope.addLegend(
            state: LegendRowState,
            onLegendTap: (Any?) -> Unit,
        ) {
            // Keys must be unique within a lazy list, so this fixed key lets the legend be added
            // at most once per list.
            item(key = "legend", contentType = "legend") {
                LegendRow(state, onLegendTap)
            }
        }

        /**
         * Waits for a pointer event in which every change has just gone down.
         */
        @JvmStatic
        public suspend fun AwaitPointerEventScope.awaitDown(): PointerEvent {
            var event: PointerEvent
            do {
                // Only the Main pass is watched, and events in which any change was already down
                // are skipped. Downs that were consumed still count because the IgnoreConsumed
                // check is used.
                event = awaitPointerEvent(PointerEventPass.Main)
            } while (!event.changes.fastAll { it.changedToDownIgnoreConsumed() })
            return event
        }

        /**
         * Counts consecutive clicks, starts a selection in the text field for the pressed
         * position and follows the drag until the pointer is released.
         */
        @JvmStatic
        public suspend fun AwaitPointerEventScope.processTapResult(
            selectionState: SelectionState,
            tapState: ObjectHolder,
            down: PointerEvent,
        ) {
            // The holder's fields are untyped and cast here: config must be a ViewConfiguration
            // and previous a PointerInputChange or null, or the cast throws.
            val config = tapState.config as ViewConfiguration
            val previous = tapState.previous as PointerInputChange?
            val change = down.changes[0]
            // A press extends the multi-click only if it follows the last down within the
            // double-tap timeout and lands within slop of it; mouse slop is scaled by
            // mouseToTouchSlopRatio. E.g. three presses at one spot, each 200 ms apart with a 300
            // ms timeout, give count 3.
            if (previous != null && change.uptimeMillis - previous.uptimeMillis < config.doubleTapTimeoutMillis) {
                val slop = if (previous.type == PointerType.Mouse) config.touchSlop * mouseToTouchSlopRatio else config.touchSlop
                if ((previous.position - change.position).getDistance() < slop) {
                    tapState.count++
                } else {
                    tapState.count = 1
                }
            } else {
                tapState.count = 1
            }
            // Stored before the selection checks, so the next press is compared with this one even
            // when no selection starts.
            tapState.previous = change

            val downChange = down.changes[0]
            val clickCount = tapState.count
            // One click starts a plain drag selection, two select by word, and three or more
            // select by paragraph.
            val mode = when (clickCount) {
                1 -> SelectionMode.None
                2 -> SelectionMode.Word
                else -> SelectionMode.Paragraph
            }
            val position = downChange.position
            val manager = selectionState.target as RemoteConfigHolder
            val started: Boolean
            // Selection starts only for an enabled field with non-empty text and a layout result;
            // otherwise the call returns without consuming anything.
            if (manager.enabled && manager.value.text.isNotEmpty() && manager.state?.layoutResult != null) {
                manager.focusRequester?.requestFocus()
                manager.dragStartPosition = position
                // Reset to -1 on every press, before the selection is recomputed from the start
                // position.
                manager.dragStartIndex = -1
                manager.setActive(true)
                val range = selectionState.updateSelection(manager.value, manager.dragStartPosition, true, mode)
                // Only word and paragraph clicks record the starting range on the selection state.
                if (clickCount >= 2) {
                    selectionState.started = true
                    selectionState.startRange = range
                }
                started = true
            } else {
                started = false
            }
            if (!started) {
                return
            }

            // Word and paragraph modes count as handled from the start, so their release is
            // consumed even without movement; single clicks count only once onDrag reports a
            // change.
            var dragConsumed = mode != SelectionMode.None
            // drag returns true when the pointer lifts and false when the gesture is cancelled or
            // consumed elsewhere.
            val completedWithUp = drag(downChange.id) { dragChange ->
                if (selectionState.onDrag(dragChange.position, mode)) {
                    dragChange.consume()
                    dragConsumed = true
                }
            }
            if (completedWithUp && dragConsumed) {
                // Consuming the up keeps later detectors from treating this release as a tap.
                currentEvent.changes.fastForEach {
                    if (it.changedToUp()) it.consume()
                }
            }
            // Runs after both a release and a cancelled drag.
            selectionState.finish()
        }

        /**
         * Starts a drag after a long press that stayed within the touch slop and reports
         * to [callbacks] whether it ended with a release or was cancelled.
         */
        @JvmStatic
        public suspend fun AwaitPointerEventScope.observeStopState(callbacks: ResultMapper, down: PointerEvent) {
            try {
                val firstDown = down.changes.first()
                // Null means the pointer lifted or was cancelled before the long-press timeout,
                // and no callback fires then.
                val longPress = awaitLongPressOrCancellation(firstDown.id) ?: return
                val position = longPress.position
                val config = viewConfiguration
                val slop = if (firstDown.type == PointerType.Mouse) config.touchSlop * mouseToTouchSlopRatio else config.touchSlop
                // A long press that has moved at least slop away from the down position is dropped
                // without starting.
                if (!((firstDown.position - position).getDistance() < slop)) {
                    return
                }
                callbacks.onStart(position)
                // onDrag receives per-event deltas, not absolute positions.
                val completedWithUp = drag(longPress.id) { dragChange ->
                    callbacks.onDrag(dragChange.positionChange())
                    dragChange.consume()
                }
                if (completedWithUp) {
                    currentEvent.changes.fastForEach {
                        if (it.changedToUp()) it.consume()
                    }
                    // onStop comes only after the release has been consumed.
                    callbacks.onStop()
                } else {
                    callbacks.onCancel()
                }
            } catch (e: CancellationException) {
                // Coroutine cancellation also reports onCancel, then rethrows so the cancellation
                // still reaches the caller.
                callbacks.onCancel()
                throw e
            }
        }

        @JvmStatic
        public suspend fun <T> awaitTask(task: Task<T>): T {
            // The fast path avoids suspending on a task that has already finished. A failure takes
            // precedence over cancellation, and cancellation over the result.
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            // With DirectExecutor, the listener runs on whichever thread completes the task, and
            // the same order of failure, cancellation and result applies.
            return suspendCancellableCoroutine { cont ->
                task.addOnCompleteListener(DirectExecutor.INSTANCE) { completed ->
                    val exception = completed.exception
                    if (exception != null) {
                        cont.resumeWithException(exception)
                    } else if (completed.isCanceled) {
                        // A cancelled task cancels the waiting coroutine, which then throws
                        // CancellationException to its caller.
                        cont.cancel()
                    } else {
                        cont.resume(completed.result)
                    }
                }
            }
        }

        // Returns 3 (failed) without fallback text, 5 (fallback) after committing it.
        @JvmStatic
        public fun handleHandwritingGesture(gesture: HandwritingGesture, onComplete: SwitchLambda): Int {
            val fallbackText = gesture.fallbackText
                ?: return 3
            // The fallback text is committed with cursor position 1, so the cursor lands right
            // after it.
            onComplete.invoke(CommitTextCommand(fallbackText, 1))
            return 5
        }

        @JvmStatic
        public fun selectWordAt(range: TextRange, text: AnnotatedString, adjustWhitespace: Boolean, onComplete: SwitchLambda) {
            var finalRange = range
            if (adjustWhitespace) {
                var start = finalRange.start
                var end = finalRange.end
                // At either edge of the text the code point 10, a line feed, is used, so a range
                // touching the start or end counts as lying next to a newline.
                var prevCp = if (start > 0) Character.codePointBefore(text, start) else 10
                var nextCp = if (end < text.text.length) Character.codePointAt(text, end) else 10

                // With whitespace before and punctuation or a newline after, the start moves back
                // over all preceding whitespace. E.g. in "a  ." the range 3..4 grows to 1..4, if
                // isWhitespace accepts the spaces.
                if (ContentComposables.isWhitespace(prevCp) &&
                    (ContentComposables.isPunctuation(nextCp) || ContentComposables.isNewline(nextCp))
                ) {
                    do {
                        start -= Character.charCount(prevCp)
                        // Stops at the start of the text, so codePointBefore is never called for
                        // index 0.
                        if (start == 0) {
                            break
                        }
                        prevCp = Character.codePointBefore(text, start)
                    } while (ContentComposables.isWhitespace(prevCp))
                    finalRange = TextRange(start, end)
                } else if (ContentComposables.isWhitespace(nextCp) &&
                    (ContentComposables.isPunctuation(prevCp) || ContentComposables.isNewline(prevCp))
                ) {
                    // Mirror case: with whitespace after and punctuation or a newline before, the
                    // end moves forward over all following whitespace and stops at the end of the
                    // text.
                    while (true) {
                        end += Character.charCount(nextCp)
                        if (end != text.text.length) {
                            nextCp = Character.codePointAt(text, end)
                            if (ContentComposables.isWhitespace(nextCp)) {
                                continue
                            }
                        }
                        finalRange = TextRange(start, end)
                        break
                    }
                }
            }

            // The cursor is placed at the range end, and then the range's length is deleted before
            // it, so the range is removed and the cursor ends where the range began.
            val cursor = finalRange.end
            val commands = arrayOf(
                SetSelectionCommand(cursor, cursor),
                DeleteSurroundingTextCommand(finalRange.length, 0),
            )
            // Both commands travel as one compound command, so they are applied together in this
            // order.
            onComplete.invoke(CompoundEditCommand(commands))
        }
    }
}
