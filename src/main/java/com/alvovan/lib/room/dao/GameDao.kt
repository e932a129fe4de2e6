/*
 * Stores a Game tree (album store, structure, slides, activities, shapes) as flat Room rows, and
 * rebuilds it from them. Each parent row keeps a list of its children's primary keys. insertGame
 * writes from the bottom up so each parent can record the ids its children received.
 * getGameTransaction reads from the top down by following those id lists, and deleteGame walks the
 * same lists, also removing last-played and slide progress rows. clearTemporaryGameEntities runs
 * deleteGame on every game not flagged as stored locally; the other queries read or reset progress
 * and last-played data directly.
 */
package com.alvovan.lib.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import com.alvovan.lib.feature.player.entity.Activity
import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.Shape
import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.Structure
import com.alvovan.lib.feature.player.entity.db_entity.ActivityEntity
import com.alvovan.lib.feature.player.entity.db_entity.GameEntity
import com.alvovan.lib.feature.player.entity.db_entity.LastPlayedSlide
import com.alvovan.lib.feature.player.entity.db_entity.SlideEntity
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.entity.db_entity.StructureEntity
import com.alvovan.lib.server.entities.AlbumStore

import io.reactivex.Single

@Dao
abstract class GameDao {
    /**
     * Runs as one transaction, so an exception in any insert rolls back every row this call wrote.
     */
    @Transaction
    open fun insertGame(game: Game) {
        // The game row points at the album store by the store's own pk; the id that
        // insertAlbumStore returns is discarded.
        val albumPk = game.albumStore.pk
        insertAlbumStore(game.albumStore)

        val slideEntities = mutableListOf<SlideEntity>()
        game.structure.slides.forEach {
            val activityEntities = mutableListOf<ActivityEntity>()
            // Inside this loop `it` is the activity, and inside the next loop it is a shape.
            it.activities.forEach {
                val shapes = mutableListOf<Shape>()
                it.shapes.forEach {
                    shapes.add(Shape(it.path, it.filePathRecording2, it.filePathRecording1, it.filePathThumb, it.settings, it.pk))
                }
                // Shapes are inserted once per activity, and the returned ids come back in list
                // order to become that activity's shapePkList. For example, three shapes give
                // three ids in the same order.
                val shapePkList = insertShapes(shapes)
                activityEntities.add(ActivityEntity(it.recordingDuration, it.filePathIntroRecording, it.extendedInfo, shapePkList, it.pk, it.settings, it.folderPath))
            }
            val activityPkList = insertActivities(activityEntities)
            // The slide keeps its activities' ids in activityPkList, while the slide's own pk is
            // copied as given.
            slideEntities.add(SlideEntity(it.filePathImageThumb, it.filePath, it.filePathImage, it.pk, it.engineType, activityPkList, it.hidden, it.layers))
        }
        // Slides are inserted in one batch after all their activities, so every slide row already
        // holds its final activity ids.
        val slidePkList = insertSlides(slideEntities)
        val structurePk = insertStructure(StructureEntity(game.structure.pk, game.structure.shuffleType, game.structure.musicFile, game.structure.settings, slidePkList, game.structure.version))

        // Written last, once the structure id is known; REPLACE overwrites any existing game with
        // the same pk.
        insertGameEntity(GameEntity(game.pk, albumPk, game.albumShareImage, game.plistUrl, game.albumPlayLink, game.albumEmbedCode, game.baseUrl, structurePk, game.siteUrl))
    }

    /**
     * Does nothing when no game row has this pk. Children are deleted before the structure and
     * game rows that list them, and the album store row is kept.
     */
    open fun deleteGame(albumId: Long) {
        getGameEntity(albumId)?.let { gameEntity ->
            deleteLastPlayedSlide(albumId)
            val structureEntity = getStructureEntity(gameEntity.structureId)
            // Each slide's progress rows are removed before its activities and the slide itself.
            structureEntity.slidePkList.forEach { slidePk ->
                deleteSlideScore(slidePk)
                val slideEntity = getSlideEntity(slidePk)
                slideEntity.activityPkList.forEach { activityPk ->
                    val activityEntity = getActivityEntity(activityPk)
                    activityEntity.shapePkList.forEach { shapePk ->
                        deleteShape(shapePk)
                    }
                    deleteActivityEntity(activityEntity)
                }
                deleteSlideEntity(slideEntity)
            }
            deleteStructureEntity(structureEntity)
            deleteGameEntity(gameEntity)
        }
    }

