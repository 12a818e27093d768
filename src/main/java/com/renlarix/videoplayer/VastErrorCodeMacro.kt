/*
 * Macro value provider that returns the stored verification error's code as a string and ignores
 * the VastError argument it receives.
 */
package com.renlarix.videoplayer

import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.VastVerificationError

class VastErrorCodeMacro(
    private val error: VastVerificationError
) : (VastError?) -> String {
    override operator fun invoke(e: VastError?): String {
        val s = error.errorCode.toString()
        return s
    }
}
