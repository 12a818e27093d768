/*
 * Packs many unrelated one-argument function bodies into one callable class. The integer kind
 * picks a branch of invoke, and each branch casts the captured values arg1 to arg3 and the call
 * argument o1 to the types that branch needs. The secondary constructors each take four values but
 * store only three, with a fixed kind (2, 5, 3 and 18), so the extra parameter only selects the
 * overload. Kinds 16 and 24 hand off to private helpers for text-field key commands and the text
 * context menu. The other branches register navigation destinations, fill lazy lists, draw text,
 * turn a finished HTTP connection into a response and swap image painter states. The kind and the
 * order of the captured values must match the casts in the chosen branch, or invoke throws
 * ClassCastException, and any kind not handled by the numbered branches, including negative ones,
 * falls to the image-state branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import app.compose.lambda.j3_2
import app.compose.lambda.m0_2
import app.compose.lambda.n1_2
import app.compose.lambda.o2_2
import app.compose.lambda.q2_2
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.lifecycle.v0_2
import coil3.request.NullRequestDataException
import com.moloco.sdk.internal.services.b0_2
import com.moloco.sdk.publisher.MediationInfo
import com.selterex.app.navigation.Route
import com.selterex.app.navigation.getDeepLinks
import androidx.navigation.get
import com.selterex.domain.model.alarm.AlarmKey
import app.ui.screens.o0_2
import ui.compose.b2_2
import gd.x1_2
import app.settings2.h0_2
import app.functions2.a1
import app.functions2.f0_2
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import app.util2.t1_2
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.reflect.typeOf
import app.widget.d0_2
import app.lambdas.b1
import app.lambdas.c1_2
import app.lambdas.j0_2
import app.lambdas.m1_2
import app.lambdas.q0_2
import app.lambdas.w0_2
import pq.c0_2
import androidx.compose.ui.layout.MeasureScope
import x0.g0_2
import x0.i0_2
import x0.p0_2
import x0.t0_2
import a0.e
import a0.g
import a0.h
import androidx.lifecycle.a
import app.compose.lambda.a
import app.compose.lambda.c
import app.compose.lambda.k
import app.ui.screens.a_4
import app.ui.screens.c
import app.ui.screens.d
import app.ui.screens.e
import app.ui.screens.f
import e3.a
import e3.a_4
import e3.b
import e3.c
import e3.d
import e3.e
import e3.f
import e3.h
import e3.m
import e3.n
import e3.o
import g0.k
import g0.n
import j3.a
import j3.b
import j3.q
import jl.a_4
import n2.a
import n2.c
import r1.b
import r1.m
import t2.R
import t2.e
import w.a
import w.b
import w.e
import w.f
import app.teamlist.a
import tk.*

/**
 * Function object whose behaviour is selected by [kind]; [arg1], [arg2] and [arg3] hold the captured values.
 */
