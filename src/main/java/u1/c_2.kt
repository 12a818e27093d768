/*
 * Exposes fixed alignment constants as static fields, so layouts read them without going through
 * the companion.
 */
package u1

import androidx.compose.ui.Alignment

/** Minified name of Alignment's companion (the alignments the layouts here pass). */
object c_2 {
    @JvmField
    val a: Alignment = Alignment.TopStart

    @JvmField
    val b: Alignment = Alignment.TopCenter

    /**
     * B and C are vertical-only alignments and E is horizontal-only.
     */
    @JvmField
    val B: Alignment.Vertical = Alignment.Top

    @JvmField
    val C: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val E: Alignment.Horizontal = Alignment.Start
}
