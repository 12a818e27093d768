/*
 * A zero-argument function object whose kind picks one action to perform on the bound receiver.
 * The actions are a main-thread check, coroutine launches in view model scopes, clearing app data,
 * toggling a followed flag, reading a state holder, getting a content capture session, resolving a
 * focus target, or flushing pending focus invalidations. The constructor passes its arguments to
 * the l_2 base and keeps kind. invoke casts the inherited receiver to the type each branch
 * expects, so a kind paired with the wrong receiver fails with a cast error. Branches that only
 * start work return Unit, and the rest return a value.
 */
package app.bridge2

import android.app.ActivityManager
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.lifecycle.viewModelScope
import app.settings2.SwitchedSuspendLambda
import capture.TaggedHolder
import checks.Checks
import compat29.ViewCaptureApi29
import compat30.ViewCaptureApi30
import focus.FocusElement
import focus.FocusInvalidator
import focus.FocusStateValue
import focus.FocusTarget
import foundation.FocusedElement
import app.game.screen.GameViewModel
import game.StartLambda
import kotlin.jvm.internal.l_2
import kotlinx.coroutines.launch
import layout.LayoutTreeNode
import layout.NodeUtil
import layout.TailNode
import modifier.NodeEntry
import app.schedule.filter.ScheduleFilterViewModel
import schedule.SearchFlowLambda
import app.ads2.ScoresCoroutine
import app.settings3.SettingsViewModel
import settings.StoreLambda
import state.StateHolder
import app.calendar.SuspendDispatchLambda
import app.scores.team.TeamState
import app.scores.team.TeamViewModel
import app.schedule.filter2.TeamListViewModel

/**
 * Bound callable reference; [kind] selects which receiver action [invoke] performs.
 */
