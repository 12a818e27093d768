/*
 * Provides Compose building blocks: a crossfade that keeps outgoing and incoming states composed
 * until a Transition settles, themed rows, boxes, headings and placeholders coloured from
 * LocalThemePalette, and a tip panel faded in by a LaunchedEffect. BoxedContent feeds
 * SelectableChipRow, LabeledRow and SectionHeading build on ContentRow, and ButtonCard builds on
 * CenteredBox. Alongside sit guards that throw on null, empty or wrongly staged AdSession input, a
 * suspend wait for the STARTED lifecycle state, a WCAG-style contrast ratio and a per-screen
 * ad-slot rule.
 */
package app.ui.components2

import android.text.TextUtils
import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastForEach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import com.selterex.domain.model.ads.AdScreen
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.ads.AdSlotItem
import app.callback.ButtonBarState
import app.content.ContentItem
import app.tipview.TipViewState
import app.ui.buttons.ButtonBar
import app.ui.components.AdSession
import app.ui.drawing.CanvasBox
import app.ui.theme.LocalThemePalette

@JvmField
var cachedGraphic: b2.g_2? = null

@JvmField
var cachedGraphicsResource: b2.b_2? = null

@JvmField
var cachedDrawable: d2.b_2? = null

@Composable
fun <T> BoxedContent(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    content: @Composable (T) -> Unit,
) {
    // updateTransition turns each new targetState into a running Transition, so SelectableChipRow
    // sees the old and new state together while the fade runs.
    val transition = updateTransition(targetState)
    SelectableChipRow(transition, modifier, animationSpec, content = content)
}

@Composable
fun <T> SelectableChipRow(
    transition: Transition<T>,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    contentKey: (T) -> Any? = { it },
    content: @Composable (T) -> Unit,
) {
    // items holds every state still composed, seeded with the current state, and options caches
    // one fading composable per item; remember keeps both across recompositions.
    val items = remember { mutableStateListOf<T>().apply { add(transition.currentState) } }
    val options = remember { mutableScatterMapOf<T, @Composable () -> Unit>() }

    // Once the transition has settled, only the target state stays composed
    if (transition.currentState == transition.targetState) {
        // Pruning only when stale entries remain avoids clearing options on every settled
        // recomposition, which would force every lambda to be rebuilt.
        if (items.size != 1 || items[0] != transition.targetState) {
            items.removeAll { it != transition.targetState }
            options.clear()
        }
    }
    // A missing target means a new state arrived or options was just cleared; an entry with an
    // equal contentKey is replaced in place so its key slot stays put, otherwise the state is
    // appended and drawn on top.
    if (!options.contains(transition.targetState)) {
        val currentIndex = items.indexOfFirst { contentKey(it) == contentKey(transition.targetState) }
        if (currentIndex == -1) items.add(transition.targetState) else items[currentIndex] = transition.targetState

        // All lambdas are rebuilt so each captures the current transition and animationSpec.
        options.clear()
        items.fastForEach { element ->
            options[element] = {
                val alpha by transition.animateFloat(transitionSpec = { animationSpec }) {
                    // With items [A, B] and target B, A's alpha animates 1 to 0 while B's animates
                    // 0 to 1, both stacked in the same Box.
                    if (it == element) 1f else 0f
                }
                Box(modifier = Modifier.graphicsLayer { this.alpha = alpha }) { content(element) }
            }
        }
    }
    Box(modifier = modifier) {
        // key ties each state's composition and remembered values to its contentKey, so they
        // survive items being replaced or removed around it.
        items.fastForEach { key(contentKey(it)) { options[it]?.invoke() } }
    }
}

@Composable
fun LabeledRow(
    label: String,
    value: String?,
    secondaryValue: String?,
) {
    // The label takes weight 1f and fills the spare width, pushing value and secondaryValue to the
    // end; null values are left out.
    ContentRow(modifier = Modifier.fillMaxWidth(1f)) {
        Text(text = label, modifier = Modifier.weight(1f))
        if (value != null) {
            Text(text = value)
        }
        if (secondaryValue != null) {
            Text(text = secondaryValue)
        }
    }
}

@Composable
fun CenteredBox(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .background(LocalThemePalette.current.background.secondary)
            .padding(horizontal = 16.dp, vertical = 7.dp),
    ) {
        content()
    }
}

@Composable
fun ButtonCard(
    modifier: Modifier = Modifier,
    title: String?,
    state: ButtonBarState?,
    onButtonTap: (Int) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(1f),
    ) {
        CenteredBox {
            if (title != null) {
                Text(text = title)
            }
        }
        // The outer 7.dp bottom padding sits outside the primary background, leaving a gap below
        // the button bar.
        Box(
            modifier = Modifier
                .padding(bottom = 7.dp)
                .background(LocalThemePalette.current.background.primary)
                .padding(top = 8.dp, bottom = 1.dp),
        ) {
            ButtonBar(state = state, onButtonTap = onButtonTap)
        }
    }
}

