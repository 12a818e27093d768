/*
 * Draws a single-line search field between a search icon and a clear button, showing state.search
 * and reporting each edit through onSearch. The field keeps no text of its own, so typing only
 * appears once the caller turns the onSearch value into a new SearchState. Nothing is drawn while
 * state is null.
 */
package search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeProvider

@Composable
fun SearchBar(
    state: SearchState?,
    modifier: Color = ThemeProvider.colorScheme.current.onSurface,
    onSearch: (String) -> Unit
) {
    if (state == null) {
        return
    }
    // Modifier order matters here. The first background fills the whole strip. IntrinsicSize.Min
    // makes the row as tall as its children's minimum intrinsic height, so the fillMaxHeight boxes
    // match the text field. Because padding comes before the CircleShape background, the pill sits
    // 12dp in from the sides and 6dp from the top and bottom.
    Row(
        modifier = Modifier
            .background(modifier, RectangleShape)
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .background(ThemeProvider.colorScheme.current.onSurfaceVariant, CircleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.fillMaxHeight().width(32.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = "search",
                modifier = Modifier.padding(horizontal = 2.dp).size(22.dp),
                tint = Color(ThemeProvider.colorScheme.current.typography.textHint.toULong())
            )
        }
        // weight(1f) gives the field the width the two 32dp boxes leave: on a 360dp-wide screen,
        // 360 - 24 padding - 64 = 272dp.
        BasicTextField(
            value = state.search,
            onValueChange = onSearch,
            modifier = Modifier.padding(vertical = 8.dp).weight(1f),
            textStyle = TextStyle(
                color = Color(ThemeProvider.colorScheme.current.typography.textInverse.toULong()),
                fontSize = 16.sp
            ),
            keyboardOptions = KeyboardOptions(),
            singleLine = true,
            cursorBrush = SolidColor(Color(ThemeProvider.colorScheme.current.typography.textInverse.toULong())),
            decorationBox = { innerTextField -> innerTextField() }
        )
        // This box keeps its 32dp width even when the button is hidden, so the field does not
        // change width as text comes and goes.
        Box(
            modifier = Modifier.fillMaxHeight().width(32.dp),
            contentAlignment = Alignment.Center
        ) {
            // The clear button only shows while there is search text.
            if (state.search.isNotBlank()) {
                // Whitespace-only text counts as blank and hides the button too; clicking sends an
                // empty string through onSearch.
                IconButton(
                    onClick = { onSearch("") },
                    modifier = Modifier.size(20.dp)
                ) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }
}