class ReceiverDispatch(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : l_2(arity, flags, owner, receiver, name, signature), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Returns true when called from any thread other than the main looper's thread.
                // The Boolean is returned boxed as Any?.
                return !Looper.getMainLooper().isCurrentThread
            }
            1 -> {
                val viewModel = this.receiver as ScheduleFilterViewModel
                // The launched Job is not kept, so nothing here can cancel or await it apart from
                // the scope itself.
                viewModel.viewModelScope.launch(block = SearchFlowLambda(viewModel, null))
                return Unit
            }
            2 -> {
                val viewModel = this.receiver as TeamListViewModel
                viewModel.viewModelScope.launch(block = ScoresCoroutine(viewModel, null, 14))
                return Unit
            }
            3 -> {
                // getSystemService may return null or an unexpected type. The safe cast then
                // leaves manager null, and the clear call is skipped instead of throwing.
                val systemService = (this.receiver as SettingsViewModel).resources.context
                    .applicationContext.getSystemService("activity")
                val manager = if (systemService is ActivityManager) systemService else null
                manager?.clearApplicationUserData()
                return Unit
            }
            4 -> {
                val viewModel = this.receiver as SettingsViewModel
                viewModel.viewModelScope.launch(block = SuspendDispatchLambda(viewModel, null, 21))
                return Unit
            }
            5 -> {
                val viewModel = this.receiver as SettingsViewModel
                viewModel.viewModelScope.launch(block = SwitchedSuspendLambda(viewModel, null, 12))
                return Unit
            }
            6 -> {
                val viewModel = this.receiver as SettingsViewModel
                // The StoreLambda job goes to applicationBackgroundScope, not viewModelScope. The
                // event is recorded as soon as launch returns, without waiting for the job.
                viewModel.applicationBackgroundScope.launch(block = StoreLambda(viewModel, null))
                viewModel.messaging.record("clear_notifications")
                return Unit
            }
            7 -> {
                val viewModel = this.receiver as GameViewModel
                viewModel.viewModelScope.launch(block = StartLambda(viewModel, null, 1))
                return Unit
            }
            8 -> {
                val viewModel = this.receiver as TeamViewModel
                // Requests the opposite of the current followed flag: a snapshot with isFollowed
                // true calls setFollowed(false). The cast fails if the state flow holds anything
                // other than a TeamState.
                viewModel.setFollowed(!(viewModel.state.stateFlow.value as TeamState).details.isFollowed)
                return Unit
            }
            9 -> return (this.receiver as StateHolder).read()
            10 -> {
                val view = this.receiver as View
                val sdk = Build.VERSION.SDK_INT
                // On API 30 and above the view is marked first, and from API 29 its session is
                // looked up. Below 29, or when no session exists, the result is null.
                if (sdk >= 30) {
                    ViewCaptureApi30.markImportantForCapture(view)
                }
                if (sdk >= 29) {
                    val session: ContentCaptureSession? = ViewCaptureApi29.sessionOf(view)
                    if (session != null) {
                        return TaggedHolder(session, view)
                    }
                }
                return null
            }
            // Returns whatever FocusTarget.resolve yields for the element's node.
            11 -> return FocusTarget.resolve((this.receiver as FocusedElement).node)
            else -> {
                // Every kind not listed above lands here, and the receiver must be a
                // FocusInvalidator. Pending elements get states relative to the controller's
                // active target, focus may be reset, and then both pending sets are emptied.
                val invalidator = this.receiver as FocusInvalidator
                val pendingTargets = invalidator.pendingTargets
                val pendingElements = invalidator.pendingElements
                val controller = invalidator.controller
                val active = controller.activeTarget
                // With no active target there is no ancestor path, so every pending element is set
                // to Inactive.
                if (active == null) {
                    // Scan the set's control bytes and reset every stored element to Inactive.
                    val elements = pendingElements.elements
                    val metadata = pendingElements.metadata
                    // metadata holds one Long per group of 8 slots, one byte per slot, and the
                    // loop ends at group lastIndex. An empty metadata array (size below 2) skips
                    // the scan.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // The mask test on the whole word decides whether this group is walked
                            // slot by slot or skipped.
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // count is 8 for every group before lastIndex and 7 at lastIndex.
                                // With lastIndex 3, group 2 gives (-1).inv() = 0, and 0 ushr 31 =
                                // 0, so count is 8. Group 3 gives 0.inv() = -1, and -1 ushr 31 =
                                // 1, so count is 7.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // Only slots whose low byte is under 128 are read from
                                    // elements, at index group * 8 + slot. For example, group 1,
                                    // slot 2 reads element 10.
                                    if ((word and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusElement).applyState(FocusStateValue.Inactive)
                                    }
                                    // Moves the next slot's byte into the low 8 bits for the
                                    // following test.
                                    word = word shr 8
                                }
                                // A group scanned with fewer than 8 slots is the last one, so the
                                // scan stops there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                } else if (active.attached) {
                    // Invalidating first means the state read next already reflects a pending
                    // invalidation of the active target.
                    if (pendingTargets.contains(active)) {
                        active.invalidate()
                    }
                    val state = active.focusState()
                    if (!active.node.attached) {
                        Checks.fail("visitAncestors called on an unattached node")
                    }
                    var node: NodeEntry? = active.node
                    var layoutNode: LayoutTreeNode? = NodeUtil.requireLayoutNode(active)
                    // Counts nodes with bit 0x400 in kinds, starting from the active node itself.
                    // While the count is at most 1 a pending element gets state, and once it
                    // exceeds 1 pending elements get ActiveParent.
                    var focusTargetCount = 0
                    // Walk up the ancestors, giving pending elements the active state or ActiveParent.
                    while (layoutNode != null) {
                        // A layout node whose head reports none of bits 0x1400 in childKinds is
                        // skipped without visiting its chain.
                        if (((layoutNode.nodes.head as NodeEntry).childKinds and 0x1400) != 0) {
                            // Follows parent links through the current chain until it runs out.
                            while (node != null) {
                                val kinds = node.kinds
                                if ((kinds and 0x1400) != 0) {
                                    if ((kinds and 0x400) != 0) {
                                        focusTargetCount++
                                    }
                                    if (node is FocusElement && pendingElements.contains(node)) {
                                        if (focusTargetCount <= 1) {
                                            node.applyState(state)
                                        } else {
                                            node.applyState(FocusStateValue.ActiveParent)
                                        }
                                        // Removed elements are excluded from the reset scan below,
                                        // so they keep the state just applied.
                                        pendingElements.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        // Moves to the parent layout node and resumes from the tail of its chain.
                        // If that parent has no chain, node becomes null and its entries are
                        // skipped while the walk continues upward.
                        layoutNode = layoutNode.parentNode()
                        if (layoutNode != null) {
                            val chain = layoutNode.nodes
                            if (chain != null) {
                                node = chain.tail as TailNode
                                continue
                            }
                        }
                        node = null
                    }
                    // Reset whatever was not reached on the ancestor path.
                    val elements = pendingElements.elements
                    val metadata = pendingElements.metadata
                    // Same group scan as the one above, now covering only elements the ancestor
                    // walk did not reach and remove.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusElement).applyState(FocusStateValue.Inactive)
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }
                // Runs after either branch: when no active target remains, or the root ended up
                // Inactive, the controller resets focus.
                if (controller.activeTarget == null || controller.root.focusState() == FocusStateValue.Inactive) {
                    controller.resetFocus()
                }
                // Both pending sets are cleared and scheduled is reset after every flush,
                // whichever branch ran.
                pendingTargets.clear()
                pendingElements.clear()
                invalidator.scheduled = false
                return Unit
            }
        }
    }
}
