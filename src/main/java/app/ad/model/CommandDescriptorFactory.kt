/*
 * Supplies kotlinx.serialization serializers for the ad command messages through seven predefined
 * function objects, each fixed to one index. Calling an instance runs a when over that index and
 * returns the serializer for it. Singleton messages get an ObjectSerializer built from their name
 * and instance. The two maps get MapSerializer, and COMMAND gets a SealedClassSerializer covering
 * twelve BaseMessage subclasses. The result is typed Any, so callers must cast it to the
 * serializer type they need.
 */
package app.ad.model

import dr.a as ObjectSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
class CommandDescriptorFactory private constructor(private val index: Int) : () -> Any {
    /**
     * Only these constants can exist, since the constructor is private, and their indices match
     * the when branches in invoke.
     */
    companion object {
        val CLOSE = CommandDescriptorFactory(0)
        val COMMAND = CommandDescriptorFactory(1)
        val STRING_PAIR = CommandDescriptorFactory(2)
        val EXPOSURE_CHANGE = CommandDescriptorFactory(3)
        val STRING_AND_ENUM = CommandDescriptorFactory(4)
        val RESIZE = CommandDescriptorFactory(5)
        val UNLOAD = CommandDescriptorFactory(6)
    }

    override fun invoke(): Any {
        // Any index other than 0 to 5 falls to the else branch, so UNLOAD, with index 6, yields
        // the unload serializer.
        return when (index){
                0 -> ObjectSerializer<CloseMessage>("close", CloseMessage.INSTANCE, arrayOf())
                // The two arrays pair up by position, so both must keep the same length and order.
                // For example, the fourth class, ExposureChangeMessage, is encoded by the fourth
                // serializer, the one named exposureChange.
                1 -> SealedClassSerializer(
                    "com.valtator.render.mraid.Command",
                    BaseMessage::class,
                    arrayOf(
                        CloseMessage::class,
                        CreateCalendarEventMessage::class,
                        ExpandMessage::class,
                        ExposureChangeMessage::class,
                        OpenMessage::class,
                        PlayVideoMessage::class,
                        ResizeMessage::class,
                        ExpandPropertiesMessage::class,
                        OrientationPropertiesMessage::class,
                        ResizePropertiesMessage::class,
                        StorePictureMessage::class,
                        UnloadMessage::class
                    ),
                    arrayOf(
                        ObjectSerializer("close", CloseMessage.INSTANCE, arrayOf()),
                        CreateCalendarEventMessageSerializer,
                        ExpandMessageSerializer,
                        ObjectSerializer("exposureChange", ExposureChangeMessage.INSTANCE, arrayOf()),
                        OpenPayloadSerializer,
                        PlayVideoSerializer,
                        ObjectSerializer("resize", ResizeMessage.INSTANCE, arrayOf()),
                        ExpandPropertiesMessageSerializer,
                        OrientationPropertiesMessageSerializer,
                        ResizePropertiesMessageSerializer,
                        StorePictureMessageSerializer,
                        ObjectSerializer("unload", UnloadMessage.INSTANCE, arrayOf())
                    )
                )
                2 -> MapSerializer(String.serializer(), String.serializer())
                3 -> ObjectSerializer<ExposureChangeMessage>("exposureChange", ExposureChangeMessage.INSTANCE, arrayOf())
                // Despite the constant's name, this index yields a String-to-Boolean map
                // serializer, not an enum one.
                4 -> MapSerializer(String.serializer(), Boolean.serializer())
                5 -> ObjectSerializer<ResizeMessage>("resize", ResizeMessage.INSTANCE, arrayOf())
                else -> ObjectSerializer<UnloadMessage>("unload", UnloadMessage.INSTANCE, arrayOf())
            }
    }
}
