/*
 * Maps an integer selector to one value per call, such as serializers for standings, injury,
 * widget, game and week data, date formatters, an empty map, a configured builder and a few plain
 * objects. The selector is fixed at construction, so an instance always takes the same branch.
 * Several branches only read a member and return null. Any selector outside 0 to 28, negatives
 * included, falls to the compact date formatter.
 */
package app.providers

import com.selterex.domain.model.game.Game
import com.selterex.domain.model.league.Week
import com.selterex.domain.response.StandingsRow
import com.selterex.domain.response.StandingsSection
import com.selterex.domain.response.StandingsSubSection
import com.selterex.domain.response.StandingsTab
import com.selterex.domain.response.TeamInjury

import subtitle.GameSubtitleLive
import app.tablestats.LegendRowState
import widget.ConfigLambda
import app.widget.Widget

import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.ServiceConfigurationError

/**
 * Being a () -> Any? lets an instance go wherever a no-argument factory is expected, and callers
 * must cast the result to the type their selector produces.
 */
class ProviderFactory(private val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (this.selector) {
            0 -> StandingsRow.stringListSerializer()
            1 -> StandingsSection.stringListSerializer()
            2 -> StandingsSection.subsectionListSerializer()
            3 -> StandingsSubSection.childSerializer()
            4 -> StandingsTab.childSerializer()
            5 -> StandingsTab.nestedChildSerializer()
            6 -> TeamInjury.childSerializer()
            7 -> GameSubtitleLive()
            8 -> hr.d_2(Widget.serializer(), 0)
            9 -> {
                // The value read here is discarded, so this branch's result is the null below.
                m0.o_2.a
                null
            }
            // Selectors 10 and 11 make the identical call with zero.
            10 -> q3.j_2(0L)
            11 -> q3.j_2(0L)
            12 -> true
            13 -> hr.d_2(Game.serializer(), 0)
            // The values use the same hr.d_2 wrapper around a serializer that selectors 8 and 13
            // use.
            14 -> kotlinx.serialization.builtins.MapSerializer(hr.k0_2.a, hr.d_2(Week.serializer(), 0))
            15 -> LegendRowState.create(ConfigLambda(29))
            16 -> ts.d_2.b("io.ktor.client.plugins.SaveBody")
            17 -> androidx.lifecycle.y0_2()
            18 -> {
                val builder = c9.m_2(6)
                val provider = po.c_2(12)
                builder.a(q8.b_2::class, provider)
                builder.c()
            }
            19 -> r1.d_2(LinkedHashMap())
            20 -> {
                r1.h_2.a
                null
            }
            21 -> {
                // Fixed implementation list; any failure is reported as a service configuration error.
                val iterator =
                    try {
                        // Arrays.asList on a single argument that is not spread gives a
                        // one-element list, so the iterator yields exactly one item.
                        Arrays.asList(kb.d_2()).iterator()
                    } catch (th: Throwable) {
                        // Wrapping keeps the original message and cause, so callers see the same
                        // error type a service lookup raises.
                        throw ServiceConfigurationError(th.message, th)
                    }
                fs.a.r0(iq.m_2.e0(iq.m_2.Q(iterator)))
            }
            22 -> {
                val iterator = try {
                    // Mirrors selector 21 with a different single implementation.
                    Arrays.asList(ob.b_2()).iterator()
                } catch (th: Throwable) {
                    throw ServiceConfigurationError(th.message, th)
                }
                fs.a.r0(iq.m_2.e0(iq.m_2.Q(iterator)))
            }
            23 -> LinkedHashMap<Any, Any>()
            24 -> {
                t0.f_2.a
                null
            }
            25 -> {
                t1.c_2.a
                null
            }
            26 -> {
                t1.d_2.a
                null
            }
            // The Z is quoted, so it is matched and printed as a literal character and no zone
            // offset is read or written.
            27 -> DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
            // Gives the dashed year-month-day form, while the else branch below gives the same
            // fields without separators.
            28 -> DateTimeFormatter.ISO_LOCAL_DATE
            else -> DateTimeFormatter.ofPattern("yyyyMMdd")
        }
    }
}