@Composable
fun ContentRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(LocalThemePalette.current.background.secondary)
            .padding(horizontal = 16.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

@Composable
fun SectionHeading(
    modifier: Modifier = Modifier,
    titles: ImmutableList<String>,
    subtitles: ImmutableList<String?>?,
) {
    ContentRow(modifier = modifier) {
        // Titles share the width equally; the subtitle at the same index shows only when the list
        // exists and holds a non-null entry there, so a shorter or null list is fine.
        titles.forEachIndexed { index, title ->
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title)
                subtitles?.getOrNull(index)?.let { Text(text = it) }
            }
        }
    }
}

@Composable
fun UppercaseText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.End,
    fontWeight: FontWeight = FontWeight.Normal,
) {
    Text(
        text = text.uppercase(),
        modifier = modifier,
        color = LocalThemePalette.current.text.secondary,
        fontSize = 12.sp,
        fontWeight = fontWeight,
        textAlign = textAlign,
    )
}

@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    force: Boolean,
    height: Dp = 18.dp,
) {
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .height(height)
            .background(LocalThemePalette.current.background.secondary),
    ) {
        // With force false the box still keeps its height and background, so the layout does not
        // jump when the spinner appears.
        if (force) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = LocalThemePalette.current.accent,
            )
        }
    }
}

@Composable
fun PaddedDivider(modifier: Modifier) {
    val color = LocalThemePalette.current.background.divider
    val length = 20.dp
    // The canvas is a square of length per side and the line spans its full width at the vertical
    // centre.
    CanvasBox(modifier.size(length)) {
        drawLine(color = color, start = Offset(0f, center.y), end = Offset(length.toPx(), center.y))
    }
}

@Composable
fun AnimatedPanel(
    tip: TipViewState?,
    onTap: (TipViewState) -> Unit,
) {
    // Starting false makes even an already shown tip fade in once the effect runs after first
    // composition.
    val isVisible = remember { mutableStateOf(false) }
    AnimatedVisibility(
        visible = isVisible.value,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // A null tip renders nothing, even while the panel is still fading out.
        if (tip != null) {
            Box(modifier = Modifier.fillMaxWidth().clickable { onTap(tip) })
        }
    }
    // Keyed on isShown, the effect reruns only when that flag changes; a null tip counts as
    // hidden.
    LaunchedEffect(tip?.isShown) {
        isVisible.value = tip?.isShown == true
    }
}

/**
 * Throws IllegalArgumentException, unlike the standard library's checkNotNull, and returns Unit,
 * so callers get no smart cast.
 */
fun checkNotNull(value: Any?, message: String) {
    if (value == null) {
        throw IllegalArgumentException(message)
    }
}

fun checkNotEmpty(value: String?, message: String) {
    // TextUtils.isEmpty is true for both null and a zero-length string, so either throws.
    if (TextUtils.isEmpty(value)) {
        throw IllegalArgumentException(message)
    }
}

fun checkSessionStarted(session: AdSession) {
    if (!session.isStarted) {
        throw IllegalStateException("AdSession is not started")
    }
    // The started check runs first, so a session that was never started reports that even if it is
    // also finished.
    checkSessionNotFinished(session)
}

// Suspends until the lifecycle reaches STARTED; the observer is removed however the wait ends.
suspend fun Lifecycle.awaitStarted() {
    // STARTED or RESUMED returns at once without registering an observer.
    if (currentState >= Lifecycle.State.STARTED) return
    var observer: LifecycleObserver? = null
    try {
        // The observer is kept outside the block so finally removes it whether the wait resumes or
        // is cancelled.
        suspendCancellableCoroutine<Unit> { cont ->
            val startObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    cont.resume(Unit)
                }
            }
            observer = startObserver
            addObserver(startObserver)
        }
    } finally {
        observer?.let { removeObserver(it) }
    }
}

fun checkSessionNotFinished(session: AdSession) {
    if (session.isFinished) {
        throw IllegalStateException("AdSession is finished")
    }
}

// Contrast between [content] and [overlay] drawn with [overlayAlpha] over [base].
fun contrastRatio(overlay: Color, content: Color, base: Color, overlayAlpha: Float): Float {
    // The overlay at overlayAlpha is blended onto base to give the effective background, then
    // content is blended onto that.
    val mixed = overlay.copy(alpha = overlayAlpha).compositeOver(base)
    val lum1 = content.compositeOver(mixed).luminance() + 0.05f
    val lum2 = mixed.luminance() + 0.05f
    // Dividing the larger by the smaller keeps the ratio at least 1 whichever colour is lighter;
    // white on black gives 1.05 / 0.05 = 21.
    return maxOf(lum1, lum2) / minOf(lum1, lum2)
}

// News: every position but the first; Schedule: every fifth position from [firstAdPosition] on.
fun isAdSlot(item: ContentItem?, screen: AdScreen, firstAdPosition: Int): Boolean {
    // Null or any item that is not an AdSlotItem is never an ad slot.
    val adItem = item as? AdSlotItem ?: return false
    val position = adItem.position
    return if (screen is AdScreen.News) {
        position != 0
    } else {
        // With firstAdPosition 3, positions 3, 8 and 13 qualify while 5 and 0 do not; screens
        // other than News and Schedule always give false.
        screen is AdScreen.Schedule && position >= firstAdPosition && (position - firstAdPosition) % 5 == 0
    }
}
