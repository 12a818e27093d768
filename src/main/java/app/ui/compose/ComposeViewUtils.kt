/*
 * Holds top-level helpers for the UI layer. The MutableScatterMap helpers let one key hold either
 * a single value or a set of values. Other helpers adjust TextView and Window layout, calling
 * helper classes on newer SDKs and computing padding or flags by hand on older ones. Composables
 * wire Android views, ads, back handling and widget nodes into Compose, and unit helpers convert
 * between dp and px using display density. The functions share no state except the two nullable
 * icon caches. The map helpers depend on each other: removeIfEquals and removeValue expect the
 * single-or-set shape that putValue creates.
 */
package app.ui.compose

import android.content.Context
import android.content.res.Resources
import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.view.ActionMode
import android.view.View
import android.view.ViewParent
import android.view.Window
import android.widget.TextView
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.lambda.MixedActionLambda
import app.compose.lambda.MultiActionLambda
import app.actions.SuspendActionLambda
import app.ads.AdsManager
import ads2.UniqueAdSlot
import app.adview.AdViewController
import app.graph.AppGraph
import app.leaders.LeaderSection
import app.leaders.StatLeaders
import app.locals.AppLocals
import app.schedule.ScheduleType
import app.session.SessionStore
import app.shared.EffectLambda
import app.theme.ThemeProvider
import app.tracking.EventTracker
import coil3.request.NullRequestDataException
import com.scores.schedule.stats.football.nfl.R
import java.io.Serializable
import java.util.NoSuchElementException
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

@JvmField
var cachedIconPrimary: h2.f_2? = null

@JvmField
var cachedIconSecondary: h2.f_2? = null

const val NONE = 0

// Values are either a single element or a set of elements sharing the same key.
fun MutableScatterMap<Any, Any>.removeIfEquals(key: Any, element: Any): Boolean {
  // Returns true only when something was removed. If the key holds a set, the element is removed
  // from it, and the key is dropped once the set is empty, so the map never keeps empty sets. A
  // set shrunk to one element stays a set rather than going back to a single value. A single value
  // is removed only when equals matches. Example: key→{a,b}; removing a gives key→{b}; removing b
  // then removes the key.
  val set = this[key]
  val shouldRemove = if (set is MutableScatterSet<*>) {
    @Suppress("UNCHECKED_CAST")
    val removed = (set as MutableScatterSet<Any>).remove(element)
    if (removed && set.isEmpty()) {
      this.remove(key)
    }
    removed
  } else if (set == element) {
    this.remove(key)
    true
  } else {
    false
  }

  return shouldRemove
}

fun MutableScatterMap<Any, Any>.removeValue(element: Any) {
  // Removes element from every key in one pass. Unlike removeIfEquals, a single value matches only
  // by identity (===), not equals. Keys whose set ends up empty are removed in the same pass.
  removeIf { _, value ->
    if (value is MutableScatterSet<*>) {
      @Suppress("UNCHECKED_CAST")
      val valueSet = value as MutableScatterSet<Any>
      valueSet.remove(element)
      valueSet.isEmpty()
    } else {
      value === element
    }
  }
}

fun Window.applyDecorFitsSystemWindows(decorFitsSystemWindows: Boolean) {
  when {
    // On SDK 35 and above, and on 30 to 34, the work goes to separate helpers; only older releases
    // fall through to the systemUiVisibility flags below.
    Build.VERSION.SDK_INT >= 35 -> e4.b_2.i(this, decorFitsSystemWindows)
    Build.VERSION.SDK_INT >= 30 -> e4.b_2.h(this, decorFitsSystemWindows)
    else -> this.decorView.apply {
      val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
          View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      // true clears the three layout flags so content is laid out inside the system bars; false
      // sets them so the layout extends under the status and navigation bars.
      if (decorFitsSystemWindows) systemUiVisibility = systemUiVisibility and layoutFlags.inv()
      else systemUiVisibility = systemUiVisibility or layoutFlags
    }
  }
}

