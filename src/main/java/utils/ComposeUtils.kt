/*
 * Static helpers live in the companion object: colour, MIME and temperature formatting, small list
 * factories, scroll and fling arithmetic, and Compose pieces for game cards, the stats screen, ad
 * slots and back handling. Two floats are packed into one Long with the first value in the high 32
 * bits and the second in the low 32 bits. packFloats writes that layout, and dragDelta and
 * addPointerInputChange read it back. formatTemperature and weatherIconRes feed toWeatherDisplay,
 * and MatchupCard shows the resulting WeatherDisplay through StatsBlock. StatsScreen collects the
 * view model's flows and passes a Loaded state to StatsPager, which hands each page to
 * TabbedPager.
 */
package utils

import adloading.AdSlotLoader
import adslots.AdSlotStore
import ads2.UniqueAdSlot
import adtriggers.AdLoadTrigger
import android.content.BroadcastReceiver
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.KeyEvent
import android.webkit.MimeTypeMap
import android.widget.EdgeEffect
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.GreenButton
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.game.Weather
import com.selterex.domain.model.weather.WeatherIcon
import gamecard.GameCard
import gamecard.WeatherDisplay
import gamecard.hasFooter
import gd.x1_2
import inlinecontent.leadingIconContent
import inlinecontent.trailingIconContent
import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.math.sqrt
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.serializer
import locals.LocalAdsManager
import locals.LocalIsTablet
import matchup.MatchupImage
import messages.MessageView
import mime.MimeTypes
import pager.TabbedPager
import provider.ResourceProvider
import app.ui.common.ScreenContainer
import settings.DivisionFilter
import settings.TemperatureUnit
import stats.StatsPageContent
import stats.StatsTab
import stats.StatsUiState
import stats.StatsViewModel
import stats.statsItems
import text.AutoSizeText
import theme.LocalAppTheme

/**
 * Only the companion object carries behaviour; both instance overrides below have empty bodies.
 */
abstract class ComposeUtils : ResourceProvider {

    override fun attach() {}

    override fun detach() {}

    companion object {
        @JvmField
        var cached: h2.f_2? = null

        @JvmStatic
        fun dot(first: FloatArray, second: FloatArray): Float {
            var result = 0f
            for (i in first.indices) {
                result += first[i] * second[i]
            }
            return result
        }

        @JvmStatic
        fun dragDelta(state: i0.z_2): Float {
            if (state.l().e == Orientation.Horizontal) {
                return Float.fromBits((state.p() shr 32).toInt())
            }
            return Float.fromBits((state.p() and 0xffffffffL).toInt())
        }

        @JvmStatic
        fun getDistance(effect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return effect.distance
            }
            return 0f
        }

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? =
            ResourceManagerInternal.get().getDrawable(context, resId)

        /** Parses "rrggbb", "aarrggbb" or the same with a leading '#'; a 6-digit value gets full alpha. */
        @JvmStatic
        fun parseHexColor(value: String): Color? {
            // Only lengths 6 and 8 are taken as they are, and lengths 7 and 9 only with a leading
            // '#'; any other length returns null before any parsing.
            val hex = if (value.length == 6 || value.length == 8) {
                value
            } else if ((value.length == 7 || value.length == 9) && value.startsWith("#")) {
                value.removePrefix("#")
            } else {
                null
            }
            val normalized = hex?.lowercase(Locale.ROOT) ?: return null
            // A 6-digit value has opaque alpha ORed in: "#FF8800" becomes "ff8800", then 0xff8800
            // or 0xff000000 gives 0xffff8800. Characters outside hex make toLong(16) throw
            // NumberFormatException rather than return null.
            val argb = if (normalized.length == 6) {
                normalized.toLong(16) or 0xff000000L
            } else {
                normalized.toLong(16)
            }
            return Color(argb)
        }

        @JvmStatic
        fun keyOf(event: KeyEvent): Key = Key(event.keyCode)

        @JvmStatic
        fun lastIndex(list: List<*>): Int = list.size - 1

