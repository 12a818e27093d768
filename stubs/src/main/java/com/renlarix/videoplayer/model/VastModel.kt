// Stand-in for the Renlarix ad SDK's VAST model (the SDK is not served).
package com.renlarix.videoplayer.model

/** A video to play: where it comes from and the key of its file in the video cache. */
data class VideoSource(val uri: String, val localFileCacheKey: String)

/** VAST error codes the player reports. */
enum class VastError(val errorCode: Int) {
    GENERAL_LINEAR_ERROR(400),
    FILE_NOT_FOUND(401),
    MEDIA_FILE_NOT_SUPPORTED(403),
    GENERAL_PLAYBACK_FAILURE(405),
}

/** A failed ad verification, with its VAST error code. */
data class VastVerificationError(val errorCode: Int)
