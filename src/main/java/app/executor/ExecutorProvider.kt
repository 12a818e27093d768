/*
 * Resolves an Executor from a container by a kind code and returns what c0_2.t makes of it; the
 * companion holds one shared provider for each kind 0 to 3.
 */
package app.executor

import app.inject.f_2
import app.inject.s_2
import ic.y1_2
import pq.c0_2
import java.util.concurrent.Executor
import yf.a
import yf.b_2
import yf.c_2
import yf.d_2

class ExecutorProvider(@JvmField val kind: Int) : f_2 {

    override fun n(container: y1_2): Any {
        return when (kind) {
            0 -> {
                // Each key pairs a marker class with Executor; the cast throws if the binding
                // holds anything else.
                val executor = container.e(s_2(a::class.java, Executor::class.java)) as Executor
                c0_2.t(executor)
            }
            1 -> {
                val executor = container.e(s_2(c_2::class.java, Executor::class.java)) as Executor
                c0_2.t(executor)
            }
            2 -> {
                val executor = container.e(s_2(b_2::class.java, Executor::class.java)) as Executor
                c0_2.t(executor)
            }
            else -> {
                // Kind 3 and every value outside 0 to 2 use the d_2 key.
                val executor = container.e(s_2(d_2::class.java, Executor::class.java)) as Executor
                c0_2.t(executor)
            }
        }
    }

    companion object {
        @JvmField
        val backgroundExecutor = ExecutorProvider(0)
        @JvmField
        val lightweightExecutor = ExecutorProvider(1)
        @JvmField
        val blockingExecutor = ExecutorProvider(2)
        @JvmField
        val uiExecutor = ExecutorProvider(3)
    }
}
