/*
 * Provides standalone helpers for parsing query strings, parsing loosely formatted numbers,
 * converting Topics API responses, deciding whether an edge effect absorbs a fling, hit-testing a
 * touch, replacing an ad unit and starting futures or coroutine tasks. Query parsing runs in one
 * direction: parseQueryString scans for '&' and the first '=', hands each segment to
 * parseQueryPair, and that trims names and values with findTrimmedStart and findTrimmedEnd before
 * adding them to a QueryBuilder. The other functions do not depend on each other, apart from the
 * two float fallbacks built on parseLenientFloat.
 */
package app.util

import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.Topic
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.EdgeEffect
import app.adconfig.AdUnitRegistry
import app.adconfig.FormatAdUnit
import app.adunit.AdUnit
import app.contexts.ScopeContext
import app.coroutines.ContinuationTask
import app.fling.FlingConfig
import app.future.ResultFuture
import app.future.ResultFutures
import app.params.EmptyQueryParams
import app.params.MapQueryParams
import app.params.QueryBuilder
import app.params.QueryParams
import app.request.DefaultRequestHandler
import app.request.RequestScope
import app.request.RequestSettings
import app.resolver.FutureResolver
import app.scopes.CoroutineScopeHolder
import app.topics.EncryptedTopicEntry
import app.topics.TopicEntry
import app.topics.TopicsBundle
import com.google.android.gms.ads.AdFormat
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

/**
 * Handles the segment from start to end, where an equalsIndex of -1 means the segment has no '=';
 * a name that is empty after trimming drops the whole segment, and a bare name such as "flag" is
 * stored with an empty value list.
 */
fun parseQueryPair(builder: QueryBuilder, query: String, start: Int, equalsIndex: Int, end: Int) {
    if (equalsIndex == -1) {
        val nameStart = findTrimmedStart(start, end, query)
        val nameEnd = findTrimmedEnd(nameStart, end, query)
        if (nameEnd > nameStart) {
            val name = query.substring(nameStart, nameEnd)
            builder.addValues(name, listOf<String>())
        }
    } else {
        val nameStart = findTrimmedStart(start, equalsIndex, query)
        val nameEnd = findTrimmedEnd(nameStart, equalsIndex, query)
        if (nameEnd > nameStart) {
            val name = query.substring(nameStart, nameEnd)
            // The value may be empty, so "a=" stores "a" with "", and " a = b " stores "a" with
            // "b".
            val valueStart = findTrimmedStart(equalsIndex + 1, end, query)
            val value = query.substring(valueStart, findTrimmedEnd(valueStart, end, query))
            builder.addValue(name, value)
        }
    }
}

/**
 * Copies every plain topic and every encrypted topic field by field, keeping the response order.
 */
fun convertTopicsResponse(response: GetTopicsResponse): TopicsBundle {
    val list = ArrayList<TopicEntry>()
    for (topic: Topic in response.topics) {
        val taxonomyVersion = topic.taxonomyVersion
        val modelVersion = topic.modelVersion
        val topicId = topic.topicId
        list.add(TopicEntry(taxonomyVersion, modelVersion, topicId))
    }
    val encryptedList = ArrayList<EncryptedTopicEntry>()
    for (topic in response.encryptedTopics) {
        val encryptedTopic = topic.encryptedTopic
        val keyIdentifier = topic.keyIdentifier
        val encapsulatedKey = topic.encapsulatedKey
        encryptedList.add(EncryptedTopicEntry(encryptedTopic, keyIdentifier, encapsulatedKey))
    }
    return TopicsBundle(list, encryptedList)
}

fun createDeferredResult(executor: c9.w_2, tag: String, block: Function0<*>): ResultFuture {
    return ResultFutures.create(FutureResolver(executor, tag, block, 7))
}

fun parseFloatOrMax(s: String): Float {
    return parseLenientFloat(s) ?: Float.MAX_VALUE
}

fun parseFloatOrMin(s: String): Float {
    return parseLenientFloat(s) ?: Float.MIN_VALUE
}

/**
 * For example, "1,234.5%" becomes "1234.5", "3:5" becomes "3.5", "10-20" becomes "10", and "-5"
 * becomes an empty string, which gives null.
 */
fun parseLenientFloat(s: String): Float? {
    var text = s
    if (text.contains("%", ignoreCase = true)) {
        text = text.replace("%", "", ignoreCase = true)
    }
    if (text.contains(",", ignoreCase = true)) {
        text = text.replace(",", "", ignoreCase = true)
    }
    if (text.contains(":", ignoreCase = true)) {
        text = text.replace(":", ".", ignoreCase = true)
    }
    // Only the part before the first dash is parsed
    if (text.contains("-", ignoreCase = true)) {
        text = text.substring(0, text.indexOf("-"))
    }
    return text.toFloatOrNull()
}

/**
 * Each bound is strict, so a touch exactly on the view's left or top edge counts as outside; a
 * missing down event or a zero-sized view gives false.
 */
fun isTouchInsideView(adView: wb.j1_2, view: View): Boolean {
    val event: MotionEvent? = adView.downEvent
    return event != null && view.width > 0 && view.height > 0
            && event.x - view.x < view.width && event.y - view.y < view.height
            && event.x - view.x > 0.0f && event.y - view.y > 0.0f
}

