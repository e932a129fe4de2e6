/*
 * Persists the drawing screen's state on the device. Small settings live in a Preferences
 * DataStore that is read and written through RxJava. The drawn strokes and the redo stack live in
 * two proto DataStore files encoded by SerializerSketchPaths. Getters take the first value the
 * store emits and fall back to a default when the key is absent, while updaters copy the current
 * preferences, change one key and map the committed result back. The path methods block with
 * runBlocking at call time and wrap the finished result in Single.just.
 */
package alvovan.kids.learning.games.sketch.data_store

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.rxjava2.rxPreferencesDataStore
import androidx.datastore.rxjava2.RxDataStore

import alvovan.kids.learning.games.sketch.ProtoSketchPaths
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import io.reactivex.Single
import java.util.Optional
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import alvovan.kids.learning.games.sketch.feature.core.compose.state.SketchPath

/**
 * Plain string names. Inside DrawingDataStore, lookups resolve to the typed keys of the same names
 * in its companion object, because companion members take precedence over top-level declarations
 * there.
 */
const val PENCIL_PALETTE_PAGE_KEY = "pencil_palette_page"
const val PEN_PALETTE_PAGE_KEY = "pen_palette_page"
const val MARKER_PALETTE_PAGE_KEY = "marker_palette_page"
/**
 * Page returned when none was ever saved, so a first read of any tool's page gives 0.
 */
const val DEFAULT_PAGE = 0
const val PENCIL_COLOR_KEY = "pencil_color"
const val PEN_COLOR_KEY = "pen_color"
const val MARKER_COLOR_KEY = "marker_color"
const val BACKGROUND_STICKER_KEY = "background_sticker"
const val FOREGROUND_STICKER_KEY = "foreground_sticker"

/**
 * The property delegate keeps one RxDataStore per process for the DRAWING_STORE file, shared by
 * every Context that accesses it.
 */
val Context.dataStore: RxDataStore<Preferences> by rxPreferencesDataStore("DRAWING_STORE")

/**
 * Strokes currently on the canvas, kept in their own file so that rewriting them never touches the
 * preferences or the redo stack.
 */
val Context.protoPaths: DataStore<ProtoSketchPaths> by dataStore(
    fileName = "PROTO_PATHS_STORE.pb",
    serializer = SerializerSketchPaths
)

/**
 * Same proto type and serializer as protoPaths, but a separate file that holds the strokes
 * available for redo.
 */
val Context.protoPathsRedo: DataStore<ProtoSketchPaths> by dataStore(
    fileName = "PROTO_PATHS_REDO_STORE.pb",
    serializer = SerializerSketchPaths
)

class DrawingDataStore(private val context: Context) {
    fun getBackgroundSticker(): Single<Optional<String>> {
        // data() emits again on every change, so firstOrError takes the current snapshot to let
        // the Single complete. A missing key gives an empty Optional.
        return context.dataStore.data().map {
            Optional.ofNullable(it[BACKGROUND_STICKER_THUMBNAIL_KEY])
        }.firstOrError()
    }

    fun getForegroundSticker(): Single<Optional<String>> {
        return context.dataStore.data().map {
            Optional.ofNullable(it[FOREGROUND_STICKER_THUMBNAIL_KEY])
        }.firstOrError()
    }

    // updateDataAsync applies the transform atomically to the latest preferences and emits what
    // was committed. A null link removes the key, so a later getBackgroundSticker yields an empty
    // Optional rather than a stale link.
    fun updateBackgroundSticker(thumbnailLink: String?): Single<Optional<String>> {
        return context.dataStore.updateDataAsync { preferences ->
            preferences.toMutablePreferences().also { newPreferences ->
                if (thumbnailLink == null) {
                    newPreferences.remove(BACKGROUND_STICKER_THUMBNAIL_KEY)
                } else {
                    newPreferences[BACKGROUND_STICKER_THUMBNAIL_KEY] = thumbnailLink
                }
            }.let { Single.just(it) }
        }.map {
            Optional.ofNullable(it[BACKGROUND_STICKER_THUMBNAIL_KEY])
        }
    }

