package app.lifecycle

import androidx.lifecycle.b1
import androidx.lifecycle.f_2
import androidx.lifecycle.y_2

// t and h can both report the owner as visible (and j and l as hidden) in one pass;
// the flags keep each callback from firing twice.
abstract class VisibilityObserver : b1(), f_2 {
    var created = false
    var started = false
    var resumed = false
    var initial = true

    abstract fun onVisible(lifecycleOwner: y_2)
    abstract fun onHidden(lifecycleOwner: y_2)

    /**
     * Sets created so that a following h in the same pass skips its own onVisible call.
     */
    final override fun t(owner: y_2) {
        started = true
        created = true
        onVisible(owner)
    }

    /**
     * Calls onVisible only if t did not run first, then clears created for the next pass.
     */
    final override fun h(owner: y_2) {
        started = true
        if (!created)
            onVisible(owner)
        created = false
        initial = false
    }

    final override fun j(lifecycleOwner: y_2) {
        resumed = true
        onHidden(lifecycleOwner)
    }

    /**
     * Calls onHidden only if j has not already reported the owner as hidden.
     */
    final override fun l(lifecycleOwner: y_2) {
        started = false
        if (!resumed)
            onHidden(lifecycleOwner)
        resumed = false
    }
}