fun TextView.setFirstBaselineToTopHeight(firstBaselineToTopHeight: Int) {
  // Negative heights throw IllegalArgumentException before any SDK branch.
  if (firstBaselineToTopHeight < 0) throw IllegalArgumentException()
  if (Build.VERSION.SDK_INT >= 28) e4.a.q(this, firstBaselineToTopHeight)
  else {
    val fontMetrics = paint.fontMetricsInt
    // top and ascent are negative offsets above the baseline, so the padding is the requested
    // height plus that negative value. Example: height 20 and top −15 give top padding 5. If the
    // height does not exceed 15, the padding is left unchanged.
    val fontMetricsTop = if (includeFontPadding) fontMetrics.top else fontMetrics.ascent
    if (firstBaselineToTopHeight > abs(fontMetricsTop)) {
      setPadding(paddingLeft, firstBaselineToTopHeight + fontMetricsTop, paddingRight, paddingBottom)
    }
  }
}

fun TextView.setLastBaselineToBottomHeight(lastBaselineToBottomHeight: Int) {
  if (lastBaselineToBottomHeight < 0) throw IllegalArgumentException()
  val fontMetrics = paint.fontMetricsInt
  // Unlike the top-side helper, this has no SDK-specific path. bottom and descent are positive
  // offsets below the baseline. Example: height 20 and descent 5 give bottom padding 15.
  val fontMetricsBottom = if (includeFontPadding) fontMetrics.bottom else fontMetrics.descent
  if (lastBaselineToBottomHeight > abs(fontMetricsBottom)) {
    setPadding(paddingLeft, paddingTop, paddingRight, lastBaselineToBottomHeight - fontMetricsBottom)
  }
}

fun TextView.setLineHeightPx(lineHeight: Int) {
  if (lineHeight < 0) throw IllegalArgumentException()
  // getFontMetricsInt(null) returns the font's natural line spacing in pixels. The difference is
  // added as extra spacing with multiplier 1. Example: natural spacing 19 and a requested 24 add
  // 5; a requested 16 adds −3, which tightens the lines. Equal values leave spacing untouched.
  val textViewFontMetricsInt = paint.getFontMetricsInt(null)
  if (lineHeight != textViewFontMetricsInt) {
    val extraSpace = lineHeight - textViewFontMetricsInt
    setLineSpacing(extraSpace.toFloat(), 1f)
  }
}

fun androidx.datastore.preferences.core.MutablePreferences.setOrRemove(key: androidx.datastore.preferences.core.Preferences.Key<Any>, value: Any?) {
  // A null value removes the key instead of storing null.
  if (value != null) f(key, value) else d(key)
}

fun ActionMode.Callback?.unwrapCallback(): ActionMode.Callback? = if (this is p4.j_2) this.a else this

/**
 * Wraps only on SDK 27 and below, and skips null and callbacks that are already p4.j_2, so
 * wrappers never nest.
 */
fun ActionMode.Callback?.wrapCallback(textView: TextView): ActionMode.Callback? =
  if (Build.VERSION.SDK_INT > 27 || this is p4.j_2 || null == this) this
  else p4.j_2(this, textView)

@Composable
fun AdSlot(
  modifier: Modifier,
  uniqueAdSlot: UniqueAdSlot,
  sizeFactor: Float,
  debugText: String,
  onAdEvent: (Any?) -> Unit,
) {
  // Throws ClassCastException if the local holds anything other than AppGraph.
  val appGraph = AppLocals.LocalAppGraph.current as AppGraph
  // Has no remember keys, so the controller keeps the dependencies read on first composition even
  // if the graph local changes later.
  val adViewController = remember {
    val dependencies = appGraph.dependencies
    AdViewController(
      dependencies.adsManager as AdsManager,
      dependencies.eventTracker as EventTracker,
      dependencies.sessionStore as SessionStore,
    )
  }
  // Text state owned by this call site and handed to the update lambda; it starts empty and
  // survives recomposition.
  val textState = remember { mutableStateOf("") }
  val viewModifier = androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f))
  // AndroidView uses factory only when it first creates the view. A later change to sizeFactor
  // swaps the lambda but does not rebuild an existing view.
  val factory: (Context) -> View = remember(sizeFactor, adViewController, onAdEvent) {
    MixedActionLambda(adViewController, sizeFactor, onAdEvent, 1)
  }
  val update: (View) -> Unit = remember(uniqueAdSlot, adViewController, debugText, onAdEvent) {
    MultiActionLambda(textState, uniqueAdSlot, adViewController, debugText, onAdEvent, 4)
  }
  AndroidView(factory = factory, modifier = viewModifier, update = update)
}

