/*
 * A single function object whose behaviour is chosen by kind. Only kind 22 is handled, and any
 * other kind throws IllegalArgumentException on invoke.
 */
package app.lambdas

/**
 * R8-merged lambdas selected by [kind], [a] and [b] the captured values.
 * 22: the click of a text context menu item (the argument is the menu session, p0.g_2): runs the item's action [a],
 * then [b] where the item keeps the menu going (select all), else closes the session.
 */
class m1_2(
    @JvmField val kind: Int,
    @JvmField val a: Any?,
    @JvmField val b: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            22 -> {
                (a as () -> Any?).invoke()
                // When b is null, the argument must be a p0.g_2, and its a() is called instead.
                // Either way the result is Unit.
                val finish = b as (() -> Any?)?
                if (finish != null) {
                    finish.invoke()
                } else {
                    (p1 as p0.g_2).a()
                }
            }
            else -> throw IllegalArgumentException("m1_2 kind $kind")
        }
        return Unit
    }
}
