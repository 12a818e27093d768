/*
 * A media source that points at a single local file.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import java.io.File

class FileMediaSource(@JvmField val file: File) : MediaSource()
