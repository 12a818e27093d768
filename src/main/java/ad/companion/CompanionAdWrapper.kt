/*
 * Presents a companion under the wrapped ad's interface: a() gives the companion id, type() gives
 * "companion", c() and h() come from the wrapped ad, and everything else is empty, null or false.
 */
package ad.companion

class CompanionAdWrapper(
    private val originalAd: sb.b_2,
    private val companionId: String,
) : sb.b_2 {
    override fun position(): String = ""
    override fun a(): String = companionId
    override fun b(): String = ""
    override fun c(): Int = originalAd.c()
    override fun d(): String = ""
    override fun e(): Boolean = false
    override fun f(): String? = null
    override fun g(): Map<String, String> = emptyMap()
    override fun h(): Int = originalAd.h()
    override fun i(event: AdEvent): Collection<String>? = null
    override fun j(): Boolean = false
    override fun type(): String = "companion"
}
