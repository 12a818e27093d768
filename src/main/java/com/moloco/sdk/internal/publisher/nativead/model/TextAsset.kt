/*
 * Exposes a data asset's text, read once from the origin when constructed.
 */
package com.moloco.sdk.internal.publisher.nativead.model

internal class TextAsset internal constructor(
    originAsset: OriginAsset.DataAsset,
) : Asset(originAsset) {
    val text: String = originAsset.text
}
