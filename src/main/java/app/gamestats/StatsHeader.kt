/*
 * Holds the four strings that identify one stats header and implements HeaderKey. Equality,
 * hashing and the text form are written out by hand over all four fields.
 */
package app.gamestats

public class StatsHeader(
    public val key: String,
    public val label: String,
    public val homeName: String,
    public val awayName: String
) : HeaderKey {

    /**
     * Two headers are equal only when key, label, homeName and awayName all match. Any object that
     * is not a StatsHeader, including other HeaderKey types, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StatsHeader) {
            return false
        }
        val header: StatsHeader = other
        if (!key.equals(header.key)) {
            return false
        }
        if (!label.equals(header.label)) {
            return false
        }
        if (!homeName.equals(header.homeName)) {
            return false
        }
        if (!awayName.equals(header.awayName)) {
            return false
        }
        return true
    }

    /**
     * The four field hashes are combined with the multiplier 31 in the order equals compares them,
     * so equal headers always hash alike.
     */
    override fun hashCode(): Int {
        var result: Int = key.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + homeName.hashCode()
        result = 31 * result + awayName.hashCode()
        return result
    }

    public override fun toString(): String {
        return "Header(" + "key=" + key + ", label=" + label + ", homeName=" + homeName + ", awayName=" + awayName + ")"
    }
}
