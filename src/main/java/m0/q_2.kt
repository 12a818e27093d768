/*
 * For kind 11, sends the PendingIntent of the RemoteAction held in a; any other kind does nothing.
 */
package m0

import android.app.RemoteAction

/** A text classification action's click (R8 merged lambdas under this name), kind 11: sends its intent. */
class q_2(@JvmField val a: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> (a as RemoteAction).actionIntent.send()
        }
    }
}
