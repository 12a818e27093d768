/*
 * Fills a box with one line of text for the remove-ads offer: the bold title, then the price and
 * the period. The line is inset 12 dp from the start and centred vertically, and with(p1) supplies
 * BoxScope for Modifier.align.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selterex.app.compose.theme.ThemeLocals

internal class SettingsRemoveAdsRowBoxContent(private val state: SettingsRemoveAdsItem) :
    Function3<BoxScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        with(p1) {
            Text(
                text =
                    buildAnnotatedString {
                        val titleColor =
                            ThemeLocals.colors.current.text.highlight
                        // The span overrides colour and weight only for the title. Everything
                        // appended after it falls back to the Text's primary colour, 13.5 sp size
                        // and Medium weight.
                        withStyle(SpanStyle(color = titleColor, fontWeight = FontWeight.Bold)) {
                            append(state.title)
                        }
                        // Two spaces separate the title from the price, and one space separates
                        // the price from the period. For example, title "Remove ads", price "1.99"
                        // and period "month" give "Remove ads  1.99 month".
                        append("  " + state.price + " " + state.period)
                    },
                modifier =
                    Modifier.then(Modifier.padding(start = 12.dp)).then(
                        Modifier.align(Alignment.CenterStart)
                    ),
                color = ThemeLocals.colors.current.text.primary,
                fontSize = 13.5.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