    fun updateForegroundSticker(thumbnailLink: String?): Single<Optional<String>> {
        return context.dataStore.updateDataAsync { preferences ->
            preferences.toMutablePreferences().also { newPreferences ->
                if (thumbnailLink == null) {
                    newPreferences.remove(FOREGROUND_STICKER_THUMBNAIL_KEY)
                } else {
                    newPreferences[FOREGROUND_STICKER_THUMBNAIL_KEY] = thumbnailLink
                }
            }.let { Single.just(it) }
        }.map {
            Optional.ofNullable(it[FOREGROUND_STICKER_THUMBNAIL_KEY])
        }
    }

    // An unset color falls back per tool: yellow for pencil, red for pen, blue for marker, packed
    // into an ARGB Int by toArgb. The updaters use the same fallbacks when mapping the written
    // value back.
    fun getPencilColor(): Single<Int> {
        return context.dataStore.data().map {
            it[PENCIL_COLOR_KEY] ?: Color.Yellow.toArgb()
        }.firstOrError()
    }

    fun getPenColor(): Single<Int> {
        return context.dataStore.data().map {
            it[PEN_COLOR_KEY] ?: Color.Red.toArgb()
        }.firstOrError()
    }

    fun getMarkerColor(): Single<Int> {
        return context.dataStore.data().map {
            it[MARKER_COLOR_KEY] ?: Color.Blue.toArgb()
        }.firstOrError()
    }

    // Overwrites only the pencil color, while toMutablePreferences copies the other keys
    // unchanged. The returned Int is read from the committed preferences.
    fun updatePencilColor(newColor: Int): Single<Int> {
        return context.dataStore.updateDataAsync { preferences ->
            preferences.toMutablePreferences().also { newPreferences ->
                newPreferences[PENCIL_COLOR_KEY] = newColor
            }.let { Single.just(it) }
        }.map {
            it[PENCIL_COLOR_KEY] ?: Color.Yellow.toArgb()
        }
    }

    fun updatePenColor(newColor: Int): Single<Int> {
        return context.dataStore.updateDataAsync { preferences ->
            preferences.toMutablePreferences().also { newPreferences ->
                newPreferences[PEN_COLOR_KEY] = newColor
            }.let { Single.just(it) }
        }.map {
            it[PEN_COLOR_KEY] ?: Color.Red.toArgb()
        }
    }

    fun updateMarkerColor(newColor: Int): Single<Int> {
        return context.dataStore.updateDataAsync { preferences ->
            preferences.toMutablePreferences().also { newPreferences ->
                newPreferences[MARKER_COLOR_KEY] = newColor
            }.let { Single.just(it) }
        }.map {
            it[MARKER_COLOR_KEY] ?: Color.Blue.toArgb()
        }
    }

    fun getPencilPalettePage(): Single<Int> {
        return context.dataStore.data().map {
            it[PENCIL_PALETTE_PAGE_KEY] ?: DEFAULT_PAGE
        }.firstOrError()
    }

    fun getPenPalettePage(): Single<Int> {
        return context.dataStore.data().map {
            it[PEN_PALETTE_PAGE_KEY] ?: DEFAULT_PAGE
        }.firstOrError()
    }

    fun getMarkerPalettePage(): Single<Int> {
        return context.dataStore.data().map {
            it[MARKER_PALETTE_PAGE_KEY] ?: DEFAULT_PAGE
        }.firstOrError()
    }

    // There is no range check, so any Int page, negative ones included, is stored and returned as
    // it is.
    fun updatePencilPalettePage(newPage: Int): Single<Int> {
        return context.dataStore.updateDataAsync { preferences ->
            preferences.toMutablePreferences().also { newPreferences ->
                newPreferences[PENCIL_PALETTE_PAGE_KEY] = newPage
            }.let { Single.just(it) }
        }.map {
            it[PENCIL_PALETTE_PAGE_KEY] ?: DEFAULT_PAGE
        }
    }