    /**
     * Lazy: the deletions run on subscribe, then a placeholder object is emitted, and anything
     * thrown inside is delivered as an error. A game with no AlbumStoreInfo row counts as not
     * stored locally, because the LEFT JOIN leaves isStoredLocally null and IS NOT 1 keeps that
     * row.
     */
    fun clearTemporaryGameEntities(): Single<Any> = Single.create<Any> { emitter ->
        getUnstoredLocallyGameEntities().forEach {
            deleteGame(it)
        }
        emitter.onSuccess(Any())
    }

    /**
     * Nullable because Room returns null when no row matches; deleteGame and getGameTransaction
     * treat null as no game.
     */
    @Query("SELECT * FROM AlbumEntity WHERE pk = :albumId")
    protected abstract fun getGameEntity(albumId: Long): GameEntity?

    @Query("SELECT AlbumEntity.pk FROM AlbumEntity LEFT JOIN AlbumStoreInfo ON albumPk = AlbumEntity.pk WHERE isStoredLocally IS NOT 1")
    protected abstract fun getUnstoredLocallyGameEntities(): List<Long>

    @Query("SELECT * FROM AlbumStores WHERE pk = :storePk")
    abstract fun getAlbumStore(storePk: Long): AlbumStore

    /**
     * Returns only albums with an AlbumStoreInfo row flagged 1, since the inner join drops albums
     * that have no such row.
     */
    @Query("SELECT AlbumStores.* FROM AlbumStores INNER JOIN AlbumStoreInfo ON albumPk = fields_pk WHERE isStoredLocally = 1")
    abstract fun getStoredLocallyAlbumStore(): Single<List<AlbumStore>>

    @Query("SELECT * FROM GameShape WHERE pk = :shapePk")
    protected abstract fun getShape(shapePk: Long): Shape

    @Query("SELECT * FROM GameActivity WHERE pk = :activityPk")
    protected abstract fun getActivityEntity(activityPk: Long): ActivityEntity

    @Query("SELECT * FROM GameSlide WHERE pk = :slidePk")
    protected abstract fun getSlideEntity(slidePk: Long): SlideEntity

    @Query("SELECT * FROM AlbumStructure WHERE pk = :structureId")
    protected abstract fun getStructureEntity(structureId: Long): StructureEntity

    @Query("SELECT * FROM AlbumEntity")
    abstract fun getAllGames(): Single<List<GameEntity>>

    /**
     * Room's Single signals an error instead of emitting when no row matches.
     */
    @Query("SELECT * FROM lastPlayedSlides WHERE gamePk = :albumId")
    abstract fun getLastPlayedSlide(albumId: Long): Single<LastPlayedSlide>

    /**
     * Blocking delete, called inline by deleteGame.
     */
    @Query("DELETE FROM lastPlayedSlides WHERE :albumId = gamePk")
    abstract fun deleteLastPlayedSlide(albumId: Long)

    /**
     * REPLACE makes this an upsert, and the Single emits the row id.
     */
    @Insert(onConflict = REPLACE)
    abstract fun updateLastPlayedSlide(lastPlayedSlide: LastPlayedSlide): Single<Long>

    @Query("DELETE FROM lastPlayedSlides")
    abstract fun clearAllLastPlayedData(): Single<Int>

    /**
     * Emits the number of rows deleted, which is 0 when none match.
     */
    @Query("DELETE FROM SlideProgress WHERE :albumId = albumPk")
    abstract fun clearAlbumProgress(albumId: Long): Single<Int>

    /**
     * Same delete as clearSlideProgress but blocking, so deleteGame can call it inline.
     */
    @Query("DELETE FROM SlideProgress WHERE :slideId = slidePk")
    abstract fun deleteSlideScore(slideId: Long)

    @Query("DELETE FROM SlideProgress WHERE :slideId = slidePk")
    abstract fun clearSlideProgress(slideId: Long): Single<Int>

