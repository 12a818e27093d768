/*
 * Sets up a screen's navigation and side effects, then wraps its content in the app theme.
 * SettingsScreen reads Android and app locals and collects three flows from the view model. Effect
 * objects and listeners are stored and rebuilt only when their own inputs change, while a
 * bottom-sheet navigator is created once and registered with a NavHostController built from a
 * saver and a context-keyed factory. Three further effects come from the initial-dialog providers,
 * and the collected values reach SettingsContentLambda inside ThemeProvider.AppTheme. After the
 * body, a recompose lambda is attached to the scope from composer.s.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View

import u2.AndroidCompositionLocals_androidKt
import androidx.lifecycle.v0_2

import app.schedule.items.ThemeState

import com.selterex.app.navigation.Route

import app.ads.AnalyticsDispatcher as AppEvents

import app.home.ScoresViewModel

import hr.q1_2

import i1.v1_2

import java.util.Arrays

import i1.*
import unnamed.SettingsScreenRecompose as RecomposeLambda // DispatchLambda's kind 1

import locals.AppLocals

import androidx.navigation.Navigator

import app.theme.ThemeProvider

import u2.i1_2

import util.FlowCollection
import util.LifecycleEffects

import androidx.compose.animation.core.AnimationSpec

import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetValue

/**
 * changed carries the caller's flags and is handed unchanged to RecomposeLambda at the end,
 * whatever dirty becomes.
 */
