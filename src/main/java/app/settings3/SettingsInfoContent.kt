/*
 * Draws two kinds of settings row body, chosen by caseIndex. Case 0 builds the header row from
 * settings.header: an optional icon, the title, then the summary and detail. Every other value
 * builds the time zone row with an options icon. Both cases cast the receiver to d1_2 and pass it
 * to d1_2.c, which gives the label a weight of 1.0f.
 */
package app.settings3

import com.scores.schedule.stats.football.nfl.R
import e0.d1_2
import app.theme.AppColors
import app.theme.LocalAppColors
import z3.optionsIcon

class SettingsInfoContent(
    @JvmField val settings: SettingsState,
    @JvmField val caseIndex: Int
) : bq.p_2 {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = receiver as d1_2
        when (caseIndex) {
            0 -> {
                val composer = composerArg as i1.r_2
                var changed = changedArg as Int
                // Bits 1 and 2 of changed are filled in only when both are clear. The value added
                // is 4 when composer.f(scope) returns true and 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                // The second argument is false only when bits 0, 1 and 4 equal 0x12. For example,
                // changed = 18 gives false, while changed = 20 masks to 16 and gives true.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    val showIcon = settings.logoSettingAvailable
                    val header = settings.header
                    val modifier = androidx.compose.ui.Modifier
                    // The icon needs both logoSettingAvailable and a non-null header.iconRes. On
                    // every path, each composer.Y call is matched by exactly one
                    // composer.q(false).
                    if (showIcon) {
                        composer.Y(-989716707)
                        val iconRes = header.iconRes
                        if (iconRes == null) {
                            composer.Y(-616446844)
                        } else {
                            composer.Y(-616446843)
                            val iconId = iconRes.toInt()
                            val iconModifier = androidx.compose.foundation.layout.d_2.i(modifier, 32f)
                            um.t_2.a(v2.a.g(iconId, composer), "", iconModifier, null, null, 0.0f, composer, 432)
                            e0.f_2.b(composer, androidx.compose.foundation.layout.d_2.m(modifier, 6f))
                        }
                        composer.q(false)
                    } else {
                        composer.Y(-624609980)
                    }
                    composer.q(false)
                    val labelModifier = d1_2.c(scope, modifier, 1.0f)
                    SettingsLabel(0, 0, composer, header.title, labelModifier)
                    SettingsDetail(header.summary, header.detail, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }

            else -> {
                // Every caseIndex other than 0 lands here, negatives included.
                val composer = composerArg as i1.r_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = androidx.compose.ui.Modifier
                    val labelModifier = d1_2.c(scope, modifier, 1.0f)
                    SettingsLabel(0, 0, composer, v3.a.j(R.string.pref_time_zone, composer), labelModifier)
                    SettingsSubtitle(null, settings.timeZone, composer, 0)
                    val iconModifier = androidx.compose.foundation.layout.d_2.i(modifier, 16f)
                    val icon = optionsIcon()
                    // The cast fails if the value returned for LocalAppColors is not an AppColors.
                    val tint = (composer.j(LocalAppColors) as AppColors).content.secondary
                    f1.i0_2.b(icon, v3.a.j(R.string.show_options, composer), iconModifier, tint, composer, 384, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
