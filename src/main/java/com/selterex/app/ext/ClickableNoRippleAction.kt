/*
 * Forwards each invocation to the onClick callback given at construction.
 */
package com.selterex.app.ext

class ClickableNoRippleAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
