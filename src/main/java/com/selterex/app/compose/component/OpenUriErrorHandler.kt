package com.selterex.app.compose.component

import kotlin.jvm.internal.Lambda

/**
 * Used as a failure callback, so an error thrown while opening a URI does not propagate past it.
 */
internal object OpenUriErrorHandler : Lambda<Unit>(1), (Throwable) -> Unit {

    // Failures to open a URI are ignored
    override fun invoke(
        error: Throwable
    ) {
    }
}
