/*
 * Reports that no media file was selected by calling the listener with null.
 */
package com.renlarix.videoplayer

class SelectFailureAction(
    private val selectMediaFileListener: (VastResource?) -> Unit
) : () -> Unit {
    override operator fun invoke(): Unit {
        selectMediaFileListener(null)
    }
}
