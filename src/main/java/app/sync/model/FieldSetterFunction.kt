/*
 * Four shared setter objects, each writing one field: PAYLOAD and LEVEL into a SyncEntry, and
 * CONFIG and TIMESTAMP into a FailureResult.
 */
package app.sync.model

import kotlin.jvm.internal.Lambda

private enum class SetterMode {
    PAYLOAD,
    LEVEL,
    CONFIG,
    TIMESTAMP
}

/**
 * The private constructor means the four companion instances are the only ones that exist.
 */
class FieldSetterFunction private constructor(private val mode: SetterMode) : Lambda<Unit>(2),
    Function2<Any?, Any?, Unit> {

    companion object {
        val PAYLOAD_SETTER = FieldSetterFunction(SetterMode.PAYLOAD)
        val LEVEL_SETTER = FieldSetterFunction(SetterMode.LEVEL)
        val CONFIG_SETTER = FieldSetterFunction(SetterMode.CONFIG)
        val TIMESTAMP_SETTER = FieldSetterFunction(SetterMode.TIMESTAMP)
    }

    override fun invoke(thisObj: Any?, value: Any?) {
        when (mode) {
            SetterMode.PAYLOAD -> (thisObj as SyncEntry).payload = value as e5.p_2
            // LEVEL stores the a field of value, not value itself; TIMESTAMP accepts any Number
            // and converts it to Long.
            SetterMode.LEVEL -> (thisObj as SyncEntry).level = (value as m5.a).a
            SetterMode.CONFIG -> (thisObj as FailureResult).settings = value as m5.c_2
            SetterMode.TIMESTAMP -> (thisObj as FailureResult).timeout = (value as Number).toLong()
        }
    }
}
