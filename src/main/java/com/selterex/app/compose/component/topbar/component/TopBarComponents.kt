/*
 * Adapts explicit-composer calls for the top bar to the composables in app.ui.topbar. Each
 * function resolves its default-masked arguments and passes them with its restart lambda to
 * restartable. Its body then turns the untyped Composer-taking lambdas it was given into
 * composable lambdas for the readable bars: icon buttons go inside TopBarIconContainer, and action
 * lists go through asRowContents. The JvmName keeps the top-level functions' class apart from the
 * TopBarComponentsKt object, whose name would otherwise be this file's default class name.
 */
@file:JvmName("TopBarComponentParts")

package com.selterex.app.compose.component.topbar.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.topbar.ActionButton
import app.ui.topbar.ConditionalBadge
import app.ui.topbar.IconWithLabel
import app.ui.topbar.MenuButton
import app.ui.topbar.TopBarContainer
import app.ui.topbar.topBarActions
import app.ui.topbar.topBarSurface
import app.ui.topbar.topBarTitle
import com.selterex.app.compose.component.orDefault
import com.selterex.app.compose.component.restartable
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/*
 * The other generation's top bar pieces, in the form its restart lambdas call them (explicit
 * composer, changed flags, default mask: bit i set = argument i left at its default). They are the
 * program's bars under other names: each hands on to its readable twin in app.ui.topbar
 * (TopBarIconButton = ActionButton, TopBarIconContainer = TopBarContainer, TopBarRow =
 * topBarSurface, TopBarCenterBox = topBarActions, TopBarText = topBarTitle, TopBarIcon =
 * IconWithLabel, the menu icon = MenuButton, the spinner = ConditionalBadge; the back, filter and
 * share icons are their bodies in their slot, with TopBarIconContents' icons) and registers its
 * restart lambda, as the decompiled bodies do.
 */

/** The compiled actions as the readable bar's row contents. */
private fun List<Function3<RowScope, Composer, Int, Unit>>.asRowContents(): List<@Composable RowScope.() -> Unit> =
    map { action -> { action.invoke(this, currentComposer, 0) } }

/** An icon button of the bar (material3's, with the bar's ripple: ActionButton). */
fun TopBarIconButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    content: Function2<Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.restartable(-1540219512, TopBarIconButtonUpdate(onClick, modifier.orDefault(default, 2), if (default and 4 != 0) true else enabled, content, changed, default)) {
    // Bit 2 leaves the modifier at its default and bit 4 makes the button enabled. The restart
    // lambda gets the same resolved values, and content is called with changed 0 inside
    // ActionButton's slot.
    val resolvedModifier = modifier.orDefault(default, 2)
    val resolvedEnabled = if (default and 4 != 0) true else enabled
    ActionButton(onClick, resolvedModifier, resolvedEnabled) { content.invoke(currentComposer, 0) }
}

/** An icon of the bar, tinted by the theme. */
fun TopBarIcon(modifier: Modifier?, imageVector: ImageVector, contentDescription: String, composer: Composer, changed: Int, default: Int) =
    composer.restartable(1205563271, TopBarIconUpdate(modifier.orDefault(default, 1), imageVector, contentDescription, changed, default)) {
        IconWithLabel(modifier.orDefault(default, 1), imageVector, contentDescription)
    }

/** The fixed-width slot one action of the bar sits in. */
@Suppress("UNCHECKED_CAST")
fun TopBarIconContainer(icon: Function3<*, Composer, Int, Unit>, composer: Composer, changed: Int) =
    composer.restartable(-1022741453, TopBarIconContainerUpdate(icon, changed)) {
        // icon has an unknown receiver type. It is cast to take the container's BoxScope, so an
        // icon lambda must expect a BoxScope receiver.
        TopBarContainer { (icon as Function3<BoxScope, Composer, Int, Unit>).invoke(this, currentComposer, 0) }
    }

fun TopBarBackIconButton(onBackTap: () -> Unit, composer: Composer, changed: Int) =
    composer.restartable(-1860546367, TopBarBackIconButtonUpdate(onBackTap, changed)) {
        // The back, filter and share buttons share this shape. Their body lambda, built from the
        // tap callback and changed, is drawn inside the fixed-width icon container.
        TopBarIconContainer(TopBarBackIconButtonBody(onBackTap, changed), currentComposer, 0)
    }

fun TopBarFilterIcon(onScheduleFilterTap: () -> Unit, composer: Composer, changed: Int) =
    composer.restartable(1310815829, TopBarFilterIconUpdate(onScheduleFilterTap, changed)) {
        TopBarIconContainer(TopBarFilterIconBody(onScheduleFilterTap, changed), currentComposer, 0)
    }

fun TopBarShareIcon(onShareTap: () -> Unit, composer: Composer, changed: Int) =
    composer.restartable(-1937383601, TopBarShareIconUpdate(onShareTap, changed)) {
        TopBarIconContainer(TopBarShareIconBody(onShareTap, changed), currentComposer, 0)
    }

/** The menu icon of a drawer screen: it opens the drawer (closes it when open). */
fun TopBarMenuIcon(drawerState: DrawerState, composer: Composer, changed: Int) =
    composer.restartable(-1168377916, TopBarMenuIconUpdate(drawerState, changed)) {
        val scope = rememberCoroutineScope()
        // open and close are suspend functions, so they run in a scope tied to this composition,
        // which cancels them if the icon leaves. A closed drawer opens; any other state closes it.
        MenuButton { scope.launch { if (drawerState.isClosed) drawerState.open() else drawerState.close() } }
    }

