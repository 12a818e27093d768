/*
 * Default SafeUriHandler supplier that throws IllegalStateException whenever invoked.
 */
package com.selterex.app.ui.activities

private object LocalSafeUriHandlerDefault : () -> SafeUriHandler {

    override fun invoke(): SafeUriHandler {
        error("LocalSafeUriHandler")
    }
}
