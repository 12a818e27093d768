/*
 * Acts as a lifecycle owner driven by counters. a() raises b, and on its first rise it either
 * dispatches ON_RESUME, if flag c shows that pause went out, or cancels the pending tag-0 task y
 * that would pause and stop.
 */
package androidx.lifecycle

import android.os.Handler
import androidx.lifecycle.Lifecycle.Event

class m0_2 : LifecycleOwner {
    @JvmField
    var a: Int = 0
    @JvmField
    var b: Int = 0
    @JvmField
    var w: Handler? = null
    @JvmField
    var c: Boolean = true
    @JvmField
    var d: Boolean = true
    @JvmField
    val x: LifecycleRegistry = LifecycleRegistry(this, true)
    @JvmField
    val y: j0_2 = j0_2(this, 0)
    @JvmField
    val z: g1_2 = g1_2(this)

    override val lifecycle: Lifecycle
        get() = x

    fun a() {
        if (++b == 1) {
            if (c) {
                x.handleLifecycleEvent(Event.ON_RESUME)
                c = false
                return
            }
            // This path needs w to be set, or the !! throws.
            val handler = w!!
            handler.removeCallbacks(y)
        }
    }

    companion object {
        @JvmField
        val A: m0_2 = m0_2()
    }
}
