/*
 * Keeps each placed widget's state in its own JSON file and gives Glance a DataStore over it.
 * getDataStore creates at most one DataStore per file key and caches it in stores, because
 * DataStore allows only one active instance per file. getLocation names that file, and the store
 * opens it lazily through produceFile. StateSerializer converts between bytes and WidgetState
 * using WidgetStateSerializer2 and the shared Json.
 */
package app.widget

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Where each placed widget's [WidgetState] is kept: one JSON file per widget, written through
 * [WidgetStateSerializer2]. A file that can't be read gives the default state.
 */
object WidgetFileProvider : GlanceStateDefinition<WidgetState> {
    /**
     * Unknown keys are skipped, so a file holding fields this state lacks still decodes instead of
     * falling back to the default.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val stores = ConcurrentHashMap<String, DataStore<WidgetState>>()

    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<WidgetState> =
        stores.getOrPut(fileKey) {
            DataStoreFactory.create(serializer = StateSerializer, produceFile = { getLocation(context, fileKey) })
        }

    override fun getLocation(context: Context, fileKey: String): File =
        context.applicationContext.dataStoreFile("scores_widget_$fileKey")

    private object StateSerializer : Serializer<WidgetState> {
        override val defaultValue: WidgetState = WidgetState()

        // The whole stream is read and decoded as UTF-8 text. Only a SerializationException falls
        // back to the default, so an I/O error still reaches the DataStore.
        override suspend fun readFrom(input: InputStream): WidgetState = try {
            json.decodeFromString(WidgetStateSerializer2, input.readBytes().decodeToString())
        } catch (e: SerializationException) {
            defaultValue
        }

        override suspend fun writeTo(t: WidgetState, output: OutputStream) {
            output.write(json.encodeToString(WidgetStateSerializer2, t).encodeToByteArray())
        }
    }
}
