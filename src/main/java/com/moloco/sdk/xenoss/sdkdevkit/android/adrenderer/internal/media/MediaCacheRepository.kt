/*
 * Finds a writable folder for cached media. createCacheDirectory tries a fixed-name folder in the
 * external cache, then in the internal cache, and reports failure as a CacheDirError code of 100,
 * 101, 102 or 200. getStorageDirectory turns those codes into StreamError types. The context comes
 * from the MediaResources passed in, so it must be set before either method runs. The scope and
 * the three string-keyed collections are not used by the directory methods.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import com.moloco.sdk.internal.CacheDirError
import com.moloco.sdk.internal.Failure
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.Success
import com.moloco.sdk.internal.TeamDisplayName
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamError
import coroutines.CoroutineBuilders
import dispatch.IoScheduler
import dispatchers.AppDispatchers
import network.Outcome
import scope.CoroutineScopeHolder
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Resolves the directory on the device where media files are cached.
 */
class MediaCacheRepository(
    mediaConfig: MediaConfig,
    @JvmField val dispatcher: AppDispatchers,
    @JvmField val networkConnectivityManager: Outcome,
    @JvmField val cacheLocationProvider: MediaResources,
) {

    /**
     * Coroutine scope built on the shared IO scheduler when the repository is created.
     */
    @JvmField
    val scope: CoroutineScopeHolder = CoroutineBuilders.createScope(IoScheduler.INSTANCE)

    /**
     * Concurrent map keyed by string; values are typed as Any, so readers must cast.
     */
    @JvmField
    val entries = ConcurrentHashMap<String, Any>()

    /**
     * Plain HashSet of keys, with no internal synchronization, unlike the two maps beside it.
     */
    @JvmField
    val trackedKeys = HashSet<String>()

    @JvmField
    val streams = ConcurrentHashMap<String, Any>()

    init {
        // A second scope is created here but not kept.
        CoroutineBuilders.createScope(IoScheduler.INSTANCE)
    }

    /**
     * Keeps a success as it is and rewrites a failure as a StreamError: 100 becomes
     * PERMISSION_DENIED, 101 becomes IO_ERROR, 102 becomes DIRECTORY_CREATION_FAILED, and anything
     * else, such as 200, becomes UNKNOWN. For example, a SecurityException on the internal cache
     * gives 100 and so PERMISSION_DENIED.
     */
    fun getStorageDirectory(): TeamDisplayName {
        return when (val teamDisplayName = createCacheDirectory()) {
            is Failure -> {
                // The cast holds because createCacheDirectory builds every Failure with a
                // CacheDirError; any other error type would throw ClassCastException here.
                val cacheDirError = (teamDisplayName.error as CacheDirError)
                MolocoLogger.warn("MediaCacheRepository", "Failed to retrieve storageDir with error code: ${cacheDirError.errorType}")
                when (cacheDirError.errorType) {
                    100 -> Failure(StreamError(ErrorType.PERMISSION_DENIED))
                    101 -> Failure(StreamError(ErrorType.IO_ERROR))
                    102 -> Failure(StreamError(ErrorType.DIRECTORY_CREATION_FAILED))
                    else -> Failure(StreamError(ErrorType.UNKNOWN))
                }
            }

            is Success -> {
                Success(teamDisplayName.data)
            }
        }
    }

    // Tries the external cache directory first and falls back to the internal one.
    fun createCacheDirectory(): TeamDisplayName {
        // If context is null, the !! below throws NullPointerException inside the try, and the
        // generic Exception branch reports it as code 200.
        val context = cacheLocationProvider.context
        val externalResult: TeamDisplayName = try {
            val cacheDir = context!!.externalCacheDir
            if (cacheDir != null) {
                File(cacheDir, "com.moloco.sdk.xenoss.sdkdevkit.android.cache").let { tempFile ->
                    tempFile.mkdir()
                    // mkdir returns false when the folder already exists, so exists() decides
                    // success; a folder left over from an earlier run counts.
                    if (tempFile.exists()) {
                        // This return leaves the whole function, so the internal fallback is
                        // skipped once external storage works.
                        return Success(tempFile)
                    }
                }
            }
            MolocoLogger.warn("MediaCacheLocationProviderImpl", "Failed to create cache directory in external storage")
            Failure(
                CacheDirError(
                    "Failed to create cache directory in external storage",
                    102
                )
            )
        } catch (e: IOException) {
            MolocoLogger.error("MediaCacheLocationProviderImpl", "Failed to create cache directory in external storage", e)
            Failure(
                CacheDirError(
                "Failed to create cache directory in external storage",
                101
            ))
        } catch (e: SecurityException) {
            MolocoLogger.error("MediaCacheLocationProviderImpl", "Failed to create cache directory in external storage", e)
            Failure(
                CacheDirError("Failed to create cache directory in external storage", 100)
            )
        } catch (e: Exception) {
            MolocoLogger.error("MediaCacheLocationProviderImpl", "Failed to create cache directory in external storage", e)
            Failure(
                CacheDirError("Failed to create cache directory in external storage", 200)
            )
        }
        // An external failure, whatever its code, is replaced by the result of the internal
        // attempt, so callers only ever see the internal error code.
        return when (externalResult) {
            is Failure -> try {
                if (context!!.cacheDir != null) {
                    File(context.cacheDir, "com.moloco.sdk.xenoss.sdkdevkit.android.cache").let { tempFile ->
                        tempFile.mkdir()
                        if (tempFile.exists()) {
                            MolocoLogger.debug("MediaCacheLocationProviderImpl", "Able to write to internal storage cache directory")
                            return Success(tempFile)
                        }
                    }
                }
                MolocoLogger.error("MediaCacheLocationProviderImpl", "Failed to create cache directory in internal storage")
                Failure(
                    CacheDirError(
                        "Failed to create cache directory in internal storage",
                        102
                    )
                )
            } catch (e: IOException) {
                MolocoLogger.error("MediaCacheLocationProviderImpl", "Failed to create cache directory in external storage", e)
                Failure(
                    CacheDirError(
                    "Failed to create cache directory in internal storage",
                    101
                ))
            } catch (e: SecurityException) {
                MolocoLogger.error("MediaCacheLocationProviderImpl", "Failed to create cache directory in external storage", e)
                Failure(
                    CacheDirError("Failed to create cache directory in internal storage", 100)
                )
            } catch (e: Exception) {
                MolocoLogger.error("MediaCacheLocationProviderImpl", "Failed to create cache directory in external storage", e)
                Failure(
                    CacheDirError("Failed to create cache directory in internal storage", 200)
                )
            }

            is Success -> externalResult
        }
    }

}
