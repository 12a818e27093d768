/*
 * A serializable news entry whose fields are all nullable and default to null, so JSON with
 * missing keys still decodes. The date field is converted to an Instant by InstantSerializer.
 */
package com.selterex.domain.model.news

import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model.serial.InstantSerializer

@Serializable
data class NewsItem(
    @SerialName("img")
    val img: String? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("summary")
    val summary: String? = null,
    @SerialName("link")
    val link: String? = null,
    @SerialName("by")
    val by: String? = null,
    @SerialName("date")
    @Serializable(with = InstantSerializer::class)
    val date: Instant? = null,
)
