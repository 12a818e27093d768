/*
 * Holds everything the scores widget draws as an immutable value with a default for every field.
 * The secondary constructor rebuilds a state from decoded values plus the bit mask seen1: 1 is
 * title, 2 refreshText, 4 emptyGamesText, 8 items, 16 showBottomStatus, 32 nightMode, 64 colorLong
 * and 128 lightColorLong. With seen1 = 9, only title and items come from the input, and every
 * other field takes the primary constructor's default. If a bit is set for a non-null field whose
 * value is null, the !! throws a NullPointerException. The companion's serializer array follows
 * the same field order.
 */
package app.widget

import androidx.compose.ui.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * What the scores widget shows: its title and refresh line, the games (and a "more" row), and its colors.
 * Stored by [WidgetFileProvider] through [WidgetStateSerializer2].
 */
@Serializable(with = WidgetStateSerializer2::class)
data class WidgetState(
    val title: String = "Example Scoreboard",
    val refreshText: String = "",
    val emptyGamesText: String = "Loading",
    val items: List<WidgetItem> = emptyList(),
    val showBottomStatus: Boolean = false,
    val nightMode: Boolean = false,
    val colorLong: ULong = Colors.colorBlack.value,
    val lightColorLong: ULong? = Colors.colorBlack.copy(alpha = 0.65f).value,
) {
    /**
     * The deserializing constructor: a field whose bit in [seen1] is clear takes its default.
     */
    constructor(
        seen1: Int,
        title: String?,
        refreshText: String?,
        emptyGamesText: String?,
        items: List<WidgetItem>?,
        showBottomStatus: Boolean,
        nightMode: Boolean,
        colorLong: ULong?,
        lightColorLong: ULong?,
    ) : this(
        title = if (seen1 and 1 != 0) title!! else "Example Scoreboard",
        refreshText = if (seen1 and 2 != 0) refreshText!! else "",
        emptyGamesText = if (seen1 and 4 != 0) emptyGamesText!! else "Loading",
        items = if (seen1 and 8 != 0) items!! else emptyList(),
        showBottomStatus = if (seen1 and 16 != 0) showBottomStatus else false,
        nightMode = if (seen1 and 32 != 0) nightMode else false,
        colorLong = if (seen1 and 64 != 0) colorLong!! else Colors.colorBlack.value,
        lightColorLong = if (seen1 and 128 != 0) lightColorLong else Colors.colorBlack.copy(alpha = 0.65f).value,
    )

    /**
     * Each serializer is built lazily on first read. Index i must match field i of the
     * constructor, so reordering fields means reordering this array too.
     */
    companion object {
        /** Serializers of the eight elements, in descriptor order. */
        @Suppress("ObjectPropertyName")
        val `$childSerializers`: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { ListSerializer(WidgetItemCompanion.serializer()) },
            lazy { Boolean.serializer() },
            lazy { Boolean.serializer() },
            lazy { ULong.serializer() },
            lazy { ULong.serializer().nullable },
        )
    }
}

/**
 * One team's line in a widget game.
 */
@Serializable(with = WidgetTeamSerializer::class)
data class WidgetTeam(
    val name: String,
    val shortName: String,
    val logoResource: Int? = null,
    val rank: String? = null,
    val seed: String? = null,
    val record: String? = null,
    val score: Int? = null,
    val favorite: Boolean = false,
    val possession: Boolean = false,
    val won: Boolean = false,
)

/** A row of the widget's list: a game or the "more" row. */
typealias WidgetItem = Widget

internal val WidgetGameSerializer: KSerializer<WidgetGame> = WidgetGame.serializer()

/** The widget's fixed colors. */
internal object Colors {
    // Default text color: colorLong holds its packed value, and lightColorLong holds the same
    // black at alpha 0.65.
    val colorBlack: Color = Color.Black
}
