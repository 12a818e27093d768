package com.moloco.sdk.internal.publisher.nativead.parser

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.ErrorSubType

/**
 * Thrown during native ad parsing; carries an error code and subtype.
 *
 * @param code The error code.
 * @param errorSubType The subtype of the parse error.
 */
internal class NativeAdParseException(val code: Int, val errorSubType: ErrorSubType) : Exception()