class DispatchingLambda(
    first: Any?,
    second: Any?,
    third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    // Exposed as plain JVM fields so callers read them without accessors. What arg1, arg2 and arg3
    // hold depends entirely on kind, since each branch casts them to its own types.
    @JvmField
    val arg1: Any?

    @JvmField
    val arg2: Any?

    @JvmField
    val arg3: Any?

    init {
        // Each field is assigned exactly once here and never changes, so a DispatchingLambda's
        // captures are fixed, though the objects they point to may still change.
        arg1 = first
        arg2 = second
        arg3 = third
    }

    // Stores scrollNode, scope and scrollingScope with kind 2. scrollState is accepted but not
    // stored, so branch 2 never reads it.
    constructor(scrollNode: a0.l_2, scrollState: j3_2, scope: kotlinx.coroutines.Job, scrollingScope: q2_2) :
        this(scrollNode, scope, scrollingScope, 2)

    // Kind 5: initService is not stored. service, info and appInfo become arg1 to arg3 in the
    // order branch 5 casts them.
    constructor(
        initService: com.moloco.sdk.internal.services.init.e_2,
        service: b0_2,
        info: MediationInfo,
        appInfo: com.moloco.sdk.internal.services.t_2,
    ) : this(service, info, appInfo, 5)

    // Kind 3: flingBehavior is not stored. previous, scrollScope and velocity fill arg1 to arg3 as
    // branch 3 expects.
    constructor(previous: Ref.FloatRef, scrollScope: o2_2, velocity: Ref.FloatRef, flingBehavior: androidx.compose.foundation.gestures.FlingBehavior) :
        this(previous, scrollScope, velocity, 3)

    // Kind 18: engine is dropped and requestTime is stored as arg3, which is where branch 18 reads
    // it.
    constructor(callContext: kotlin.coroutines.CoroutineContext, requestData: so.d_2, engine: zo.c_2, requestTime: dp.d_2) :
        this(callContext, requestData, requestTime, 18)

    /**
     * Applies a text field key command to the prepared selection in [o1].
     */
    private fun editCommand(o1: Any?): Any? {
        // arg1 is the command, arg2 the input holder used for commits, history and callbacks, and
        // arg3 a flag the caller reads afterwards. o1 is the object the command moves or edits.
        val command = arg1 as j0_2
        val input = arg2 as c1_2
        val handled = arg3 as Ref.BooleanRef
        val selection = o1 as g0_2
        // Only the undo and redo branches set this. If it is still null at their end, input.k is
        // not invoked.
        var restored: j3.t_2? = null
        // The ordinal is looked up in a switch table, so the numbers below are table entries, not
        // raw ordinals. Adding or reordering commands must keep the table and these branches in
        // step.
        when (b1.`$SwitchMap$m0$j0_2`[command.ordinal]) {
            // Branches 1 to 3 act only on input.b and ignore the selection object and the handled
            // flag.
            1 -> input.b.d(false)
            2 -> input.b.o()
            3 -> input.b.f()
            // Branches 4 and 5 mirror each other. Both clear selection.e.a and do nothing on empty
            // text. They differ in calling i or m when o0_2.c holds for the range, and in which of
            // o0_2.f and o0_2.e supplies the offset.
            4 -> {
                selection.e.a = null
                if (selection.g.b.length > 0) {
                    // When o0_2.c does not hold for the packed range selection.f, selection.f()
                    // picks which end of the range is used. That one offset is then passed as both
                    // arguments of q.
                    if (o0_2.c(selection.f)) {
                        selection.i()
                    } else if (selection.f()) {
                        val offset = o0_2.f(selection.f)
                        selection.q(offset, offset)
                    } else {
                        val offset = o0_2.e(selection.f)
                        selection.q(offset, offset)
                    }
                }
            }
            5 -> {
                selection.e.a = null
                if (selection.g.b.length > 0) {
                    if (o0_2.c(selection.f)) {
                        selection.m()
                    } else if (selection.f()) {
                        val offset = o0_2.e(selection.f)
                        selection.q(offset, offset)
                    } else {
                        val offset = o0_2.f(selection.f)
                        selection.q(offset, offset)
                    }
                }
            }
            // Branches 6 and 7 call e() or d() depending on selection.f(), with 7 taking the
            // opposite order from 6. A null result from either leaves the selection as it was.
            6 -> {
                val state = selection.e
                state.a = null
                val text = selection.g
                val content = text.b
                if (content.length > 0) {
                    if (selection.f()) {
                        state.a = null
                        if (content.length > 0) {
                            val target = selection.e()
                            if (target != null) {
                                // The returned number is narrowed with toInt and passed to q
                                // twice, so both arguments are the same offset.
                                val offset = target.toInt()
                                selection.q(offset, offset)
                            }
                        }
                    } else {
                        state.a = null
                        if (content.length > 0) {
                            val target = selection.d()
                            if (target != null) {
                                val offset = target.toInt()
                                selection.q(offset, offset)
                            }
                        }
                    }
                }
            }
            7 -> {
                val state = selection.e
                state.a = null
                val text = selection.g
                val content = text.b
                if (content.length > 0) {
                    if (selection.f()) {
                        state.a = null
                        if (content.length > 0) {
                            val target = selection.d()
                            if (target != null) {
                                val offset = target.toInt()
                                selection.q(offset, offset)
                            }
                        }
                    } else {
                        state.a = null
                        if (content.length > 0) {
                            val target = selection.e()
                            if (target != null) {
                                val offset = target.toInt()
                                selection.q(offset, offset)
                            }
                        }
                    }
                }
            }
            // Branches 8, 9, 14 and 15 make one selection call each, with no empty-text check at
            // this level.
            8 -> selection.l()
            9 -> selection.j()
            // Branches 10 to 13 need a cached layout: selection.c for 10 and 11, selection.i for
            // 12 and 13. If the layout is null or the text is empty, q is not called. The step
            // argument is -1 for 10 and 12 and 1 for 11 and 13.
            10 -> {
                if (selection.g.b.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val offset = selection.g(layout, -1)
                        selection.q(offset, offset)
                    }
                }
            }
            11 -> {
                if (selection.g.b.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val offset = selection.g(layout, 1)
                        selection.q(offset, offset)
                    }
                }
            }
            12 -> {
                if (selection.g.b.length > 0) {
                    val layout = selection.i
                    if (layout != null) {
                        val offset = selection.h(layout, -1)
                        selection.q(offset, offset)
                    }
                }
            }
            13 -> {
                if (selection.g.b.length > 0) {
                    val layout = selection.i
                    if (layout != null) {
                        val offset = selection.h(layout, 1)
                        selection.q(offset, offset)
                    }
                }
            }
            14 -> selection.o()
            15 -> selection.n()
            // Branches 16 and 17 choose between o and n by selection.f(), with 17 taking the
            // opposite choice to 16. Both clear selection.e.a first and skip empty text.
            16 -> {
                selection.e.a = null
                if (selection.g.b.length > 0) {
                    if (selection.f()) {
                        selection.o()
                    } else {
                        selection.n()
                    }
                }
            }
            17 -> {
                selection.e.a = null
                if (selection.g.b.length > 0) {
                    if (selection.f()) {
                        selection.n()
                    } else {
                        selection.o()
                    }
                }
            }
            // Branch 18 passes 0 to q twice. Branch 19 passes the text length twice, so for "abc"
            // it calls q(3, 3). Both leave empty text alone.
            18 -> {
                selection.e.a = null
                if (selection.g.b.length > 0) {
                    selection.q(0, 0)
                }
            }
            19 -> {
                selection.e.a = null
                val text = selection.g
                if (text.b.length > 0) {
                    val length = text.b.length
                    selection.q(length, length)
                }
            }
            // Branches 20 to 25 differ only in the d0_2 argument, 3 through 8. When selection.a
            // returns a command list it goes to input.a; a null result applies nothing.
            20 -> {
                val list = selection.a(d0_2(3))
                if (list != null) {
                    input.a(list)
                }
            }
            21 -> {
                val list = selection.a(d0_2(4))
                if (list != null) {
                    input.a(list)
                }
            }
            22 -> {
                val list = selection.a(d0_2(5))
                if (list != null) {
                    input.a(list)
                }
            }
            23 -> {
                val list = selection.a(d0_2(6))
                if (list != null) {
                    input.a(list)
                }
            }
            24 -> {
                val list = selection.a(d0_2(7))
                if (list != null) {
                    input.a(list)
                }
            }
            25 -> {
                val list = selection.a(d0_2(8))
                if (list != null) {
                    input.a(list)
                }
            }
            // Without input.e, a newline is committed with new cursor position 1, which puts the
            // cursor after the inserted character. With input.e, the result of owner.b.r.D for
            // action input.l becomes the handled flag the caller reads.
            26 -> {
                if (!input.e) {
                    input.a(listOf(androidx.compose.ui.text.input.CommitTextCommand("\n", 1)))
                } else {
                    val owner = input.a.x
                    val action = input.l
                    handled.element = owner.b.r.D(action)
                }
            }
            // Tab is committed the same way when input.e is false. Otherwise the branch writes
            // false into the handled flag and commits nothing.
            27 -> {
                if (!input.e) {
                    input.a(listOf(androidx.compose.ui.text.input.CommitTextCommand("\t", 1)))
                } else {
                    handled.element = false
                }
            }
            // q receives 0 and the full length, spanning the whole text, so for "hello" it is q(0,
            // 5). Empty text is left untouched.
            28 -> {
                selection.e.a = null
                val text = selection.g
                if (text.b.length > 0) {
                    selection.q(0, text.b.length)
                }
            }
            // Branches 29 to 44 repeat the moves of 4 to 19 and then call selection.p(). p runs
            // even when the text is empty or the layout is null. 29 and 30 call i and m without
            // the range test that 4 and 5 use.
            29 -> {
                selection.i()
                selection.p()
            }
            30 -> {
                selection.m()
                selection.p()
            }
            31 -> {
                val state = selection.e
                state.a = null
                val text = selection.g
                val content = text.b
                if (content.length > 0) {
                    if (selection.f()) {
                        state.a = null
                        if (content.length > 0) {
                            val target = selection.e()
                            if (target != null) {
                                val offset = target.toInt()
                                selection.q(offset, offset)
                            }
                        }
                    } else {
                        state.a = null
                        if (content.length > 0) {
                            val target = selection.d()
                            if (target != null) {
                                val offset = target.toInt()
                                selection.q(offset, offset)
                            }
                        }
                    }
                }
                selection.p()
            }
            32 -> {
                val state = selection.e
                state.a = null
                val text = selection.g
                val content = text.b
                if (content.length > 0) {
                    if (selection.f()) {
                        state.a = null
                        if (content.length > 0) {
                            val target = selection.d()
                            if (target != null) {
                                val offset = target.toInt()
                                selection.q(offset, offset)
                            }
                        }
                    } else {
                        state.a = null
                        if (content.length > 0) {
                            val target = selection.e()
                            if (target != null) {
                                val offset = target.toInt()
                                selection.q(offset, offset)
                            }
                        }
                    }
                }
                selection.p()
            }
            33 -> {
                selection.l()
                selection.p()
            }
            34 -> {
                selection.j()
                selection.p()
            }
            35 -> {
                selection.o()
                selection.p()
            }
            36 -> {
                selection.n()
                selection.p()
            }
            37 -> {
                selection.e.a = null
                if (selection.g.b.length > 0) {
                    if (selection.f()) {
                        selection.o()
                    } else {
                        selection.n()
                    }
                }
                selection.p()
            }
            38 -> {
                selection.e.a = null
                if (selection.g.b.length > 0) {
                    if (selection.f()) {
                        selection.n()
                    } else {
                        selection.o()
                    }
                }
                selection.p()
            }
            39 -> {
                if (selection.g.b.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val offset = selection.g(layout, -1)
                        selection.q(offset, offset)
                    }
                }
                selection.p()
            }
            40 -> {
                if (selection.g.b.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val offset = selection.g(layout, 1)
                        selection.q(offset, offset)
                    }
                }
                selection.p()
            }
            41 -> {
                if (selection.g.b.length > 0) {
                    val layout = selection.i
                    if (layout != null) {
                        val offset = selection.h(layout, -1)
                        selection.q(offset, offset)
                    }
                }
                selection.p()
            }
            42 -> {
                if (selection.g.b.length > 0) {
                    val layout = selection.i
                    if (layout != null) {
                        val offset = selection.h(layout, 1)
                        selection.q(offset, offset)
                    }
                }
                selection.p()
            }
            43 -> {
                selection.e.a = null
                if (selection.g.b.length > 0) {
                    selection.q(0, 0)
                }
                selection.p()
            }
            44 -> {
                selection.e.a = null
                val text = selection.g
                if (text.b.length > 0) {
                    val length = text.b.length
                    selection.q(length, length)
                }
                selection.p()
            }
            // The range is a packed Long, and masking with 0xffffffff keeps its low 32 bits. For a
            // packed value of (2 shl 32) or 7, end is 7 and q(7, 7) follows.
            45 -> {
                selection.e.a = null
                if (selection.g.b.length > 0) {
                    val range = selection.f
                    val unusedFlag = o0_2.c
                    val end = (range and 0xffffffffL).toInt()
                    selection.q(end, end)
                }
            }
            // Undo. The current value, built by j3.t_2.a from selection.h, g and f with 4, is
            // first passed to history.a. Then the head node of undoHistory.a is replaced by the
            // node in its a_4 link. The popped value's text length is subtracted from
            // undoHistory.c, and the popped value is prepended to the redo chain in undoHistory.b.
            46 -> {
                val history = input.h
                history?.a(j3.t_2.a(selection.h, selection.g, selection.f, 4))
                val undoHistory = input.h
                if (undoHistory != null) {
                    val current = undoHistory.a
                    if (current != null) {
                        val previous = current.a_4 as af.n_2?
                        if (previous != null) {
                            undoHistory.a = previous
                            // The count tracks the total text length held in the undo chain.
                            // Popping a value whose text is "abc" lowers it by 3.
                            undoHistory.c -= (current.b as j3.t_2).a.b.length
                            val redoValue = current.b as j3.t_2
                            val redoStack = undoHistory.b
                            undoHistory.b = af.n_2(redoStack, redoValue)
                            restored = previous.b as j3.t_2
                        }
                    }
                    if (restored != null) {
                        // The restored value is the predecessor's, not the one just popped.
                        // Popping value B from chain A, B hands A to input.k.
                        input.k.invoke(restored)
                    }
                }
            }
            // Redo reverses undo. The head of the redo chain b is popped and prepended to a, and
            // its text length is added back to c. The popped value itself goes to input.k, and
            // unlike undo no current value is recorded first.
            47 -> {
                val history = input.h
                if (history != null) {
                    val redo = history.b
                    if (redo != null) {
                        history.b = redo.a_4 as af.n_2?
                        val value = redo.b as j3.t_2
                        val undoStack = history.a
                        history.a = af.n_2(undoStack, value)
                        val count = history.c
                        history.c = value.a.b.length + count
                        restored = redo.b as j3.t_2
                    }
                    if (restored != null) {
                        input.k.invoke(restored)
                    }
                }
            }
            // Entries 48 and 49 are accepted and do nothing. Any other table value throws
            // NoWhenBranchMatchedException.
            48, 49 -> {}
            else -> throw NoWhenBranchMatchedException()
        }
        // Always Unit. Results reach the caller through the handled flag, the input holder and the
        // selection object.
        return Unit
    }

    /**
     * Adds the cut, copy, paste, select all and autofill items to the text context menu.
     */
    private fun buildContextMenu(o1: Any?): Any? {
        // arg1 is the manager whose state decides which items appear, arg2 the scope the actions
        // are bound to, and arg3 the source of localized labels. o1 is the builder whose list
        // receives the items.
        val manager = arg1 as p0_2
        val scope = arg2 as kotlinx.coroutines.CoroutineScope
        val context = arg3 as Context
        val builder = o1 as o0.a
        val items = builder.a
        val separator = p0.f_2.b
        // The same separator object is added both before and after this group of items.
        items.a(separator)
        // Cut appears only when the range is not collapsed (o0_2.c false on manager.m().b) and
        // manager.l is true. The action and callback are built even when the item is left out.
        val collapsed = o0_2.c(manager.m().b)
        val canCut = !collapsed && (manager.l.value as Boolean)
        val cutAction = i0_2(manager, null, 1)
        val cutLambda = nj.b_2(scope, cutAction)
        val cutResources = context.resources
        // Each callback is an m1_2 of tag 22 around its bound action. Only select all passes a
        // second function, selectAllFinish.
        val onCut = m1_2(22, cutLambda, null)
        if (canCut) {
            val label = cutResources.getString(android.R.string.cut)
            items.a(p0.d_2(p0.e_2.a, label, android.R.attr.actionModeCutDrawable, onCut))
        }
        val collapsedForCopy = o0_2.c(manager.m().b)
        val copyAction = i0_2(manager, null, 2)
        val copyLambda = nj.b_2(scope, copyAction)
        val copyResources = context.resources
        val onCopy = m1_2(22, copyLambda, null)
        // Copy needs only a non-collapsed range and ignores manager.l, so it can show when cut
        // does not.
        if (!collapsedForCopy) {
            val label = copyResources.getString(android.R.string.copy)
            items.a(p0.d_2(p0.e_2.b, label, android.R.attr.actionModeCopyDrawable, onCopy))
        }
        val canPaste = (manager.l.value as Boolean) &&
            (manager.w.value as androidx.compose.ui.platform.ClipEntry?).let { clip -> clip != null && clip.clipData.description.hasMimeType("text/*") }
        val pasteAction = i0_2(manager, null, 3)
        val pasteLambda = nj.b_2(scope, pasteAction)
        val pasteResources = context.resources
        val onPaste = m1_2(22, pasteLambda, null)
        if (canPaste) {
            val label = pasteResources.getString(android.R.string.paste)
            items.a(p0.d_2(p0.e_2.c, label, android.R.attr.actionModePasteDrawable, onPaste))
        }
        // Select all is hidden when o0_2.d of the range already equals the text length. For a
        // five-character text where o0_2.d gives 5, the item is skipped.
        val canSelectAll = o0_2.d(manager.m().b) != manager.m().a.b.length
        val selectAllFinish = t0_2(manager, 0)
        val selectAllAction = t0_2(manager, 1)
        val selectAllResources = context.resources
        val onSelectAll = m1_2(22, selectAllAction, selectAllFinish)
        if (canSelectAll) {
            val label = selectAllResources.getString(android.R.string.selectAll)
            items.a(p0.d_2(p0.e_2.d, label, android.R.attr.actionModeSelectAllDrawable, onSelectAll))
        }
        val autofill = w0_2.Autofill
        // Autofill needs manager.l and a collapsed range, the opposite range condition from cut
        // and copy. Its key, label resource and icon come from w0_2.Autofill.
        val canAutofill = (manager.l.value as Boolean) && o0_2.c(manager.m().b)
        val autofillAction = t0_2(manager, 2)
        val autofillResources = context.resources
        val onAutofill = m1_2(22, autofillAction, null)
        if (canAutofill) {
            val key = autofill.a_4
            val label = autofillResources.getString(autofill.b)
            val icon = autofill.c
            items.a(p0.d_2(key, label, icon, onAutofill))
        }
        items.a(separator)
        // Returns Unit; the result is what was appended to the builder's list.
        return Unit
    }

    // Each branch reads arg1 to arg3 and o1 with the casts its caller's types must match. Most
    // branches return Unit, but 0, 1, 7, 8, 14, 17, 18, 20, 25 and the last branch return a value.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 builds the listener m_2 from tracker and navController. It returns whatever
            // y_2 yields for tag 0, the activity and that listener.
            val activity = arg1 as Activity
            val tracker = arg2 as dk.d_2
            val navController = arg3 as androidx.navigation.NavHostController
            val listener = m_2(tracker, navController)
            // The listener is added as a new-intent listener only when activity is an AppCompatActivity. It is passed to y_2 in
            // every case.
            val componentActivity: androidx.activity.ComponentActivity? = if (activity is androidx.appcompat.app.AppCompatActivity) activity else null
            if (componentActivity != null) {
                componentActivity.addOnNewIntentListener(listener)
            }
            y_2(0, activity, listener)
        }
        1 -> {
            // Kind 1 builds listener j_2 with tag 0 over lifecycle and navController. It passes a
            // cm.l_2 of tag 5, carrying source and listener, to c0_2.D on v0_2.f(source.a), then
            // returns z_2().
            val source = arg1 as h0_2
            val lifecycle = arg2 as androidx.lifecycle.t_2
            val navController = arg3 as androidx.navigation.NavHostController
            val listener = j_2(0, lifecycle, navController)
            c0_2.D(v0_2.f(source.a), null, null, cm.l_2(5, source, listener, null), 3)
            z_2()
        }
        2 -> {
            val scrollNode = arg1 as a0.l_2
            val scope = arg2 as kotlinx.coroutines.Job
            val scrollingScope = arg3 as q2_2
            val delta = o1 as Float
            val sign = if (scrollNode.I) 1.0f else -1.0f
            val reversedDelta = sign * delta
            val logic = scrollNode.H
            val offset = logic.e(logic.h(reversedDelta))
            val innerLogic = scrollingScope.a
            val consumed = logic.g(logic.e(innerLogic.c(innerLogic.k, offset, 1))) * sign
            // A partly consumed delta triggers c0_2.k on scope with both numbers in the message.
            // For example, consuming 4 of 10 reports "(4.0 < 10.0)".
            if (abs(consumed) < abs(delta)) {
                c0_2.k(
                    scope,
                    "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)",
                    null,
                )
            }
            Unit
        }
        3 -> {
            // Kind 3 runs once per animation frame. The delta is the animated value minus
            // previous, so a move from 100 to 130 gives 30. previous and velocity are updated
            // after scrollScope.a has consumed the delta.
            val previous = arg1 as Ref.FloatRef
            val scrollScope = arg2 as o2_2
            val velocity = arg3 as Ref.FloatRef
            val animationScope = o1 as w.h_2
            val delta = (animationScope.e.value as Number).toFloat() - previous.element
            val consumed = scrollScope.a(delta)
            previous.element = (animationScope.e.value as Number).toFloat()
            velocity.element = (animationScope.a.b.invoke(animationScope.f) as Number).toFloat()
            // If more than 0.5 is left unconsumed, animationScope.a() is called. For example,
            // consuming 20 of 30 leaves 10 and makes the call.
            if (abs(delta - consumed) > 0.5f) {
                animationScope.a()
            }
            Unit
        }
        4 -> {
            // Kind 4: tracker.b feeds the x velocity and tracker.c the y velocity. o1 is the
            // pointer change, added to the tracker at time 0L.
            val tracker = arg1 as gb.f_2
            val yTracker = tracker.c as x1_2
            val xTracker = tracker.b as x1_2
            val node = arg2 as n2.v_2
            val dragNode = arg3 as m0_2
            l2.c_2.t(tracker, o1 as n2.s_2, 0L)
            val layoutNode = node as n2.h0_2
            val maxVelocity = t2.f_2.v(layoutNode).R.e()
            val maximum = l2.c_2.p(maxVelocity, maxVelocity)
            // A component that is zero, negative or NaN makes the check true, since !(x > 0) also
            // holds for NaN. q2.a.b then receives a message showing the value.
            if (!(q3.q_2.b(maximum) > 0.0f) || !(q3.q_2.c(maximum) > 0.0f)) {
                q2.a.b("maximumVelocity should be a positive value. You specified=" + q3.q_2.f(maximum))
            }
            val velocity = l2.c_2.p(xTracker.b(q3.q_2.b(maximum)), yTracker.b(q3.q_2.c(maximum)))
            (xTracker.e as Array<o2.a?>).fill(null)
            xTracker.c = 0
            (yTracker.e as Array<o2.a?>).fill(null)
            yTracker.c = 0
            tracker.a = 0L
            val channel = dragNode.M
            if (channel != null) {
                val unusedDefaults = a0.o0_2.a
                // NaN components become 0 before the velocity is sent on dragNode.M, so a NaN x
                // with y 5 is sent as (0, 5).
                val sanitized = l2.c_2.p(
                    if (q3.q_2.b(velocity).isNaN()) 0.0f else q3.q_2.b(velocity),
                    if (q3.q_2.c(velocity).isNaN()) 0.0f else q3.q_2.c(velocity),
                )
                channel.c(a0.t_2(sanitized))
            }
            Unit
        }
        5 -> {
            // Kind 5: o1 is the header builder. uf.b_2.m receives it with the mediation info, and
            // the app bundle from appInfo.a is then set under the header named here. osVersion is
            // read but not used.
            val service = arg1 as b0_2
            val info = arg2 as MediationInfo
            val appInfo = arg3 as com.moloco.sdk.internal.services.t_2
            val headers = o1 as wo.m_2
            val osVersion = Build.VERSION.RELEASE
            uf.b_2.m(headers, info)
            headers.d("X-Moloco-App-Bundle", appInfo.a)
            Unit
        }
        6 -> {
            // Kind 6 passes the text o1, the view model and source into a dl.c_2 block. That block
            // is handed to c0_2.D on scope.
            val scope = arg1 as kotlinx.coroutines.CoroutineScope
            val viewModel = arg2 as dl.m_2
            val source = arg3 as dj.b_2
            val text = o1 as String
            c0_2.D(scope, null, null, dl.c_2(viewModel, source, text, null, 0), 3)
            Unit
        }
        7 -> {
            // Kinds 7 and 8 both register callback with the dispatcher, bound to owner. They
            // return what the compose-package a call makes from the callback with tag 3 or 4.
            val dispatcher = arg1 as androidx.activity.OnBackPressedDispatcher
            val owner = arg2 as androidx.lifecycle.y_2
            val callback = arg3 as androidx.activity.OnBackPressedCallback
            dispatcher.addCallback(owner, callback)
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a(callback, 3)
        }
        8 -> {
            val dispatcher = arg1 as androidx.activity.OnBackPressedDispatcher
            val owner = arg2 as androidx.lifecycle.y_2
            val callback = arg3 as androidx.activity.OnBackPressedCallback
            dispatcher.addCallback(owner, callback)
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a(callback, 4)
        }
        9 -> {
            // Kind 9 fills the navigation graph. Each screen is added through uf.b_2.r with its
            // route class, its deep links and content wrapped in q1.d_2 under a fixed integer key.
            // Player, StatLeadersDetails, TeamList, DraftPick and Settings get empty deep link
            // lists.
            val titleRef = arg1 as Ref.ObjectRef<*>
            val onEvent = arg2 as (Any?) -> Unit
            val navController = arg3 as androidx.navigation.NavHostController
            val navGraph = o1 as androidx.navigation.NavGraphBuilder
            val scheduleLinks: List<androidx.navigation.NavDeepLink> = getDeepLinks(Route.Screen.Schedule)
            uf.b_2.r(
                navGraph, Route.Screen.Schedule::class, scheduleLinks,
                q1.d_2(true, -1274192656, fk.d_2(4, onEvent, titleRef, navController)),
            )
            val gameLinks: List<androidx.navigation.NavDeepLink> = getDeepLinks(Route.Screen.Game)
            uf.b_2.r(
                navGraph, Route.Screen.Game::class, gameLinks,
                q1.d_2(true, -1773436313, fk.c_2(onEvent, navController, 0)),
            )
            val teamLinks: List<androidx.navigation.NavDeepLink> = getDeepLinks(Route.Screen.Team)
            uf.b_2.r(
                navGraph, Route.Screen.Team::class, teamLinks,
                q1.d_2(true, -1763665752, fk.c_2(onEvent, navController, 1)),
            )
            uf.b_2.r(
                navGraph, Route.Screen.Player::class, emptyList(),
                q1.d_2(true, -1753895191, fk.c_2(onEvent, navController, 2)),
            )
            val newsLinks: List<androidx.navigation.NavDeepLink> = getDeepLinks(Route.Screen.News)
            uf.b_2.r(
                navGraph, Route.Screen.News::class, newsLinks,
                q1.d_2(true, -1744124630, fk.a(1, titleRef, onEvent)),
            )
            val standingsLinks: List<androidx.navigation.NavDeepLink> = getDeepLinks(Route.Screen.Standings)
            uf.b_2.r(
                navGraph, Route.Screen.Standings::class, standingsLinks,
                q1.d_2(true, -1734354069, fk.d_2(0, onEvent, titleRef, navController)),
            )
            val statLeadersLinks: List<androidx.navigation.NavDeepLink> = getDeepLinks(Route.Screen.StatLeaders)
            uf.b_2.r(
                navGraph, Route.Screen.StatLeaders::class, statLeadersLinks,
                q1.d_2(true, -1724583508, fk.d_2(1, onEvent, titleRef, navController)),
            )
            uf.b_2.r(
                navGraph, Route.Screen.StatLeadersDetails::class, emptyList(),
                q1.d_2(true, -1714812947, fk.c_2(onEvent, navController, 3)),
            )
            uf.b_2.r(
                navGraph, Route.Screen.TeamList::class, emptyList(),
                q1.d_2(true, -1705042386, fk.d_2(onEvent, titleRef, navController)),
            )
            val draftLinks: List<androidx.navigation.NavDeepLink> = getDeepLinks(Route.Screen.Draft)
            uf.b_2.r(
                navGraph, Route.Screen.Draft::class, draftLinks,
                q1.d_2(true, -1695271825, fk.d_2(3, onEvent, titleRef, navController)),
            )
            uf.b_2.r(
                navGraph, Route.Screen.DraftPick::class, emptyList(),
                q1.d_2(true, 586999613, al.o_2(onEvent, 1)),
            )
            uf.b_2.r(
                navGraph, Route.Screen.Settings::class, emptyList(),
                q1.d_2(true, 596770174, fk.d_2(5, onEvent, titleRef, navController)),
            )
            // Sheet routes go through l2.c_2.w with a type map in place of deep links. Legend is
            // passed fk.h_2.a directly rather than a q1.d_2 wrapper.
            l2.c_2.w(
                navGraph, Route.Sheet.RemoveAds::class, emptyMap(),
                q1.d_2(true, 24332461, fk.b_2(navController, 6)),
            )
            l2.c_2.w(
                navGraph, Route.Sheet.BaseballPlayDetails::class, emptyMap(),
                q1.d_2(true, 568685284, fk.b_2(navController, 7)),
            )
            l2.c_2.w(
                navGraph, Route.Sheet.Menu::class, emptyMap(),
                q1.d_2(true, 578455845, fk.a(0, titleRef, navController)),
            )
            l2.c_2.w(navGraph, Route.Sheet.Legend::class, emptyMap(), fk.h_2.a)
            l2.c_2.w(
                navGraph, Route.Sheet.ScheduleFilter::class, emptyMap(),
                q1.d_2(true, 597996967, fk.b_2(navController, 0)),
            )
            l2.c_2.w(
                navGraph, Route.Sheet.DraftFilter::class, emptyMap(),
                q1.d_2(true, 607767528, fk.b_2(navController, 1)),
            )
            l2.c_2.w(
                navGraph, Route.Sheet.ServerAlert::class, emptyMap(),
                q1.d_2(true, 617538089, fk.b_2(navController, 2)),
            )
            l2.c_2.w(
                navGraph, Route.Sheet.TimeZoneSelector::class, emptyMap(),
                q1.d_2(true, 627308650, fk.b_2(navController, 3)),
            )
            // Notifications is the only sheet with a non-empty type map. Its single entry pairs
            // typeOf<AlarmKey>() with fk.g_2.a.
            val alarmKeyType = typeOf<AlarmKey>()
            val alarmKeyNavType = fk.g_2.a
            val typeMap = mapOf(Pair(alarmKeyType, alarmKeyNavType))
            l2.c_2.w(
                navGraph, Route.Sheet.Notifications::class, typeMap,
                q1.d_2(true, 637079211, fk.b_2(navController, 4)),
            )
            l2.c_2.w(
                navGraph, Route.Sheet.ThemeSelector::class, emptyMap(),
                q1.d_2(true, 646849772, fk.b_2(navController, 5)),
            )
            // The server alert dialog is the one route built by hand. Its content uses a0.v_2 with
            // tag 4, and its properties come from u3.q_2(7, false, false).
            val dialogContent = q1.d_2(true, -1225858157, a0.v_2(navController, 4))
            val dialogProperties = u3.q_2(7, false, false)
            val dialogClass = Route.Dialog.ServerAlert::class
            // The dialog navigator is looked up by class from the graph's navigator provider, and the
            // destination is added to the graph by hand. The cast fails if no DialogNavigator is registered.
            val navigator = navGraph.provider[t1_2.O(androidx.navigation.compose.DialogNavigator::class.java)] as androidx.navigation.compose.DialogNavigator
            val destination: androidx.navigation.NavDestinationBuilder<*> = o8.m_2(navigator, dialogClass, dialogProperties, dialogContent)
            // Adding the built destination to the graph is the last step. A route class used twice
            // in the graph would be registered twice.
            navGraph.destination(destination)
            Unit
        }
        10 -> {
            // Kind 10 emits two items per entry: one keyed by entry.a_4 that holds its content,
            // then the unkeyed jl.b_2.A. Three entries give six items, including one after the
            // last entry.
            val entries = arg1 as kotlinx.collections.immutable.ImmutableList<*>
            val listState = arg2 as jl.h0_2
            val onSelected = arg3 as () -> Unit
            val listScope = o1 as androidx.compose.foundation.lazy.LazyListScope
            for (entry in entries as Iterable<jl.f_2>) {
                val key = entry.a_4
                val content = ak.k(listState, entry, onSelected, 3)
                g0.k.l(listScope, key, null, q1.d_2(true, -470611995, content), 2)
                g0.k.l(listScope, null, null, jl.b_2.A, 3)
            }
            Unit
        }
        11 -> {
            // Kind 11 follows kind 10. A null zone key becomes "time-zone-default", so at most one
            // zone may have a null key, since lazy list keys must be unique.
            val zones = arg1 as kotlinx.collections.immutable.ImmutableList<*>
            val listState = arg2 as jl.k0_2
            val onSelected = arg3 as () -> Unit
            val listScope = o1 as androidx.compose.foundation.lazy.LazyListScope
            for (zone in zones as Iterable<jl.j0_2>) {
                var key = zone.a_4
                if (key == null) {
                    key = "time-zone-default"
                }
                val content = ak.k(listState, zone, onSelected, 4)
                g0.k.l(listScope, key, null, q1.d_2(true, -1291121630, content), 2)
                g0.k.l(listScope, null, null, jl.b_2.B, 3)
            }
            Unit
        }
        12 -> {
            // Kind 12: valueState always takes the new value. onTextChange runs only when the
            // plain text differs from textState's previous text, so a cursor-only change updates
            // valueState without calling it.
            val onTextChange = arg1 as (String) -> Unit
            val valueState = arg2 as a1<Any?>
            val textState = arg3 as a1<Any?>
            val newValue = o1 as j3.t_2
            valueState.value = newValue
            val unchanged = (textState.value as String?) == newValue.a.b
            val annotated = newValue.a
            textState.value = annotated.b
            if (!unchanged) {
                onTextChange(annotated.b)
            }
            Unit
        }
        13 -> {
            // Kind 13 draws the highlight behind the text, then the text. Exactly one highlight is
            // chosen: a non-collapsed selection preview, else a deletion preview, else the real
            // selection. Offsets go through offsetMapping so the highlight lines up with
            // transformed text, and a range that maps to equal ends draws nothing.
            val state = arg1 as q0_2
            val selection = (arg2 as j3.t_2).b
            val offsetMapping = arg3 as androidx.compose.ui.text.input.OffsetMapping
            val drawScope = o1 as androidx.compose.ui.graphics.drawscope.DrawScope
            val layoutResult = state.d()
            if (layoutResult != null) {
                val canvas = drawScope.drawContext.canvas
                val selectionPreview = (state.A.value as o0_2).a_4
                val deletionPreview = (state.B.value as o0_2).a_4
                val textLayout = layoutResult.a
                val layoutInput = textLayout.a_4
                val multiParagraph = textLayout.b
                val paint = state.y
                val highlightColor = state.z
                if (!o0_2.c(selectionPreview)) {
                    paint.color = androidx.compose.ui.graphics.Color(highlightColor.toULong())
                    val start = offsetMapping.originalToTransformed(o0_2.f(selectionPreview))
                    val end = offsetMapping.originalToTransformed(o0_2.e(selectionPreview))
                    if (start != end) {
                        canvas.drawPath(textLayout.h(start, end), paint)
                    }
                } else if (!o0_2.c(deletionPreview)) {
                    // A style color of 16L counts as unset, and b2.r_2.b is used in its place. The
                    // paint color is built by b2.r_2.b from b2.r_2.d of the text color scaled by
                    // 0.2 and the text color itself.
                    val styleColor = layoutInput.b.b()
                    var boxedColor: b2.r_2? = b2.r_2(styleColor)
                    if (styleColor == 16L) {
                        boxedColor = null
                    }
                    val textColor = if (boxedColor != null) boxedColor.a else b2.r_2.b
                    paint.color = androidx.compose.ui.graphics.Color(b2.r_2.b(b2.r_2.d(textColor) * 0.2f, textColor).toULong())
                    val start = offsetMapping.originalToTransformed(o0_2.f(deletionPreview))
                    val end = offsetMapping.originalToTransformed(o0_2.e(deletionPreview))
                    if (start != end) {
                        canvas.drawPath(textLayout.h(start, end), paint)
                    }
                } else if (!o0_2.c(selection)) {
                    paint.color = androidx.compose.ui.graphics.Color(highlightColor.toULong())
                    val start = offsetMapping.originalToTransformed(o0_2.f(selection))
                    val end = offsetMapping.originalToTransformed(o0_2.e(selection))
                    if (start != end) {
                        canvas.drawPath(textLayout.h(start, end), paint)
                    }
                }
                val size = textLayout.c
                // Clip when the text overflows its layout size, unless overflow is visible
                val clip = ((size shr 32).toInt() < multiParagraph.d || multiParagraph.c ||
                    (size and 0xffffffffL).toInt() < multiParagraph.e) && layoutInput.f != 3
                if (clip) {
                    // The clip bounds pack the width into the high 32 bits and the height into the
                    // low 32 bits, each as raw float bits. The mask keeps the height's bits from
                    // spilling into the width's half.
                    val widthBits = (size shr 32).toInt().toFloat().toRawBits().toLong()
                    val bounds = com.moloco.sdk.internal.publisher.d0_2.d(
                        0L,
                        ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32),
                    )
                    canvas.save()
                    canvas.clipRect(bounds)
                }
                val spanStyle = layoutInput.b.a
                val decoration = spanStyle.m
                val brushStyle = spanStyle.a
                val textDecoration = decoration ?: androidx.compose.ui.text.style.TextDecoration.None
                val shadow = spanStyle.n ?: androidx.compose.ui.graphics.Shadow.None
                val drawStyle: androidx.compose.ui.graphics.drawscope.DrawStyle = spanStyle.o ?: androidx.compose.ui.graphics.drawscope.Fill
                // save and restore both run only when clip is true, and finally restores the
                // canvas even if painting throws, so the save count stays balanced.
                try {
                    val brush = brushStyle.c()
                    val unspecified = p3.n_2.a
                    // A brush style paints with brushStyle.a() as its alpha, or 1 when the style
                    // is the unspecified one. Otherwise the text is painted in the solid color
                    // from brushStyle.b(), or b2.r_2.b when unspecified.
                    if (brush != null) {
                        multiParagraph.paint(
                            canvas, brush,
                            if (brushStyle != unspecified) brushStyle.a() else 1.0f,
                            shadow, textDecoration, drawStyle,
                        )
                    } else {
                        val color = if (brushStyle != unspecified) brushStyle.b() else b2.r_2.b
                        multiParagraph.paint(canvas, androidx.compose.ui.graphics.Color(color.toULong()), shadow, textDecoration, drawStyle)
                    }
                } finally {
                    if (clip) {
                        canvas.restore()
                    }
                }
            }
            Unit
        }
        14 -> {
            // Kind 14 maps ranges one at a time. If the range visited just before equalled target,
            // a following e3.g0_2 range with target's bounds gets replacementStyle, or a default
            // e3.g0_2 with mask 65535 when none is given. The flag is updated after every call, so
            // ranges must be visited in order and the same instance must not be reused across
            // lists.
            val matchedPrevious = arg1 as Ref.BooleanRef
            val target = arg2 as androidx.compose.ui.text.AnnotatedString.Range<*>
            val replacementStyle = arg3 as e3.g0_2?
            val range = o1 as androidx.compose.ui.text.AnnotatedString.Range<*>
            val result: Any?
            if (matchedPrevious.element) {
                val item = range.item
                val end = range.end
                val start = range.start
                result = if (item is e3.g0_2 && start == target.start && end == target.end) {
                    val style = replacementStyle
                        ?: e3.g0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                    androidx.compose.ui.text.AnnotatedString.Range(style, start, end)
                } else {
                    range
                }
            } else {
                result = range
            }
            matchedPrevious.element = target == range
            result
        }
        15 -> {
            // Kind 15 applies commands through editProcessor.q and gives the result to the session
            // held in sessionRef, if any, then calls onValueChange. The session is read at each
            // call, so one stored later is picked up.
            val editProcessor = arg1 as androidx.compose.ui.text.input.EditProcessor
            val onValueChange = arg2 as (j3.t_2) -> Unit
            val sessionRef = arg3 as Ref.ObjectRef<*>
            val commands = o1 as List<*>
            val session = sessionRef.element as androidx.compose.ui.text.input.TextInputSession?
            val newValue = editProcessor.q(commands)
            session?.updateState(null, newValue)
            onValueChange(newValue)
            Unit
        }
        16 -> editCommand(o1)
        17 -> {
            // Kind 17 adds the entry to backStack before returning the m0_2 built from navigator,
            // entry and backStack with tag 1.
            val backStack = arg1 as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
            val entry = arg2 as n8.j_2
            val navigator = arg3 as androidx.navigation.compose.DialogNavigator
            backStack.add(entry)
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m0_2(
                navigator, entry, backStack, 1,
            )
        }
        18 -> {
            // Kind 18 turns a finished HttpURLConnection into a response made of status,
            // requestTime, lowercased headers, version, body and callContext.
            val callContext = arg1 as kotlin.coroutines.CoroutineContext
            val requestData = arg2 as so.d_2
            val requestTime = arg3 as dp.d_2
            val connection = o1 as HttpURLConnection
            val responseCode = connection.responseCode
            val responseMessage = connection.responseMessage
            // The server's reason phrase wins when present. Otherwise the status comes from
            // wo.u_2.H, or falls back to "Unknown Status Code", so code 599 with no message and no
            // table entry becomes (599, "Unknown Status Code").
            val status = if (responseMessage != null) {
                wo.u_2(responseCode, responseMessage)
            } else {
                (wo.u_2.H.get(responseCode) as wo.u_2?) ?: wo.u_2(responseCode, "Unknown Status Code")
            }
            // Codes equal to wo.u_2.z.a or wo.u_2.d.a get the empty channel without touching the
            // connection's streams.
            val body: io.ktor.utils.io.t_2 = if (listOf(wo.u_2.z.a, wo.u_2.d.a).contains(responseCode)) {
                io.ktor.utils.io.s_2.b
            } else {
                // getInputStream throws IOException for error statuses, so the error stream
                // becomes the body in that case. Either stream is wrapped in an 8192-byte
                // BufferedInputStream unless it is already buffered, and a null stream gives the
                // empty channel.
                val stream: BufferedInputStream? = try {
                    val inputStream = connection.inputStream
                    if (inputStream != null) {
                        if (inputStream is BufferedInputStream) inputStream else BufferedInputStream(inputStream, 8192)
                    } else {
                        null
                    }
                } catch (readFailure: IOException) {
                    val errorStream = connection.errorStream
                    if (errorStream != null) {
                        if (errorStream is BufferedInputStream) errorStream else BufferedInputStream(errorStream, 8192)
                    } else {
                        null
                    }
                }
                if (stream != null) {
                    ip.b_2(ar.b_2(stream), callContext)
                } else {
                    io.ktor.utils.io.s_2.b
                }
            }
            val headerFields = connection.headerFields
            // HttpURLConnection lists the status line under a null key. It maps to "" and is
            // dropped by the blank filter. Keys are lowercased with the default locale, and keys
            // that differ only by case collapse into one entry, keeping the later value.
            val filtered = headerFields
                .mapKeys { (key, _) -> key?.lowercase(Locale.getDefault()) ?: "" }
                .filter { !it.key.isBlank() }
            val headers = wo.n_2(filtered, 0)
            if (requestData.f.d(so.e_2.a) != null) {
                throw ClassCastException()
            }
            // Every response built here carries wo.t_2.d as its version, whatever the connection
            // used.
            val version = wo.t_2.d
            so.g_2(status, requestTime, headers, version, body, callContext)
        }
        19 -> {
            // Kind 19 turns the menu's items into menuScope entries in list order. Plain items get
            // a label and an icon unless item.c is 0, text classification items need API 28 and a
            // non-null context, and separators add z.b_2.a_4.
            val menu = arg1 as p0.c_2
            val context = arg2 as Context?
            val session = arg3 as p0.g_2
            val menuScope = o1 as z.d_2
            val entries = menu.a_4
            val size = (entries as Collection<*>).size
            for (i in 0 until size) {
                val item = (entries as List<*>)[i] as p0.b_2
                if (item is p0.d_2) {
                    val label = b2_2(item, 2)
                    val icon = if (item.c == 0) {
                        null
                    } else {
                        q1.d_2(true, -1930700965, d1.f_2(item, 7))
                    }
                    z.d_2.b(menuScope, label, icon, nj.b_2(12, item, session), 6)
                } else if (item is p0.h_2) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        if (context != null) {
                            val index = item.c
                            val classification = item.b
                            // A negative index stands for the classification itself, with its
                            // label, its icon and a click through nj.b_2 with tag 13. Otherwise
                            // the action at that index is used, and it throws if the index is past
                            // the actions list.
                            if (index < 0) {
                                val label = b2_2(classification, 3)
                                val drawable = classification.icon
                                val icon = if (drawable != null) {
                                    q1.d_2(true, -1123224187, d1.f_2(drawable, 8))
                                } else {
                                    null
                                }
                                z.d_2.b(menuScope, label, icon, nj.b_2(13, context, classification), 6)
                            } else {
                                val action = classification.actions[index]
                                // The action at index 0 always gets an icon. The others get one
                                // only when shouldShowIcon() is true.
                                val isPrimary = index == 0
                                val label = b2_2(action, 4)
                                val icon = if (!isPrimary && !action.shouldShowIcon()) {
                                    null
                                } else {
                                    q1.d_2(true, -1261173016, d1.f_2(action, 9))
                                }
                                z.d_2.b(menuScope, label, icon, m0.q_2(action, 11), 6)
                            }
                        }
                    }
                } else if (item is p0.f_2) {
                    menuScope.a.add(z.b_2.a_4)
                }
            }
            Unit
        }
        20 -> {
            // Kind 20 throws IllegalArgumentException naming the key when registries.b(key) is
            // true. Only after that check is the key removed from holder.a_4 and the registry
            // stored. It returns the m0_2 of tag 2 built from holder, key and registry.
            val holder = arg1 as r1.d_2
            val key = arg2
            val registry = arg3 as androidx.compose.runtime.saveable.SaveableStateRegistry
            val registries = holder.b
            if (registries.b(key)) {
                throw IllegalArgumentException("Key $key was used multiple times ")
            }
            holder.a_4.remove(key)
            registries.m(key, registry)
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m0_2(
                holder, key, registry, 2,
            )
        }
        21 -> {
            // Kind 21 emits headers through listScope.n and other rows through listScope.k. Each
            // row is keyed by its a_4 or a and tagged "header", "play", "plate" or "pitch". An
            // unknown item type throws NoWhenBranchMatchedException.
            val playState = arg1 as tk.y_2
            val primaryAction = arg2 as (Any?) -> Unit
            val secondaryAction = arg3 as (Any?) -> Unit
            val listScope = o1 as androidx.compose.foundation.lazy.LazyListScope
            for (item in playState.a as Iterable<tk.x_2>) {
                when (item) {
                    is tk.t_2 -> listScope.n(item.a_4, "header", q1.d_2(true, -1293522468, al.o_2(item, 13)))
                    is tk.u_2 -> listScope.k(item.a_4, "play", q1.d_2(true, 387446329, tk.b_2(item, 1)))
                    is tk.l_2 -> listScope.n(item.a_4, "header", q1.d_2(true, -1656539420, al.o_2(item, 14)))
                    is tk.o_2 -> listScope.k(
                        item.a, "plate", q1.d_2(true, 1922842999, a0.e0_2(28, item, primaryAction)),
                    )
                    is tk.m_2 -> listScope.k(item.a, "pitch", q1.d_2(true, 543057686, a0.v_2(item, 28)))
                    is tk.p_2 -> listScope.k(
                        item.a_4, "play", q1.d_2(true, -836727627, ak.k(9, secondaryAction, item, playState)),
                    )
                    is tk.v_2 -> listScope.n(item.a, "header", q1.d_2(true, 1414253920, al.o_2(item, 11)))
                    is tk.w_2 -> listScope.k(item.a_4, "play", q1.d_2(true, 698669043, a0.v_2(item, 29)))
                    is tk.r_2 -> listScope.n(item.a_4, "header", q1.d_2(true, -1345316706, al.o_2(item, 12)))
                    is tk.s_2 -> listScope.k(item.a_4, "play", q1.d_2(true, -2060901583, tk.b_2(item, 0)))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // The trailing tk.a.a_4 item is added even when playState.a is empty.
            g0.k.l(listScope, null, null, tk.a.a_4, 3)
            Unit
        }
        22 -> {
            // Kind 22 emits all draft rows in one g0.k.m call, sized by draftState.a, followed by
            // the single trailing item wl.a.a.
            val draftState = arg1 as wl.d_2
            val primaryAction = arg2 as (Any?) -> Unit
            val secondaryAction = arg3 as (Any?) -> Unit
            val listScope = o1 as androidx.compose.foundation.lazy.LazyListScope
            val count = (draftState.a as AbstractCollection<*>).size
            g0.k.m(
                listScope, count, s0.b_2(draftState, 10),
                q1.d_2(true, 827781369, fk.d_2(6, primaryAction, draftState, secondaryAction)),
            )
            g0.k.l(listScope, null, null, wl.a.a, 3)
            Unit
        }
        23 -> {
            // Kind 23 acts only when manager.j() is true, the text is non-empty and manager.d?.d()
            // is non-null. Then handler.f is called at the change position with false, the
            // change's a() is called and consumed becomes true. Otherwise the change and flag stay
            // as they were.
            val handler = arg1 as e.h_2
            val observer = arg2 as x0.t_2
            val consumed = arg3 as Ref.BooleanRef
            val change = o1 as n2.s_2
            val position = change.c
            val manager = handler.d as p0_2
            val handled = if (manager.j() && manager.m().a.b.length != 0 && manager.d?.d() != null) {
                handler.f(manager.m(), position, false, observer)
                true
            } else {
                false
            }
            if (handled) {
                change.a()
                consumed.element = true
            }
            Unit
        }
        24 -> buildContextMenu(o1)
        25 -> {
            // Kind 25 builds an observer that shares effectResult, which starts null, with effect
            // and adds it to owner.lifecycle. It returns the m0_2 of tag 4 holding owner, observer
            // and that same effectResult.
            val owner = arg1 as androidx.lifecycle.y_2
            val effectScope = arg2 as androidx.lifecycle.compose.LifecycleResumePauseEffectScope
            val effect = arg3 as (Any?) -> Any?
            val effectResult = Ref.ObjectRef<Any?>()
            val observer =
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.e_2(
                    effectScope, effectResult, effect, 2,
                )
            owner.lifecycle.a(observer)
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m0_2(
                owner, observer, effectResult, 4,
            )
        }
        26 -> {
            val node: androidx.compose.ui.layout.IntrinsicMeasureScope = arg1 as MeasureScope
            val pagerState = arg2 as y0.w_2
            val placeable = arg3 as androidx.compose.ui.layout.Placeable
            val placementScope = o1 as androidx.compose.ui.layout.Placeable.PlacementScope
            // The offset comes from one of two sources, chosen by node.isLookingAhead. Only the axis that
            // matches pagerState.I moves. The other axis stays 0, and both are rounded to whole
            // pixels.
            val offset = if (node.isLookingAhead) {
                pagerState.G.h().d((pagerState.G.h as f0_2).value)
            } else {
                pagerState.G.r()
            }
            val orientation = pagerState.I
            val x = if (orientation == n1_2.Horizontal) offset else 0.0f
            val y = if (orientation == n1_2.Vertical) offset else 0.0f
            // Rounds to the nearest whole pixel. With Horizontal orientation an offset of -12.6
            // places the content at (-13, 0).
            with(placementScope) { placeable.place(x.roundToInt(), y.roundToInt()) }
            Unit
        }
        else -> {
            // Every kind not matched above ends here. Loading takes placeholder when one is given.
            // An Error caused by NullRequestDataException takes fallback, and any other Error
            // takes errorPainter. A null painter, or any other state such as Success, returns the
            // state unchanged.
            val placeholder = arg1 as androidx.compose.ui.graphics.painter.Painter?
            val fallback = arg2 as androidx.compose.ui.graphics.painter.Painter?
            val errorPainter = arg3 as androidx.compose.ui.graphics.painter.Painter?
            var imageState = o1 as coil3.compose.AsyncImagePainter.State
            if (imageState is coil3.compose.AsyncImagePainter.State.Loading) {
                if (placeholder != null) {
                    imageState = coil3.compose.AsyncImagePainter.State.Loading(placeholder)
                }
            } else if (imageState is coil3.compose.AsyncImagePainter.State.Error) {
                val result = imageState.result
                if (result.throwable is NullRequestDataException) {
                    if (fallback != null) {
                        imageState = coil3.compose.AsyncImagePainter.State.Error(fallback, result)
                    }
                } else if (errorPainter != null) {
                    imageState = coil3.compose.AsyncImagePainter.State.Error(errorPainter, result)
                }
            }
            imageState
        }
    }
}
