/*
 * Function reference that turns an Int into a call to onPickTapped on the DraftViewModel it was
 * built with.
 */
package com.selterex.app.compose.screen.draft

import kotlin.jvm.internal.FunctionReferenceImpl

private class PickTappedReference(
    receiver: Any,
) : FunctionReferenceImpl(
        1,
        receiver,
        DraftViewModel::class.java,
        "onPickTapped",
        "onPickTapped(I)V",
        0,
    ),
    (Int) -> Unit {
    /**
     * The receiver is held as Any and cast on each call, so it must be a DraftViewModel.
     */
    override fun invoke(value: Int) {
        (this.receiver as DraftViewModel).onPickTapped(value)
    }
}
