package so

import kotlin.coroutines.CoroutineContext

/** Ktor's HttpResponseData: what the engine read from the connection. */
class g_2(
    @JvmField val a: wo.u_2,
    @JvmField val b: dp.d_2,
    @JvmField val c: wo.n_2,
    @JvmField val d: wo.t_2,
    @JvmField val e: Any,
    @JvmField val f: CoroutineContext,
)
