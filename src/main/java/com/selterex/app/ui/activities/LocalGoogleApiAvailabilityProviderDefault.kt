/*
 * Default GoogleApiAvailabilityProvider supplier; calling it throws IllegalStateException with the
 * GoogleApiAvailabilityManager message.
 */
package com.selterex.app.ui.activities

private object LocalGoogleApiAvailabilityProviderDefault : () -> GoogleApiAvailabilityProvider {

    override fun invoke(): GoogleApiAvailabilityProvider {
        error("GoogleApiAvailabilityManager not set")
    }
}
