/*
 * Helpers that wrap a composable body in a restart group and register how to re-run it.
 * restartable always runs content and registers update as the restart callback.
 * restartableSkipping first checks the arguments and a force bit, may skip the body, and then
 * registers skipUpdate instead. orDefault resolves a nullable modifier against a defaults bitmask.
 */
package com.selterex.app.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The frame of the other generation's composables in the compiled form their restart lambdas call
 * (explicit composer, changed flags, default mask): a restart group around [content], redrawn by
 * [update] (the file's restart lambda: a (Composer, Int) function, the Java or the Kotlin interface)
 * when the group is invalidated.
 */
@Suppress("UNCHECKED_CAST")
internal fun Composer.restartable(key: Int, update: Any, content: @Composable () -> Unit) {
    val composer = startRestartGroup(key)
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
    // endRestartGroup returns null when the group needs no restart scope, and then no callback is
    // registered.
    composer.endRestartGroup()?.updateScope { c, flags -> (update as (Composer, Int) -> Any?)(c, flags) }
}

/** A modifier argument as the compiled callers pass it: null or its default bit set = no modifier. */
internal fun androidx.compose.ui.Modifier?.orDefault(default: Int, bit: Int): androidx.compose.ui.Modifier =
    if (default and bit != 0 || this == null) androidx.compose.ui.Modifier else this

/**
 * As [restartable], with the skip of the compiled bodies: when no argument changed since the last
 * composition (nor a restart forced it: bit 0 of [changed]) the group is skipped and [skipUpdate],
 * the file's other restart lambda, redraws it later.
 */
@Suppress("UNCHECKED_CAST")
internal fun Composer.restartableSkipping(
    key: Int,
    arguments: Array<Any?>,
    changed: Int,
    skipUpdate: Any,
    update: Any,
    content: @Composable () -> Unit,
) {
    val composer = startRestartGroup(key)
    var argumentChanged = false
    // Each argument is passed to composer.changed, with the call placed before the or, so every
    // argument's stored value is updated even after an earlier change has been found.
    // Short-circuiting would leave later slots stale.
    for (argument in arguments) argumentChanged = composer.changed(argument) or argumentChanged
    // The body is skipped only when no argument changed, bit 0 of changed is clear and the
    // composer allows skipping; for example, changed = 1 always runs content.
    if (!argumentChanged && changed and 1 == 0 && composer.skipping) {
        composer.skipToGroupEnd()
        composer.endRestartGroup()?.updateScope { c, flags -> (skipUpdate as (Composer, Int) -> Any?)(c, flags) }
        return
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
    composer.endRestartGroup()?.updateScope { c, flags -> (update as (Composer, Int) -> Any?)(c, flags) }
}
