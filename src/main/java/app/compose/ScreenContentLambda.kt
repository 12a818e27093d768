/*
 * Builds two parts of a screen from a ThemedButtonBarState and a click callback. Kind 0 draws the
 * title and, when menuItems is non-null, a menu button plus a dropdown. The dropdown's open flag
 * is one remembered a1 that is shared by the open action, the dismiss action and the menu content.
 * Any other kind places the themed button bar in a box scope and forwards its selections to
 * onClick through a SelectionCallbackLambda.
 */
package app.compose

import buttonbar.ButtonBarKt
import app.functions2.a1
import app.functions2.r_2
import ui.buttonbar.ThemedButtonBarState
import app.theme.ThemePalette
import app.theme.ThemeProvider
import app.ui.topbar.TopBarActions

class ScreenContentLambda(
    @JvmField val model: ThemedButtonBarState,
    @JvmField val onClick: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val state = this.model
                    TopBarActions.Title(state.title, null, composer, 0)
                    val items = state.menuItems
                    if (items == null) {
                        composer.Y(-1521567188)
                        composer.q(false)
                    } else {
                        composer.Y(-1521567187)
                        // The three slot reads below run in a fixed order: flag, open action,
                        // dismiss action. Reordering them or reading one conditionally would give
                        // each read another's stored value.
                        var expandedValue = composer.L()
                        val empty = androidx.compose.runtime.Composer.Empty
                        if (expandedValue === empty) {
                            expandedValue = i1.b_2.u(false)
                            composer.j0(expandedValue)
                        }
                        val expanded = expandedValue as a1
                        var openMenu = composer.L()
                        if (openMenu === empty) {
                            // BooleanStateAction kind 0 becomes the menu button's action, and kind
                            // 1 becomes the dismiss action. Both act on the same expanded flag.
                            openMenu = BooleanStateAction(expanded, 0)
                            composer.j0(openMenu)
                        }
                        TopBarActions.MenuButton(openMenu as () -> Unit, composer, 6)
                        val background = (composer.j(ThemeProvider.LocalPalette) as ThemePalette).menuColors.background
                        val shape = androidx.compose.ui.graphics.RectangleShape
                        val menuModifier = androidx.compose.foundation.a.b(androidx.compose.ui.Modifier, background, shape)
                        // The flag is read from expanded.value on every pass rather than being
                        // remembered.
                        val isExpanded = expanded.value as Boolean
                        var dismiss = composer.L()
                        if (dismiss === empty) {
                            dismiss = BooleanStateAction(expanded, 1)
                            composer.j0(dismiss)
                        }
                        // The menu content is a ComposeContentLambda of kind 0 under key
                        // -463085693, given items, onClick and the same expanded flag.
                        f1.d_2.a(isExpanded, dismiss as () -> Unit, menuModifier, 0L, null, null, null, 0L, 0.0f, 0.0f,
                                q1.e_2.e(-463085693, composer, ComposeContentLambda(items, this.onClick, expanded, 0)), composer, 48, 2040)
                        composer.q(false)
                    }
                } else {
                    composer.R()
                }
                Unit
            }
            else -> {
                val boxScope = p1 as e0.s_2
                val composer = p2 as r_2
                var changed = p3 as Int
                // When the 6 bits of changed are clear, the scope's bits are added: 4 if
                // composer.f(boxScope) is true, else 2. For example, changed = 0 with f true
                // becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(boxScope)) 4 else 2)
                }
                // O receives false as its second argument only when the 0x13 bits of changed equal
                // 18, as with changed = 18.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    val barModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.g(boxScope.a(androidx.compose.ui.Modifier,
                            u1.c_2.w), 0.0f, 1f, 1), 8f, 0.0f, 2)
                    val buttonBar = this.model.buttonBar
                    val callback = this.onClick
                    val callbackChanged = composer.f(callback)
                    var onSelect = composer.L()
                    // The SelectionCallbackLambda is rebuilt when composer.f(callback) is true or
                    // nothing is stored yet, so a new onClick is not kept behind an old wrapper.
                    if (callbackChanged || onSelect === androidx.compose.runtime.Composer.Empty) {
                        onSelect = SelectionCallbackLambda(0, callback)
                        composer.j0(onSelect)
                    }
                    ButtonBarKt.ThemedButtonBar(barModifier, buttonBar, onSelect as Function1<Any?, Any?>, true, null, composer, 3072, 16)
                } else {
                    composer.R()
                }
                Unit
            }
        }
    }
}
