/*
 * Singleton factory giving a new DecimalFormat per call, with grouping and exactly one fraction
 * digit.
 */
package com.selterex.app.provider

import java.text.DecimalFormat

internal object DeviceInfoDecimal1Format : () -> DecimalFormat {
    override fun invoke(): DecimalFormat { return DecimalFormat("#,##0.0") }
}
