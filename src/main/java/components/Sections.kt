/*
 * Two layout slots for a page. HeaderSection puts its content in a Box that fills the space it is
 * given, so the content positions itself with BoxScope alignment. ContentSection stacks its
 * content vertically in a full-width column.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A page's header area: its content fills the header and places itself in it (the draft pick's headshot and lines). */
@Composable
fun HeaderSection(content: @Composable BoxScope.() -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), content = content)
}

/** A page's body under its header: the content in a full-width padded column (the draft pick's summary). */
@Composable
fun ContentSection(content: @Composable ColumnScope.() -> Unit) {
    // The padding comes after fillMaxWidth, so it sits inside the full width: on a 360 dp wide
    // screen the content gets 328 dp.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), content = content)
}
