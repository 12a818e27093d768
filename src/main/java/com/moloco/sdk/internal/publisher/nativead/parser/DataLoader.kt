/*
 * Acts as a no-argument function whose body is picked by an integer selector fixed at
 * construction. Each call runs exactly one branch and returns that branch's result, or Unit for
 * selector 3.
 */
package com.moloco.sdk.internal.publisher.nativead.parser

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastFactory
import com.selterex.app.worker.SuperfanWidgetWorker

class DataLoader(private val context: Context, private val isLocalStorage: Int) : () -> Any? {

    // The selector chooses which of the bundled bodies runs.
    override fun invoke(): Any? {
        return when (isLocalStorage) {
            0 -> VastFactory.create(context)
            // Selectors 1 and 2 differ only in the asset path handed to the same l2.c_2.z call.
            1 -> l2.c_2.z(context, "aqs/sessionConfigsDataStore.data")
            2 -> l2.c_2.z(context, "aqs/sessionDataStore.data")
            // Selector 3 passes the request built for SuperfanWidgetWorker to workManager.y and
            // returns Unit. Any other value, including negatives, falls to the else branch.
            3 -> {
                val request: v9.w_2 = bb.a(SuperfanWidgetWorker::class.java).c()
                val workManager: v9.e0_2 = w9.o_2.W(context)
                workManager.y(request)
                Unit
            }
            else -> v9.e0_2.u(context)
        }
    }
}
