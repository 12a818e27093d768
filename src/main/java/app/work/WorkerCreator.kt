/*
 * Lets WorkManager build the app's workers with their dependencies. createWorker looks up a
 * builder by the worker's fully qualified class name and calls it with the application context and
 * parameters.
 */
package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * The application's worker factory (the graph's workerFactoryProvider): one builder per worker
 * class name, each passing the worker its bindings. A name with no builder returns null, so
 * WorkManager falls back to its default factory.
 */
class WorkerCreator(
    private val workerBuilders: Map<String, (Context, WorkerParameters) -> ListenableWorker>,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = workerBuilders[workerClassName]?.invoke(appContext, workerParameters)
}
