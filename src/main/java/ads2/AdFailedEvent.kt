/*
 * Ad event carrying the reason an ad failed to load.
 */
package ads2

data class AdFailedEvent(
    val reason: String,
) : AdEvent {
  override fun toString(): String = "Failed(reason=$reason)"
}
