/*
 * Draws a centred, padded message in the theme's secondary text colour, taken from either a string
 * resource or a plain string. Both overloads resolve their modifier with orDefault, hand the
 * result to both the restart lambda and the body, and share EmptyMessageText for the drawing.
 */
package com.selterex.app.compose.component.empty

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selterex.app.compose.component.orDefault
import com.selterex.app.compose.component.restartable
import com.selterex.app.compose.theme.ThemeLocals

/*
 * The other generation's empty-list message, in the compiled form its restart lambdas call
 * (explicit composer, changed flags, default mask: bit 1 = the modifier left at its default).
 * No file held its body: the message centred in the space it is given, in the secondary text
 * colour, as the program's EmptyMessage draws it.
 */

/** The message of a string resource. */
fun EmptyText(resource: Int, modifier: Modifier?, composer: Composer, changed: Int, defaultFlags: Int) =
    composer.restartable(-1453119208, EmptyTextLambda1(resource, modifier.orDefault(defaultFlags, 2), changed, defaultFlags)) {
        // A set 2 bit in defaultFlags, or a null modifier, yields a plain Modifier; for example,
        // defaultFlags 2 ignores any modifier passed in.
        EmptyMessageText(stringResource(resource), modifier.orDefault(defaultFlags, 2))
    }

/** The message of a text. */
fun EmptyText(text: String, modifier: Modifier?, composer: Composer, changed: Int, defaultFlags: Int) =
    composer.restartable(-1453119207, EmptyTextLambda3(changed, defaultFlags, modifier.orDefault(defaultFlags, 2), text)) {
        EmptyMessageText(text, modifier.orDefault(defaultFlags, 2))
    }

@androidx.compose.runtime.Composable
private fun EmptyMessageText(text: String, modifier: Modifier) {
    // fillMaxSize comes before padding, so the box takes all the space it is given and keeps 24 dp
    // clear inside every edge, with the text centred in what remains.
    Box(modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Text(text, color = ThemeLocals.colors.current.text.secondary, textAlign = TextAlign.Center)
    }
}
