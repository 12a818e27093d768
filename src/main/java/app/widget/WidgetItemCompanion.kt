/*
 * Builds the sealed serializer for WidgetItem, pairing WidgetGame and WidgetMore with their
 * serializers by position. Each subclass is tagged by its descriptor's serial name, such as
 * "more".
 */
package app.widget

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object WidgetItemCompanion {
    // Polymorphic serializer over the widget item subclasses
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<WidgetItem> = SealedClassSerializer(
        "com.selterex.app.widget.WidgetState.WidgetItem",
        WidgetItem::class,
        arrayOf(WidgetGame::class, WidgetMore::class),
        arrayOf(WidgetGameSerializer, WidgetMoreSerializer),
    )
}
