/*
 * Draws the game screen from GameViewModel's state: either a placeholder message or a lazy list.
 * In that list each item becomes a period header or a penalty row. Period headers sit on the
 * theme's header background. Penalty rows pair a team logo with the description and end with a
 * divider. All colours come from the current theme colour scheme.
 */
package app.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.container.ContentContainer
import app.gamedetail2.ItemContent
import app.logos.TeamLogo
import app.store.JsonFactory
import app.theme.ThemeProvider
import app.util.AppHelpers

@Composable
fun renderState(viewModel: GameViewModel) {
    // Reading through the delegated property makes each new uiState value recompose this function.
    val uiState by AppHelpers.collectWithLifecycle(viewModel.uiState)

    // Binding the value to a local lets the smart casts below work, which a delegated property
    // would not allow.
    when (val state = uiState) {
        is ResourceMessage -> {
            JsonFactory.MessageText(stringResource(state.messageResource))
        }

        is Content -> ContentContainer {
            renderContent(state)
        }
    }
}

val composableLambdaCache = composableLambdaInstance(
    key = -855744647,
    tracked = false,
    block = ItemContent(6)
)

@Composable
fun renderContent(content: Content) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        renderItems(content)
    }
}

private fun LazyListScope.renderItems(content: Content) {
    // Items have no key, so list position identifies each row. Any item type other than Period or
    // Penalty renders nothing.
    items(content.items) { item ->
        when (item) {
            is Period -> renderPeriod(item)
            is Penalty -> renderPenalty(item, Modifier)
        }
    }
}

@Composable
fun renderPeriod(period: Period) {
    // Background is applied before padding, so the header colour also fills the padded area around
    // the label.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(ThemeProvider.colorScheme.current.backgrounds.header)
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Text(
            text = period.label,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .wrapContentHeight(),
            color = ThemeProvider.colorScheme.current.shapes.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
        )
    }
}

@Composable
fun renderPenalty(
    penalty: Penalty,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The logo width and size are given in sp and converted to dp, so the logo grows with
            // the user's font scale like the text does.
            TeamLogo(
                Modifier
                    .fillMaxHeight()
                    .width(with(LocalDensity.current) { 38.sp.toDp() }),
                penalty.teamShortName,
                penalty.teamLogoResource,
                penalty.teamLogoContentDescription,
                with(LocalDensity.current) { 24.sp.toDp() },
                14.sp,
                FontWeight.SemiBold,
            )
            // A weight with fill set to true takes all width left after the logo, so long
            // descriptions wrap instead of widening the row.
            Text(
                text = penalty.description,
                modifier = Modifier
                    .weight(1f, true)
                    .padding(start = 8.dp),
                color = ThemeProvider.colorScheme.current.shapes.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 17.sp,
            )
        }
        // Every penalty row ends with its own divider; period headers have none.
        HorizontalDivider(color = ThemeProvider.colorScheme.current.divider)
    }
}
