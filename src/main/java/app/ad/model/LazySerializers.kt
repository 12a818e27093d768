/*
 * Java message classes read these static fields; each holds the same function object as the
 * matching CommandDescriptorFactory case, so calling one builds what that case builds.
 */
package app.ad.model

/**
 * The lazy serializer builders the message classes hold (Java reads them as static fields): each hands on to a case
 * of [CommandDescriptorFactory]; MESSAGE is the sealed command serializer, CALENDAR_PARAMS the calendar params map.
 */
object LazySerializers {
    @JvmField val MESSAGE: () -> Any = CommandDescriptorFactory.COMMAND
    @JvmField val CLOSE: () -> Any = CommandDescriptorFactory.CLOSE
    @JvmField val CALENDAR_PARAMS: () -> Any = CommandDescriptorFactory.STRING_PAIR
    @JvmField val EXPOSURE_CHANGE: () -> Any = CommandDescriptorFactory.EXPOSURE_CHANGE
    @JvmField val RESIZE: () -> Any = CommandDescriptorFactory.RESIZE
    @JvmField val UNLOAD: () -> Any = CommandDescriptorFactory.UNLOAD
}
