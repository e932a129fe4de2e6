package alvovan.kids.learning.games.sketch.data_store

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.rxjava2.rxPreferencesDataStore
import androidx.datastore.rxjava2.RxDataStore

import alvovan.kids.learning.games.sketch.ProtoSketchPaths

/**
 * These strings name the stored entries. Renaming one loses any value already saved under it.
 */
const val PENCIL_PALETTE_PAGE_KEY = "pencil_palette_page"
const val PEN_PALETTE_PAGE_KEY = "pen_palette_page"
const val MARKER_PALETTE_PAGE_KEY = "marker_palette_page"
const val DEFAULT_PAGE = 0
const val PENCIL_COLOR_KEY = "pencil_color"
const val PEN_COLOR_KEY = "pen_color"
const val MARKER_COLOR_KEY = "marker_color"
const val BACKGROUND_STICKER_KEY = "background_sticker"
const val FOREGROUND_STICKER_KEY = "foreground_sticker"

/**
 * DataStore file name. Changing it starts from empty settings and leaves the old file unread.
 */
val Context.dataStore: RxDataStore<Preferences> by rxPreferencesDataStore("DRAWING_STORE")

/**
 * Drawn paths and redo paths live in separate files with the same serializer, so each one is read
 * and written on its own.
 */
val Context.protoPaths: DataStore<ProtoSketchPaths> by dataStore(
    fileName = "PROTO_PATHS_STORE.pb",
    serializer = SerializerSketchPaths
)

val Context.protoPathsRedo: DataStore<ProtoSketchPaths> by dataStore(
    fileName = "PROTO_PATHS_REDO_STORE.pb",
    serializer = SerializerSketchPaths
)
