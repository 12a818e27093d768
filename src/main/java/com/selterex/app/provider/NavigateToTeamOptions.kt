/*
 * A navigation builder callback that ignores its argument and does nothing.
 */
package com.selterex.app.provider

private object NavigateToTeamOptions : (androidx.navigation.d0_2) -> Unit {
    override fun invoke(p1: androidx.navigation.d0_2) {}
}
