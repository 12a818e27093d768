/*
 * Wraps onAdEvent in a lambda that passes each AdState through unchanged.
 */
package com.selterex.app.compose.component.ad

import com.selterex.app.ads.AdState

internal fun NimbusAdEventForwarder(onAdEvent: (AdState) -> Unit) = implicitReceiver@{ state: AdState ->
    onAdEvent(state)
}