@Composable
fun GlanceBox(
  modifier: e5.p_2,
  contentAlignment: m5.c_2 = m5.c_2.c,
  content: @Composable () -> Unit,
) {
  // set in update reapplies the modifier or alignment only when the value differs from the one
  // last applied; content composes as the node's children.
  ComposeNode<Any, e5.b_2>(
    factory = m5.d_2.a,
    update = {
      set(modifier, m5.e_2.b)
      set(contentAlignment, m5.e_2.c)
    },
    content = content,
  )
}

// A missing request source falls back to the fallback image before the error image.
fun createErrorResult(request: lb.g_2, throwable: Throwable): lb.c_2 {
  // Each candidate is a provider called with the request, and the first non-null result wins; the
  // image can still be null if every provider returns null. For NullRequestDataException the order
  // is request.o, request.u.j, request.n, then request.u.i. Any other throwable tries only
  // request.n, then request.u.i.
  val image: xa.i_2?
  if (throwable is NullRequestDataException) {
    val fallback = request.o
    val defaults = request.u
    var result = fallback.invoke(request) as xa.i_2?
    if (result == null) {
      result = defaults.j.invoke(request) as xa.i_2?
    }
    if (result == null) {
      result = request.n.invoke(request) as xa.i_2?
      if (result == null) {
        result = defaults.i.invoke(request) as xa.i_2?
      }
    }
    image = result
  } else {
    image = request.n.invoke(request) as xa.i_2? ?: request.u.i.invoke(request) as xa.i_2?
  }
  return lb.c_2(image, request, throwable)
}

fun createImageSource(
  file: ds.z_2,
  fileSystem: ds.n_2,
  cacheKey: String? = null,
  metadata: bb.h_2? = null,
): ab.p_2 = ab.p_2(file, fileSystem, cacheKey, metadata)

@Composable
fun PredictiveBackHandler(enabled: Boolean, onBack: Function2<Any?, Any?, Any?>) {
  // rememberUpdatedState lets the callback see the latest onBack without being recreated on every
  // recomposition.
  val currentOnBack = rememberUpdatedState(onBack)
  val onBackScope = rememberCoroutineScope()
  // The callback is created once with the first enabled value; later enabled changes reach it
  // through the launched effect below.
  val backCallback = remember {
    val callback = androidx.activity.OnBackPressedCallback(enabled)
    callback.d = onBackScope
    callback.e = currentOnBack.value
    callback
  }
  // This remember runs only for its side effect. When onBack or the scope changes, it reassigns
  // the existing callback's fields during composition instead of creating a new callback.
  remember(currentOnBack.value, onBackScope) {
    backCallback.e = currentOnBack.value
    backCallback.d = onBackScope
  }
  val enabledEffect: suspend CoroutineScope.() -> Unit = remember(enabled, backCallback) {
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v_2(backCallback, enabled, null, 7)
  }
  LaunchedEffect(enabled, enabledEffect)
  // Throws IllegalStateException with this message when no dispatcher owner is provided through
  // the local.
  val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
    "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
  }.onBackPressedDispatcher
  val lifecycleOwner = LocalLifecycleOwner.current
  val registration: DisposableEffectScope.() -> DisposableEffectResult =
    remember(backDispatcher, lifecycleOwner, backCallback) {
      EffectLambda(backDispatcher, lifecycleOwner, backCallback, 8)
    }
  // Runs registration again whenever the lifecycle owner or dispatcher changes, so the callback
  // stays tied to the current pair; the result returned by EffectLambda decides what happens on
  // dispose.
  DisposableEffect(lifecycleOwner, backDispatcher, registration)
}

