/*
 * Adapts one callback to many call sites, with kind choosing how the incoming value is checked or
 * converted before the callback sees it. Kind 0 maps an Int to a ButtonOption. The link kinds pass
 * on an id only when the row id has the matching link type. Kinds 4 to 11 forward a Boolean
 * unchanged. Kind 14 runs the callback and records part of its result in shared s1.k state. The
 * final branch forwards a Long and returns the callback's result.
 */
package app.compose

import options.ButtonOption
import app.tablestats.PlayerLink
import app.tablestats.RowId
import tablestats.TeamLink

class SelectionCallbackLambda(
    @JvmField val kind: Int,
    @JvmField val callback: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val target = callback
                val index = p1 as Int
                val entries = ButtonOption.entries
                val option = mp.n_2.w0(index, entries) as ButtonOption?
                // Out-of-range indices fall back to the first option.
                target.invoke(if (option == null) mp.n_2.t0(entries) as ButtonOption else option)
                return Unit
            }
            1 -> {
                val target = callback
                val id = p1 as RowId
                // A RowId that is not a PlayerLink is dropped without calling the callback. Kinds
                // 1, 12 and 13 all behave this way.
                val link: PlayerLink?
                if (id is PlayerLink) {
                    link = id
                } else {
                    link = null
                }
                if (link != null) {
                    target.invoke(link.id)
                }
                return Unit
            }
            // Kind 2 never calls the callback; it throws whatever m6.j_2.h builds from the
            // argument.
            2 -> throw m6.j_2.h(p1)
            3 -> {
                val target = callback
                val id = p1 as RowId
                // Only TeamLink ids reach the callback here, and other row ids are ignored.
                if (id is TeamLink) {
                    target.invoke(id.id)
                }
                return Unit
            }
            4 -> {
                val target = callback
                // Kinds 4 through 11 are identical. The argument must be a Boolean, or the cast
                // throws ClassCastException.
                val flag = p1 as Boolean
                target.invoke(flag)
                return Unit
            }
            5 -> {
                val target = callback
                val flag = p1 as Boolean
                target.invoke(flag)
                return Unit
            }
            6 -> {
                val target = callback
                val flag = p1 as Boolean
                target.invoke(flag)
                return Unit
            }
            7 -> {
                val target = callback
                val flag = p1 as Boolean
                target.invoke(flag)
                return Unit
            }
            8 -> {
                val target = callback
                val flag = p1 as Boolean
                target.invoke(flag)
                return Unit
            }
            9 -> {
                val target = callback
                val flag = p1 as Boolean
                target.invoke(flag)
                return Unit
            }
            10 -> {
                val target = callback
                val flag = p1 as Boolean
                target.invoke(flag)
                return Unit
            }
            11 -> {
                val target = callback
                val flag = p1 as Boolean
                target.invoke(flag)
                return Unit
            }
            12 -> {
                val target = callback
                val id = p1 as RowId
                val link: PlayerLink?
                if (id is PlayerLink) {
                    link = id
                } else {
                    link = null
                }
                if (link != null) {
                    target.invoke(link.id)
                }
                return Unit
            }
            13 -> {
                val target = callback
                val id = p1 as RowId
                if (id is PlayerLink) {
                    target.invoke(id.id)
                }
                return Unit
            }
            14 -> {
                val snapshot = callback.invoke(p1 as s1.j_2) as s1.f_2
                // The update of s1.k.d holds the lock on s1.k.c, so concurrent callers apply e one
                // after another. The snapshot itself is returned rather than Unit.
                synchronized(s1.k.c) {
                    s1.k.d = s1.k.d.e(snapshot.g())
                }
                return snapshot
            }
            else -> {
                val target = callback
                val value = p1 as Long
                // Unlike the other kinds, this branch returns the callback's own result.
                return target.invoke(value)
            }
        }
    }
}
