/*
 * Wraps one of many deferred operations as a no-argument function. The value of kind picks a
 * branch in invoke, which casts firstArg and secondArg to that branch's types and runs it, so a
 * kind paired with the wrong arguments fails with a cast exception only when it is invoked. Kinds
 * 0 through 28 have their own branches. Every other kind, including the 29 set by the
 * three-argument constructor, reaches the else branch. Kinds 6, 9, 11, 16, 17, 18, 23, 24 and 26
 * return a computed value and the rest return Unit; the object keeps no state beyond its three
 * constructor values.
 */
package unnamed

import actions.ActionItem
import alerts.AlertInfoDialogViewModel
import alerts.AlertInfoSheetViewModel
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import details.DetailAction
import details.DetailItem
import e3.o0_2
import ui.compose.d0_2
import ui.compose.q1_2
import filters.FilterItem
import h0.h0_2
import h0.v0_2
import app.functions2.a1
import app.functions2.f0_2
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonException
import l4.t1_2
import l4.u1_2
import l4.v1_2
import app.lambdas.o1_2
import app.settings2.NetworkMonitor
import network.NetworkMonitorCallback
import options.OptionItem
import rows.RowItem
import t.i0_2
import tabs.TabHeader
import tabs.TabItem
import v9.e0_2

@Suppress("UNCHECKED_CAST")
class DeferredTask(@JvmField val kind: Int, @JvmField val firstArg: Any?, @JvmField val secondArg: Any?) : Function0<Any?> {
    /**
     * Stores the listener in firstArg and the view in secondArg, the order kind 4 reads them in,
     * so callers of the primary constructor must use the same order for kind 4.
     */
    constructor(view: View, listener: b2.e_2) : this(4, listener, view)
    /**
     * Fixes kind 29, which has no branch of its own and is run by the else branch of invoke.
     */
    constructor(state: n8.l_2, popUpTo: n8.j_2, flag: Boolean) : this(29, state, popUpTo)

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val activity = firstArg as Activity?
                val view = secondArg as View
                // A null activity, or one without a window, makes this branch do nothing and still
                // return Unit.
                activity?.window?.let { targetWindow ->
                    val keyboardController = gc.b_2(view)
                    // The controller variant follows the API level: 35 and above builds v1_2, 30
                    // to 34 builds u1_2, and below 30 builds t1_2; on API 33, for example, u1_2 is
                    // chosen, and whichever is built then receives V(false).
                    val sdkInt = Build.VERSION.SDK_INT
                    (
                        if (sdkInt >= 35) {
                            v1_2(targetWindow, keyboardController)
                        } else if (sdkInt >= 30) {
                            u1_2(targetWindow, keyboardController)
                        } else {
                            t1_2(targetWindow, keyboardController)
                        }
                    ).V(false)
                }
                Unit
            }

            1 -> {
                val callback = firstArg as (RowItem) -> Any?
                val item = secondArg as RowItem
                callback.invoke(item)
                Unit
            }

            2 -> {
                val container = firstArg as FrameLayout
                val handler = secondArg as com.moloco.sdk.internal.b_2
                // When the container is already attached the handler is called at once; otherwise
                // an attach-state listener built from the container and handler is registered
                // instead, so nothing runs now.
                if (container.isAttachedToWindow) {
                    com.moloco.sdk.internal.b_2.a(handler, container)
                } else {
                    container.addOnAttachStateChangeListener(
                        com.moloco.sdk.internal.a(container, handler, container),
                    )
                }
                Unit
            }

            3 -> {
                val listener = firstArg as MolocoInitializationListener
                val status = secondArg as MolocoInitStatus
                listener.onMolocoInitializationStatus(status)
                Unit
            }

            4 -> {
                // The arguments are read in reverse of the other branches because the secondary
                // constructor puts the listener first and the view second.
                val view = secondArg as View
                val listener = firstArg as b2.e_2
                view.removeOnAttachStateChangeListener(listener)
                Unit
            }

            5 -> {
                val lifecycle = firstArg as androidx.lifecycle.r_2
                val observer = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p_2
                lifecycle.c(observer)
                Unit
            }

            // Returns whatever the loader produces from the content string and the template's a
            // and c fields, not Unit.
            6 -> {
                val content = firstArg as String
                val template = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader.a(
                    content,
                    template.a,
                    template.c,
                )
            }

            7 -> {
                val navigator = firstArg as bottomsheet.BottomSheetNavigator
                val entryState = secondArg as a1
                // entryState.value must hold an n8.j_2 or the cast throws before e is called.
                navigator.b().e(entryState.value as n8.j_2, false)
                Unit
            }

            8 -> {
                val callback = firstArg as (Any?) -> Any?
                val item = secondArg as OptionItem
                callback.invoke(item.value)
                Unit
            }

            9 -> {
                val serialName = firstArg as String
                val serializer = secondArg as kotlinx.serialization.SealedClassSerializer<*>
                e0_2.o(serialName, fr.c_2.e, arrayOf<SerialDescriptor>(), dr.d_2(serializer, 0))
            }

            10 -> {
                val value = firstArg as q1_2
                val state = secondArg as d0_2
                // Nothing happens when the new value equals state.a, so repeating the current
                // value neither writes state.b nor reaches the scope.
                if (value != state.a) {
                    mp.n_2.L0(state.b, a0.w_2(value, 18))
                    val scope = state.c
                    // The scope and its composition are both optional; with either missing, the
                    // write to state.b still happens but no s call follows.
                    if (scope != null) {
                        val composition = scope.a
                        if (composition != null) {
                            composition.s(scope, null)
                        }
                    }
                }
                Unit
            }

            11 -> {
                val registry = firstArg as r1.f_2
                val holder = secondArg as r1.c_2
                v0_2(registry, mp.t_2.a, holder)
            }

            12 -> {
                val viewModel = firstArg as AlertInfoDialogViewModel
                val callback = secondArg as () -> Any?
                val alertInfo = viewModel.alertInfo
                // The event's preference is set to false only when both alertInfo and its event
                // are non-null, yet the callback runs in every case.
                if (alertInfo != null) {
                    val event = alertInfo.event
                    if (event != null) {
                        viewModel.preferences.putBoolean(event, false)
                    }
                }
                callback.invoke()
                Unit
            }

            13 -> {
                val viewModel = firstArg as AlertInfoSheetViewModel
                val callback = secondArg as () -> Any?
                val alertInfo = viewModel.alertInfo
                // Same steps as kind 12, applied to the sheet view model.
                if (alertInfo != null) {
                    val event = alertInfo.event
                    if (event != null) {
                        viewModel.preferences.putBoolean(event, false)
                    }
                }
                callback.invoke()
                Unit
            }

            14 -> {
                val callback = firstArg as (Any?) -> Any?
                val item = secondArg as FilterItem
                callback.invoke(item.value)
                Unit
            }

            15 -> {
                val networkMonitor = firstArg as NetworkMonitor
                val networkCallback = secondArg as NetworkMonitorCallback
                networkMonitor.connectivityManager.unregisterNetworkCallback(networkCallback)
                Unit
            }

            16 -> {
                val enumSerializer = firstArg as dr.a
                val serialName = secondArg as String
                // Returns enumSerializer.c when it is set; otherwise builds an hr.y_2 named
                // serialName with capacity equal to the number of enum constants and adds each
                // constant's name with false, in declaration order.
                val cachedInstance = (enumSerializer.c as hr.y_2?) ?: run {
                    val values = enumSerializer.b as Array<Enum<*>>
                    val newInstance = hr.y_2(serialName, values.size)
                    for (entry in values) {
                        newInstance.j(entry.name, false)
                    }
                    newInstance
                }
                cachedInstance
            }

            17 -> {
                val serialName = firstArg as String
                val enumSerializer = secondArg as dr.a
                e0_2.o(serialName, fr.l_2.g, arrayOf<SerialDescriptor>(), a0.w_2(enumSerializer, 29))
            }

            18 -> {
                val state = firstArg as f0_2
                val owner = secondArg as i0.z_2
                val value = state.value as i0.n_2
                val current = (owner.d.f as h0_2).value as hq.g_2
                val combined = c3.a(current, value)
                i0.o_2(owner, value, combined)
            }

            19 -> {
                // Visits each element held in the occupied slots of the set
                val set = firstArg as i0_2
                val composition = secondArg as i1.y_2
                val elements = set.b
                val metadata = set.a_4
                // Each metadata word covers a group of eight one-byte slots. With lastIndex set to
                // metadata.size - 2, a metadata array shorter than two words never enters the
                // loop.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // A group whose word fails this bit test is skipped without reading any of
                        // its slots.
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // Yields 8 for every group before lastIndex and 7 for the group at
                            // lastIndex: with group 2 and lastIndex 5, (2 - 5).inv() is 2, which
                            // shifts to 0; with group 5, 0.inv() is -1, which shifts to 1.
                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                // Only slots whose low byte is below 128 pass an element to
                                // composition.A, found at index group * 8 + j, so group 1, slot 3
                                // reads element 11.
                                if ((slots and 0xFFL) < 128L) {
                                    composition.A(elements[(group shl 3) + j])
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group += 1
                    }
                }
                Unit
            }

            20 -> {
                val callback = firstArg as (Any?) -> Any?
                val item = secondArg as TabItem
                callback.invoke(item.value)
                Unit
            }

            21 -> {
                val callback = firstArg as (Any?) -> Any?
                val header = secondArg as TabHeader
                callback.invoke(header.value)
                Unit
            }

            22 -> {
                val callback = firstArg as Function2<Any?, Any?, Any?>
                val item = secondArg as ActionItem
                callback.invoke(item.first, item.second)
                Unit
            }

            23 -> {
                val descriptor = firstArg as SerialDescriptor
                val json = secondArg as ir.c_2
                // Maps each alternative name to the index of the element declaring it, in
                // insertion order.
                val namesMap = LinkedHashMap<String, Int>()
                jr.o_2.o(json, descriptor)
                val count = descriptor.d()
                for (i in 0 until count) {
                    val jsonNamesList = ArrayList<Any?>()
                    // Only annotations of type ir.r_2 are collected from element i.
                    for (annotation in descriptor.f(i)) {
                        if (annotation is ir.r_2) {
                            jsonNamesList.add(annotation)
                        }
                    }
                    val jsonNames = mp.n_2.T0(jsonNamesList) as ir.r_2?
                    if (jsonNames != null) {
                        val names = jsonNames.names()
                        if (names != null) {
                            for (name in names) {
                                val entityType = if (descriptor.kind == fr.k.d) "enum value" else "property"
                                // A name already in the map aborts with a JsonException naming
                                // both elements, whether it came from an earlier element or from
                                // the same one. For example, element 0 with names a and b followed
                                // by element 1 with b throws while handling element 1.
                                if (namesMap.containsKey(name)) {
                                    throw JsonException(
                                        "The suggested name '$name' for $entityType ${descriptor.e(i)} is already one of the names for $entityType ${descriptor.e((nf.a.r(name, namesMap) as Number).toInt())} in $descriptor",
                                    )
                                }
                                namesMap[name] = i
                            }
                        }
                    }
                }
                // An empty map is replaced by mp.t_2.a rather than returned.
                if (namesMap.isEmpty()) mp.t_2.a else namesMap
            }

            24 -> {
                val context = firstArg as Context
                val fileKey = secondArg as String
                // String.lowercase uses the root locale, so a key such as Live always yields
                // superfan_widget_live regardless of device language.
                val lowercaseKey = fileKey.lowercase()
                l2.c_2.z(context, "superfan_widget_$lowercaseKey")
            }

            25 -> {
                val newValue = firstArg as j3.t_2
                val state = secondArg as a1
                // The state is written only when o0_2.b returns false for the b fields or the c
                // fields differ, so an equal value leaves the state untouched.
                if (!o0_2.b(newValue.b, (state.value as j3.t_2).b) || newValue.c != (state.value as j3.t_2).c) {
                    state.value = newValue
                }
                Unit
            }

            26 -> {
                val owner = firstArg as o1_2?
                var text = secondArg as androidx.compose.ui.text.AnnotatedString
                if (owner != null) {
                    val transforms = owner.c
                    // With no transforms owner.b is reused as is; otherwise each transform is
                    // applied in list order to a builder seeded with owner.b, and builder.b
                    // becomes the result.
                    val current: androidx.compose.ui.text.AnnotatedString? = if (transforms.isEmpty()) {
                        owner.b
                    } else {
                        val builder = m0.v0_2(owner.b)
                        val size = transforms.size
                        for (index in 0 until size) {
                            (transforms[index] as (m0.v0_2) -> Any?).invoke(builder)
                        }
                        builder.b
                    }
                    // The result is saved back to owner.b and replaces text only when non-null; a
                    // null owner returns text unchanged.
                    owner.b = current
                    if (current != null) {
                        text = current
                    }
                }
                text
            }

            27 -> {
                val callback = firstArg as (Any?) -> Any?
                val item = secondArg as DetailItem
                callback.invoke(item.value)
                Unit
            }

            28 -> {
                val callback = firstArg as Function2<Any?, Any?, Any?>
                val action = secondArg as DetailAction
                callback.invoke(action.first, action.second)
                Unit
            }

            else -> {
                val state = firstArg as n8.l_2
                val popUpTo = secondArg as n8.j_2
                // The read of the back stack and the write of its trimmed copy both happen while
                // holding the monitor of state.a_4.
                synchronized(state.a_4) {
                    val backStack = state.b
                    val entries = backStack.value as Iterable<*>
                    // Keeps the entries before the first one equal to popUpTo and drops it and
                    // everything after. A, B, C with popUpTo B leaves A, and if popUpTo is absent
                    // every entry is kept.
                    backStack.j(null, entries.takeWhile { it != popUpTo })
                }
                Unit
            }
        }
}
