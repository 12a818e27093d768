/*
 * Packs thirty small composable bodies into one class and picks one per call by the variant number
 * fixed at construction, with a section divider for any number outside 0 to 28. invoke casts its
 * three untyped arguments inside the chosen branch, so each caller must pass the shapes its
 * variant expects. Most variants take a LazyItemScope, a composer and an Int of flags, but variant
 * 0 takes a q1_2, 5 an e0.s_2, 7 a String, and 8 a MeasureScope with an o0_2 and a q3.a. All
 * branches but 8 gate their calls on composer.O and otherwise call composer.R, reading colours
 * from the palette through composer.j.
 */
package unnamed

import com.scores.schedule.stats.football.nfl.R
import e0.c0_2
import ui.compose.c2_2
import ui.compose.f3_2
import ui.compose.i0_2
import ui.compose.q1_2
import ui.compose.y0_2
import jg.t1_2
import androidx.compose.ui.layout.Placeable
import r2.o0_2
import androidx.compose.ui.layout.MeasureScope
import settings.SettingsComponents
import app.theme.ThemePalette
import app.theme.ThemeProvider
import app.ui.components2.e0_2

// Набор composable-лямбд, выбираемых по variant
class ItemContentLambda(
    @JvmField val variant: Int
) : bq.p_2<Any?, Any?, Any?, Any?> {

    /**
     * Branches on variant alone, and o, o1 and o2 are cast only inside the chosen branch, so an
     * argument of the wrong type throws ClassCastException at that cast and not before. Every
     * branch except variant 8 ends in Unit, while variant 8 returns whatever measureScope.a0
     * returns.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        return when (variant) {
            0 -> {
                val snackbarData = o as q1_2
                val composer = o1 as i1.r_2
                var changed = o2 as Int
                // Only when both bits in mask 6 are clear is composer.f asked about snackbarData,
                // and then 4 is ORed in on true or 2 on false; e.g. changed = 0 with f true
                // becomes 4, while changed = 2 stays 2 without calling f.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(snackbarData)) 4 else 2
                }
                // The second argument is false only when changed masked with 0x13 equals exactly
                // 18: changed = 18 or 22 gives 18 and so false, while changed = 4 gives 0 and
                // changed = 19 gives 19, both true.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // The palette's accent text colour goes in seventh position, and the flags
                    // argument keeps only the 0x2, 0x4 and 0x8 bits of changed plus 0x180, so
                    // changed = 4 yields 0x184 (388).
                    c2_2.d(snackbarData, null, true, null, 0L, 0L,
                        (composer.j(ThemeProvider.LocalPalette) as ThemePalette).textColors.accent, 0L, 0L, composer,
                        (changed and 0xe) or 0x180, 442)
                } else {
                    // Reached whenever composer.O returns false, in which case c2_2.d is not
                    // called on this pass.
                    composer.R()
                }
                Unit
            }
            1 -> {
                // Variants 1, 2 and 3 run identical code, so a change meant for all three has to
                // be made in each branch.
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                // Here the mask is 0x11 and the compared value 16: changed = 16 or 18 masks to 16
                // and gives false, while 0, 1 or 17 gives true; every list-item branch below uses
                // the same test.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    e0_2.i(null, true, 0.0f, composer, 48, 5)
                } else {
                    composer.R()
                }
                Unit
            }
            2 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    e0_2.i(null, true, 0.0f, composer, 48, 5)
                } else {
                    composer.R()
                }
                Unit
            }
            3 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    e0_2.i(null, true, 0.0f, composer, 48, 5)
                } else {
                    composer.R()
                }
                Unit
            }
            4 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Variants 4, 6, 10, 11 and 22 all call e0.f_2.b with the modifier from
                    // e0.f_2.h, and variant 9 differs only in its modifier.
                    e0.f_2.b(composer, e0.f_2.h(androidx.compose.ui.Modifier))
                } else {
                    composer.R()
                }
                Unit
            }
            5 -> {
                // Variant 5 is cast to e0.s_2 rather than LazyItemScope, so its caller supplies a
                // different first argument than the list-item variants.
                val containerScope = o as e0.s_2
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val modifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.d_2.i(androidx.compose.ui.Modifier, 18f)
                    y0_2.a(2, 0.0f, 0, 384,
                        b2.r_2.b(0.3f, (composer.j(ThemeProvider.LocalPalette) as ThemePalette).iconColors.primary),
                        0L, composer, modifier)
                } else {
                    composer.R()
                }
                Unit
            }
            6 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    e0.f_2.b(composer, e0.f_2.h(androidx.compose.ui.Modifier))
                } else {
                    composer.R()
                }
                Unit
            }
            7 -> {
                // Variant 7 requires a String as its first argument; any other type throws on this
                // cast.
                val label = o as String
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // The drawable is looked up through the composer on each pass that reaches
                    // here, then passed with the text "has possession" and the palette's highlight
                    // icon colour as tint.
                    val painter: androidx.compose.ui.graphics.painter.Painter = v2.a.g(R.drawable.football_possession, composer)
                    val tint = (composer.j(ThemeProvider.LocalPalette) as ThemePalette).iconColors.highlight
                    i0_2.a(painter, "has possession", androidx.compose.foundation.layout.a.f(androidx.compose.ui.Modifier, 1f, 3f), tint,
                        composer, 48, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            8 -> {
                // measure-блок: размер берётся из измеренного placeable
                val measureScope = o as MeasureScope
                // o2's a field is handed to o0_2.P, and the Placeable it returns supplies both the
                // width and the height passed on below.
                val placeable: Placeable = (o1 as o0_2).P((o2 as q3.a).a)
                val width = placeable.a_4
                val height = placeable.b
                // Both the e3.z_2(18) value and the c0_2 wrapper are created fresh on every call,
                // and c0_2 holds the same placeable whose width and height were just read.
                val rulers = e3.z_2(18)
                val placement = c0_2(placeable, 4)
                // This call is the branch's value, which makes variant 8 the only one whose invoke
                // result is not Unit.
                measureScope.a0(width, height, mp.t_2.a, rulers, placement)
            }
            9 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Variant 9 builds its modifier with d_2.d and 12f instead of e0.f_2.h.
                    e0.f_2.b(composer, androidx.compose.foundation.layout.d_2.d(androidx.compose.ui.Modifier, 12f))
                } else {
                    composer.R()
                }
                Unit
            }
            10 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    e0.f_2.b(composer, e0.f_2.h(androidx.compose.ui.Modifier))
                } else {
                    composer.R()
                }
                Unit
            }
            11 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    e0.f_2.b(composer, e0.f_2.h(androidx.compose.ui.Modifier))
                } else {
                    composer.R()
                }
                Unit
            }
            12 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Variants 12 and 13 are identical, both passing the palette's dividerColor
                    // with 0 and 3 as the trailing arguments.
                    f1.e_2.c(null, 0.0f, (composer.j(ThemeProvider.LocalPalette) as ThemePalette).dividerColor,
                        composer, 0, 3)
                } else {
                    composer.R()
                }
                Unit
            }
            13 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    f1.e_2.c(null, 0.0f, (composer.j(ThemeProvider.LocalPalette) as ThemePalette).dividerColor,
                        composer, 0, 3)
                } else {
                    composer.R()
                }
                Unit
            }
            14 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // The header text is resolved from the string resource through v3.a.j on each
                    // pass; variants 14, 16, 17, 19 and 23 differ only in which resource they
                    // pass.
                    SettingsComponents.SectionHeader(v3.a.j(R.string.pref_header_appearance, composer), composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            15 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Variants 15, 18, 20, 24 through 28 and the else branch all make this same
                    // SectionDivider(0, composer) call.
                    SettingsComponents.SectionDivider(0, composer)
                } else {
                    composer.R()
                }
                Unit
            }
            16 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    SettingsComponents.SectionHeader(v3.a.j(R.string.pref_header_color_theme, composer), composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            17 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    SettingsComponents.SectionHeader(v3.a.j(R.string.pref_header_other_aps, composer), composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            18 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    SettingsComponents.SectionDivider(0, composer)
                } else {
                    composer.R()
                }
                Unit
            }
            19 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    SettingsComponents.SectionHeader(v3.a.j(R.string.pref_header_legal, composer), composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            20 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    SettingsComponents.SectionDivider(0, composer)
                } else {
                    composer.R()
                }
                Unit
            }
            21 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // This one value is passed in both the first and third positions of the
                    // layout.a.m call, with 12f second and 0f fourth, so editing it changes both
                    // positions together.
                    val horizontal = 18f
                    val modifier: androidx.compose.ui.Modifier =
                        androidx.compose.foundation.layout.a.m(androidx.compose.ui.Modifier, horizontal, 12f, horizontal, 0.0f, 8)
                    val title = v3.a.j(R.string.share_app_name, composer)
                    // The title is the share_app_name string, sized by t1_2.S(13) and weighted by
                    // i3.j_2.w.
                    val fontSize = t1_2.S(13)
                    val fontWeight = i3.j_2.w
                    // The text colour is the palette's secondary text colour, and the remaining
                    // arguments are fixed nulls, zeros, false and three constant integers.
                    f3_2.b(title, modifier, (composer.j(ThemeProvider.LocalPalette) as ThemePalette).textColors.secondary,
                        fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 1597440, 0, 262056)
                } else {
                    composer.R()
                }
                Unit
            }
            22 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    e0.f_2.b(composer, e0.f_2.h(androidx.compose.ui.Modifier))
                } else {
                    composer.R()
                }
                Unit
            }
            23 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    SettingsComponents.SectionHeader(v3.a.j(R.string.pref_header_preferences, composer), composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            24 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    SettingsComponents.SectionDivider(0, composer)
                } else {
                    composer.R()
                }
                Unit
            }
            25 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    SettingsComponents.SectionDivider(0, composer)
                } else {
                    composer.R()
                }
                Unit
            }
            26 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    SettingsComponents.SectionDivider(0, composer)
                } else {
                    composer.R()
                }
                Unit
            }
            27 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    SettingsComponents.SectionDivider(0, composer)
                } else {
                    composer.R()
                }
                Unit
            }
            28 -> {
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    SettingsComponents.SectionDivider(0, composer)
                } else {
                    composer.R()
                }
                Unit
            }
            else -> {
                // Any variant not listed, including negative values and values above 28, lands
                // here and makes the same SectionDivider call as variant 28.
                val itemScope = o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as i1.r_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    SettingsComponents.SectionDivider(0, composer)
                } else {
                    composer.R()
                }
                Unit
            }
        }
    }
}
