package com.selterex.app.ui.activities

/**
 * The Play-services availability binding (the graph's googleApiAvailabilityProvider, index 43): handed to
 * the notifications sheet's view model and provided to the activity's content. No caller in the
 * tree calls a member of it.
 */
class GoogleApiAvailabilityProvider
