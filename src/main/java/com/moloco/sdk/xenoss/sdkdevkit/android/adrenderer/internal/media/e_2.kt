package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import android.content.Context

/** R8-merged holder of the application context (a_4) that the application component is built around; the byte picks the merged variant. */
class e_2(@JvmField val a_4: Context, @JvmField val variant: Byte)
