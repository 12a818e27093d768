/*
 * True when both tab and section integer arguments are zero or more, so tab 0 with section 3
 * passes; a null bundle makes both -1.
 */
package com.selterex.app.compose.navigation

import androidx.navigation.NavBackStackEntry

internal object HasTabAndSectionArguments : (NavBackStackEntry) -> Boolean {
    override operator fun invoke(navBackStackEntry: NavBackStackEntry): Boolean {
        val tabIndex = navBackStackEntry.arguments?.getInt(ScreenParam.TabIndex.d()) ?: -1
        val sectionIndex = navBackStackEntry.arguments?.getInt(ScreenParam.SectionIndex.d()) ?: -1
        return tabIndex >= 0 && sectionIndex >= 0
    }
}
