package app.gamedetail2

import kotlinx.collections.immutable.ImmutableList

internal data class OddsLinesHeader(
    val labels: ImmutableList<String>
) : ListItem {

    // The fixed key takes part in the hash as if it were the first property.
    override fun hashCode(): Int {
        return key.hashCode() * 31 + labels.hashCode()
    }

    /**
     * Text form reads "Header", not the class name, and shows the shared key.
     */
    override fun toString(): String {
        return "Header(key=$key, labels=$labels)"
    }

    companion object {
        /**
         * One constant key for every instance, so all odds headers share an identity.
         */
        const val key = "odds-lines-header"
    }
}