@Composable
fun SectionHeader(modifier: Modifier = Modifier, text: String) {
  // Both colours come from the header entry of the current theme palette: background for the box
  // and content for the text.
  Box(
    modifier = androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f))
      .background(ThemeProvider.LocalThemePalette.current.header.background, RectangleShape),
    contentAlignment = u1.c_2.a,
  ) {
    Text(
      text = text,
      modifier = androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f))
        .padding(horizontal = 12.dp, vertical = 6.dp),
      color = ThemeProvider.LocalThemePalette.current.header.content,
      fontSize = 14.5.sp,
      fontWeight = i3.j_2.c,
      textAlign = TextAlign.Start,
    )
  }
}

@Composable
fun AdPlayerSurface(
  scope: e0.w_2,
  player: n8.j_2?,
  adState: com.moloco.sdk.internal.d_2,
  options: r1.c_2,
  onEvent: (Any?) -> Unit,
  onResult: (Any?) -> Unit,
) {
  // With no player, nothing is emitted and no effect is launched. If the player later becomes
  // null, the earlier effect is cancelled as it leaves composition.
  if (player != null) {
    // Holding the callbacks in State stops the effect from restarting when only onEvent or
    // onResult change; it restarts only for a new adState or player.
    val currentOnEvent = rememberUpdatedState(onEvent)
    val currentOnResult = rememberUpdatedState(onResult)
    val playerEffect: suspend CoroutineScope.() -> Unit =
      remember(currentOnEvent, adState, player, currentOnResult) {
        SuspendActionLambda(adState, player, currentOnEvent, currentOnResult, null, 16)
      }
    LaunchedEffect(adState, player, playerEffect)
    ob.a.e(
      player,
      options,
      rememberComposableLambda(-2050060477, true, com.moloco.sdk.internal.g_2(1, player, scope)),
    )
  }
}

/**
 * Truncates toward zero and uses the system display density rather than a context's. Example: 10
 * dp at density 2.625 gives 26.25, which becomes 26.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Default arguments are evaluated on each call, so painterResource is resolved in the caller's
 * composition; the fixed label passed to the style is "Skip".
 */
@Composable
fun defaultSkipButtonStyle(
  icon: Painter = painterResource(R.drawable.ic_round_skip_next_24),
  iconColor: Long = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a.c,
  backgroundColor: Long = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a.d,
): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2 =
  com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2(
    icon,
    "Skip",
    iconColor,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a.e,
    backgroundColor,
  )

/**
 * Defaults are evaluated in composition: contentColor reads a composition local, and style calls
 * defaultSkipButtonStyle. Any argument left out therefore follows the caller's current
 * composition.
 */
@Composable
fun skipButton(
  alignment: u1.j_2 = u1.c_2.c,
  padding: e0.v0_2 = e0.v0_2(
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a.a,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a.a,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a.a,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a.a,
  ),
  contentColor: Long = (y0.n_2.a.current as y0.m_2).b(),
  iconColor: Long = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a.c,
  backgroundColor: Long = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a.b,
  style: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2 = defaultSkipButtonStyle(),
  ortbModel: com.moloco.sdk.internal.ortb.model.r_2? = null,
): q1.d_2 = uf.b_2.j(
  alignment,
  padding,
  contentColor,
  iconColor,
  backgroundColor,
  style,
  com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2.SKIP,
  ortbModel,
)

fun MutableScatterMap<Any, Any>.putValue(key: Any, value: Any) {
  // A key holds a single value until a second, distinct instance arrives; then it becomes a set
  // holding both. Example: put(k,a) stores a; put(k,a) again keeps a; put(k,b) gives {a,b};
  // put(k,c) adds c to that set. The single-value check uses identity, while adding to the set
  // uses equals, so equal but distinct instances are treated differently in the two shapes.
  compute(key) { _, set ->
    when (set) {
      null -> value
      is MutableScatterSet<*> -> {
        @Suppress("UNCHECKED_CAST")
        (set as MutableScatterSet<Any>).add(value)
        set
      }
      else -> if (set !== value) {
        MutableScatterSet<Any>().apply {
          add(set)
          add(value)
        }
      } else {
        set
      }
    }
  }
}

