package com.selterex.data.serialization.adapter

import kotlinx.serialization.SerialName

/**
 * An enum constant's value on the wire for the Moshi adapters here: its @SerialName (the models name it once, for
 * kotlinx); null for a constant without one (Unknown).
 */
internal val Enum<*>.key: String?
    get() = javaClass.getField(name).getAnnotation(SerialName::class.java)?.value
