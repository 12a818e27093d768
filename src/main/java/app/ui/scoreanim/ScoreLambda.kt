/*
 * Packs many small callbacks into one Function1, with switchingClass choosing which one runs. Ids
 * 2, 3 and 7 build an animated content transform from two tween(600, ...) specs and nested
 * ScoreLambda instances, and ids 0, 1, 4, 5, 6 and 8 are the Int callbacks those nested instances
 * supply. The other ids do unrelated small jobs: team names, pager state, JSON descriptors and
 * entry formatting, indentation, semantics, client pipelines, single-character tests and a
 * fallback for a corrupt session-config store.
 */
package app.ui.scoreanim

import android.util.Log
import androidx.datastore.core.CorruptionException
import anim.StateSegment
import animspec.AnimationSpecs
import client.ClientConfig
import com.selterex.domain.model.team.Team
import descriptors.DescriptorBuilder
import handlers.PipelineHandler
import jsonelements.DeferredDescriptor
import jsonwriter.StringQuoting
import lambdas.DescriptorFactory
import androidx.compose.foundation.pager.PagerState
import plugin.ResponseInterceptor
import providers.ListItemProvider
import request.RequestPhases
import response.ResponsePhases
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import sequences.ItemSequence
import sessions.SessionConfigs
import strings.StringChecks
import strings.StringParsing
import textcore.AnnotatedText
import kotlin.jvm.functions.Function1

/**
 * switchingClass is fixed at construction, so one instance always takes the same branch; the
 * transform branches create new instances inline, each with the id it needs.
 */
