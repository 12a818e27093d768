package app.data

import com.selterex.domain.model.game.GameAnalysisResponse
import com.selterex.domain.response.GameDetailsResponse

class ResponseMapper private constructor(
    private val kind: Int,
    private val gameId: Int,
    private val target: Any
) : (Any?) -> Any? {

    // Inserts the given elements into the received list at the given index.
    constructor(index: Int, elements: Collection<*>) : this(2, index, elements)

    /**
     * The kind passed here chooses the branch in invoke, so it must be 0 or 1 to match the owner's
     * type.
     */
    constructor(owner: GetGameSubtitleContinuation, gameId: Int, kind: Int) : this(kind, gameId, owner)

    /**
     * Kind 0 and 1 mark the game id in the owner's limiter and pass the response on; any other
     * kind inserts elements.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val c = target as GameAnalysisRepository
                val response = p1 as GameAnalysisResponse
                // The limiter key is the bare game id as a string.
                c.store.markFetched(gameId.toString())
                response.analysis
            }
            1 -> {
                val c = target as GameDetailsRepository
                val response = p1 as GameDetailsResponse
                c.throttle.markFetched(gameId.toString())
                response
            }
            else -> {
                // The list at p1 must be mutable and index must be within 0..size, or addAll
                // throws.
                val c = target as Collection<*>
                @Suppress("UNCHECKED_CAST")
                (p1 as MutableList<Any?>).addAll(gameId, c)
            }
        }
    }
}
