/*
 * Pairs an origin image asset with the image Uri to display.
 */
package com.moloco.sdk.internal.publisher.nativead.model

import android.net.Uri

internal class ImageAsset internal constructor(
    originAsset: OriginAsset.ImageAsset,
    val imageUri: Uri,
) : Asset(originAsset)