fun launchAsync(context: ScopeContext, function: Function2<*, *, *>): ResultFuture {
    val start = kotlinx.coroutines.CoroutineStart.DEFAULT
    return ResultFutures.create(FutureResolver(context, start, function))
}

/**
 * Turns the fling velocity into a travel distance and returns the velocity when the edge effect
 * absorbs it, or 0 when it does not.
 */
fun computeEdgeAbsorbVelocity(effect: EdgeEffect, velocity: Float, containerSize: Float, config: FlingConfig): Float {
    val coefficient = y.b0_2.a
    val physicalCoefficient = (config.density * 386.0878f * 160f * 0.84f).toDouble()
    val scaledVelocity = (abs(velocity) * 0.35f).toDouble()
    val frictionCoefficient = y.b0_2.a * physicalCoefficient
    val log = ln(scaledVelocity / frictionCoefficient)
    val flingDistance = (exp(y.b0_2.b / y.b0_2.c * log) * frictionCoefficient).toFloat()
    val sdk = Build.VERSION.SDK_INT
    // The edge effect absorbs the fling only when the fling would not travel past its current distance
    if (flingDistance <= (if (sdk >= 31) y.k.b(effect) else 0.0f) * containerSize) {
        val absorbVelocity = dq.a.R(velocity)
        if (sdk >= 31) {
            effect.onAbsorb(absorbVelocity)
            return velocity
        }
        // On older SDKs onAbsorb is called only on a finished effect, but the velocity is still
        // returned as consumed.
        if (effect.isFinished) {
            effect.onAbsorb(absorbVelocity)
        }
        return velocity
    }
    return 0.0f
}

/**
 * For example, "a=1&b& c = 2" gives a to [1], b to [], and c to [2].
 */
fun parseQueryString(query: String): QueryParams {
    if (query.lastIndex < 0) {
        return EmptyQueryParams.EMPTY
    }
    val companion = QueryParams.Companion
    var count = 0
    val builder = QueryBuilder(0)
    val lastIndex = query.lastIndex
    var equalsIndex = -1
    var start = 0
    // Reading stops after 1000 parameters
    run parse@{
        if (lastIndex >= 0) {
            var index = 0
            start = 0
            equalsIndex = -1
            while (true) {
                // The count is checked before each character, so once 1000 '&'-terminated pairs
                // have been read, the rest of the text is ignored.
                if (count == 1000) {
                    return@parse
                }
                val ch = query[index]
                if (ch != '&') {
                    // Only the first '=' splits a pair, so "a=b=c" gives the name a with the value
                    // "b=c".
                    if (ch == '=' && equalsIndex == -1) {
                        equalsIndex = index
                    }
                } else {
                    parseQueryPair(builder, query, start, equalsIndex, index)
                    start = index + 1
                    count++
                    equalsIndex = -1
                }
                if (index == lastIndex) {
                    break
                }
                index++
            }
        }
        if (count != 1000) {
            // The last segment has no closing '&', so it is parsed here with the string length as
            // its end; a trailing '&' leaves an empty segment, which parseQueryPair drops.
            parseQueryPair(builder, query, start, equalsIndex, query.length)
        }
    }
    val values: Map<String, List<String>> = builder.values
    return MapQueryParams(values)
}

/**
 * Uses the configured handler when one is set and the default otherwise, then starts a
 * ContinuationTask on the shared request scope.
 */
fun sendRequest(nimbusAd: sb.b_2, adEvent: wb.c_2) {
    val configured = RequestSettings.requestHandler
    val handler = configured ?: DefaultRequestHandler.instance
    val scope: CoroutineScopeHolder = RequestScope.scope
    val dispatcher: wq.e_2 = pq.m0_2.a
    pq.c0_2.D(scope, wq.d_2.c, null, ContinuationTask(nimbusAd, adEvent, handler, null, 23), 2)
}

/**
 * Moves end left past whitespace but never below start; for "  ab  " with start 2 and end 6 it
 * returns 4.
 */
fun findTrimmedEnd(start: Int, end: Int, s: String): Int {
    var e = end
    while (e > start && s[e - 1].isWhitespace()) {
        e--
    }
    return e
}

/**
 * Moves right past whitespace but stops at end; for "  ab  " with start 0 and end 6 it returns 2.
 */
fun findTrimmedStart(start: Int, end: Int, s: String): Int {
    var i = start
    while (i < end && s[i].isWhitespace()) {
        i++
    }
    return i
}

/**
 * Removes the first FormatAdUnit whatever its format, so only one is replaced per call, then
 * appends a banner unit with the given id.
 */
fun setBannerAdUnit(holder: AdUnitRegistry, adUnitId: String) {
    val format = AdFormat.BANNER
    val adUnits = holder.adUnits
    val existing: AdUnit? = adUnits.firstOrNull { it is FormatAdUnit }
    if (existing != null) {
        adUnits.remove(existing)
    }
    adUnits.add(FormatAdUnit(adUnitId, format))
}
