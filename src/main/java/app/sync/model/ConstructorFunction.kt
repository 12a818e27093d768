/*
 * Function reference object whose invoke builds a new, empty SyncEntry on each call.
 */
package app.sync.model

import kotlin.jvm.internal.FunctionReferenceImpl

object ConstructorFunction : FunctionReferenceImpl(0, SyncEntry::class.java, "<init>", "<init>()V", 0), () -> Any? {
    override fun invoke(): SyncEntry {
        return SyncEntry()
    }
}
