/*
 * Holds one calendar row's key and two lines of text as an immutable value. Equality, hashing and
 * the text form all come from those three strings, so two items built from the same strings
 * compare equal.
 */
package app.calendar

class CalendarItem(key: String, topText: String, bottomText: String) {
    val key: String = key
    val topText: String = topText
    val bottomText: String = bottomText

    /**
     * Folds the three field hashes with multiplier 31 in field order. These are the same fields
     * equals compares, which keeps equal items hashing alike.
     */
    override fun hashCode(): Int {
        return (key.hashCode() * 31 + topText.hashCode()) * 31 + bottomText.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is CalendarItem) {
            return false
        } else {
            val calendarItem: CalendarItem = other
            if (key != calendarItem.key) {
                return false
            } else if (topText != calendarItem.topText) {
                return false
            } else if (bottomText != calendarItem.bottomText) {
                return false
            } else {
                return true
            }
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("CalendarItem(key=")
        sb.append(key)
        sb.append(", topText=")
        sb.append(topText)
        sb.append(", bottomText=")
        sb.append(bottomText)
        sb.append(")")
        return sb.toString()
    }
}
