/*
 * Renders a NotesSection either as a labeled header row (kind 0) or, for any other kind, as a
 * ContentColumn wrapping the section. invoke uses only its third and fourth arguments, as composer
 * and changed flags. It draws only when composer.O accepts those flags and calls composer.R
 * otherwise.
 */
package app.gamestats

import app.compose.lambda.LambdaWrapper
import app.ui.components2.ContentColumn
import app.ui.components2.LabeledRow

class HeaderContent(private val section: NotesSection, private val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    // Only the section header text is passed; the other two text slots get empty
                    // strings.
                    LabeledRow(section.header, "", "", composer, 432)
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    ContentColumn(null, q1.e_2.e(-68310659, composer, LambdaWrapper(section, 3)), composer, 48)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
