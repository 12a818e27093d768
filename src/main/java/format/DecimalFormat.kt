package format

import java.text.DecimalFormat

/** Numbers with at most two decimals ("5.36", "5"). */
val decimalFormat = DecimalFormat("0.##")
