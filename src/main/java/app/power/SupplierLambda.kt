/*
 * A supplier whose every call returns the result of c0_2.d().
 */
package app.power

import pq.c0_2

class SupplierLambda : () -> Any {
    override fun invoke(): Any = c0_2.d()
}
