/*
 * Pairs an origin video asset with a VastAd value, handing the origin to Asset.
 */
package com.moloco.sdk.internal.publisher.nativead.model

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastAd

internal class VastAsset(
    originAsset: OriginAsset.VideoAsset,
    val vastAd: VastAd,
) : Asset(originAsset)
