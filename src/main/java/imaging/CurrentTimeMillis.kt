package imaging

/**
 * Supplies the current wall-clock time in epoch milliseconds as a callable value.
 */
internal object CurrentTimeMillis : () -> Long {
    override fun invoke() = System.currentTimeMillis()
}
