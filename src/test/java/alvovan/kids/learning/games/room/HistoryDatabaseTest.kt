/*
 * Writes a version 2 history.db with raw SQLite, opens it through createHistoryDatabase so the
 * schema is migrated, and checks that the old row reads back and that the delete-by-time queries
 * remove rows up to the cutoff.
 */
package alvovan.kids.learning.games.room

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.alvovan.lib.activities.PlayedGame
import com.alvovan.lib.activities.SeenSuggestion
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HistoryDatabaseTest {
    // The database is opened the app's way, without main-thread queries.
    private fun <T> Single<T>.get(): T = subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun version2HistoryIsMigratedAndOldRowsAreDeletedByTime() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The databases directory may not exist yet in a fresh test app, so it is created first.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("history.db").apply { parentFile!!.mkdirs() }, null).apply {
            execSQL("CREATE TABLE PlayedGame (id INTEGER PRIMARY KEY, albumId INTEGER, duration INTEGER, completed BOOLEAN, dateSeen INTEGER)")
            execSQL("CREATE TABLE SeenSuggestion (id INTEGER PRIMARY KEY, albumId TEXT, dateSeen INTEGER)")
            execSQL("INSERT INTO PlayedGame VALUES (1, 42, 30, 1, 1000)")
            version = 2
            close()
        }
        val dao = createHistoryDatabase(context).historyDao()
        // albumId was an INTEGER column and now reads back as the string "42".
        assertEquals(listOf(PlayedGame(1, "42", 30, true, 1000)), dao.getPlayedGames().get())
        dao.insertPlayedGame(PlayedGame(albumId = "43", duration = 5, completed = false, created = 2000)).get()
        dao.insertSeenGame(SeenSuggestion(albumId = "44", dateSeen = 1500)).get()
        // The cutoff is inclusive: the game at 1000 is deleted and the one at 2000 kept, as the
        // last check shows; likewise the suggestion at 1500.
        assertEquals(1, dao.deleteOldPlayedGames(1000).get())
        assertEquals(1, dao.deleteOldSeenGames(1500).get())
        assertEquals(listOf("43"), dao.getPlayedGames().get().map { it.albumId })
    }
}
