package fk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.legend.LegendViewModel
import legendui.LegendComposables

/** The Legend sheet's content, which captures nothing (DispatchingLambda case 9 registers [a] as it is). */
object h_2 {
    private val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
        // The legend panel is in its compiled form (explicit composer); the view model reads the route's key.
        LegendComposables.legendPanel(hiltViewModel<LegendViewModel>(), currentComposer, 0)
    }

    @JvmField
    val a = composableLambdaInstance(-1, true, content)
}
