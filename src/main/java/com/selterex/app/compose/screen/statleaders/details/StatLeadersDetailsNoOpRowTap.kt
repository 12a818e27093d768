/*
 * Holds a two-Int callback that ignores both arguments and does nothing.
 */
package com.selterex.app.compose.screen.statleaders.details

internal val StatLeadersDetailsNoOpRowTap: (Int, Int) -> Unit = { _, _ -> }