    fun updatePenPalettePage(newPage: Int): Single<Int> {
        return context.dataStore.updateDataAsync { preferences ->
            preferences.toMutablePreferences().also { newPreferences ->
                newPreferences[PEN_PALETTE_PAGE_KEY] = newPage
            }.let { Single.just(it) }
        }.map {
            it[PEN_PALETTE_PAGE_KEY] ?: DEFAULT_PAGE
        }
    }

    fun updateMarkerPalettePage(newPage: Int): Single<Int> {
        return context.dataStore.updateDataAsync { preferences ->
            preferences.toMutablePreferences().also { newPreferences ->
                newPreferences[MARKER_PALETTE_PAGE_KEY] = newPage
            }.let { Single.just(it) }
        }.map {
            it[MARKER_PALETTE_PAGE_KEY] ?: DEFAULT_PAGE
        }
    }

    // The read runs when getPaths is called, not on subscription, and blocks the caller until the
    // proto file has been read. A RuntimeException while reading yields an empty list instead of
    // an error.
    fun getPaths(): Single<List<SketchPath>> {
        return try {
            runBlocking {
                context.protoPaths.data.map { paths ->
                    paths.pathsList.map { it.toSketchPath() }
                }.first()
            }
        } catch (e: RuntimeException) {
            mutableListOf()
        }.let { Single.just(it) }
    }

    // Clears the stored list, then adds every given path, so the file mirrors the caller's full
    // list in its order. For example, passing three paths stores exactly those three. The returned
    // list is decoded from the committed proto.
    fun updatePaths(paths: List<SketchPath>): Single<List<SketchPath>> {
        return try {
            runBlocking {
                context.protoPaths.updateData { protoSketchPaths ->
                    protoSketchPaths.toBuilder().clear()
                        .addAllPaths(paths.map { it.toProtoSketchPath() })
                        .build()
                }.pathsList.map { it.toSketchPath() }
            }
        } catch (e: Exception) {
            // This return leaves the function directly, so a failed write reaches the subscriber
            // as an error instead of being thrown from this call.
            return Single.error(e)
        }.let { Single.just(it) }
    }

    // Rebuilds the deque in stored order, so the first path in the file becomes the deque's first
    // element. Read failures yield an empty deque.
    fun getPathsRedo(): Single<ArrayDeque<SketchPath>> {
        return try {
            runBlocking {
                val resultList = ArrayDeque<SketchPath>()
                resultList.addAll(context.protoPathsRedo.data.map { paths ->
                    paths.pathsList.map { it.toSketchPath() }
                }.first())
                return@runBlocking resultList
            }
        } catch (e: RuntimeException) {
            ArrayDeque()
        }.let { Single.just(it) }
    }

    fun updatePathsRedo(paths: ArrayDeque<SketchPath>): Single<ArrayDeque<SketchPath>> {
        return try {
            runBlocking {
                val resultList = ArrayDeque<SketchPath>()
                // toList keeps the deque's first-to-last order, so getPathsRedo later restores the
                // same ordering.
                val newPaths = context.protoPathsRedo.updateData { protoSketchPaths ->
                    protoSketchPaths.toBuilder().clear()
                        .addAllPaths(paths.toList().map { it.toProtoSketchPath() })
                        .build()
                }.pathsList.map { it.toSketchPath() }
                resultList.addAll(newPaths)
                return@runBlocking resultList
            }
        } catch (e: Exception) {
            return Single.error(e)
        }.let { Single.just(it) }
    }

    companion object {
        private val PENCIL_COLOR_KEY = intPreferencesKey("pencil_color")
        private val PEN_COLOR_KEY = intPreferencesKey("pen_color")
        private val MARKER_COLOR_KEY = intPreferencesKey("marker_color")

        private val PENCIL_PALETTE_PAGE_KEY = intPreferencesKey("pencil_palette_page")
        private val PEN_PALETTE_PAGE_KEY = intPreferencesKey("pen_palette_page")
        private val MARKER_PALETTE_PAGE_KEY = intPreferencesKey("marker_palette_page")

        private val BACKGROUND_STICKER_THUMBNAIL_KEY = stringPreferencesKey("background_sticker")
        private val FOREGROUND_STICKER_THUMBNAIL_KEY = stringPreferencesKey("foreground_sticker")
    }
}
