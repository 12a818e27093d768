/*
 * Builds the top bar's action buttons. Each one places its icon in a 48dp-wide, full-height
 * centered slot. The icon sits inside an IconButton whose ripple comes from
 * LocalActionButtonConfig, and the icon takes its tint from the theme's primary text color.
 * ConditionalBadge uses the same slot to show a progress indicator. The JvmName annotation sets
 * the class name that Java code sees for these top-level functions.
 */
@file:JvmName("TopBarActions")

package app.ui.topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import theme.LocalActionButtonConfig
import androidx.compose.ui.graphics.Color
import app.theme.LocalTheme

@Composable
fun IconWithLabel(
    modifier: Modifier = Modifier,
    painter: ImageVector,
    label: String?,
) {
    // label becomes the content description, and null marks the icon as decorative. The tint is
    // read from LocalTheme at composition time, and its ULong is treated as Compose's packed Color
    // value.
    Icon(
        painter,
        label,
        modifier,
        Color(LocalTheme.current.typography.textPrimary.toULong()),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The ripple inside IconButton reads LocalRippleConfiguration and gets the current
    // LocalActionButtonConfig value.
    CompositionLocalProvider(LocalRippleConfiguration provides LocalActionButtonConfig.current) {
        // When enabled is false, IconButton ignores clicks and shows its disabled look.
        IconButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            content = content,
        )
    }
}

/** Width of one action slot in the top bar, the size of an icon button. */
val TopBarActionWidth = 48.dp

// Fixed-width, full-height slot that hosts a single top bar action.
@Composable
fun TopBarContainer(content: @Composable BoxScope.() -> Unit) {
    // The slot takes the full height of its parent but a fixed width, so actions line up at 48dp
    // steps and content smaller than the slot stays centered.
    Box(
        modifier = Modifier.fillMaxHeight().width(TopBarActionWidth),
        contentAlignment = Alignment.Center,
    ) {
        // The content runs in BoxScope, so a caller can apply align to override the centering.
        content()
    }
}

@Composable
fun BackButton(onBackTap: () -> Unit) {
    TopBarContainer {
        ActionButton(onClick = onBackTap) {
            // The AutoMirrored arrow flips direction in right-to-left layouts.
            IconWithLabel(painter = Icons.AutoMirrored.Filled.ArrowBack, label = null)
        }
    }
}

@Composable
fun ShareButton(onShareTap: () -> Unit) {
    TopBarContainer {
        ActionButton(onClick = onShareTap) {
            IconWithLabel(painter = Icons.Filled.Share, label = null)
        }
    }
}

@Composable
fun ScheduleFilterButton(onScheduleFilterTap: () -> Unit) {
    TopBarContainer {
        ActionButton(onClick = onScheduleFilterTap) {
            IconWithLabel(painter = Icons.Filled.FilterList, label = null)
        }
    }
}

@Composable
fun MenuButton(onMenuTap: () -> Unit) {
    TopBarContainer {
        ActionButton(onClick = onMenuTap) {
            IconWithLabel(painter = Icons.Filled.Menu, label = null)
        }
    }
}

@Composable
fun ConditionalBadge(
    condition: Boolean,
    modifier: Modifier = Modifier,
) {
    // A false condition emits nothing at all, not even an empty slot, so the bar loses this 48dp.
    if (!condition) return
    TopBarContainer {
        // The modifier is applied to the indicator, not to the slot, so it can only size or style
        // within the fixed 48dp box.
        CircularProgressIndicator(modifier = modifier)
    }
}
