/*
 * Holds mutable creation extras plus a flag recording whether they were present when this object
 * was built.
 */
package com.moloco.sdk.internal

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * R8-merged class; here Hilt's SavedStateHandleHolder: the creation extras (b) of the activity that
 * the retained component serves, and whether that activity is a ComponentActivity (a_4).
 */
class d_2(@JvmField var b: CreationExtras?) {
    /**
     * Later changes to b leave a_4 as it was.
     */
    @JvmField
    val a_4: Boolean = b != null
}
