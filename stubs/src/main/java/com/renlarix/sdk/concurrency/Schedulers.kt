// Stand-in for the Renlarix ad SDK's schedulers (the SDK is not served): the main thread or a background thread.
package com.renlarix.sdk.concurrency

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

enum class Schedulers { MAIN, IO }

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
private val ioExecutor by lazy { Executors.newCachedThreadPool() }

/** Runs [block] on [scheduler]: posted to the main thread, or handed to the background pool. */
fun runOnScheduler(scheduler: Schedulers, block: () -> Unit) {
    when (scheduler) {
        Schedulers.MAIN -> mainHandler.post(block)
        Schedulers.IO -> ioExecutor.execute(block)
    }
}