class ScoreLambda(@JvmField val switchingClass: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Each id selects one small function body.
        when (this.switchingClass) {
            // Ids 0, 1, 4, 6 and 8 return the negated Int and id 5 returns it unchanged; for an
            // input of 40, id 0 gives -40 and id 5 gives 40. These are the callbacks handed to
            // c_2.d and c_2.e below.
            0 -> return -(p1 as Int)
            1 -> return -(p1 as Int)
            // Compares the numbers parsed from the segment's initial and target texts; a text that
            // does not parse counts as 0, so "abc" going to "3" is compared as 0 against 3.
            2 -> {
                val segment = p1 as StateSegment<*>
                val initial = StringParsing.toFloatOrNull((segment.initial() as AnnotatedText).text)
                val initialValue = initial ?: 0.0f
                val target = StringParsing.toFloatOrNull((segment.target() as AnnotatedText).text)
                // Slide direction depends on whether the value went down or up.
                return if (initialValue > (target ?: 0.0f)) {
                    // A fall such as 10 to 7 gives the entering content id 0 (negating) and the
                    // leaving content id 5 (identity); a rise gives the entering content 5 and the
                    // leaving content 1 (negating), so the two cases use opposite signs.
                    val fadeIn = androidx.compose.animation.c_2.b(null, 3)
                    val enterSpec = AnimationSpecs.tween(600, 0, null, 6)
                    val enter = fadeIn.plus(androidx.compose.animation.c_2.d(ScoreLambda(0), enterSpec))
                    val fadeOut = androidx.compose.animation.c_2.c(null, 3)
                    val exitSpec = AnimationSpecs.tween(600, 0, null, 6)
                    androidx.compose.animation.a.c(
                        enter,
                        fadeOut.plus(androidx.compose.animation.c_2.e(ScoreLambda(5), exitSpec))
                    )
                } else {
                    // Equal values, such as 5 to 5, also land in this else branch, the same as a
                    // rise.
                    val fadeIn = androidx.compose.animation.c_2.b(null, 3)
                    val enterSpec = AnimationSpecs.tween(600, 0, null, 6)
                    val enter = fadeIn.plus(androidx.compose.animation.c_2.d(ScoreLambda(5), enterSpec))
                    val fadeOut = androidx.compose.animation.c_2.c(null, 3)
                    val exitSpec = AnimationSpecs.tween(600, 0, null, 6)
                    androidx.compose.animation.a.c(
                        enter,
                        fadeOut.plus(androidx.compose.animation.c_2.e(ScoreLambda(1), exitSpec))
                    )
                }
            }
            // Same as id 2, except that initial and target are read as plain Strings rather than
            // AnnotatedText; in the rising case the leaving content uses id 6, which also negates.
            3 -> {
                val segment = p1 as StateSegment<*>
                val initial = StringParsing.toFloatOrNull(segment.initial() as String)
                val initialValue = initial ?: 0.0f
                val target = StringParsing.toFloatOrNull(segment.target() as String)
                // Slide direction depends on whether the value went down or up.
                return if (initialValue > (target ?: 0.0f)) {
                    val fadeIn = androidx.compose.animation.c_2.b(null, 3)
                    val enterSpec = AnimationSpecs.tween(600, 0, null, 6)
                    val enter = fadeIn.plus(androidx.compose.animation.c_2.d(ScoreLambda(4), enterSpec))
                    val fadeOut = androidx.compose.animation.c_2.c(null, 3)
                    val exitSpec = AnimationSpecs.tween(600, 0, null, 6)
                    androidx.compose.animation.a.c(
                        enter,
                        fadeOut.plus(androidx.compose.animation.c_2.e(ScoreLambda(5), exitSpec))
                    )
                } else {
                    val fadeIn = androidx.compose.animation.c_2.b(null, 3)
                    val enterSpec = AnimationSpecs.tween(600, 0, null, 6)
                    val enter = fadeIn.plus(androidx.compose.animation.c_2.d(ScoreLambda(5), enterSpec))
                    val fadeOut = androidx.compose.animation.c_2.c(null, 3)
                    val exitSpec = AnimationSpecs.tween(600, 0, null, 6)
                    androidx.compose.animation.a.c(
                        enter,
                        fadeOut.plus(androidx.compose.animation.c_2.e(ScoreLambda(6), exitSpec))
                    )
                }
            }
            4 -> return -(p1 as Int)
            5 -> return p1 as Int
            6 -> return -(p1 as Int)
            // Takes no comparison: it always builds the falling-value shape, with id 8 (negating)
            // for entering content and id 5 (identity) for leaving content.
            7 -> {
                val fadeIn = androidx.compose.animation.c_2.b(null, 3)
                val enterSpec = AnimationSpecs.tween(600, 0, null, 6)
                val enter = fadeIn.plus(androidx.compose.animation.c_2.d(ScoreLambda(8), enterSpec))
                val fadeOut = androidx.compose.animation.c_2.c(null, 3)
                val exitSpec = AnimationSpecs.tween(600, 0, null, 6)
                return androidx.compose.animation.a.c(
                    enter,
                    fadeOut.plus(androidx.compose.animation.c_2.e(ScoreLambda(5), exitSpec))
                )
            }
            8 -> return -(p1 as Int)
            // Ids 9, 19, 20 and 28, like any unknown id, ignore the argument and return Unit.
            9 -> return Unit
            10 -> return (p1 as Team).primaryName
            // Element 0 must be an Int and element 1 a Float, and these become the first two
            // PagerState arguments; the whole list and 2 go to ListItemProvider. A shorter list
            // throws IndexOutOfBoundsException, and wrong element types throw ClassCastException.
            11 -> {
                val list = p1 as List<*>
                val index = list[0] as Int
                val offset = list[1] as Float
                return PagerState(index, offset, ListItemProvider(list, 2))
            }
            12 -> return (p1 as ItemSequence<*>).iterator()
            // True only when the argument is null.
            13 -> return p1 == null
            // Adds five named elements in a fixed order, each wrapped in a DeferredDescriptor over
            // DescriptorFactory ids 19 to 23 in turn.
            14 -> {
                val builder = p1 as DescriptorBuilder
                DescriptorBuilder.element(builder, "JsonPrimitive", DeferredDescriptor(DescriptorFactory(19)))
                DescriptorBuilder.element(builder, "JsonNull", DeferredDescriptor(DescriptorFactory(20)))
                DescriptorBuilder.element(builder, "JsonLiteral", DeferredDescriptor(DescriptorFactory(21)))
                DescriptorBuilder.element(builder, "JsonObject", DeferredDescriptor(DescriptorFactory(22)))
                DescriptorBuilder.element(builder, "JsonArray", DeferredDescriptor(DescriptorFactory(23)))
                return Unit
            }
            // The key is written through StringQuoting.printQuoted, then ':' and the value's
            // toString are appended. A non-String key throws ClassCastException.
            15 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value
                val builder = StringBuilder()
                StringQuoting.printQuoted(key, builder)
                return builder.append(':').append(value).toString()
            }
            // Non-blank text is indented by two spaces, so "ab" becomes "  ab". Blank text of
            // length 0 or 1 becomes exactly two spaces, and blank text of two or more characters
            // is returned unchanged.
            16 -> {
                var s = p1 as String
                if (StringChecks.isBlank(s)) {
                    if (s.length < 2) {
                        s = "  "
                    }
                } else {
                    s = "  " + s
                }
                return s
            }
            17 -> {
                val receiver = p1 as SemanticsReceiver
                // Only the presence of the key is recorded; Unit is its value.
                receiver.set(SemanticsKeys.FLAG, Unit)
                return Unit
            }
            // Adds one handler to the request pipeline and two to the response pipeline, both on
            // ResponsePhases.PHASE; the ResponseInterceptor, which keeps a reference to config, is
            // registered before PipelineHandler(3, 6, null).
            18 -> {
                val config = p1 as ClientConfig
                config.requestPipeline.intercept(RequestPhases.PHASE, PipelineHandler(3, 5, null))
                val pipeline = config.responsePipeline
                val phase = ResponsePhases.PHASE
                pipeline.intercept(phase, ResponseInterceptor(config, null))
                pipeline.intercept(phase, PipelineHandler(3, 6, null))
                return Unit
            }
            19 -> return Unit
            20 -> return Unit
            // Ids 21 and 22 test for '-', ids 24 and 25 test for ':', and id 23 tests for 'T' in
            // either case.
            21 -> return p1 as Char == '-'
            22 -> return p1 as Char == '-'
            23 -> {
                val c = p1 as Char
                return c == 'T' || c == 't'
            }
            24 -> return p1 as Char == ':'
            25 -> return p1 as Char == ':'
            26 -> {
                val c = p1 as Char
                // ':' is the character right after '9', so this accepts exactly '0' through '9'.
                return '0' <= c && c < ':'
            }
            27 -> {
                // The cast means only a CorruptionException is accepted; it is logged as a warning
                // and SessionConfigs.DEFAULT is returned in place of the unreadable data.
                val e = p1 as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", e)
                return SessionConfigs.DEFAULT
            }
            28 -> return Unit
            else -> return Unit
        }
    }
}
