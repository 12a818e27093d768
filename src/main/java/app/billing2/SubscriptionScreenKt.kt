/*
 * Renders a remove-ads subscription paywall with Jetpack Compose and connects it to a view model.
 * PaywallHost collects the view model's state, message and progress flows, passes the state into
 * SubscriptionPaywall as plain values, and routes each tap back to a view model method, handing
 * over the current Activity for the calls that take one. SubscriptionPaywall lays out the offer,
 * price, dismiss and restore links and a legal paragraph. ClickableLinkText makes the link inside
 * that paragraph tappable by turning a tap position into a character offset. A dialog is drawn
 * over the paywall while a message is pending or an operation is in progress.
 */
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)

package app.billing2

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.AppDialog
import app.ui.RoundedButton
import app.util.collectWithLifecycle
import com.scores.schedule.stats.football.nfl.R

/**
 * Works like BasicText but passes the character offset of each tap to onClick, so callers can
 * match that offset against annotations in the text.
 */
@Composable
fun ClickableLinkText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit
) {
    // Holds the latest layout so the tap handler, which runs outside composition, can map a
    // position to an offset. It stays null until the first layout pass, and taps before then are
    // ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Reports the character offset under the tap once the text has been laid out.
    val pressIndicator = Modifier.pointerInput(onClick) {
        // Because pointerInput is keyed on onClick, a new callback restarts this detector instead
        // of leaving it calling an old lambda.
        detectTapGestures { position ->
            layoutResult.value?.let { result ->
                onClick(result.getOffsetForPosition(position))
            }
        }
    }

    // The layout is stored before the caller's onTextLayout runs, so both see the same result and
    // later taps use the newest text geometry.
    BasicText(
        text = text,
        modifier = modifier.then(pressIndicator),
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        }
    )
}

/**
 * Stateless layout: it reads only the given state and reports every tap through the callbacks,
 * leaving all billing work to the caller.
 */
