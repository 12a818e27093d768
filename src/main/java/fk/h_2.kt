/*
 * Holds the Legend sheet's content as one shared value, built once when the object is first used.
 */
package fk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.legend.LegendViewModel
import legendui.LegendComposables

/** The Legend sheet's content, which captures nothing (DispatchingLambda case 9 registers [a] as it is). */
object h_2 {
    /**
     * The lambda captures no state, so one instance serves every back stack entry.
     */
    private val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
        // The view model reads the legend's key and league from the route.
        LegendComposables.legendPanel(hiltViewModel<LegendViewModel>())
    }

    @JvmField
    val a = q1.d_2(true, -1, content)
}
