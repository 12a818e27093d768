/*
 * Sets flag c to true on each JsonBuilder it receives.
 */
package app.ad.model

import ir.f_2 as JsonBuilder

object JsonConfigurator : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.c = true
    }
}
