package app.data

import com.selterex.domain.response.LegendsResponse

/**
 * Mode 0 stores the response under [key]; any other mode marks [key] as fetched and returns the response.
 */
internal class LegendsHandler(
    private val owner: LegendsRepository,
    private val key: String,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any other argument type throws ClassCastException, whatever the mode.
        val response = p1 as LegendsResponse
        return when (mode) {
            0 -> {
                owner.cache.put(response, key)
                // Mode 0 returns Unit, so only other modes hand the response back to the caller.
                Unit
            }
            else -> {
                owner.throttle.markFetched(key)
                response
            }
        }
    }
}
