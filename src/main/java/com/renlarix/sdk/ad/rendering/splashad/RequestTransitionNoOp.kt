/*
 * A single shared callable that does nothing when invoked.
 */
package com.renlarix.sdk.ad.rendering.splashad

internal object RequestTransitionNoOp : () -> Unit {
    override fun invoke() {
        // no op
    }

}
