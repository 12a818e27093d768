/*
 * Holds one process-wide ApplicationHolder in a static field that stays null until something
 * assigns it.
 */
package com.google.android.material.textfield

import core.ApplicationHolder

/** R8 put the app's static holder of the running Application (SelteRex sets it first thing) in this class. */
object e_2 {
    @JvmStatic
    var p: ApplicationHolder? = null
}
