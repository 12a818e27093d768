package formats

import java.time.format.DateTimeFormatter

/** A month heading: "September 2026". */
val monthYearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
