/*
 * Runs one of nine pointer-gesture setups, chosen by kind, with the pointer scope as receiver. The
 * payload and kind are fixed at construction, and invoke casts the payload to the type its branch
 * expects. Each branch builds a gesture block and calls a suspending launcher directly with the
 * raw continuation. The launcher's result is passed straight back to the coroutine machinery.
 */
package app.compose.lambda

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Kind and payload must match: each branch casts payload to its own type, so a mismatched pair
 * fails with a cast exception only when invoke runs.
 */
class DispatchHandler(@JvmField val payload: Any?, @JvmField val kind: Int) : PointerInputEventHandler {
    override suspend fun n2.v_2.invoke() {
        val scope = this
        val payload = this@DispatchHandler.payload
        // The uninterceptable variant hands over the raw continuation, so each branch can call a
        // suspending function by passing it explicitly. The lambda must return COROUTINE_SUSPENDED
        // or the final value.
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val result: Any? = when (this@DispatchHandler.kind) {
                0 -> {
                    val saleItemBaseCopy = gb.f_2()
                    // The holder is filled on the next line before onBack captures it, so that
                    // lambda starts from the value computed from the callback.
                    val mutableStateOf = kotlin.jvm.internal.j0_2()
                    val callback = payload as a0.m0_2?
                    mutableStateOf.a = t2.f_2.u(callback).M(0L)
                    val itemForm = a0.e0_2(0, callback, saleItemBaseCopy)
                    val onAction = unnamed.h_2(saleItemBaseCopy, scope, callback, 4)
                    val showPermissions = a0.f0_2(callback, 0)
                    val route = a0.f0_2(callback, 1)
                    val onBack = unnamed.n_2(callback, mutableStateOf, saleItemBaseCopy, 1)
                    pq.c0_2.n(
                        a0.g0_2(
                            scope, callback, itemForm, onAction, showPermissions, route, onBack, null, 0),
                        continuation)
                }
                1 -> pq.c0_2.n(
                    hj.d_2(16, scope, payload as i0.z_2?, null), continuation)
                2 -> {
                    val receiver = payload as s0.f_2?
                    val showMenu = il.m_2(
                        1, receiver, s0.f_2::class.java, "tryShowContextMenu",
                        "tryShowContextMenu-k-4lQ0M(J)V", 0, 26)
                    a0.f3_2.c(scope, q0.b_2(showMenu, null, 0), continuation)
                }
                3 -> a0.f3_2.c(
                    scope, i0.e_2(payload as u0.a?, null, 1), continuation)
                // This branch also requires the scope itself to be an n2.h0_2, and fails with a
                // cast exception otherwise.
                4 -> (scope as n2.h0_2).O0(
                    q0.b_2(payload as bq.l_2?, null, 1), continuation)
                5 -> {
                    val budgetFormState = payload as m0.y0_2?
                    pq.c0_2.n(
                        unnamed.u_2(8, scope, budgetFormState, null), continuation)
                }
                6 -> a0.f3_2.c(
                    scope, q0.b_2(payload as y.h_2?, null, 2), continuation)
                7 -> {
                    // A non-null cast, unlike the other branches, so a null payload throws here.
                    val node = payload as y.y_2
                    // The entityName block exists only when node.N is true and node.c0 is set;
                    // otherwise null is passed in its slot.
                    val entityName = if (node.N && node.c0 != null) y.w_2(node, 0) else null
                    val onTap = y.x_2(node, null)
                    val onRelease = y.w_2(node, 1)
                    a0.e3_2.a_4
                    pq.c0_2.n(
                        a0.b3_2(scope, onTap, entityName, null, onRelease, null, 0),
                        continuation)
                }
                else -> a0.e3_2.d(
                    scope, iq.n_2(2, payload as Function0?), continuation)
            }
            // COROUTINE_SUSPENDED tells the caller the handler resumes later. Any other value
            // means the branch finished synchronously, so Unit is returned in its place.
            if (result === COROUTINE_SUSPENDED) result else Unit
        }
    }
}