@Composable
fun SubscriptionPaywall(
    state: RemoveAdsState,
    onSubscribeTap: () -> Unit,
    onRestoreTap: () -> Unit,
    onManageSubscriptionsTap: () -> Unit,
    onDismiss: () -> Unit
) {
    val density = LocalDensity.current
    // Measured height of the box in dp, where 0.dp means it has not been measured yet.
    val contentHeight = remember { mutableStateOf(0.dp) }

    // The background image is only painted once the content height is known.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(state.backgroundColor, RectangleShape)
            .then(
                if (contentHeight.value > 0.dp) {
                    // Once measured, the box is pinned to its own height, so the cropped
                    // background image fills the content area instead of the image setting the box
                    // size. The next pass measures the same height and writes an equal value, so
                    // the state stops changing.
                    Modifier
                        .height(contentHeight.value)
                        .paint(painterResource(R.drawable.zebra), contentScale = ContentScale.Crop)
                } else {
                    // On the first pass the box sizes to its content alone, and that height is
                    // then reused for the image.
                    Modifier.wrapContentHeight()
                }
            )
            .onGloballyPositioned { coordinates ->
                contentHeight.value = with(density) { coordinates.size.height.toDp() }
            }
            .navigationBarsPadding()
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = "Remove Ads Subscription",
                modifier = Modifier.padding(bottom = 24.dp).wrapContentSize(),
                color = Color.White,
                fontSize = 21.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "Removes all advertisements in this app",
                modifier = Modifier.padding(bottom = 6.dp),
                color = Color.White,
                fontSize = 17.sp
            )
            // Joins the two strings with spaces, so a price of "1.99" and a period of "per month"
            // read as "Only 1.99 per month".
            Text(
                text = "Only ${state.price} ${state.period}",
                modifier = Modifier,
                color = Color.White,
                fontSize = 19.sp,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Bold
            )
            RoundedButton(
                modifier = Modifier.padding(top = 24.dp),
                text = "    Subscribe    ",
                onClick = onSubscribeTap,
                fontSize = 17.sp
            )

            // The outer padding spaces the link from its neighbours and is not tappable. The inner
            // padding comes after clickable, so it enlarges the touch target around the text.
            Text(
                text = "No Thanks",
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 12.dp)
                    .clickable { onDismiss() }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = Color.White.copy(alpha = 0.9f),
                fontSize = 16.sp,
                textDecoration = TextDecoration.Underline
            )

            HorizontalDivider(color = Color.White.copy(alpha = 0.6f))

            Text(
                text = "Already Subscribed?",
                modifier = Modifier.padding(top = 18.dp, bottom = 6.dp),
                color = Color.White.copy(alpha = 0.9f),
                fontSize = 16.sp
            )

            Text(
                text = "Restore Subscription",
                modifier = Modifier.clickable { onRestoreTap() },
                color = Color.White.copy(alpha = 0.9f),
                fontSize = 16.sp,
                textDecoration = TextDecoration.Underline
            )

            Spacer(Modifier.height(32.dp))

            Image(
                painter = painterResource(R.drawable.superfan_sports_logo_on_dark),
                contentDescription = "Acme Studio",
                modifier = Modifier.size(110.dp, 37.8.dp)
            )

            Spacer(Modifier.height(18.dp))

            // Only the link phrase carries the "link" annotation. The underline style is nested
            // inside the muted 12sp style, so the link keeps that colour and size.
            val linkText = buildAnnotatedString {
                withStyle(SpanStyle(color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)) {
                    append("By clicking \"Subscribe\" you are enrolling in automatic payments, processed via Google Play, that will continue until you cancel. You can cancel anytime in ")
                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                        withAnnotation("link", "annotation") {
                            append("Subscriptions on Google Play")
                        }
                    }
                    append(". The cancellation will be effective at the end of the billing period; no refunds or credits for partial months or years. This subscription is not required to use the app.")
                }
            }

            // getStringAnnotations is called with start and end both equal to the tap offset, so
            // it returns only annotations covering that character. On the onClick path,
            // subscription management therefore opens only for taps on the annotated phrase.
            ClickableLinkText(
                text = linkText,
                modifier = Modifier
                    .clickable { onManageSubscriptionsTap() }
                    .padding(top = 12.dp),
                onClick = { offset ->
                    linkText.getStringAnnotations("link", offset, offset)
                        .firstOrNull()
                        ?.let { onManageSubscriptionsTap() }
                }
            )
        }
    }
}

/**
 * Connects the paywall to RemoveAdsViewModel. It closes the paywall once a subscription is active
 * and overlays dialogs for messages and progress.
 */
@Composable
fun PaywallHost(
    viewModel: RemoveAdsViewModel = hiltViewModel(),
    onDismiss: () -> Unit
) {
    // Each flow is collected with the lifecycle, so this composable recomposes whenever the view
    // model publishes a new value.
    val state = collectWithLifecycle(viewModel.state).value
    val errorRes = collectWithLifecycle(viewModel.messageRes).value
    val inProgress = collectWithLifecycle(viewModel.inProgress).value

    // Keyed on isSubscribed, so the effect reruns only when that value changes. Null and false
    // leave the paywall open, and only true calls onDismiss.
    LaunchedEffect(state.isSubscribed) {
        if (state.isSubscribed == true) onDismiss()
    }

    // The cast throws if this composable is hosted outside an Activity. The subscribe and manage
    // calls receive this Activity.
    val context = LocalContext.current as Activity

    SubscriptionPaywall(
        state = state,
        onSubscribeTap = { viewModel.onSubscribeTap(context) },
        onRestoreTap = viewModel::onRestoreTap,
        onManageSubscriptionsTap = { viewModel.onManageSubscriptionsTap(context) },
        onDismiss = onDismiss
    )

    // A pending message takes precedence over the progress dialog. Dismissing either dialog
    // notifies the view model through that dialog's own callback.
    if (errorRes != null) {
        AppDialog(null, { Text(text = stringResource(errorRes)) }, { viewModel.onMessageShown() })
    } else if (inProgress) {
        AppDialog(null, { CircularProgressIndicator() }, { viewModel.onProgressDismissed() })
    }
}
