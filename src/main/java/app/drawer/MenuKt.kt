/*
 * Draws a navigation menu and maps its entries to destinations. MenuScreen collects the view
 * model's state and passes it to the stateless MenuContent. MenuContent draws one MenuItemRow per
 * item, with a tappable footer logo. Each row takes its icon from drawMenuItemIcon, which sends
 * every item to one of two icon helpers sharing the same size and tint. Taps only report the
 * tapped item through onMenuTap, and routeFor separately turns an item into a Route.
 */
package app.drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotInterested
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.StarOutline
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.navigation.Route
import com.selterex.domain.model.app.AppLeague
import app.theme.ThemeProvider

/**
 * The view model defaults to a Hilt-provided instance, so callers usually pass only the selected
 * item and the tap callback. The keyboard hide call below runs on every recomposition, not once.
 */
@Composable
fun MenuScreen(
    viewModel: MenuViewModel = hiltViewModel(),
    selectedMenuItem: MenuItem,
    onMenuTap: (MenuItem) -> Unit
) {
    // Collecting the state flow here makes MenuScreen recompose with each new MenuState.
    val state by viewModel.state.collectAsState()

    // Dismiss the keyboard while the menu is shown
    LocalSoftwareKeyboardController.current?.hide()

    MenuContent(
        state = state,
        selectedMenuItem = selectedMenuItem,
        onMenuTap = onMenuTap
    )
}

/**
 * Stateless: it changes nothing itself, so the highlight moves only when the caller passes a new
 * selectedMenuItem after handling onMenuTap.
 */
@Composable
fun MenuContent(
    state: MenuState,
    selectedMenuItem: MenuItem,
    onMenuTap: (MenuItem) -> Unit
) {
    val uriHandler = LocalUriHandler.current
    val theme = ThemeProvider.current

    // The background comes after systemBarsPadding, so the inset area under the system bars is
    // left unpainted.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .systemBarsPadding()
            .background(theme.onSurface)
            .verticalScroll(rememberScrollState())
    ) {

        Spacer(modifier = Modifier.height(12.dp))

        // Rows are drawn in the order of state.menuItems, and a divider goes above the Settings row
        // wherever it sits in that list.
        state.menuItems.forEach { item ->
            if (item == MenuItem.Settings) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 18.dp, vertical = 2.dp),
                    color = theme.onSurfaceVariant
                )
            }
            // Selection is a plain equality check, so if selectedMenuItem is not in
            // state.menuItems, no row is highlighted.
            MenuItemRow(
                item = item,
                selected = item == selectedMenuItem,
                onClick = { onMenuTap(item) }
            )
        }

        // Holds the place of the remove-ads row when it is not listed
        if (!state.menuItems.contains(MenuItem.RemoveAds)) {
            // The 54.dp matches the fixed MenuItemRow height, so the footer keeps the same
            // position whether or not the remove-ads row is listed.
            Spacer(modifier = Modifier.height(54.dp))
        }

        Spacer(modifier = Modifier.weight(1f))

        Spacer(modifier = Modifier.height(56.dp))

        // Clip comes before clickable, so the ripple is clipped to the pill shape. The vertical
        // padding comes after clickable, so the 12.dp above and below the logo is also tappable. A
        // tap opens an external address through the platform URI handler.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 8.dp)
                .clip(CircleShape)
                .clickable {
                    uriHandler.openUri("https://acme-studio.example")
                }
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.superfan_sports),
                contentDescription = "Acme Studio",
                modifier = Modifier.size(width = 110.dp, height = 37.8.dp)
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
fun MenuItemRow(
    item: MenuItem,
    selected: Boolean,
    onClick: () -> Unit
) {
    val theme = ThemeProvider.current

    // The order matters: the 8.dp padding comes before clip and background, so the highlight pill
    // is inset from the menu edges. Clickable comes last, so its ripple follows the same clipped
    // shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .padding(horizontal = 8.dp)
            .clip(CircleShape)
            .then(
                if (selected) Modifier.background(theme.accent)
                else Modifier
            )
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {

        // This draws an 18.dp inset plus a 24.dp icon, 42.dp wide in total, before the label's own
        // 12.dp start padding.
        item.drawMenuItemIcon()

        // The theme color is stored as a number and read through toULong as Compose's packed Color
        // value.
        Text(
            text = stringResource(item.labelRes),
            modifier = Modifier.padding(start = 12.dp),
            color = Color(theme.typography.textInverse.toULong()),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )

    }
}

/**
 * Teams, Settings and RemoveAds use Material vector icons. Every other item uses a drawable
 * resource.
 */
@Composable
fun MenuItem.drawMenuItemIcon() {
    when (this) {
        MenuItem.Schedule -> {
            drawResourceIcon(R.drawable.menu_games)
        }
        MenuItem.Teams -> drawVectorIcon(
            imageVector = Icons.Filled.StarOutline,
        )
        MenuItem.News -> drawResourceIcon(
            resourceId = R.drawable.menu_news,
        )
        MenuItem.Standings -> drawResourceIcon(
            resourceId = R.drawable.menu_standings,
        )
        MenuItem.StatLeaders -> {
            drawResourceIcon(R.drawable.menu_stats)
        }
        MenuItem.Draft -> drawResourceIcon(R.drawable.menu_draft)
        MenuItem.Settings -> drawVectorIcon(
            imageVector = Icons.Filled.Settings,
        )
        MenuItem.RemoveAds -> drawVectorIcon(
            imageVector = Icons.Filled.NotInterested,
        )
    }
}

/**
 * This uses the same padding, size and tint as drawResourceIcon, so vector and drawable icons line
 * up in the row.
 */
@Composable
fun drawVectorIcon(imageVector: ImageVector) {
    val theme = ThemeProvider.current
    Icon(
        imageVector = imageVector,
        contentDescription = "",
        modifier = Modifier.run {
            padding(start = 18.dp).size(24.dp)
        },
        tint = Color(theme.ripple.secondary.toULong())
    )
}

/**
 * Counterpart of drawVectorIcon for drawable resource ids. Keep the two in step when changing icon
 * layout.
 */
@Composable
fun drawResourceIcon(resourceId: Int) {
    val theme = ThemeProvider.current
    Icon(
        painter = painterResource(resourceId),
        contentDescription = "",
        modifier = Modifier.run {
            padding(start = 18.dp).size(24.dp)
        },
        tint = Color(theme.ripple.secondary.toULong())
    )
}

/**
 * The when expression has no else branch, so adding a MenuItem case fails to compile until it is
 * mapped here.
 */
fun MenuItem.routeFor(): Route {
    return when (this) {
        MenuItem.Schedule -> Route.Screen.Schedule
        // Teams opens its list with showBackButton set to false.
        MenuItem.Teams -> Route.Screen.TeamList(showBackButton = false)
        MenuItem.News -> Route.Screen.News
        MenuItem.Standings -> Route.Screen.Standings
        MenuItem.StatLeaders -> Route.Screen.StatLeaders
        // Draft is fixed to the NFL league id from AppLeague.
        MenuItem.Draft -> Route.Screen.Draft(leagueId = AppLeague.NFL.id)
        MenuItem.Settings -> Route.Screen.Settings
        // RemoveAds is the only item that maps to a Route.Sheet instead of a Route.Screen.
        MenuItem.RemoveAds -> Route.Sheet.RemoveAds
    }
}
