/*
 * Adapts three kinds of target to LifecycleEventObserver, with the constructor fixing the mode in
 * a. Mode 0 forwards events to a DefaultLifecycleObserver and then to an optional next observer.
 * Mode 1 reacts only to ON_START. Mode 2 dispatches through per-class info taken from the d_2.c
 * cache. Fields b and c hold different types per mode, so they must match a, or the casts in
 * onStateChanged fail.
 */
package androidx.lifecycle

import androidx.lifecycle.Lifecycle.Event
import startup.StartHook

class h_2 : LifecycleEventObserver {
    @JvmField
    val a: Int
    @JvmField
    val b: Any
    @JvmField
    val c: Any?

    constructor(observer: DefaultLifecycleObserver, next: LifecycleEventObserver?) {
        this.a = 0
        this.b = observer
        this.c = next
    }

    constructor(observer: Lifecycle, next: StartHook) {
        this.a = 1
        this.b = observer
        this.c = next
    }

    constructor(observer: LifecycleObserver) {
        this.a = 2
        this.b = observer
        val klass: Class<*> = observer.javaClass
        val cache = d_2.c
        // The entry is built with cache.a only when the lookup by class misses.
        var info = cache.a[klass] as b_2?
        if (info == null) {
            info = cache.a(klass, null)
        }
        this.c = info
    }

    override fun onStateChanged(source: LifecycleOwner, event: Event) {
        when (a) {
            0 -> {
                val dle = b as DefaultLifecycleObserver
                when (event) {
                    Event.ON_CREATE -> dle.onCreate(source)
                    Event.ON_START -> dle.onStart(source)
                    Event.ON_RESUME -> dle.onResume(source)
                    Event.ON_PAUSE -> dle.onPause(source)
                    Event.ON_STOP -> dle.onStop(source)
                    Event.ON_DESTROY -> dle.onDestroy(source)
                    // ON_ANY is rejected here, so the next observer is never called with it.
                    Event.ON_ANY -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
                }
                (c as LifecycleEventObserver?)?.onStateChanged(source, event)
            }

            1 -> {
                // Other events are ignored; this observer is passed to the lifecycle's c before
                // the hook fires.
                if (event == Event.ON_START) {
                    (b as Lifecycle).c(this)
                    (c as StartHook).onStarted()
                }
            }

            2 -> {
                val info = (c as b_2).a
                // Entries for the exact event run before the entries registered for ON_ANY.
                b_2.a(info[event], source, event, b)
                b_2.a(info[Event.ON_ANY], source, event, b)
            }
        }
    }
}
