/*
 * Hosts a NavHost on a BottomSheetNavigator inside ModalBottomSheetLayout, navigates to the menu
 * sheet route and then presses back, checking the drawn text and the sheet state after each step.
 * One ModalBottomSheetState is shared by the navigator and the layout and captured into
 * sheetState, so the test can read currentValue from outside composition.
 */
package bottomsheet

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selterex.app.navigation.Route
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** A sheet route of the graph (l2.c_2.w) opens in the modal sheet of the shell's navigator; back closes it. */
@RunWith(AndroidJUnit4::class)
class BottomSheetNavigatorTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun aSheetRouteShowsInTheSheetAndBackClosesIt() {
        lateinit var navController: NavHostController
        lateinit var sheetState: ModalBottomSheetState
        rule.setContent {
            val density = LocalDensity.current
            // remember keeps one navigator, and with it one sheet state, across recompositions, so
            // the nav controller and the layout keep using the same instance.
            val navigator = remember {
                // The sheet starts Hidden, the { true } lambda accepts every state change, and the
                // last true skips the half-expanded stop, which is why Expanded is expected after
                // navigating.
                BottomSheetNavigator(ModalBottomSheetState(ModalBottomSheetValue.Hidden, density, { true }, ModalBottomSheetDefaults.AnimationSpec, true))
            }
            sheetState = navigator.sdkConfig
            navController = rememberNavController(navigator)
            @Suppress("UNCHECKED_CAST")
            val sheetContent: Function3<Any?, Composer, Int, Any?> = navigator.content
            ModalBottomSheetLayout(sheetContent = { sheetContent.invoke(this, currentComposer, 0) }, sheetState = navigator.sdkConfig) {
                NavHost(navController, startDestination = Route.Screen.Settings) {
                    composable<Route.Screen.Settings> { Text("settings screen") }
                    val menu: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { Text("menu sheet") }
                    l2.c_2.w(this, Route.Sheet.Menu::class, emptyMap(), q1.d_2(true, 1, menu))
                }
            }
        }
        // Navigation runs on the UI thread inside runOnIdle, and waitForIdle lets the sheet finish
        // showing before its state is read.
        rule.runOnIdle { navController.navigate(Route.Sheet.Menu) }
        rule.waitForIdle()
        rule.onNodeWithText("menu sheet").assertExists()
        assertEquals(ModalBottomSheetValue.Expanded, sheetState.currentValue)

        // Back goes through the activity's OnBackPressedDispatcher, the path a system back press
        // takes, rather than a direct popBackStack.
        rule.runOnIdle { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        assertEquals(ModalBottomSheetValue.Hidden, sheetState.currentValue)
        rule.onNodeWithText("menu sheet").assertDoesNotExist()
        // After back, the start destination is what shows again.
        rule.onNodeWithText("settings screen").assertExists()
    }
}
