/*
 * Default ConsentProvider supplier that always throws IllegalStateException when invoked.
 */
package com.selterex.app.ui.activities

private object LocalConsentProviderDefault : () -> ConsentProvider {

    override fun invoke(): ConsentProvider {
        error("LocalConsentProvider not set")
    }
}