fun SpannableStringBuilder.setSpanExclusive(span: Any, start: Int, end: Int) {
  // getSpans returns spans of the same class that overlap or touch the range. Only spans with
  // exactly these bounds and EXCLUSIVE_EXCLUSIVE flags are removed, so repeated calls replace a
  // span instead of stacking copies, and all other spans are kept.
  for (s in getSpans(start, end, span.javaClass)) {
    if (getSpanStart(s) == start && getSpanEnd(s) == end && getSpanFlags(s) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) removeSpan(s)
  }
  setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun <K, V> newEmptyMap(): MutableScatterMap<K, V> = MutableScatterMap()

fun contains(bounds: a2.c_2, x: Float, y: Float): Boolean {
  // Both ranges include their ends, so points on an edge count as inside. A range whose lower
  // bound is above its upper bound is empty and makes the result false.
  return x in bounds.a..bounds.c && y in bounds.b..bounds.d
}

fun createImageLoader(context: Context): ia.i_2 {
  // Values are read from the builder's fields and cast to the constructor's types; a failed cast
  // throws ClassCastException. The same empty list fills all five component slots.
  val builder = qo.c_2(context)
  val emptyComponents = emptyList<Any>()
  return ia.i_2(
    builder.b as Context,
    builder.c as sa.a,
    lazy(ia.e_2(builder, 0)),
    lazy(ia.e_2(builder, 1)),
    lazy(ia.f_2.a),
    ia.c_2(emptyComponents, emptyComponents, emptyComponents, emptyComponents, emptyComponents),
    builder.d as wa.h_2,
  )
}

/**
 * Adds 0.5 before truncating, so positive values round to the nearest integer. Example: 31 px at
 * density 2.0 gives 15.5 + 0.5 = 16.
 */
fun pxToDp(px: Float, context: Context): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * Passes the application context, not the receiver itself, to the lookup.
 */
fun Context.getServiceInstance(serviceInstanceClass: Class<*>): Any? =
  android.support.v4.media.session.b_2.z(serviceInstanceClass, w9.q_2.x(this.applicationContext))

/**
 * A null lookup could mean either case, so containsKey tells them apart: a key mapped to null
 * returns null, and an absent key throws NoSuchElementException.
 */
fun <K, V> getOrThrow(key: K, map: Map<K, V>): V = when (val value = map[key]) {
  null -> @Suppress("UNCHECKED_CAST") if (map.containsKey(key)) value as V else throw NoSuchElementException("Key $key is missing in the map.")
  else -> value
}

fun View.findViewTreeDisjointParent(): ViewParent? {
  // The real parent takes priority. The tag is read only while the view has no parent, and a tag
  // that is not a ViewParent yields null.
  val realParent = parent
  if (realParent != null) {
    return realParent
  }
  val fakeParent = getTag(R.id.view_tree_disjoint_parent) as? ViewParent
  return fakeParent
}

fun View.getPoolingContainerListener(): q4.a {
  // Created on first use and stored in the view's tag, so every later call on the same view
  // returns the same instance.
  var listener = getTag(R.id.pooling_container_listener_holder_tag) as q4.a?
  if (listener == null) {
    listener = q4.a()
    setTag(R.id.pooling_container_listener_holder_tag, listener)
  }
  return listener
}

/**
 * The when has no else branch, so adding a ScheduleType value breaks compilation here until the
 * new value is mapped.
 */
fun ScheduleType.viewModeToString(): String = when (this) {
  ScheduleType.List -> "list"
  ScheduleType.Calendar -> "calendar"
}

fun LeaderSection.extractPayload(): kotlinx.collections.immutable.ImmutableList? {
  // Returns null for any section that is not StatLeaders.
  return (this as? StatLeaders)?.items
}

/**
 * On SDK 28 and above, the metrics come from the view directly. Below that, they are rebuilt from
 * a copy of the paint, a direction heuristic, and the view's break strategy and hyphenation
 * frequency; copying means later paint changes on the view do not affect the result.
 */
fun AppCompatTextView.createTextMetrics(): j4.a = if (Build.VERSION.SDK_INT >= 28) j4.a(e4.a.n(this)) else {
  val textPaint = android.text.TextPaint(this.paint)
  val textDir: TextDirectionHeuristic
  // Password fields always measure left to right, whatever the layout direction.
  if (transformationMethod is android.text.method.PasswordTransformationMethod) {
    textDir = TextDirectionHeuristics.LTR
  } else {
    val isRtlDefault = (layoutDirection == View.LAYOUT_DIRECTION_RTL)
    val isInputTypePhone = (inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE
    val isApi28Plus = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)

    if (isApi28Plus && isInputTypePhone) {
      val decimalFormatSymbols = DecimalFormatSymbols.getInstance(textLocale)
      val digitString = e4.a.d(decimalFormatSymbols)[0]
      val codePoint = digitString.codePointAt(0)

      textDir = when (Character.getDirectionality(codePoint)) {
        Character.DIRECTIONALITY_LEFT_TO_RIGHT,
        Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING -> {
          TextDirectionHeuristics.LTR
        }
        Character.DIRECTIONALITY_RIGHT_TO_LEFT,
        Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> {
          TextDirectionHeuristics.RTL
        }
        else -> {
          TextDirectionHeuristics.LTR
        }
      }
    } else {
      // Explicit direction values map one to one onto heuristics. First-strong and any unlisted
      // value fall back to first-strong, with the default side taken from the view's layout
      // direction.
      textDir = when (this.textDirection) {
        TextView.TEXT_DIRECTION_FIRST_STRONG -> {
          if (isRtlDefault) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
        }
        TextView.TEXT_DIRECTION_ANY_RTL -> {
          TextDirectionHeuristics.ANYRTL_LTR
        }
        TextView.TEXT_DIRECTION_LTR -> {
          TextDirectionHeuristics.LTR
        }
        TextView.TEXT_DIRECTION_RTL -> {
          TextDirectionHeuristics.RTL
        }
        TextView.TEXT_DIRECTION_LOCALE -> {
          TextDirectionHeuristics.LOCALE
        }
        TextView.TEXT_DIRECTION_FIRST_STRONG_LTR -> {
          TextDirectionHeuristics.FIRSTSTRONG_LTR
        }
        TextView.TEXT_DIRECTION_FIRST_STRONG_RTL -> {
          TextDirectionHeuristics.FIRSTSTRONG_RTL
        }
        else -> {
          if (isRtlDefault) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
        }
      }
    }
  }
  j4.a(textPaint, textDir, breakStrategy, hyphenationFrequency)
}

fun e3.n0_2.measureTextWidth(density: androidx.compose.ui.unit.Density, text: String, style: androidx.compose.ui.text.TextStyle?): Float {
  // Layout uses the receiver's own layout direction, density and font resolver; the caller's
  // density goes only to the final call that produces the width. style may be null.
  val constraints = q3.b_2.b(0, 0, 15)
  val layoutDirection = c
  val measureDensity = b
  val fontFamilyResolver = a_4
  return android.support.v4.media.session.b_2.O(
    density,
    e3.n0_2.a(this, androidx.compose.ui.text.AnnotatedString(text), style, true, constraints, layoutDirection, measureDensity, fontFamilyResolver, 32),
  )
}

// Wraps the supplier so its value is computed once; already memoizing suppliers are returned unchanged.
fun memoize(value: hf.l_2): hf.l_2 =
  if (value is hf.n_2) value else if (value is hf.m_2) value else if (value is Serializable) hf.m_2(value) else hf.n_2(value)

suspend fun provideGlanceContent(content: q1.d_2): Nothing {
  // The receiver is looked up in the calling coroutine's context; if it is absent,
  // IllegalStateException is thrown. The Nothing return type means this function never returns
  // normally.
  val receiver = coroutineContext[g5.x_2.a_4] as g5.n_2?
    ?: throw IllegalStateException(
      "provideContent requires a ContentReceiver and should only be called from GlanceAppWidget.provideGlance"
    )
  receiver.a(content)
}
