/*
 * Bundles thirteen text styles of type p0_2 into one data class, so equality, copy and hashing
 * cover every style at once. The primary constructor takes each style explicitly, while the
 * secondary constructor fills all thirteen with built-in defaults and lets a caller replace only
 * body1.
 */
package ui.material

import app.ui.screens.p0_2
import i3.j_2
import app.util2.t1_2
import ui.material.e1_2

/**
 * Text styles of the theme, from the largest headline down to the overline.
 */
data class Typography(
    val h1: p0_2,
    val h2: p0_2,
    val h3: p0_2,
    val h4: p0_2,
    val h5: p0_2,
    val h6: p0_2,
    val subtitle1: p0_2,
    val subtitle2: p0_2,
    val body1: p0_2,
    val body2: p0_2,
    val button: p0_2,
    val caption: p0_2,
    val overline: p0_2
) {
    /**
     * Each default is built by p0_2.a and then passed through e1_2.a, and the body1 argument goes
     * through e1_2.a as well, so a caller-supplied body1 gets the same treatment as the defaults.
     * The second argument falls from 96 for h1 to 10 for overline; subtitle1 and the default body1
     * both use 16 and differ only in the fifth argument, 0.15 against 0.5.
     */
    constructor(
        body1: p0_2 = p0_2.a(e1_2.a, t1_2.S(16), j_2.d, null, t1_2.R(0.5), t1_2.S(24), null, null, 16646009)
    ) : this(
        h1 = e1_2.a(
            p0_2.a(e1_2.a, t1_2.S(96), j_2.c, null, t1_2.R(-1.5), t1_2.S(112), null, null, 16646009)
        ),
        h2 = e1_2.a(
            p0_2.a(e1_2.a, t1_2.S(60), j_2.c, null, t1_2.R(-0.5), t1_2.S(72), null, null, 16646009)
        ),
        h3 = e1_2.a(
            p0_2.a(e1_2.a, t1_2.S(48), j_2.d, null, t1_2.S(0), t1_2.S(56), null, null, 16646009)
        ),
        h4 = e1_2.a(
            p0_2.a(e1_2.a, t1_2.S(34), j_2.d, null, t1_2.R(0.25), t1_2.S(36), null, null, 16646009)
        ),
        h5 = e1_2.a(
            p0_2.a(e1_2.a, t1_2.S(24), j_2.d, null, t1_2.S(0), t1_2.S(24), null, null, 16646009)
        ),
        h6 = e1_2.a(
            p0_2.a(e1_2.a, t1_2.S(20), j_2.w, null, t1_2.R(0.15), t1_2.S(24), null, null, 16646009)
        ),
        subtitle1 = e1_2.a(
            p0_2.a(e1_2.a, t1_2.S(16), j_2.d, null, t1_2.R(0.15), t1_2.S(24), null, null, 16646009)
        ),
        subtitle2 = e1_2.a(
            p0_2.a(e1_2.a, t1_2.S(14), j_2.w, null, t1_2.R(0.1), t1_2.S(24), null, null, 16646009)
        ),
        body1 = e1_2.a(body1),
        body2 = e1_2.a(
            p0_2.a(e1_2.a, t1_2.S(14), j_2.d, null, t1_2.R(0.25), t1_2.S(20), null, null, 16646009)
        ),
        button = e1_2.a(
            p0_2.a(e1_2.a, t1_2.S(14), j_2.w, null, t1_2.R(1.25), t1_2.S(16), null, null, 16646009)
        ),
        caption = e1_2.a(
            p0_2.a(e1_2.a, t1_2.S(12), j_2.d, null, t1_2.R(0.4), t1_2.S(16), null, null, 16646009)
        ),
        overline = e1_2.a(
            p0_2.a(e1_2.a, t1_2.S(10), j_2.d, null, t1_2.R(1.5), t1_2.S(16), null, null, 16646009)
        )
    )
}
