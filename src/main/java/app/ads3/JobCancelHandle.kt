package app.ads3

import app.functions2.h0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class JobCancelHandle(
    val jobHolder: Ref.ObjectRef<Any?>,
    val mode: Int,
) : h0_2 {
    // Cancels the job kept in the holder, if there is one.
    override fun a() {
        (jobHolder.element as Job?)?.cancel(null)
    }
}