fun SettingsScreen(viewModel: ScoresViewModel, composer: i1.r_2, changed: Int) {
    composer.a0(918866097)
    // ORs 4 into changed when composer.h reports viewModel and 2 otherwise; e.g. changed = 0 with
    // h true gives dirty = 4.
    val dirty = (if (composer.h(viewModel)) 4 else 2) or changed
    // The second argument is false only when dirty's two low bits equal 2, e.g. dirty = 2 or 6,
    // while dirty = 4 makes it true.
    if (composer.O(dirty and 1, (dirty and 3) != 2)) {
        val activity = composer.j(e.d_2.a) as Activity
        val view = composer.j(AndroidCompositionLocals_androidKt.f) as View
        val density = composer.j(i1_2.h) as androidx.compose.ui.unit.Density
        // This scope, derived from LocalLifecycleOwner through v0_2.f, later keys both the
        // lifecycle event listener and the navigation effect.
        val lifecycleScope: androidx.lifecycle.t_2 =
            v0_2.f(composer.j(androidx.lifecycle.compose.LocalLifecycleOwner) as androidx.lifecycle.y_2)
        val featureEnabled = composer.j(AppLocals.LocalFeatureFlag) as Boolean
        // Each flow is read through FlowCollection.collectWithLifecycle and cast, and only the
        // route cast accepts null; a null theme or adVisible value makes its cast throw.
        val themeState = FlowCollection.collectWithLifecycle(viewModel.theme, composer, 0).value as ThemeState
        val currentRoute = FlowCollection.collectWithLifecycle(viewModel.pendingRouteFlow, composer, 0).value as Route?
        val adVisible = FlowCollection.collectWithLifecycle(viewModel.adVisible, composer, 0).value as Boolean
        val uiMode: Int = (composer.j(AndroidCompositionLocals_androidKt.a_4) as Configuration).uiMode
        val changedViewModel = composer.h(viewModel)
        var uiModeEffect = composer.L()
        val empty: i1.v0_2 = androidx.compose.runtime.Composer.Empty
        // The effect object is rebuilt only when viewModel changes or composer.L returns
        // Composer.Empty, so a change of uiMode alone reuses the stored UiModeEffect while uiMode
        // is passed to i1.b_2.f beside it.
        if (changedViewModel || uiModeEffect === empty) {
            uiModeEffect = UiModeEffect(viewModel, null, 0)
            composer.j0(uiModeEffect)
        }
        i1.b_2.f(composer, uiMode, uiModeEffect as Function2<Any?, Any?, Any?>)
        val changedViewOrModel = composer.h(view) or composer.h(viewModel)
        var viewEffect = composer.L()
        // Kotlin's or on Booleans does not short-circuit, so composer.h is called for both view
        // and viewModel on every pass.
        if (changedViewOrModel || viewEffect === empty) {
            viewEffect = ViewEffect(0, view, viewModel, null)
            composer.j0(viewEffect)
        }
        val viewEffectBlock = viewEffect as Function2<Any?, Any?, Any?>
        val unit = Unit
        i1.b_2.f(composer, unit, viewEffectBlock)
        // навигатор нижнего листа создаётся один раз и запоминается
        var rememberedNavigator = composer.L()
        // Unlike the other stored values here, this one has no key, so the sheet state and
        // navigator are kept when viewModel, context or density change, and density is read only
        // when they are first built.
        if (rememberedNavigator === empty) {
            val initialValue = ModalBottomSheetValue.Hidden
            val confirmStateChange = y0.l_2(1)
            val animationSpec: AnimationSpec<Float> = ModalBottomSheetDefaults.AnimationSpec
            // material's ModalBottomSheetState (skipHalfExpanded), whose constructor R8 inlined here
            val sheetStateHolder = androidx.compose.material.ModalBottomSheetState(initialValue, density, confirmStateChange, animationSpec, true)
            // initialValue is the Hidden constant set above, so this check cannot throw as the
            // code stands.
            if (initialValue == ModalBottomSheetValue.HalfExpanded) {
                throw IllegalArgumentException("The initial value must not be set to HalfExpanded if skipHalfExpanded is set to true.")
            }
            rememberedNavigator = bottomsheet.BottomSheetNavigator(sheetStateHolder)
            composer.j0(rememberedNavigator)
        }
        val sheetNavigator = rememberedNavigator as bottomsheet.BottomSheetNavigator
        val navigators = arrayOf<Navigator<*>>(sheetNavigator)
        val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
        // inputs is a copy of the one-element navigators array passed to r1.k.e, while the
        // original element is the one later registered with the controller.
        val inputs = Arrays.copyOf(navigators, 1)
        val saveLambda = e3.a0_2(22)
        val restoreLambda = q1_2(context, 19)
        // restoreLambda captures the current context, and the saver pairs it with saveLambda.
        val saver = ea.j_2(saveLambda, restoreLambda)
        val changedContext = composer.h(context)
        var createController = composer.L()
        // The controller factory is rebuilt only when context changes or nothing is stored yet.
        if (changedContext || createController === empty) {
            createController = com.moloco.sdk.internal.publisher.nativead.parser.a(context, 4)
            composer.j0(createController)
        }
        val navController = r1.k.e(inputs, saver, createController as Function0<Any?>, composer, 0, 4) as androidx.navigation.NavHostController
        val navigator = navigators[0]
        // Runs on every pass that reaches this line, not only when navController has just been
        // created.
        navController.navigatorProvider.addNavigator(navigator)
        val changedNavInputs = composer.h(viewModel) or composer.h(navController) or composer.h(activity)
        var navListener = composer.L()
        if (changedNavInputs || navListener === empty) {
            // Kind 0 takes activity, viewModel and navController, while kind 1 below takes
            // appEvents, lifecycleScope and navController, so each is rebuilt only when its own
            // three inputs change.
            navListener = NavControllerListener(activity, viewModel, navController, 0)
            composer.j0(navListener)
        }
        i1.b_2.c(navController, navListener as bq.l_2<Any?, Any?>, composer)
        val appEvents = composer.j(AppLocals.LocalAppEvents) as AppEvents
        val changedEventInputs = composer.h(appEvents) or composer.h(lifecycleScope) or composer.h(navController)
        var eventListener = composer.L()
        if (changedEventInputs || eventListener === empty) {
            eventListener = NavControllerListener(appEvents, lifecycleScope, navController, 1)
            composer.j0(eventListener)
        }
        LifecycleEffects.LifecycleEventListener(null, eventListener as bq.l_2<Any?, Any?>, composer, 6)
        val changedNavigationInputs = composer.h(navController) or composer.h(viewModel) or composer.h(lifecycleScope)
        var navigationEffect = composer.L()
        if (changedNavigationInputs || navigationEffect === empty) {
            // Replaced when navController, viewModel or lifecycleScope changes, then passed to
            // i1.b_2.f with Unit.
            val effect = NavigationEffect(navController, lifecycleScope, viewModel, null, 0)
            composer.j0(effect)
            navigationEffect = effect
        }
        i1.b_2.f(composer, unit, navigationEffect as Function2<Any?, Any?, Any?>)
        // The server alert at start (the activity's initial dialogs, TaskState's local): the dialog first, else the sheet.
        val initialDialogs = composer.j(app.main.ui.TaskState.LocalInitialDialogManager) as app.settings2.AppProviders
        // The navigate callback needs a non-null route, since !! throws NullPointerException on
        // null, and like the next two effects this one is built afresh on every pass instead of
        // being stored.
        i1.b_2.f(composer, unit, app.settings2.AlertDisplayLambda(initialDialogs.serverAlertProvider, { route -> navController.navigate(route!!) }, null) as Function2<Any?, Any?, Any?>)
        // The initial dialogs' interstitial (the activity's InterstitialAdManager), when one is due.
        i1.b_2.f(composer, unit, ads2.interstitialCheck(initialDialogs) as Function2<Any?, Any?, Any?>)
        // The initial dialogs' review prompt (AppReviewPolicy), when due: Play's review flow.
        i1.b_2.f(composer, unit, app.settings2.reviewCheck(initialDialogs, activity) as Function2<Any?, Any?, Any?>)
        // The content lambda captures activity, view, viewModel, navController, sheetNavigator,
        // currentRoute, featureEnabled and adVisible as read on this pass, so the locals and flow
        // values above reach the content only through it.
        ThemeProvider.AppTheme(themeState,
                q1.e_2.e(130623733, composer,
                SettingsContentLambda(activity, view, viewModel, navController, sheetNavigator, currentRoute, featureEnabled, adVisible)), composer, 48)
    } else {
        // When composer.O returns false, none of the effects, listeners or navigator setup above
        // run on this pass.
        composer.R()
    }
    // Runs on both paths; when composer.s returns a scope, its d field gets a RecomposeLambda
    // holding the original changed, not dirty, together with viewModel.
    val scope: v1_2? = composer.s()
    if (scope != null) {
        scope.d = RecomposeLambda(changed, 1, viewModel)
    }
}
