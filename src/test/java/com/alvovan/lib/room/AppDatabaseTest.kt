/*
 * The first test fills an in-memory AppDatabase with two games and their stores and records
 * progress for game 7. It then marks album 8 offline and checks what the clearing queries keep and
 * remove. The second test builds a file database, rewrites it into the version 1 layout with raw
 * SQL, and reopens it with the three registered migrations. The helpers derive every key from the
 * album pk, so each expected value can be predicted.
 */
package com.alvovan.lib.room

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.alvovan.lib.feature.player.entity.Activity
import com.alvovan.lib.feature.player.entity.ActivitySettings
import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.PathPoint
import com.alvovan.lib.feature.player.entity.Shape
import com.alvovan.lib.feature.player.entity.ShapeSettings
import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.Structure
import com.alvovan.lib.feature.player.entity.db_entity.LastPlayedSlide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AlbumStoreInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Album pk 7 gives the hash "h7", which the store is looked up by later.
     */
    private fun store(pk: Long, albumPk: Long) = AlbumStore().apply {
        this.pk = pk
        album.pk = albumPk
        album.fields.pk = albumPk
        album.fields.hash = "h$albumPk"
    }

    /**
     * For album 7: game 7, store 70, structure 700, slides 701 and 702, activity 7000, shape 7001;
     * each call builds a new, equal object.
     */
    private fun game(albumPk: Long) = Game(albumPk, store(albumPk * 10, albumPk), structure = Structure(albumPk * 100, slides = listOf(
        Slide(null, "s1", null, albumPk * 100 + 1, "puzzle", activities = listOf(Activity(2.5, null, shapes = listOf(
            Shape(listOf(PathPoint(1, 2f, 3f)), null, "r1", null, ShapeSettings(toolTipText = "tip"), albumPk * 1000 + 1)),
            pk = albumPk * 1000, settings = ActivitySettings(showConfetti = true))), order = 0),
        Slide(null, "s2", null, albumPk * 100 + 2, "reading", order = 1))))

    @Test
    fun gamesAreCachedRebuiltAndClearedWithTheirProgressAndOfflineFlags() {
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.gameDao
        val stores = db.albumStoreDao()
        dao.insertGame(game(7))
        dao.insertGame(game(8))
        // Compared against a newly built game, so reading the game back from its rows must rebuild
        // its slides, activities and shapes.
        assertEquals(game(7).structure, dao.getGame(7).blockingGet().structure)
        assertEquals("h7", stores.getAlbumStore("h7").blockingGet().album.fields.hash)

        dao.updateLastPlayedSlide(LastPlayedSlide(7, 1)).blockingGet()
        // Slide 701 is game 7's first slide.
        dao.updateSlideProgress(SlideScore(701, 7, 0, 0.5, 1)).blockingGet()
        assertEquals(1, dao.getLastPlayedSlide(7).blockingGet().slideIndex)
        assertEquals(listOf(SlideScore(701, 7, 0, 0.5, 1)), dao.getAlbumProgress(7).blockingGet())

        // Album 8 is kept offline: the temporary game 7 goes, with its progress, and its store.
        stores.setDownloadPath(AlbumStoreInfo(8, true)).blockingGet()
        dao.clearTemporaryGameEntities().blockingGet()
        // A missing row makes the Single fail instead of emitting, so the errors show game 7 is
        // gone.
        assertTrue(dao.getGame(7).test().errors().isNotEmpty())
        assertEquals(emptyList<SlideScore>(), dao.getAlbumProgress(7).blockingGet())
        assertEquals(8L, dao.getGame(8).blockingGet().pk)
        // One store is removed, game 7's store 70; offline store 80 stays.
        assertEquals(1, stores.removeNonOfflineAlbumStores().blockingGet())
        // Offline games are listed by their store pk, 80 for album 8.
        assertEquals(listOf(80L), stores.getOfflineGames().blockingGet().map { it.pk })

        // Clearing album 8's flag updates one row, after which no offline info is left.
        assertEquals(1, stores.updateStoredLocallyFlag(8, false).blockingGet())
        assertEquals(emptyList<AlbumStoreInfo>(), stores.getOfflineGamesInfo().blockingGet())
        db.close()
    }

    @Test
    fun registeredMigrationsUpgradeAVersion1DatabaseAndKeepTheDownloadedStores() {
        // Builds the current schema in the file old.db with one store: pk 30, album 3, hash h3.
        Room.databaseBuilder(context, AppDatabase::class.java, "old.db").allowMainThreadQueries().build().apply {
            albumStoreDao().insert(store(30, 3))
            close()
        }
        // Back to the version 1 shape: the offline flag lived in AlbumStores (2 = downloaded).
        SQLiteDatabase.openDatabase(context.getDatabasePath("old.db").path, null, 0).apply {
            // Default 2 makes the store inserted above count as downloaded in the old layout.
            execSQL("ALTER TABLE AlbumStores ADD COLUMN isStoredLocally INTEGER NOT NULL DEFAULT 2")
            execSQL("ALTER TABLE AlbumStores ADD COLUMN localPath TEXT NOT NULL DEFAULT ''")
            // The migrations must recreate this table, which updateLastPlayedSlide below relies
            // on.
            execSQL("DROP TABLE lastPlayedSlides")
            // With user_version 1, opening through Room runs migrations 1→2, 2→3 and 3→4; Room
            // fails to open if a step is missing.
            version = 1
            close()
        }
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "old.db")
            .addMigrations(APPDB_MIGRATION_1_2, APPDB_MIGRATION_2_3, APPDB_MIGRATION_3_4).allowMainThreadQueries().build()
        // Only h3 is offline, so the migrations carried the old downloaded flag over to where
        // getOfflineGames reads it.
        assertEquals(listOf("h3"), db.albumStoreDao().getOfflineGames().blockingGet().map { it.album.fields.hash })
        // Fails unless the migrations brought back the table for last played slides.
        db.gameDao.updateLastPlayedSlide(LastPlayedSlide(3, 2)).blockingGet()
        db.close()
    }
}
