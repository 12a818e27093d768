/*
 * Dispatches on the constructor's kind to one of twenty-one bodies, and each body casts the stored
 * target to the type it expects and hands it to a composable. Most bodies read the third and
 * fourth arguments as composer and changed flags. They draw only when composer.O accepts those
 * flags and call composer.R otherwise. Kinds 1 and 18 draw without that check, and kind 18
 * forwards its second argument as a page index. Kind 4 instead resolves a Typeface from all four
 * arguments and returns it. A target whose runtime type does not match the kind fails its cast
 * with ClassCastException.
 */
package app.gamestats

import android.graphics.Typeface
import app.baseball2.PitchCountRow
import app.compose.lambda.LambdaWrapper
import app.draft.Round
import app.draft.roundHeader
import app.drives.DriveComposables
import app.gamedetail.ImageHolder
import app.gamedetail.RecordsSection
import app.gamedetail.ScheduleHeader
import app.gamedetail.StatSection
import app.gamedetail.StatTable
import app.bradevan.Drive2
import app.bradevan.Inning2
import app.bradevan.PeriodItem
import app.bradevan.PlayHeader
import app.gamescores.InfoRow
import app.gamescores.InfoRowItem
import app.gamescores.StatsSection
import app.gamescores.StatsSectionItem
import app.injury.InjuryHeader
import app.matchup.ui.ContentComposables
import app.matchup.ui.UiHelpers
import app.messages.Period
import app.messages.renderPeriod
import app.roster.ui.HeaderItem
import app.roster.ui.RosterHeader
import app.schedule2.Header
import app.teamschedule.CalendarHeader
import app.teamschedule.ScheduleUi
import app.teamschedule.SectionTitle
import app.teamstats.Section
import app.teamstats.StatsTables
import app.ui.components2.ContentColumn
import app.ui.components2.LabeledRow
import app.ui.compose.ComposeViewUtils
import draft.DraftScreens

// Sticky header (and related) content lambdas, selected by kind; the header content is
// only emitted when the composer says it should execute, otherwise the group is skipped.
class StickyHeaderContent(private val target: Any?, private val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Every branch returns Unit except kind 4, which returns the resolved Typeface. p1 is read
     * only by kind 4, and p2 only by kinds 4 and 18.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (kind) {
            0 -> {
                val header = target as StatsHeader
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                // Gate example: changed = 128 yields O(0, false) because 128 and 0x81 equals 128,
                // while changed = 129 yields O(1, true).
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    // The header's label goes first, followed by the away name and then the home
                    // name.
                    LabeledRow(header.label, header.awayName, header.homeName, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Any?) -> Unit
                val composer = p3 as i1.r_2
                // Nothing gates this call: changed is never read, so showDraft runs on every
                // invocation with the stored callback.
                DraftScreens.showDraft(null, callback, composer, 0)
                return Unit
            }
            2 -> {
                val header = target as Header
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    // Uses the same label helper as kind 16, but with different leading integers
                    // and an explicit Modifier instead of null.
                    ComposeViewUtils.TextLabel(6, 0, composer, header.label, androidx.compose.ui.Modifier)
                } else {
                    composer.R()
                }
                return Unit
            }
            3 -> {
                val round = target as Round
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    roundHeader(round, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            4 -> {
                // Here the target is an m3.c_2 whose w and B fields feed and receive the font
                // lookup, and the four arguments are font parameters rather than composer data.
                val owner = target as m3.c_2
                val fontFamily = p1 as i3.p_2?
                val fontWeight = p2 as i3.j_2
                val fontStyle = p3 as i3.h_2
                val fontSynthesis = p4 as i3.i_2
                // fontStyle and fontSynthesis pass their a fields, while the family may be null
                // and the weight goes in unchanged.
                val calculatedFont = (owner.w as i3.e_2).b(fontFamily, fontWeight, fontStyle.a, fontSynthesis.a)
                // A result of type i3.r_2 already holds the Typeface in its a field; any other
                // result is wrapped first.
                val style = if (calculatedFont !is i3.r_2) {
                    val wrapper = id.x_2(calculatedFont, owner.B)
                    // Each new wrapper is built from the current owner.B and then replaces it, so
                    // repeated non-r_2 lookups keep overwriting this shared field, and each
                    // wrapper takes the previous one.
                    owner.B = wrapper
                    wrapper.d as Typeface
                } else {
                    val loadedTypeface = calculatedFont.a as Typeface
                    loadedTypeface
                }
                return style
            }
            5 -> {
                val header = target as InjuryHeader
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    // Mirrors the column branch of HeaderContent, wrapping the InjuryHeader
                    // instead of a NotesSection.
                    ContentColumn(null, q1.e_2.e(91098919, composer, LambdaWrapper(header, 16)), composer, 48)
                } else {
                    composer.R()
                }
                return Unit
            }

            6 -> {
                val item = target as HeaderItem
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    RosterHeader(item, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            7 -> {
                val section = target as StatSection
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    // Reads the same three fields as kind 0, taken from the section's nested
                    // header.
                    val header = section.header
                    LabeledRow(header.label, header.awayName, header.homeName, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            8 -> {
                val section = target as RecordsSection
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    // The whole RecordsSection goes to StatTable, not only a header field.
                    StatTable(section, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            9 -> {
                val holder = target as ImageHolder
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    ScheduleHeader(holder, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            10 -> {
                val period = target as Period
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    renderPeriod(period, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            11 -> {
                val item = target as PeriodItem
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    // Kinds 11 through 14, kind 19 and the else branch all pass null as the second
                    // argument.
                    ContentComposables.weightedLabel(item, null, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            12 -> {
                val header = target as PlayHeader
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    UiHelpers.TeamInfoRow(header, null, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            13 -> {
                val drive = target as Drive2
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    DriveComposables.DriveRow(drive, null, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            14 -> {
                val inning = target as Inning2
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    PitchCountRow(inning, null, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }

            15 -> {
                val header = target as CalendarHeader
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    ScheduleUi.SectionHeader(header, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            16 -> {
                val title = target as SectionTitle
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    // The text comes from title.label, and null is passed instead of the Modifier
                    // that kind 2 supplies.
                    ComposeViewUtils.TextLabel(0, 1, composer, title.label, null)
                } else {
                    composer.R()
                }
                return Unit
            }
            17 -> {
                val section = target as Section
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    StatsTables.drawHeader(section.header, section.hasOpponentStats, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            18 -> {
                val content = target as q1.d_2
                // Here the target is a q1.d_2 that is invoked directly, and the second argument is
                // read as the page index.
                val page = p2 as Int
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                // The changed flags are shifted right by three and masked with 0xe before
                // forwarding. For example, 112 becomes 14 and 24 becomes 2.
                content.invoke(page, composer, (changed shr 3) and 0xe)
                return Unit
            }
            19 -> {
                val item = target as StatsSectionItem
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    StatsSection(item, null, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }

            else -> {
                // Any kind not matched above, including negative values or values over 19, lands
                // here and expects an InfoRowItem.
                val item = target as InfoRowItem
                val composer = p3 as i1.r_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    InfoRow(item, null, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
