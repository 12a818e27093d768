/*
 * Holds one composable lambda that renders AppContent, created once and reused.
 */
package com.selterex.app.ui.activities

import androidx.compose.runtime.Composable
import unnamed.AppContent

internal object ComposableSingletonsMainActivityLambda1 {

    val lambda1: @Composable () -> Unit = {
        AppContent()
    }
}