    @Insert(onConflict = REPLACE)
    abstract fun updateSlideProgress(slideScore: SlideScore): Single<Long>

    @Query("SELECT * FROM SlideProgress WHERE albumPk = :albumId")
    abstract fun getAlbumProgress(albumId: Long): Single<List<SlideScore>>

    @Query("DELETE FROM SlideProgress")
    abstract fun clearAllAlbumsProgress(): Single<Int>

    @Insert(onConflict = REPLACE)
    protected abstract fun insertAlbumStore(albumStore: AlbumStore): Long

    /**
     * Returns one row id per input shape, in input order; insertGame relies on that order to build
     * its id lists.
     */
    @Insert(onConflict = REPLACE)
    protected abstract fun insertShapes(shapes: MutableList<Shape>): List<Long>

    @Insert(onConflict = REPLACE)
    protected abstract fun insertActivities(activities: MutableList<ActivityEntity>): List<Long>

    @Insert(onConflict = REPLACE)
    protected abstract fun insertSlides(slides: MutableList<SlideEntity>): List<Long>

    @Insert(onConflict = REPLACE)
    protected abstract fun insertStructure(structureEntity: StructureEntity): Long

    @Insert(onConflict = REPLACE)
    protected abstract fun insertGameEntity(gameEntity: GameEntity)

    /**
     * Room matches the rows to delete by the entity's primary key.
     */
    @Delete
    protected abstract fun deleteGameEntity(gameEntity: GameEntity)

    @Delete
    protected abstract fun deleteStructureEntity(structureEntity: StructureEntity)

    @Delete
    protected abstract fun deleteSlideEntity(slideEntity: SlideEntity)

    @Delete
    protected abstract fun deleteActivityEntity(activityEntity: ActivityEntity)

    @Query("DELETE FROM GameShape WHERE pk = :shapeId")
    abstract fun deleteShape(shapeId: Long)

    /**
     * Builds the game on subscribe, and errors with "no game found" when no game row exists.
     */
    fun getGame(albumId: Long): Single<Game> = Single.create<Game> { emitter ->
        getGameTransaction(albumId)?.let {
            emitter.onSuccess(it)
        } ?: emitter.tryOnError(Throwable("no game found"))
    }

    /**
     * Reads every row in one transaction, so the tree cannot mix data from before and after a
     * concurrent write. Slides follow slidePkList order and are numbered from 0, so three slides
     * get 0, 1 and 2.
     */
    @Transaction
    protected open fun getGameTransaction(albumId: Long): Game? {
        val gameEntity = getGameEntity(albumId)
        gameEntity?.apply {
            // Inside apply, unqualified names such as albumStorePk, pk and baseUrl are the game
            // entity's fields.
            val albumStore = getAlbumStore(albumStorePk)
            val structureEntity = getStructureEntity(structureId)
            val slides = mutableListOf<Slide>()
            var currentSlideIndex = 0
            structureEntity.slidePkList.forEach { slidePk ->
                val slideEntity = getSlideEntity(slidePk)
                val activities = mutableListOf<Activity>()
                slideEntity.activityPkList.forEach {
                    val activityEntity = getActivityEntity(it)
                    val shapes = mutableListOf<Shape>()
                    activityEntity.shapePkList.forEach {
                        shapes.add(getShape(it))
                    }
                    activities.add(Activity(activityEntity.recordingDuration, activityEntity.filePathIntroRecording, activityEntity.extendedInfo, shapes, activityEntity.pk, activityEntity.settings, activityEntity.folderPath))
                }
                slides.add(Slide(slideEntity.filePathImageThumb, slideEntity.filePath, slideEntity.filePathImage, slideEntity.pk, slideEntity.engineType, slideEntity.hidden, activities, currentSlideIndex, slideEntity.layers))
                currentSlideIndex++
            }
            val structure = Structure(structureEntity.pk, structureEntity.shuffleType, structureEntity.musicFile, structureEntity.settings, slides, structureEntity.version)
            // Returns from getGameTransaction itself, not only from the apply block.
            return Game(pk, albumStore, albumShareImage, plistUrl, albumPlayLink, albumEmbedCode, baseUrl, structure, siteUrl)
        }
        return null
    }
}
