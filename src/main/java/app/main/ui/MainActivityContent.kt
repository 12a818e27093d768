/*
 * Supplies the main activity's content as a function object of a composer and a changed Int,
 * behaving by mode. Mode 0 reads activity.mainViewModel.showContent through um.c_2.c and, only
 * when that value is true, gathers helpers, derives gestureNavigation from window insets and hands
 * seven TaskState entries plus a nested MainActivityContent with mode 1 to i1.b_2.b. Any other
 * mode calls SettingsScreen with the same view model.
 */
package app.main.ui

import android.os.Build
import androidx.core.view.WindowInsetsCompat
import app.settings2.ScreenSizeHelper
import app.links.UriLauncher
import com.selterex.app.ui.activities.MainActivity
import kotlin.jvm.functions.Function2
import i1.*
import unnamed.SettingsScreen

/**
 * mode 0 is the outer content and any other value the inner one; the outer instance creates the
 * inner with 1.
 */
class MainActivityContent(val activity: MainActivity, val mode: Int) : Function2<i1.r_2, Int, Unit> {
    override fun invoke(composer: i1.r_2, changed: Int) {
        var modifier = changed
        when (mode) {
            0 -> when {
                // Both branches pass composer.O the low bit of changed and whether its low two
                // bits differ from 2, since Kotlin binds `and` tighter than `!=`; changed = 2
                // gives 0 and false, changed = 3 gives 1 and true. A false result calls
                // composer.R() instead.
                composer.O(modifier and 1, modifier and 3 != 2) -> {
                    val collectAsStateWithLifecycle = um.c_2.c(activity.mainViewModel.showContent, composer, 0)
                    // While this value is false, no providers are read and only the else branch's
                    // Y call runs.
                    if (collectAsStateWithLifecycle.value as Boolean) {
                        composer.Y(-703244201)
                        // Fresh UriLauncher and ScreenSizeHelper instances are built, and each
                        // provider's get() is called, every time this branch runs.
                        val uriLauncher = UriLauncher(activity)
                        val screenSizeHelper = ScreenSizeHelper(activity)
                        val adController = activity.adControllerProvider.get()
                        val eventTracker = activity.eventTracker.get()
                        val teamFavorites = activity.teamFavoritesProvider.get()
                        val initialDialogManager = activity.initialDialogManager.get()
                        val insets = WindowInsetsCompat.toWindowInsetsCompat(this@MainActivityContent.activity.getWindow().getDecorView().getRootWindowInsets())
                        // Gesture navigation: side system gesture insets (16) without a side navigation bar (2)
                        val gestureNavigation = if (Build.VERSION.SDK_INT >= 29) {
                            val systemGestureInsets = insets.getInsetsIgnoringVisibility(16)
                            val navigationBarInsets = insets.getInsetsIgnoringVisibility(2)
                            val hasSideGestures = systemGestureInsets.left > 0 || systemGestureInsets.right > 0
                            val hasSideNavigationBar = navigationBarInsets.left > 0 || navigationBarInsets.right > 0
                            hasSideGestures && !hasSideNavigationBar
                        } else {
                            false
                        }
                        i1.b_2.b(
                            arrayOf(
                                TaskState.LocalUriLauncher.a(uriLauncher),
                                TaskState.LocalScreenSizeHelper.a(screenSizeHelper),
                                TaskState.LocalAdController.a(adController),
                                TaskState.LocalEventTracker.a(eventTracker),
                                TaskState.LocalTeamFavorites.a(teamFavorites),
                                TaskState.LocalInitialDialogManager.a(initialDialogManager),
                                TaskState.LocalGestureNavigation.a(gestureNavigation)
                            ),
                            q1.e_2.e(1369752382, composer, MainActivityContent(activity, 1)),
                            composer,
                            56
                        )
                    } else {
                        composer.Y(-708670999)
                    }
                    // Runs after either branch, each of which first called composer.Y with its own
                    // constant.
                    composer.q(false)
                }

                else -> composer.R()
            }

            else -> when (composer.O(modifier and 1, modifier and 3 != 2)) {

                true -> SettingsScreen(activity.mainViewModel, composer, 0)
                else -> composer.R()
            }
        }
    }
}
