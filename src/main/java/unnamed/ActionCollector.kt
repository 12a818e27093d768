/*
 * Hands each value a flow emits to one of several fixed actions, chosen by the integer kind given
 * at construction. The target is held as Any and cast inside emit to the type its branch needs, so
 * a target of the wrong type fails with a ClassCastException at the first emission. Kinds 1, 2, 3,
 * 4, 8, 12 and 14 ignore the emitted value and only act on the target, while the other kinds store
 * or forward it.
 */
package unnamed

import app.bridge.CompositeAdapter
import android.os.Build
import android.view.View
import androidx.glance.appwidget.protobuf.y0_2
import androidx.lifecycle.v0_2
import com.moloco.sdk.internal.publisher.k0_2
import com.moloco.sdk.internal.publisher.s0_2
import com.selterex.domain.response.RosterResponse
import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.billing2.RemoveAdsViewModel
import roster.toRosterType
import session.SessionEventData
import session.SessionManager
import session.SessionType
import t4.h0_2
import app.scores.team.TeamViewModel
import teams.TeamListHolder

/** Flow collector whose action on each emitted value is selected by [kind]. */
class ActionCollector(val target: Any, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // A null emission counts as false, so the screen is not kept on.
            0 -> (target as View).keepScreenOn = (value as Boolean?) ?: false
            1 -> (target as k0_2).N.a()
            2 -> (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d_2).adShowListener?.a()
            3 -> (target as s0_2).a()
            4 -> (target as ea.j_2).a()
            5 -> (target as MutableStateFlow<Boolean>).value = value as Boolean
            6 -> (target as MutableStateFlow<Boolean>).value = value as Boolean
            7 -> {
                // Null emissions are skipped and leave the current state untouched.
                value ?: return
                val productDetails = value as gc.j_2

                val vm = target as RemoveAdsViewModel
                // Replaces the whole state object with a copy that carries the new price and
                // period, and a missing price becomes an empty string.
                vm.mutableState.value = vm.state.value.copy(
                    price = y0_2.E(productDetails) ?: "",
                    period = y0_2.z(productDetails)
                )
            }
            8 -> {
                val d = target as CompositeAdapter
                // updateAds runs in a newly launched coroutine, so emit returns without waiting
                // for it to finish.
                v0_2.f(d.activity as ComponentActivity).launch {
                    d.updateAds()
                }
            }
            9 -> {
                value as SessionEventData
                val d = target as SessionManager
                // Stores the event on the manager before starting a general session keyed by the
                // event's session id.
                d.sessionEvent = value
                d.start(value.session.id, SessionType.GENERAL)
            }
            10 -> {
                // A failed result is ignored, and only a success can change the roster mode.
                val result = value as Result<RosterResponse>
                val viewModel = target as TeamViewModel
                result.onSuccess { roster ->
                    val rosterType = roster.type.toRosterType()
                    // Tabs are rebuilt only when the roster type changes, so repeated emissions of
                    // the same type leave the UI state alone.
                    if (rosterType != viewModel.rosterMode) {
                        viewModel.rosterMode = rosterType
                        viewModel.uiState.value = 
                            viewModel.uiState.value.withTopBarState(viewModel.uiStateReadOnly.value.topBarState.copy(tabs = viewModel.buildTabItems()))
                    }
                }
            }
            // Adds every emitted value to the target collection, nulls included.
            11 -> (target as MutableCollection<Any?>).add(value)
            12 -> {
                val d = target as t4.x_2
                if (d.h.w() !is h0_2) {
                    t4.x_2.e(d, true)
                }
            }
            13 -> (target as u2.u1_2).a.l((value as Number).toFloat())
            14 -> {
                val obj = target as v0.m_2
                // The handwriting call is made only on SDK 34 and above, and on older devices this
                // kind does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    obj.a().startStylusHandwriting(obj.b)
                }
            }
            else -> {
                (target as TeamListHolder).updateTeams(value as List<Any?>)
            }
        }
    }
}