/** The refresh spinner of the bar, shown while [spin]. */
fun TopBarSpinnerIcon(flags: Int, default: Int, composer: Composer, modifier: Modifier?, spin: Boolean) =
    composer.restartable(1547331466, TopBarSpinnerIconUpdate(flags, default, modifier.orDefault(default, 2), spin)) {
        // ConditionalBadge receives the spin flag; bit 2 of default leaves the modifier at its
        // default.
        ConditionalBadge(spin, modifier.orDefault(default, 2))
    }

/** The refresh progress in a simple bar's actions ([SimpleTopBarContent]): the bar's spinner. */
fun RefreshProgress(flags: Int, default: Int, composer: Composer, modifier: Modifier?, refreshing: Boolean) =
    composer.restartable(-1303154150, TopBarSpinnerIconUpdateAlt(flags, default, modifier.orDefault(default, 2), refreshing)) {
        // Same as TopBarSpinnerIcon, under its own key and with its own restart lambda.
        ConditionalBadge(refreshing, modifier.orDefault(default, 2))
    }

/** The bar's title text. */
fun TopBarText(modifier: Modifier?, text: String, maxLines: Int, composer: Composer, changed: Int, default: Int) =
    composer.restartable(-207316419, TopBarTextLambda(modifier.orDefault(default, 1), text, if (default and 4 != 0) 1 else maxLines, changed, default)) {
        // Bit 4 of default makes the title one line, so default = 4 with maxLines 3 still gives 1.
        topBarTitle(modifier.orDefault(default, 1), text, if (default and 4 != 0) 1 else maxLines)
    }

/**
 * The bar: the navigation icon, the title (animated on change when [animateTitleChanges]; tapped:
 * [onTitleTap]) and the actions, on [background] (packed colour; the theme's header colour when
 * left at its default).
 */
@Suppress("UNCHECKED_CAST")
fun TopBarRow(
    navigationIcon: Function2<Composer, Int, Unit>,
    title: String,
    actions: List<Function3<RowScope, Composer, Int, Unit>>,
    background: Long,
    animateTitleChanges: Boolean,
    onTitleTap: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.restartable(
    1770352183,
    TopBarRowLambda(navigationIcon, title, actions, background, animateTitleChanges, onTitleTap, changed, default),
) {
    // Default bits: 8 is the background (the theme's primary colour), 16 the animation (off) and
    // 32 the title tap (no handler). default = 56 gives the primary colour, a static title and a
    // title that ignores taps. With default = 0, background, animateTitleChanges and onTitleTap
    // are used as passed.
    topBarSurface(
        content = { navigationIcon.invoke(currentComposer, 0) },
        title = title,
        enabled = true,
        actions = actions.asRowContents(),
        containerColor = if (default and 8 != 0) app.theme.LocalTheme.current.colors.primary else Color(background.toULong()),
        animateTitle = default and 16 == 0 && animateTitleChanges,
        onTitleClick = if (default and 32 != 0) null else TopBarRowTitleTapLambda(onTitleTap)::invoke,
    )
}

/** The bar with content between the navigation icon and the actions (a selector in place of the title). */
fun TopBarCenterBox(
    navigationIcon: Function2<Composer, Int, Unit>,
    actions: List<Function3<RowScope, Composer, Int, Unit>>,
    content: Function3<RowScope, Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.restartable(-451838725, TopBarCenterBoxLambda(navigationIcon, actions, content, changed, default)) {
    // centerContent takes the title's place and content is invoked with the centre area's
    // RowScope. The actions go through asRowContents, as in TopBarRow.
    topBarActions(
        enabled = true,
        content = { navigationIcon.invoke(currentComposer, 0) },
        actionContent = actions.asRowContents(),
        centerContent = { content.invoke(this, currentComposer, 0) },
    )
}

/** A titled bar whose only action is the refresh spinner ([SimpleTopBarContent]). */
fun SimpleTopBar(navigationIcon: Function2<Composer, Int, Unit>, title: String, refreshing: Boolean, composer: Composer, changed: Int) =
    composer.restartable(-1094522011, SimpleTopBarLambda(navigationIcon, title, refreshing, changed)) {
        // The progress lambda is built from refreshing each time this body runs and becomes the
        // bar's only action.
        val progress = SimpleTopBarContent(refreshing, changed)
        topBarSurface(
            content = { navigationIcon.invoke(currentComposer, 0) },
            title = title,
            enabled = true,
            actions = listOf<@Composable RowScope.() -> Unit>({ progress.invoke(this, currentComposer, 0) }),
        )
    }

/** The pieces the other generation's screens call by the file's class name. */
object TopBarComponentsKt {
    /** The drawer screens' navigation icon: the menu icon opening [drawerState]'s drawer. */
    @JvmStatic
    fun DrawerNavigationIcon(drawerState: DrawerState, composer: Composer, changed: Int) = TopBarMenuIcon(drawerState, composer, changed)
}

/** The back button under the name and argument names the game bar's body calls it by (= [TopBarBackIconButton]). */
fun BackButton(content: () -> Unit, `$composer`: Composer, `$changed`: Int) = TopBarBackIconButton(content, `$composer`, `$changed`)
