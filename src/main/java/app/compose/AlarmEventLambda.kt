/*
 * Adapts a two-argument handler to a one-argument callback, with kind choosing how the pair is
 * built. Kinds 0 and 1 cast the argument to AlarmKey and pair it with EventScreen.Game or
 * EventScreen.Team. Any other kind takes a w.h_2 and passes its e.value together with w.c_2.j.b
 * applied to its f.
 */
package app.compose

import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.event.EventScreen
import w.b
import w.e
import w.f

class AlarmEventLambda(
    @JvmField val kind: Int,
    @JvmField val handler: Function2<Any?, Any?, Any?>,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val key = p1 as AlarmKey
                val screen = EventScreen.Game
                handler.invoke(key, screen)
            }
            1 -> {
                val key = p1 as AlarmKey
                val screen = EventScreen.Team
                handler.invoke(key, screen)
            }
            else -> {
                val converter = w.c_2.j
                val animation = p1 as w.h_2
                val value = animation.e.value
                val converted = converter.b.invoke(animation.f)
                handler.invoke(value, converted)
            }
        }
        // The handler's result is discarded, so every kind returns Unit.
        return Unit
    }
}
