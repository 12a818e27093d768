/*
 * Implements a two-argument function whose behavior is chosen by caseId, with payload holding the
 * captured value that each case casts to its own type. Most cases render a composable for the
 * payload, taking the Composer from p1 and passing updateChangedFlags(1) as the changed mask. Case
 * 5 merges a set of applied snapshot changes into a SnapshotStateObserver's pending queue without
 * locking. Case 10 is a fold step that checks a flow emits from the collector's own coroutine
 * context. The final case builds modal-bottom-sheet anchors and a target value from two measured
 * sizes. If a caseId is paired with the wrong payload, the cast throws ClassCastException.
 */
package app.gamedetail2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.updateChangedFlags
import app.teamschedule.CalendarHeader
import app.schedule.CalendarHeaderRow
import app.teamschedule.GameOption
import app.messages.Period
import app.scores.PeriodRow
import app.scores.ScoreScreen
import app.scores.ScreenContext
import app.settings.SettingsOptionRow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

class LambdaDispatcher(
    val payload: Any?,
    val caseId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The flags argument is discarded; only caseId and payload are kept.
     */
    constructor(flags: Int, caseId: Int, payload: Any?) : this(payload, caseId)

    /**
     * The rendering cases return Unit, case 10 returns the updated count and the final case
     * returns a Pair.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (caseId) {
            // Renders the current odds row. In this and the other rendering cases except 9, p2 is
            // unused.
            0 -> {
                val lambdaClass = payload as CurrentRow
                val composer = p1 as Composer
                CurrentLinesRow(lambdaClass, composer, updateChangedFlags(1))
                Unit
            }

            1 -> {
                val lambdaClass = payload as OpenRow
                val composer = p1 as Composer
                OpenLinesRow(lambdaClass, composer, updateChangedFlags(1))
                Unit
            }

            2 -> {
                val lambdaClass = payload as Outcome
                val composer = p1 as Composer
                OutcomeBadge(lambdaClass, composer, updateChangedFlags(1))
                Unit
            }

            3 -> {
                val lambdaClass = payload as TeamRow
                val composer = p1 as Composer
                TeamRowItem(lambdaClass, composer, updateChangedFlags(1))
                Unit
            }

            4 -> {
                val lambdaClass = payload as StatRow
                val composer = p1 as Composer
                StatRowItem(lambdaClass, composer, updateChangedFlags(1))
                Unit
            }

            // Adds the applied set p1 to pendingChanges. A null value becomes the set itself, a
            // single pending set becomes a two-element list, and an existing list gets the new set
            // placed in front.
            5 -> {
                val lambdaClass = payload as SnapshotStateObserver
                val thisSet = p1 as Set<Any?>
                val pendingChanges = lambdaClass.pendingChanges
                while (true) {
                    val potentialInner = pendingChanges.get()
                    val updatedState: Any? =
                        when (potentialInner) {
                            null -> {
                                thisSet
                            }

                            is Set<*> -> {
                                listOf<Any?>(potentialInner, thisSet)
                            }

                            is List<*> -> {
                                listOf<Any?>(thisSet) + (potentialInner as Collection<Any?>)
                            }

                            else -> {
                                composeRuntimeError("Unexpected notification")
                            }
                        }
                    // compareAndSet succeeds only if no other thread has replaced the value in the
                    // meantime. On success, the pending changes are drained and notifications are
                    // sent through onChangedExecutor if any matched. If another value was stored
                    // instead, the outer loop rebuilds updatedState from it.
                    do {
                        if (pendingChanges.compareAndSet(potentialInner, updatedState)) {
                            if (lambdaClass.drainChanges()) {
                                lambdaClass.onChangedExecutor { lambdaClass.sendNotifications() }
                            }
                            return Unit
                        }
                    } while (pendingChanges.get() === potentialInner)
                }
                // Never reached, because the only way out of the loop is the return inside it.
                @Suppress("UNREACHABLE_CODE")
                Unit
            }

            6 -> {
                val lambdaClass = payload as ScreenContext
                val composer = p1 as Composer
                ScoreScreen(
                    lambdaClass,
                    composer,
                    updateChangedFlags(1),
                )
                Unit
            }

            7 -> {
                val lambdaClass = payload as Period
                val composer = p1 as Composer
                PeriodRow(lambdaClass, composer, updateChangedFlags(1))
                Unit
            }

            8 -> {
                val lambdaClass = payload as CalendarHeader
                val composer = p1 as Composer
                CalendarHeaderRow(lambdaClass, composer, updateChangedFlags(1))
                Unit
            }

            9 -> {
                val t = payload as GameOption
                val composer = p1 as Composer
                val changed = p2 as Int
                // When (changed and 3) equals 2, for example changed = 2, the first argument is
                // false and the composer may skip the row. Otherwise the row is composed.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    SettingsOptionRow(0, 1, composer, t.content, null)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // A fold step over the emitting context. The count grows for each element the
            // collector's context shares, and a Job counts only when the collector has one. Any
            // other mismatch drops the count to Int.MIN_VALUE, so the total can't equal the
            // collector's context size.
            10 -> {
                val collector = payload as SafeCollector<*>
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                if (key === Job.Key) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob = element as Job?
                    // Walk up through scope coroutines to the job that emits
                    while (true) {
                        if (emissionParentJob == null) {
                            break
                        }
                        // Stops at the collector's job or at the first job that isn't a scope
                        // coroutine; scope coroutines are passed through to their parent.
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) {
                            break
                        }
                        emissionParentJob = emissionParentJob.parentHandle?.parent
                    }
                    // An emission whose job chain ends anywhere other than the collector's job
                    // throws IllegalStateException.
                    if (emissionParentJob !== collectJob) {
                        error(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                        )
                    }
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }

            11 -> {
                val lambdaClass = payload as w.d0_2
                val composer = p1 as Composer
                lambdaClass.a(
                    updateChangedFlags(1),
                    composer,
                )
                Unit
            }

            12 -> {
                // Casts p1 to a String and p2 to a List and forwards both unchanged.
                val lambdaClass = payload as wo.z_2
                val key = p1 as String
                val values = p2 as List<*>
                lambdaClass.i.e(key, values)
                Unit
            }

            else -> {
                // Reached for every caseId not matched above. Hidden is anchored at fullHeight.
                // HalfExpanded is added at half that height only when skipHalfExpanded is false
                // and the sheet height exceeds the half. Expanded is added at fullHeight minus the
                // sheet height, clamped at zero, whenever the sheet height is nonzero.
                val lambdaClass = payload as com.moloco.sdk.internal.d_2
                val sheetSize = p1 as q3.l_2
                val fullHeight = q3.a.g((p2 as q3.a).a)
                val anchors = LinkedHashMap<androidx.compose.material.ModalBottomSheetValue, Float>()
                var targetValue = androidx.compose.material.ModalBottomSheetValue.Hidden
                anchors[androidx.compose.material.ModalBottomSheetValue.Hidden] = fullHeight
                val halfHeight = fullHeight / 2.0f
                val skipHalfExpanded = lambdaClass.a_4
                val sheetState = lambdaClass.b as ea.q_2
                // With fullHeight 1000 and a sheet height of 700, half is 500, so HalfExpanded
                // sits at 500 and Expanded at 300. A 400-tall sheet gets no HalfExpanded anchor.
                if (!skipHalfExpanded && (sheetSize.a and 0xffffffffL).toInt() > halfHeight) {
                    anchors[androidx.compose.material.ModalBottomSheetValue.HalfExpanded] = halfHeight
                }
                // The sheet height is the low 32 bits of the packed size value.
                val sheetHeight = (sheetSize.a and 0xffffffffL).toInt()
                if (sheetHeight != 0) {
                    anchors[androidx.compose.material.ModalBottomSheetValue.Expanded] = Math.max(0.0f, fullHeight - sheetHeight)
                }
                val sheetAnchors = y0.e0_2(anchors)
                val hasAnchors = sheetState.h().a.size > 0
                val currentValue = (sheetState.g as i1.j1_2).value as androidx.compose.material.ModalBottomSheetValue
                // If no anchors existed yet and the current value is among the new anchors, the
                // target stays on the current value. Otherwise, when the value checked below is
                // HalfExpanded or Expanded, the target becomes HalfExpanded if that anchor exists,
                // else Expanded; in every other case it stays Hidden.
                if (!hasAnchors && anchors.containsKey(currentValue)) {
                    targetValue = currentValue
                } else {
                    when ((sheetState.h as i1.f0_2).value as androidx.compose.material.ModalBottomSheetValue) {
                        androidx.compose.material.ModalBottomSheetValue.Hidden -> {}

                        androidx.compose.material.ModalBottomSheetValue.HalfExpanded,
                        androidx.compose.material.ModalBottomSheetValue.Expanded,
                        -> {
                            if (anchors.containsKey(androidx.compose.material.ModalBottomSheetValue.HalfExpanded)) {
                                targetValue = androidx.compose.material.ModalBottomSheetValue.HalfExpanded
                            } else if (anchors.containsKey(androidx.compose.material.ModalBottomSheetValue.Expanded)) {
                                targetValue = androidx.compose.material.ModalBottomSheetValue.Expanded
                            }
                        }
                    }
                }
                // Returns the converted anchors paired with the chosen target.
                Pair(sheetAnchors, targetValue)
            }
        }
}
