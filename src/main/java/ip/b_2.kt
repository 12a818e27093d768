package ip

import kotlin.coroutines.CoroutineContext

/** Ktor's toByteReadChannel(context): the source's stream as a byte channel of the call [b]. */
class b_2(source: ar.b_2, @JvmField val b: CoroutineContext) : io.ktor.utils.io.t_2(source.a)
