/*
 * Converts NotificationRequest to and from a JSON object keyed t, d and n. fromJson collects each
 * value into a local variable, then builds the request. toJson writes all three keys. The
 * notifications list is handled by a List<NotificationItem> adapter obtained from the Moshi
 * instance.
 */
package com.selterex.domain.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("t", "d", "n")

  private val tokenAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "token",
  )

  private val debugIdAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(),
      "debugId",
  )

  /**
   * A parameterized List type is built so that Moshi returns a list adapter for NotificationItem
   * elements.
   */
  private val notificationsAdapter: JsonAdapter<List<NotificationItem>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, NotificationItem::class.java),
      emptySet(),
      "notifications",
  )

  /**
   * token and notifications are required. An explicit null throws unexpectedNull while reading,
   * and a missing key throws missingProperty at construction. debugId may be null or absent.
   */
  override fun fromJson(reader: JsonReader): NotificationRequest {
    var token: String? = null
    var notifications: List<NotificationItem>? = null
    var debugId: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      val index = reader.selectName(options)
      when (index) {
        -1 -> { reader.skipName(); reader.skipValue() }
        0 -> token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "t", reader)
        1 -> debugId = debugIdAdapter.fromJson(reader)
        2 -> notifications = notificationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notifications", "n", reader)
      }
    }

    reader.endObject()

    return NotificationRequest(
        token = token ?: throw Util.missingProperty("token", "t", reader),
        debugId = debugId,
        notifications = notifications ?: throw Util.missingProperty("notifications", "n", reader),
    )
  }

  /**
   * A null request throws here. Wrap the adapter in nullSafe() to write nulls.
   */
  override fun toJson(writer: JsonWriter, value_: NotificationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("t")
    tokenAdapter.toJson(writer, value_.token)
    writer.name("d")
    debugIdAdapter.toJson(writer, value_.debugId)
    writer.name("n")
    notificationsAdapter.toJson(writer, value_.notifications)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NotificationRequest)"
}
