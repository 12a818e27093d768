package ordinals

import format.getOrdinal

/** "1st", "2nd", "3rd", "4th"... (format.getOrdinal). */
fun ordinalLabel(number: Int): String = number.getOrdinal()
