/*
 * Holds a label asset whose text is copied once from its origin at construction.
 */
package com.moloco.sdk.internal.publisher.nativead.model

internal class LabelAsset(
    originAsset:
        OriginAsset.LabelAsset,
) : Asset(originAsset) {
    val text: String = originAsset.text
}
