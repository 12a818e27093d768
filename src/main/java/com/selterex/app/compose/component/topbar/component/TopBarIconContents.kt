/*
 * Holds the four top bar icon contents as ready-made functions taking a composer and a changed
 * flag, each built once when the object is first loaded. Every field comes from the one private
 * builder, which wraps a call to TopBarIcon with that icon's modifier, vector and description, so
 * callers share one lambda instance rather than building one per composition.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Tune
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2

/**
 * The icons the bar's buttons show (the contents the icon button bodies hand to TopBarIconButton):
 * the menu (26dp), the back arrow, the filter (the tune icon turned a quarter, 22dp) and share
 * (19dp), as TopBarIconLambda1-4 build them (their vector caches are R8-merged into other classes:
 * the same Material icons are taken from the icons library).
 */
object TopBarIconContents {
    @JvmField
    val menuIcon: Function2<Composer, Int, Unit> = icon(Modifier.size(26.dp), Icons.Filled.Menu, "Menu", 0)

    /**
     * The back arrow alone passes a null modifier and 1 as the last argument, so no size is set
     * here.
     */
    @JvmField
    val backIcon: Function2<Composer, Int, Unit> = icon(null, Icons.AutoMirrored.Filled.ArrowBack, "Back", 1)

    /**
     * Rotation comes before sizing, so the tune glyph is turned 90 degrees within its 22dp box.
     */
    @JvmField
    val filterIcon: Function2<Composer, Int, Unit> = icon(Modifier.rotate(90f).size(22.dp), Icons.Filled.Tune, "Filter", 0)

    @JvmField
    val shareIcon: Function2<Composer, Int, Unit> = icon(Modifier.size(19.dp), Icons.Filled.Share, "Share", 0)

    /**
     * The incoming changed flag is dropped, so every call passes the same fixed flag and the last
     * argument chosen at construction.
     */
    @Suppress("UNCHECKED_CAST")
    private fun icon(modifier: Modifier?, vector: ImageVector, description: String, default: Int): Function2<Composer, Int, Unit> =
        { composer: Composer, _: Int -> TopBarIcon(modifier, vector, description, composer, 384, default) } as Function2<Composer, Int, Unit>
}
