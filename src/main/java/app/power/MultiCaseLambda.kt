/*
 * Bundles eight one-argument callbacks into one class. An integer kind picks the branch in invoke,
 * and three untyped operands, set by a constructor, carry each branch's captured values. The first
 * constructor takes the kind explicitly, while the second fixes kind 7 for the focus-search
 * branch. Each branch casts the operands and the argument to the types it expects, so pairing a
 * kind with the wrong operands fails with ClassCastException at call time.
 */
package app.power

import android.webkit.WebView
import b2.n0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m0_2
import app.functions2.s2_2
import kotlinx.coroutines.launch
import t2.c2_2
import t2.h0_2
import kotlin.jvm.internal.Ref

class MultiCaseLambda : Function1<Any?, Any?> {
    /**
     * Values 0 to 6 select their own branches, and every other value, not only 7, falls into the
     * final focus-search branch.
     */
    private var kind: Int = 0
    private var operand1: Any? = null
    private var operand2: Any? = null
    private var operand3: Any? = null

    constructor(operand1: Any?, operand2: Any?, operand3: Any?, kind: Int) {
        this.kind = kind
        this.operand1 = operand1
        this.operand2 = operand2
        this.operand3 = operand3
    }

    /**
     * With kind 7, invoke returns false for p1, throws when it reaches p2's c, and asks p3 about
     * any other node.
     */
    constructor(p1: z1.u_2, p2: z1.k, p3: (z1.u_2) -> Boolean) {
        kind = 7
        operand1 = p1
        operand2 = p2
        operand3 = p3
    }

    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val timer = operand1 as TimeoutController
                val remaining = timer.remainingMillis()
                val options = operand2 as TimeoutOptions
                // Tops up the deadline only when less than additionalTime remains. With the
                // default 5 s and 3 000 ms left, the stored value grows by 5 000.
                if (remaining < options.additionalTime) {
                    val adder = AddTimeLambda(options.additionalTime)
                    // Retry until the deadline is extended without a concurrent change.
                    while (true) {
                        // This is a compare-and-set loop: if another thread changes the value
                        // between get and compareAndSet, the loop rereads it and adds again, so
                        // the increase lands once on the latest value. A null value makes the
                        // adder throw.
                        val current = timer.timer.get()
                        val next = adder.invoke(current)
                        if (timer.timer.compareAndSet(current, next)) break
                    }
                }
                val task = operand3 as TaskState
                // The task is launched whether or not time was added above.
                timer.launch(block = AdLoadListener(task, null, 1))
                return Unit
            }
            1 -> {
                val scope = p as androidx.compose.ui.graphics.drawscope.DrawScope
                val cameraState = operand1 as t3.p_2
                val surfaceCtrl = operand2 as h0_2
                val hostView = operand3 as t3.p_2
                val canvas = scope.drawContext.canvas
                // Drawing happens only when the view is not View.GONE (8). cameraState.P is true
                // only for the span of this block and is reset even if no owner is found.
                if (cameraState.view.visibility != 8) {
                    cameraState.P = true
                    val owner = surfaceCtrl.E as? u2.t_2
                    if (owner != null) {
                        val nativeCanvas = b2.c_2.a(canvas)
                        owner.`getAndroidViewsHandler$ui_release`()
                        hostView.draw(nativeCanvas)
                    }
                    cameraState.P = false
                }
                return Unit
            }
            2 -> {
                val a = operand1 as androidx.compose.runtime.snapshots.SnapshotStateList
                val c = operand3 as v.p_2
                return m0_2(a, operand2, c, 3)
            }
            3 -> {
                val scope = p as b2.h0_2
                val y = operand2 as s2_2?
                val frame = operand1 as s2_2?
                val xScale = frame?.let { (it.value as Number).toFloat() } ?: 1.0f
                scope.a(xScale)
                val yScale = y?.let { (it.value as Number).toFloat() } ?: 1.0f
                scope.d(yScale)
                val alpha = y?.let { (it.value as Number).toFloat() } ?: 1.0f
                scope.f(alpha)
                val color = operand3 as s2_2?
                val packedColor = color?.let { (it.value as n0_2).a } ?: n0_2.b
                scope.l(packedColor)
                return Unit
            }
            4 -> {
                val currentVisibility = p as v.f0_2
                val initialVisibility = operand3 as v.q0_2
                // Only ordinal 1 uses the captured value in operand1. Ordinals 0 and 2 read
                // initialVisibility.a without using it and yield null, so the result wraps n0_2.b.
                val initialColor = when (currentVisibility.ordinal) {
                    0 -> {
                        initialVisibility.a
                        null
                    }
                    1 -> operand1 as n0_2?
                    2 -> {
                        initialVisibility.a
                        null
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val packed = initialColor?.let { it.a } ?: n0_2.b
                return n0_2(packed)
            }
            5 -> {
                val currentScope = p as t2.d2_2
                val node = currentScope as x1.e_2
                val sideEffect = operand2 as x1.e_2
                val manager = (t2.f_2.w(sideEffect) as u2.t_2).dragAndDropManager as x1.a
                // Traversal stops at the first node that is in the manager's set and that v1.o_2.a
                // accepts, and that node is stored in the ObjectRef for the caller; every other
                // node lets traversal continue.
                val hasDrop = manager.b.contains(node)
                if (hasDrop && v1.o_2.a(node, v2.a.f(operand3 as vi.b_2))) {
                    @Suppress("UNCHECKED_CAST")
                    val result = operand1 as Ref.ObjectRef<Any?>
                    result.element = currentScope
                    return c2_2.CancelTraversal
                }
                return c2_2.ContinueTraversal
            }
            6 -> {
                val view = operand1 as WebView
                val baseUrl = operand2 as String?
                val data = operand3 as String
                view.loadDataWithBaseURL(baseUrl, data, null, null, null)
                return Unit
            }
            else -> {
                val focusable = p as z1.u_2
                // The node in operand1 gives false, reaching operand2's c is an error, and any
                // other node's answer comes from the callback.
                return when {
                    focusable == operand1 -> false
                    focusable == (operand2 as z1.k).c -> {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    else -> {
                        @Suppress("UNCHECKED_CAST")
                        val onFound = operand3 as (z1.u_2) -> Boolean
                        onFound.invoke(focusable)
                    }
                }
            }
        }
    }
}
