/*
 * Tells DataStore how to encode and decode the ProtoSketchPaths message used by the paths file and
 * the redo file.
 */
package alvovan.kids.learning.games.sketch.data_store

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import alvovan.kids.learning.games.sketch.ProtoSketchPaths

object SerializerSketchPaths : Serializer<ProtoSketchPaths> {
    /**
     * Used when the file does not exist yet, so a first read yields no paths.
     */
    override val defaultValue: ProtoSketchPaths
        get() = ProtoSketchPaths.getDefaultInstance()

    /**
     * Any parse failure is reported as CorruptionException, the exception DataStore expects for
     * unreadable data.
     */
    override suspend fun readFrom(input: InputStream): ProtoSketchPaths = CoroutineScope(Dispatchers.IO).run {
        runCatching {
            ProtoSketchPaths.parseFrom(input)
        }.getOrElse {
            throw CorruptionException("Cannot read proto.")
        }
    }

    override suspend fun writeTo(t: ProtoSketchPaths, output: OutputStream) {
        CoroutineScope(Dispatchers.IO).run {
            runCatching {
                t.writeTo(output)
            }.getOrThrow()
        }
    }
}