        @JvmStatic
        fun getMimeTypeFromUrl(url: String): String? {
            if (url.isBlank()) return null
            // The fragment is cut first, then the query, so neither '?' nor '#' can end up inside
            // the extension.
            val path = url.substringBefore('#').substringBefore('?')
            // substringAfterLast('/', path) keeps the last path segment, or the whole path when
            // there is no slash. The extension is the text after its last dot, and is empty when
            // there is no dot. For "a/img.PNG?v=2#top" this yields "PNG", which is then lowercased
            // to "png".
            val extension = path.substringAfterLast('/', path).substringAfterLast('.', "")
            if (extension.isBlank()) return null
            val lowerExtension = extension.lowercase(Locale.ROOT)
            // Entries in MimeTypes.extensionOverrides take precedence, and the platform
            // MimeTypeMap is consulted only when no override exists; the result is null when
            // neither knows the extension.
            return MimeTypes.extensionOverrides[lowerExtension] as String?
                ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension)
        }

        @JvmStatic
        fun weatherIconRes(icon: WeatherIcon): Int = when (icon) {
            WeatherIcon.CLOUDY -> R.drawable.weather_cloudy
            WeatherIcon.FOG -> R.drawable.weather_fog
            WeatherIcon.HAIL -> R.drawable.weather_hail
            WeatherIcon.HAZY -> R.drawable.weather_hazy
            WeatherIcon.HURRICANE -> R.drawable.weather_hurricane
            WeatherIcon.LIGHTNING_RAINY -> R.drawable.weather_lightning_rainy
            WeatherIcon.LIGHTNING -> R.drawable.weather_lightning
            WeatherIcon.NIGHT_PARTLY_CLOUDY -> R.drawable.weather_night_partly_cloudy
            WeatherIcon.NIGHT -> R.drawable.weather_night
            WeatherIcon.PARTLY_CLOUDY -> R.drawable.weather_partly_cloudy
            WeatherIcon.PARTLY_LIGHTNING -> R.drawable.weather_partly_lightning
            WeatherIcon.PARTLY_RAINY -> R.drawable.weather_partly_rainy
            WeatherIcon.PARTLY_SNOWY_RAINY -> R.drawable.weather_partly_snowy_rainy
            WeatherIcon.PARTLY_SNOWY -> R.drawable.weather_partly_snowy
            WeatherIcon.RAINY -> R.drawable.weather_rainy
            WeatherIcon.SNOWY_RAINY -> R.drawable.weather_partly_snowy_rainy
            WeatherIcon.SNOWY -> R.drawable.weather_snowy
            WeatherIcon.SUNNY -> R.drawable.weather_sunny
            WeatherIcon.WINDY -> R.drawable.weather_windy
            WeatherIcon.NONE -> R.drawable.image_none
        }

        @JvmStatic
        fun apiValue(division: DivisionFilter): String = when (division.ordinal) {
            0 -> "all"
            1 -> "fbs"
            2 -> "fcs"
            else -> throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun keyEventType(event: KeyEvent): KeyEventType = when (event.action) {
            KeyEvent.ACTION_DOWN -> KeyEventType.KeyDown
            KeyEvent.ACTION_UP -> KeyEventType.KeyUp
            else -> KeyEventType.Unknown
        }

        /** Runs [block] off the main thread and keeps the broadcast alive until it finishes. */
        @JvmStatic
        fun goAsync(
            receiver: BroadcastReceiver,
            context: CoroutineContext,
            block: suspend CoroutineScope.() -> Unit,
        ) {
            // A fresh scope is made for each call, with SupervisorJob plus the given context;
            // nothing in this method cancels it later.
            val scope = CoroutineScope(SupervisorJob() + context)
            // BroadcastReceiver.goAsync may only be called while onReceive is running, so this
            // helper has the same precondition.
            val pendingResult = receiver.goAsync()
            scope.launch {
                try {
                    block(scope)
                } finally {
                    // finish runs in finally, so the broadcast is released even when block throws
                    // or the coroutine is cancelled; skipping it would leave the broadcast
                    // pending.
                    pendingResult.finish()
                }
            }
        }

        @JvmStatic
        fun isNotScrollingForward(state: i0.z_2, velocity: Float): Boolean {
            // When state.q() is true, the negated velocity is tested; otherwise the packed drag
            // delta is. The result is true for zero, negative or NaN values, because NaN > 0f is
            // false and the negation turns that into true.
            return !((if (state.q()) -velocity else dragDelta(state)) > 0f)
        }

        /** Replaces each "%s" in [template] with the next argument; leftover arguments are appended in brackets. */
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // If toString throws, the argument is shown as class name plus identity
                        // hash, and the exception is logged at WARNING rather than propagated, so
                        // formatting never fails because of an argument.
                        val objectToString =
                            arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // The StringBuilder is pre-sized at 16 characters per argument on top of the template;
            // this is only a capacity hint, not a limit.
            val builder = StringBuilder(template.length + 16 * values.size)
            var templateStart = 0
            var i = 0
            while (i < values.size) {
                // Each pass consumes one "%s" and one argument. The loop stops at whichever runs
                // out first, and any remaining "%s" stays literal: lenientFormat("%s of %s", 1)
                // gives "1 of %s".
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)
            // Arguments without a placeholder are appended after the template:
            // lenientFormat("a=%s", 1, 2) gives "a=1 [2]".
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                for (rest in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun singletonList(element: Any?): List<Any?> = Collections.singletonList(element)

        @JvmStatic
        fun listOfElements(vararg elements: Any?): List<Any?> {
            // asList wraps the vararg array without copying it, so a non-empty result is a
            // fixed-size view over that array.
            if (elements.size > 0) {
                return elements.asList()
            }
            return emptyList()
        }

        @JvmStatic
        fun listOfNotNullElement(element: Any?): List<Any?> {
            if (element != null) {
                // A null element gives an empty list rather than a list holding null.
                return singletonList(element)
            }
            return emptyList()
        }

        @JvmStatic
        fun mutableListOfElements(vararg elements: Any?): ArrayList<Any?> {
            // arrayListOf copies the elements into a new growable list, so the caller's array and
            // the result are independent.
            if (elements.size == 0) {
                return ArrayList()
            }
            return arrayListOf(*elements)
        }

        @JvmStatic
        fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // From API 31, the effect reports how much of the delta it actually consumed. Before
            // that, onPull is used and the whole delta is returned as consumed.
            if (Build.VERSION.SDK_INT >= 31) {
                return effect.onPullDistance(deltaDistance, displacement)
            }
            effect.onPull(deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        fun optimizeReadOnlyList(list: List<Any?>): List<Any?> = when (list.size) {
            0 -> emptyList()
            1 -> singletonList(list[0])
            else -> list
        }

        /**
         * Fits a polynomial of degree at most 2 through the samples with a QR decomposition
         * (Gram-Schmidt) and writes its coefficients into [coefficients].
         */
        @JvmStatic
        fun polyFitLeastSquares(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
            // A sampleCount of 0 is handed to q2.a.a with this message; nothing in this method
            // guards the code below for that case.
            if (sampleCount == 0) {
                q2.a.a("At least one point must be provided")
            }
            // Degree is min(2, sampleCount - 1). One sample fits a constant, two fit a line, and
            // three or more fit a parabola, so coefficients needs at least degree + 1 slots.
            var degree = 2
            if (2 >= sampleCount) {
                degree = sampleCount - 1
            }
            val termCount = degree + 1
            // The matrix is stored transposed: vandermonde[i][h] is x[h] raised to the power i, so
            // row i is the column for term i.
            val vandermonde = Array(termCount) { FloatArray(sampleCount) }
            for (h in 0 until sampleCount) {
                vandermonde[0][h] = 1f
                for (i in 1 until termCount) {
                    vandermonde[i][h] = vandermonde[i - 1][h] * x[h]
                }
            }
            val orthonormal = Array(termCount) { FloatArray(sampleCount) }
            val upperTriangular = Array(termCount) { FloatArray(termCount) }
            // Classical Gram-Schmidt: each term column has its projections onto the earlier
            // orthonormal columns removed, then is normalised into orthonormal[j].
            for (j in 0 until termCount) {
                val column = orthonormal[j]
                vandermonde[j].copyInto(column, 0, 0, sampleCount)
                for (i in 0 until j) {
                    val previous = orthonormal[i]
                    val projection = dot(column, previous)
                    for (h in 0 until sampleCount) {
                        column[h] -= previous[h] * projection
                    }
                }
                var norm = sqrt(dot(column, column))
                // The norm is floored at 1e-06 so that dependent columns, such as every x being
                // equal, do not divide by zero; the fitted coefficients for those terms then
                // become unreliable rather than infinite.
                if (norm < 1e-06f) {
                    norm = 1e-06f
                }
                val inverseNorm = 1f / norm
                for (h in 0 until sampleCount) {
                    column[h] *= inverseNorm
                }
                val row = upperTriangular[j]
                // upperTriangular[j][i] holds q_j dotted with term column i for i >= j, and 0
                // below the diagonal. Together with orthonormal it factors the transposed
                // Vandermonde matrix.
                for (i in 0 until termCount) {
                    row[i] = if (i < j) 0f else dot(column, vandermonde[i])
                }
            }
            // Back-substitution from the highest term down: coefficients[i] = (q_i·y minus the sum
            // over j > i of R[i][j]·coefficients[j]) / R[i][i]. Index 0 is the constant term. For
            // x = (0, 1) and y = (1, 3), the degree is 1 and the result is coefficients[0] = 1 and
            // coefficients[1] = 2, which is y = 1 + 2x.
            for (i in degree downTo 0) {
                var value = dot(orthonormal[i], y)
                val row = upperTriangular[i]
                val next = i + 1
                if (next <= degree) {
                    var j = degree
                    while (true) {
                        value -= row[j] * coefficients[j]
                        if (j == next) {
                            break
                        }
                        j--
                    }
                }
                coefficients[i] = value / row[i]
            }
        }

        @JvmStatic
        fun formatTemperature(weather: Weather, unit: TemperatureUnit): String {
            // Ordinal 0 selects Fahrenheit and ordinal 1 Celsius; any other ordinal throws. toInt
            // truncates toward zero, so 72.9 becomes "72" and -3.7 becomes "-3", followed by the
            // unit suffix.
            val text = when (unit.ordinal) {
                0 -> weather.temperature?.fahrenheit?.let { it.toInt().toString() + "\u00baF" }
                1 -> weather.temperature?.celsius?.let { it.toInt().toString() + "\u00baC" }
                else -> throw NoWhenBranchMatchedException()
            }
            // A missing temperature, or a missing value for the chosen unit, gives an empty string
            // instead of null.
            return text ?: ""
        }

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun <T : Any> toRoute(handle: SavedStateHandle, route: KClass<T>, typeMap: Map<*, *>): T {
            val argumentTypes = LinkedHashMap<Any?, Any?>()
            val serializer = route.serializer()
            // Each entry returned by r8.h_2.c for this serializer and typeMap is recorded as
            // argument.a mapped to argument.b.a, keeping insertion order in the LinkedHashMap. The
            // handle is then decoded into the route through that map.
            for (argument in r8.h_2.c(serializer, typeMap) as ArrayList<n8.g_2>) {
                argumentTypes[argument.a] = argument.b.a
            }
            return r8.f_2(handle, argumentTypes).x0(serializer) as T
        }

        @JvmStatic
        fun toWeatherDisplay(weather: Weather, setting: TemperatureUnit): WeatherDisplay? {
            // The result is null only when both temperature and icon are missing. With only an
            // icon, the display still shows the icon with empty text.
            if (weather.temperature == null && weather.icon == null) {
                return null
            }
            val text = formatTemperature(weather, setting)
            // Indoor games always show the arena_dome drawable, even when no icon is set. Outdoor
            // games with no icon get a null iconRes, and StatsBlock then renders text only.
            val iconRes = if (weather.isIndoors) {
                R.drawable.arena_dome
            } else {
                weather.icon?.let { weatherIconRes(it) }
            }
            return WeatherDisplay(text, iconRes)
        }

        @Composable
        @JvmStatic
        fun AdSlotView(
            modifier: Modifier,
            uniqueAdSlot: UniqueAdSlot,
            height: Float,
            adLoadTrigger: AdLoadTrigger?,
            debugText: String,
            onAdEvent: (Any) -> Unit,
        ) {
            val adsManager = LocalAdsManager.current
            val density = LocalDensity.current
            val coroutineScope = rememberCoroutineScope()
            // The loader is remembered without keys, so it keeps the store it read on first
            // composition for as long as this call stays in composition.
            val adLoader = remember { AdSlotLoader(adsManager.registry.store as AdSlotStore) }
            val adState = remember { mutableStateOf("") }
            // A one-slot array serves as a mutable holder that the update lambda and the dispose
            // callback share. It keeps track of the load job currently running without causing
            // recomposition.
            val loadJob = remember { arrayOfNulls<Job>(1) }

            // The effect is keyed on the slot id, so changing the slot or leaving composition
            // cancels the load in flight.
            DisposableEffect(uniqueAdSlot.id) {
                onDispose { loadJob[0]?.cancel() }
            }

            // The factory is rebuilt only when height or density changes. The minimum height
            // converts dp to pixels: 50 dp at density 2.0 gives 100 px.
            val factory = remember(height, density) {
                { context: Context ->
                    FrameLayout(context).apply {
                        minimumHeight = with(density) { height.dp.roundToPx() }
                    }
                }
            }
            // Each time update runs, the previous load is cancelled before a new one starts, so at
            // most one load per view is active. The load runs in the composition's coroutine
            // scope, so it also ends when this composable leaves.
            AndroidView(
                factory = factory,
                modifier = modifier.fillMaxWidth().wrapContentHeight(),
                update = { container ->
                    loadJob[0]?.cancel()
                    loadJob[0] = coroutineScope.launch {
                        adLoader.load(
                            container, uniqueAdSlot, adLoadTrigger, density, debugText, adState, onAdEvent,
                        )
                    }
                },
            )
        }

        @Composable
        @JvmStatic
        fun BackHandlerEffect(enabled: Boolean = true, onBack: () -> Unit) {
            // rememberUpdatedState lets the callback, which is registered once, always call the
            // latest onBack without registering again.
            val currentOnBack = rememberUpdatedState(onBack)
            // The callback is created once, and its initial enabled flag comes from the first
            // composition only; later changes come through SideEffect.
            val backCallback = remember {
                object : OnBackPressedCallback(enabled) {
                    override fun handleOnBackPressed() {
                        currentOnBack.value()
                    }
                }
            }
            // SideEffect runs after every successful composition, keeping isEnabled in step with
            // the current argument.
            SideEffect { backCallback.isEnabled = enabled }
            // Throws IllegalStateException when composed with no OnBackPressedDispatcherOwner
            // provided.
            val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
                "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
            }.onBackPressedDispatcher
            val lifecycleOwner = LocalLifecycleOwner.current
            // Registering with the lifecycle owner makes the dispatcher treat the callback as
            // active only while that lifecycle is at least STARTED. The effect registers again
            // whenever the owner or dispatcher changes, and removes the callback on dispose so it
            // is never registered twice.
            DisposableEffect(lifecycleOwner, backDispatcher) {
                backDispatcher.addCallback(lifecycleOwner, backCallback)
                onDispose { backCallback.remove() }
            }
        }

        @Composable
        @JvmStatic
        fun ImageLabel(text: String, inlineContent: InlineTextContent) {
            // The key "image" must match the inlineContent map below; if it does not, the
            // placeholder renders as nothing.
            val label = buildAnnotatedString {
                appendInlineContent("image")
                append(" $text")
            }
            Text(
                text = label,
                color = LocalAppTheme.current.textColors.secondary,
                fontSize = 13.5.sp,
                fontWeight = i3.j_2.c,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                inlineContent = mapOf("image" to inlineContent),
            )
        }

        @Composable
        @JvmStatic
        fun ClearDoneBar(onClearAll: () -> Unit, onDone: () -> Unit) {
            // The two buttons share the width equally, with 12 dp between them, and tablets get an
            // extra 2 dp of bottom padding.
            Row(
                modifier = Modifier
                    .background(LocalAppTheme.current.backgroundColors.toolbar)
                    .padding(horizontal = 8.dp)
                    .padding(top = 6.dp)
                    .then(if (LocalIsTablet.current) Modifier.padding(bottom = 2.dp) else Modifier),
            ) {
                GreenButton(
                    modifier = Modifier.weight(1f).padding(vertical = 8.dp),
                    text = stringResource(R.string.clear_all),
                    onClick = onClearAll,
                    textSize = 15.sp,
                )
                Spacer(Modifier.width(12.dp))
                GreenButton(
                    modifier = Modifier.weight(1f).padding(vertical = 10.dp),
                    text = stringResource(R.string.done),
                    onClick = onDone,
                    textSize = 15.sp,
                )
            }
        }

        @Composable
        @JvmStatic
        fun SectionTitle(title: Int, content: @Composable ColumnScope.() -> Unit) {
            // Resolves the string resource and delegates to the String overload, so both overloads
            // render the same layout.
            SectionTitle(stringResource(title), content)
        }

        @Composable
        @JvmStatic
        fun SectionTitle(title: String, content: @Composable ColumnScope.() -> Unit) {
            // The column fills 95% of the available height. The themed header box comes first, and
            // the caller's content follows in the same ColumnScope.
            Column(modifier = e0.f_2.h(Modifier.fillMaxHeight(0.95f))) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalAppTheme.current.backgroundColors.sectionHeader)
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                ) {
                    Text(
                        text = title,
                        color = LocalAppTheme.current.textColors.primary,
                        fontSize = 16.sp,
                        fontWeight = i3.j_2.w,
                    )
                }
                content()
            }
        }

        @Composable
        @JvmStatic
        fun OptionalTexts(firstTopText: String?, secondTopText: String?) {
            // A label is shown only when its text is non-null and not blank. The first label gets
            // the leading icon content and the second gets the trailing icon content, in that
            // order.
            if (!firstTopText.isNullOrBlank()) {
                ImageLabel(firstTopText, leadingIconContent(12.5.sp, LocalAppTheme.current.icons.tint))
            }
            if (!secondTopText.isNullOrBlank()) {
                ImageLabel(secondTopText, trailingIconContent(12.5.sp, LocalAppTheme.current.icons.tint))
            }
        }

        @Composable
        @JvmStatic
        fun MatchupCard(card: Modifier = Modifier, game: GameCard?) {
            // A null game renders nothing at all, not even an empty column.
            if (game == null) {
                return
            }
            val bottomEndText = game.bottomEndText
            val bottomStartText = game.bottomStartText
            val subtitle = game.subtitle
            val title = game.title
            val image = game.image

            Column(modifier = card.fillMaxWidth().wrapContentHeight()) {
                if (image != null) {
                    Spacer(Modifier.height(2.dp))
                    MatchupImage(Modifier.height(28.dp), image)
                    Spacer(Modifier.height(4.dp))
                }

                // hasTitles is computed once and drives both the 1 dp spacer above the titles and
                // the larger spacer below them.
                val hasTitles = !title.isNullOrBlank() || !subtitle.isNullOrBlank()
                if (hasTitles) {
                    Spacer(Modifier.height(1.dp))
                }

                if (!title.isNullOrBlank()) {
                    AutoSizeText(
                        text = title,
                        fontSize = 13.5.sp,
                        fontWeight = i3.j_2.w,
                        color = LocalAppTheme.current.textColors.title,
                        maxLines = 1,
                    )
                }

                if (!subtitle.isNullOrBlank()) {
                    AutoSizeText(
                        text = subtitle,
                        fontSize = 13.5.sp,
                        fontWeight = if (game.isSubtitleBold) i3.j_2.d else i3.j_2.c,
                        color = LocalAppTheme.current.textColors.secondary,
                        maxLines = 1,
                    )
                }

                if (hasTitles) {
                    // The gap after the titles depends on footer and image. With a footer it is 2
                    // dp when there is an image and 1 dp when there is none; without a footer it
                    // is 7 dp with an image and 6 dp without.
                    val spacing = if (hasFooter(game)) {
                        if (image != null) 2 else 1
                    } else {
                        if (image != null) 7 else 6
                    }
                    Spacer(Modifier.height(spacing.dp))
                }

                // Weather appears only inside the footer, so a game with weather but no footer
                // shows no weather.
                if (hasFooter(game)) {
                    HorizontalDivider(
                        modifier = Modifier.padding(top = 3.dp, bottom = 2.dp),
                        color = LocalAppTheme.current.dividerColors.line,
                    )
                    val weather = game.weather
                    // With weather, the two labels take the remaining width, minus 10 dp of end
                    // padding, and the weather block sits at the end of the row.
                    if (weather != null) {
                        Row {
                            Column(modifier = Modifier.weight(1f).padding(end = 10.dp)) {
                                OptionalTexts(bottomStartText, bottomEndText)
                            }
                            StatsBlock(weather)
                        }
                    } else {
                        OptionalTexts(bottomStartText, bottomEndText)
                    }
                    Spacer(Modifier.height(2.dp))
                }
            }
        }

        @Composable
        @JvmStatic
        fun StatsBlock(weather: WeatherDisplay) {
            val iconRes = weather.iconRes
            // The "weather" placeholder is added only when an icon exists, keeping the text and
            // the inlineContent map consistent.
            val text = buildAnnotatedString {
                if (iconRes != null) {
                    appendInlineContent("weather")
                }
                append(weather.text)
            }
            val inlineContent = if (iconRes == null) {
                null
            } else {
                mapOf(
                    "weather" to InlineTextContent(
                        Placeholder(14.5.sp, 14.5.sp, PlaceholderVerticalAlign.TextCenter),
                    ) {
                        // Color.Unspecified keeps the vector's own colours instead of applying a
                        // tint.
                        Icon(
                            imageVector = ImageVector.vectorResource(iconRes),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                    },
                )
            }
            Text(
                text = text,
                color = LocalAppTheme.current.textColors.secondary,
                fontSize = 13.5.sp,
                fontWeight = i3.j_2.c,
                inlineContent = inlineContent ?: emptyMap(),
            )
        }

        @Composable
        @JvmStatic
        fun StatsList(
            modifier: Modifier = Modifier,
            items: kotlinx.collections.immutable.ImmutableList,
            showRank: Boolean,
            showHeader: Boolean,
            isCompact: Boolean,
            onViewMoreTap: (Any, Any) -> Unit,
            onTeamTap: (Any) -> Unit,
            onPlayerTap: (Any) -> Unit,
        ) {
            LazyColumn(modifier = modifier.background(LocalAppTheme.current.backgroundColors.list)) {
                // statsItems takes its arguments in a different order from this function's
                // parameters (isCompact before showRank, onViewMoreTap before showHeader), so any
                // reordering must be checked against that signature.
                statsItems(items, isCompact, showRank, onViewMoreTap, showHeader, onTeamTap, onPlayerTap)
            }
        }

        @Composable
        @JvmStatic
        fun StatsPager(
            state: StatsUiState.Loaded,
            onTeamTap: (Any) -> Unit,
            onViewMoreTap: (Any, Any) -> Unit,
            onPlayerTap: (Any) -> Unit,
        ) {
            val accentColor = LocalAppTheme.current.accentColor
            // The page count lambda reads state.pages.size, so the pager's count follows the size
            // of pages in the state it was given.
            val pagerState = rememberPagerState { state.pages.size }
            TabbedPager(
                pages = state.pages,
                pagerState = pagerState,
                indicatorColor = accentColor,
                tab = { page -> StatsTab(page) },
                content = { page -> StatsPageContent(state, page, onTeamTap, onPlayerTap, onViewMoreTap) },
            )
        }

        @Composable
        @JvmStatic
        fun StatsScreen(
            viewModel: StatsViewModel = hiltViewModel(),
            onTopBarStateChange: (Any?) -> Unit,
            onTeamTap: (Any) -> Unit,
            onStatDetailsTap: (Any, Any) -> Unit,
            onPlayerTap: (Any) -> Unit,
        ) {
            android.support.v4.media.session.b_2.d(viewModel)
            // The top bar state is collected with awareness of the lifecycle and passed to the
            // callback on every recomposition, not only when it changes.
            onTopBarStateChange(viewModel.topBarState.collectAsStateWithLifecycle().value)
            // Error shows the message resource; Loaded wraps the pager in ScreenContainer.
            // onStatDetailsTap is passed on as the pager's view-more handler.
            when (val state = viewModel.uiState.collectAsStateWithLifecycle().value) {
                is StatsUiState.Error -> MessageView(stringResource(state.messageRes))
                is StatsUiState.Loaded -> ScreenContainer {
                    StatsPager(state, onTeamTap, onStatDetailsTap, onPlayerTap)
                }
            }
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // The first float's raw bits fill the high half. For example, packFloats(1f, 2f) gives
            // 0x3F80000040000000.
            val high = first.toRawBits().toLong()
            // The mask stops a negative float's bits from sign-extending into the high half when
            // the Int becomes a Long.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun countdownStateFlow(start: Int, scope: CoroutineScope): StateFlow<UInt> {
            // The counter is shared by the flow body. Because stateIn starts eagerly, the flow is
            // collected only once, by the StateFlow.
            var remaining = start
            return flow {
                // Starting from 3, the StateFlow holds 3, then 2, 1 and 0 one second apart, then
                // keeps 0. A start of zero or less never enters the loop.
                while (remaining > 0) {
                    delay(1_000L)
                    remaining--
                    emit(remaining.toUInt())
                }
            }.stateIn(scope, SharingStarted.Eagerly, start.toUInt())
        }

        @JvmStatic
        fun reportError(errorReporter: com.moloco.sdk.internal.error.b_2, message: String) {
            errorReporter.a(message, com.moloco.sdk.internal.error.a(null))
        }

        @Composable
        @JvmStatic
        fun DECContainer(
            decController: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2,
            onClick: () -> Unit,
            privacyIcon: (@Composable BoxScope.(
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s_2,
                () -> Unit,
                () -> Unit,
            ) -> Unit)?,
            modifier: Modifier,
        ) {
            // LaunchedEffect(Unit) runs once each time this composable enters composition;
            // recomposition does not run it again.
            LaunchedEffect(Unit) {
                decController.onDisplayStarted()
            }
            Box(modifier = modifier) {
                // The tap handler is remembered, and rebuilt only when onClick or the controller
                // changes.
                val tapHandler: suspend PointerInputScope.() -> Unit = remember(onClick, decController) {
                    { detectTapGestures { onClick() } }
                }
                val onContentEvent: () -> Unit = remember { {} }
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.v_2.b(
                    Modifier.testTag("DECContainer").pointerInput(tapHandler),
                    decController.z,
                    onContentEvent,
                    decController.A,
                )
                // The privacy icon slot is optional. When it is given, the icon state is collected
                // from a StateFlow held by the controller, so the slot recomposes with each new
                // state.
                if (privacyIcon != null) {
                    val iconState = (decController.B.z as StateFlow<
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s_2>)
                        .collectAsState().value
                    // The bound method references are remembered per controller, so the slot
                    // receives the same lambda instances across recompositions.
                    val onIconDisplayed = remember(decController) { decController::onVastPrivacyIconDisplayed }
                    val onIconClick = remember(decController) { decController::onVastPrivacyIconClick }
                    privacyIcon(this, iconState, onIconDisplayed, onIconClick)
                }
            }
        }

        @JvmStatic
        fun addPointerInputChange(tracker: gb.f_2, change: n2.s_2, offset: Long) {
            // Coordinates are unpacked with the packFloats layout: the high half of the offset
            // position goes to xTracker and the low half goes to yTracker.
            val yTracker = tracker.c as x1_2
            val xTracker = tracker.b as x1_2
            val isDown = n2.r_2.a(change)
            val uptime = change.b
            // When n2.r_2.a(change) is true, both axes drop their stored samples and tracker.a is
            // reset, so a new gesture does not mix with samples from the last one.
            if (isDown) {
                (xTracker.e as Array<o2.a?>).fill(null)
                xTracker.c = 0
                (yTracker.e as Array<o2.a?>).fill(null)
                yTracker.c = 0
                tracker.a = 0L
            }
            // When n2.r_2.c(change) is false, historical entries are fed first, in order, then the
            // current position, so the samples arrive in increasing uptime.
            if (!n2.r_2.c(change)) {
                val historical: List<*> = change.k ?: emptyList<Any>()
                for (i in historical.indices) {
                    val historicalChange = historical[i] as n2.b_2
                    val historicalUptime = historicalChange.a
                    val position = a2.b_2.g(historicalChange.c, offset)
                    xTracker.a(Float.fromBits((position shr 32).toInt()), historicalUptime)
                    yTracker.a(Float.fromBits((position and 0xffffffffL).toInt()), historicalUptime)
                }
                val position = a2.b_2.g(change.l, offset)
                xTracker.a(Float.fromBits((position shr 32).toInt()), uptime)
                yTracker.a(Float.fromBits((position and 0xffffffffL).toInt()), uptime)
            }
            // A long pause before lifting the pointer means there is no fling velocity left.
            if (n2.r_2.c(change) && uptime - tracker.a > 40L) {
                (xTracker.e as Array<o2.a?>).fill(null)
                xTracker.c = 0
                (yTracker.e as Array<o2.a?>).fill(null)
                yTracker.c = 0
                tracker.a = 0L
            }
            // The stored uptime is what the 40 ms check compares against next time. A previous
            // event at 1000 followed by one at 1050 gives a gap of 50, which clears both axes.
            tracker.a = uptime
        }

        @JvmStatic
        fun arrayListOfValues(vararg values: Any?): ArrayList<Any?> {
            if (values.size == 0) {
                return ArrayList()
            }
            return arrayListOf(*values)
        }

        @JvmStatic
        fun binarySearch(list: ArrayList<*>, element: Comparable<*>?): Int {
            var high = list.size
            val size = list.size
            var low = 0
            if (high < 0) {
                throw IllegalArgumentException("fromIndex (" + 0 + ") is greater than toIndex (" + high + ").")
            }
            if (high > size) {
                throw IndexOutOfBoundsException("toIndex (" + high + ") is greater than size (" + size + ").")
            }
            high--
            while (low <= high) {
                val mid = (low + high) ushr 1
                // compareValues places null before any non-null value, so null elements must sit
                // at the front of the list.
                val comparison = compareValues(list[mid] as Comparable<*>?, element)
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            // When there is no match, the result is -(insertionPoint + 1). Searching [1, 3, 5] for
            // 4 ends with low = 2 and returns -3.
            return -(low + 1)
        }

        @JvmStatic
        fun composableDestination(builder: androidx.navigation.NavGraphBuilder, route: KClass<*>, typeMap: Map<*, *>, content: q1.d_2) {
            val provider = builder.g
            // The navigator is looked up by class from the builder's provider and cast, so a
            // provider that returns another type fails with ClassCastException.
            val navigator = provider.b(bottomsheet.BottomSheetNavigator::class) as bottomsheet.BottomSheetNavigator
            val destination: androidx.navigation.NavDestinationBuilder<*> = d1.h_2(navigator, route, typeMap, content)
            builder.i.add(destination.a())
        }

        @JvmStatic
        fun finishListBuilder(builder: np.c_2): np.c_2 {
            builder.f()
            builder.c = true
            // When builder.b is not positive, the shared np.c_2.d is returned instead of the
            // builder.
            if (builder.b > 0) {
                return builder
            }
            return np.c_2.d
        }

        @JvmStatic
        fun createListBuilder(): np.c_2 = np.c_2(10)

        @JvmStatic
        fun dataStoreFile(context: Context, fileName: String): File =
            File(context.applicationContext.filesDir, "datastore/$fileName")
    }
}
