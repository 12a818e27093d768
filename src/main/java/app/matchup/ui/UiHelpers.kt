/*
 * Provides Compose building blocks, color schemes and some non-UI helpers. TeamInfoRow lays out a
 * weighted period label followed by two TeamLogo calls, and each TeamLogo hands its data to
 * UriResolver at a fixed size. ContentContainer leaves all measuring to ContentMeasurePolicy. The
 * two scheme builders take primary and secondary colors from the caller and fix the other roles.
 * buildCharTree groups entries recursively by character position into a tree, and reportVastError
 * turns an error number into a name and code before handing them to send with the ad's error URLs.
 */
package app.matchup.ui

import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bradevan.Period
import layouts.ContentMeasurePolicy
import macros.VastMacro
import node.CharNode
import app.theme.ThemeProvider
import tree.CharTree
import ad.companion.VastDocument

/** Row with the period label followed by the away and home team logos. */
@Composable
fun TeamInfoRow(period: Period, modifier: Modifier = Modifier) {
    // The label's weight of 1f takes all width the two logos leave over, so the logos sit at the
    // row's end edge whatever the label length.
    Row(
        modifier = modifier.fillMaxWidth().wrapContentHeight()
            .background(ThemeProvider.colorScheme.current.ripple.surface)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            period.label,
            modifier = Modifier.weight(1f),
            color = ThemeProvider.colorScheme.current.shapes.tertiary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
        )

        // The away logo comes first and gets 6.dp horizontal padding, which also spaces it from
        // the label and from the home logo; the home logo has no padding.
        TeamLogo(
            modifier = Modifier.padding(horizontal = 6.dp),
            logoResource = period.awayLogoResource,
            teamName = period.awayShortName,
            teamContentDescription = period.awayLogoContentDescription,
        )
        TeamLogo(
            modifier = Modifier,
            logoResource = period.homeLogoResource,
            teamName = period.homeShortName,
            teamContentDescription = period.homeLogoContentDescription,
        )
    }
}

/** Lays out [content] with [ContentMeasurePolicy]. */
@Composable
fun ContentContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // remember returns the same policy object on every recomposition, so Layout always receives an
    // unchanged measure policy.
    val measurePolicy = remember { ContentMeasurePolicy }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

/** Team logo at a fixed 32.dp size. */
@Composable
fun TeamLogo(
    modifier: Modifier,
    logoResource: Int?,
    teamName: String?,
    teamContentDescription: String,
) {
    // A null logoResource or teamName is forwarded unchanged; how it is shown is left to
    // UriResolver.
    UriResolver(
        modifier.size(32.dp),
        teamName,
        logoResource,
        teamContentDescription,
        16,
        12.sp,
    )
}

/**
 * Builds a snapshot of the whole field for an input method: offsets span the full text from 0 to
 * its length, and the selection is copied as it is.
 */
internal fun TextFieldValue.toExtractedText(): ExtractedText =
    ExtractedText().also {
        it.text = text
        it.startOffset = 0
        it.partialEndOffset = text.length
        // A partialStartOffset of -1 marks the text as the complete content rather than a changed
        // range.
        it.partialStartOffset = -1
        it.selectionStart = selection.start
        it.selectionEnd = selection.end
        // Only text without a newline is flagged single-line, so "abcd" gets FLAG_SINGLE_LINE and
        // "ab\ncd" gets flags 0.
        it.flags = if ('\n' !in text) ExtractedText.FLAG_SINGLE_LINE else 0
    }

/**
 * Only primary and secondary vary per call. primaryContainer is primary at 90% alpha, every other
 * listed role is fixed, and roles that are not listed keep the darkColorScheme defaults.
 */
fun appDarkColorScheme(primary: Color, secondary: Color): ColorScheme = darkColorScheme(
    primary = primary,
    onPrimary = Color(0xFFCACACA),
    primaryContainer = primary.copy(alpha = 0.9f),
    secondary = secondary,
    onSecondary = Color(0xFFA0A0A0),
    secondaryContainer = Color.Black.copy(alpha = 0.9f),
    onSecondaryContainer = Color(0xFF2F2F2F),
    onTertiary = Color(0xFF808080),
    background = Color(0xFF121212),
    onBackground = Color.White,
    surface = Color(0xFF121212),
    onSurface = Color.White,
    surfaceVariant = Color.White.copy(alpha = 0.7f),
    error = Color(0xFFDA6E0F),
    onError = Color.Black,
)

/**
 * Light counterpart built the same way: primaryContainer again derives from primary at 90% alpha,
 * and roles that are not listed keep the lightColorScheme defaults.
 */
fun appLightColorScheme(primary: Color, secondary: Color): ColorScheme = lightColorScheme(
    primary = primary,
    onPrimary = Color(0xFF25282D),
    primaryContainer = primary.copy(alpha = 0.9f),
    secondary = secondary,
    onSecondary = Color(0xFF515762),
    secondaryContainer = Color(0xFFF0F0F0).copy(alpha = 0.9f),
    onSecondaryContainer = Color(0xFFF0F0F0),
    onTertiary = Color(0xFFA0A0A0),
    background = Color.White,
    onBackground = Color.Black,
    surface = Color.White,
    onSurface = Color.Black,
    surfaceVariant = Color.White.copy(alpha = 0.7f),
    error = Color(0xFFEC862D),
    onError = Color.White,
)

/**
 * Builds a [CharTree] from the entries of [from]. [lengthOf] gives the number of characters of an
 * entry and [charAt] the character of an entry at a position. Throws if [from] is empty or holds
 * an entry of length zero.
 */
fun <T> buildCharTree(
    from: List<T>,
    lengthOf: (T) -> Int,
    charAt: (T, Int) -> Char,
): CharTree<T> {
    // maxByOrNull yields null only for an empty list, which becomes the NoSuchElementException, so
    // an empty list fails before the empty-entry check runs.
    val longest = from.maxByOrNull(lengthOf)
        ?: throw NoSuchElementException("Unable to build char tree from an empty list")
    val maxLength = lengthOf(longest)
    // A zero-length entry would still be grouped by charAt at position 0, then land in no node's
    // values or children, so it is rejected up front.
    require(from.none { lengthOf(it) == 0 }) { "There should be no empty entries" }

    val parentList = ArrayList<CharNode<T>>()
    buildCharNodes(parentList, from, 0, lengthOf, charAt)
    parentList.trimToSize()
    return CharTree(CharNode('\u0000', emptyList(), parentList))
}

/**
 * Groups [list] by the character at position [digit] and adds one node per group to [parentList].
 * Entries ending right after this position become the node's values, longer ones its children.
 */
fun <T> buildCharNodes(
    parentList: ArrayList<CharNode<T>>,
    list: List<T>,
    digit: Int,
    lengthOf: (T) -> Int,
    charAt: (T, Int) -> Char,
) {

    // groupBy keeps groups in order of first appearance, so siblings follow input order. Example
    // at digit 0 for "a", "ab", "b": the groups are 'a' with [a, ab] and 'b' with [b]. Node 'a'
    // gets value a and, from [ab] at digit 1, a child 'b' holding ab. Node 'b' gets value b and no
    // children.
    list
        .groupBy { charAt(it, digit) }
        .forEach { (char, group) ->

            val nextDigit = digit + 1
            val currentChildren = ArrayList<CharNode<T>>()
            // Only entries longer than nextDigit go deeper, so each level gets a shorter list. The
            // recursion ends on an empty list, for which groupBy yields no groups.
            buildCharNodes(currentChildren, group.filter { lengthOf(it) > nextDigit },
                nextDigit, lengthOf, charAt)

            currentChildren.trimToSize()
            parentList.add(
                CharNode(
                    char,
                    group.filter { lengthOf(it) == nextDigit },
                    currentChildren,
                )
            )
        }
}

fun Modifier.withShape(shape: Shape): Modifier = clip(shape)

fun Modifier.withDefaultLayer(): Modifier = clipToBounds()

/** Passes the VAST error name and code for [error] to [send] together with the ad's error URLs. */
fun reportVastError(document: VastDocument, error: Int) {
    // When the document has no ad, nothing is sent and the error is dropped.
    val ad = document.ad
    if (ad != null) {
        // Error URLs are taken from the ad's inLine part only.
        val urls = ad.inLine.errorUrls
        // The same number selects both the name here and the code below; any value outside 1 to 17
        // throws before anything is sent.
        val errorName = when (error) {
            1 -> "unknown"
            2 -> "xmlParsingError"
            3 -> "vastValidationError"
            4 -> "vastVersionNotSupported"
            5 -> "traffickingError"
            6 -> "playerExpectsDifferentLinearity"
            7 -> "playerExpectsDifferentDuration"
            8 -> "playerExpectsDifferentSize"
            9 -> "wrapperLimit"
            10 -> "adLoadTimeout"
            11 -> "generalLinearError"
            12 -> "mediaFileNotFound"
            13 -> "mediaFileTimeout"
            14 -> "supportedMediaFileNotFound"
            15 -> "mediaFileCantBePlayed"
            16 -> "cantFetchCompanionResource"
            17 -> "supportedCompanionResourceNotFound"
            else -> throw NullPointerException()
        }
        // Example: error 12 gives the name "mediaFileNotFound" and the code 401, and error 1 gives
        // "unknown" and 900.
        val errorCode = when (error) {
            1 -> 900
            2 -> 100
            3 -> 101
            4 -> 102
            5 -> 200
            6 -> 201
            7 -> 202
            8 -> 203
            9 -> 302
            10 -> 304
            11 -> 400
            12 -> 401
            13 -> 402
            14 -> 403
            15 -> 405
            16 -> 603
            17 -> 604
            else -> throw NullPointerException()
        }
        // The code travels as a string under the VastMacro.errorCode key, for example "401".
        val macros = mapOf(VastMacro.errorCode to errorCode.toString())
        // The map added to the empty map holds only the errorCode entry, and send receives it
        // together with the URLs and the error name.
        send(emptyMap<VastMacro, String>() + macros, urls, errorName)
    }
}
