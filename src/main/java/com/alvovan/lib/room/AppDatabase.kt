/*
 * Declares the Room database at schema version 4, with its entity tables, type converters and two
 * DAOs. It also holds the three migrations that upgrade a stored database one version at a time
 * from 1. Room chains migrations by their start and end versions, so a version-1 file runs 1→2,
 * then 2→3, then 3→4 before use. Migration 1→2 rebuilds the album and game tables and moves the
 * isStoredLocally flag from AlbumStores into AlbumStoreInfo; the later two recreate the slide
 * progress tables.
 */
package com.alvovan.lib.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.alvovan.lib.feature.player.entity.Shape
import com.alvovan.lib.feature.player.entity.converter.ActivitySettingsConverter
import com.alvovan.lib.feature.player.entity.converter.LayerConvertor
import com.alvovan.lib.feature.player.entity.converter.LongConverter
import com.alvovan.lib.feature.player.entity.converter.PathPointConverter
import com.alvovan.lib.feature.player.entity.converter.ShapeSettingsConverter
import com.alvovan.lib.feature.player.entity.db_entity.ActivityEntity
import com.alvovan.lib.feature.player.entity.db_entity.GameEntity
import com.alvovan.lib.feature.player.entity.db_entity.LastPlayedSlide
import com.alvovan.lib.feature.player.entity.db_entity.SlideEntity
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.entity.db_entity.StructureEntity
import com.alvovan.lib.room.dao.AlbumStoreDao
import com.alvovan.lib.room.dao.GameDao
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AlbumStoreInfo
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * With exportSchema = false, Room writes no schema JSON at build time. Raising version needs a
 * Migration that ends at the new number. Without one, opening an older file fails unless
 * destructive fallback is enabled on the builder.
 */
@Database(
    exportSchema = false,
    version = 4,
    entities = [
        GameEntity::class,
        StructureEntity::class,

        SlideEntity::class,
        ActivityEntity::class,
        Shape::class,

        AlbumStore::class,
        AlbumStoreInfo::class,

        SlideScore::class,
        LastPlayedSlide::class
    ]
)
/**
 * Converter stores CoverTypeEnum as its ordinal and writes null as 0, which reads back as the
 * first constant: null → 0 → enumValues()[0]. Reordering that enum therefore changes what stored
 * rows decode to.
 */
@TypeConverters(Converter::class, LongConverter::class, LayerConvertor::class, ActivitySettingsConverter::class, ShapeSettingsConverter::class, PathPointConverter::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates both DAO accessors; gameDao is exposed as a property and albumStoreDao as a
     * function.
     */
    abstract val gameDao: GameDao
    abstract fun albumStoreDao(): AlbumStoreDao
}

/**
 * A migration object runs only if it is passed to the Room builder through addMigrations. Columns
 * are removed here by rebuilding the table through a temporary copy rather than by ALTER TABLE.
 */
val APPDB_MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // These five tables are dropped and recreated empty below, so any rows they held are
        // discarded. IF EXISTS keeps each drop from failing when the table was never created.
        database.execSQL("DROP TABLE IF EXISTS `AlbumEntity`")
        database.execSQL("DROP TABLE IF EXISTS `AlbumStructure`")
        database.execSQL("DROP TABLE IF EXISTS `GameSlide`")
        database.execSQL("DROP TABLE IF EXISTS `GameActivity`")
        database.execSQL("DROP TABLE IF EXISTS `GameShape`")

        // After migrate returns, Room compares each table with its entity definition. Column
        // names, types, nullability and keys in these statements must therefore match the entities
        // exactly, or opening the database throws.
        database.execSQL("CREATE TABLE IF NOT EXISTS `AlbumEntity` (`pk` INTEGER NOT NULL, `albumStorePk` INTEGER NOT NULL, `albumShareImage` TEXT NOT NULL, `plistUrl` TEXT NOT NULL, `albumPlayLink` TEXT NOT NULL, `albumEmbedCode` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, `structureId` INTEGER NOT NULL, `siteUrl` TEXT NOT NULL, PRIMARY KEY(`pk`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `AlbumStructure` (`pk` INTEGER NOT NULL, `shuffleType` INTEGER NOT NULL, `musicFile` TEXT, `slidePkList` TEXT NOT NULL, `version` INTEGER NOT NULL, `disableEditing` INTEGER NOT NULL, `quizModeEnabled` INTEGER NOT NULL, `globalTimeLimit` REAL NOT NULL, `globalLivesLimit` INTEGER NOT NULL, `activityTimeLimit` REAL NOT NULL, PRIMARY KEY(`pk`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `GameSlide` (`filePathImageThumb` TEXT, `filePath` TEXT, `filePathImage` TEXT, `pk` INTEGER NOT NULL, `engineType` TEXT NOT NULL, `activityPkList` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `layers` TEXT NOT NULL, PRIMARY KEY(`pk`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `GameActivity` (`recordingDuration` REAL NOT NULL, `filePathIntroRecording` TEXT, `extendedInfo` TEXT, `shapePkList` TEXT NOT NULL, `pk` INTEGER NOT NULL, `settings` TEXT NOT NULL, `folderPath` TEXT NOT NULL, PRIMARY KEY(`pk`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `GameShape` (`path` TEXT NOT NULL, `filePathRecording2` TEXT, `filePathRecording1` TEXT, `filePathThumb` TEXT, `settings` TEXT NOT NULL, `pk` INTEGER NOT NULL, PRIMARY KEY(`pk`))")

        // The temporary copy keeps every old AlbumStores column, including isStoredLocally and
        // localPath. That way the flag can still be read after AlbumStores is recreated without
        // those columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS `AlbumStoresTemp` (`playCount` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `pk` INTEGER NOT NULL, `price` REAL NOT NULL, `appleProductId` TEXT NOT NULL, `isPublic` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `album_pk` INTEGER NOT NULL, `model` TEXT, `status` INTEGER NOT NULL, `hash` TEXT, `description` TEXT, `coverType` INTEGER, `originId` TEXT, `coverImage` TEXT, `languageLocale` TEXT, `shareImage` TEXT, `pubDate` TEXT, `slug` TEXT, `category` INTEGER NOT NULL, `ageGroupText` TEXT, `name` TEXT, `language` INTEGER NOT NULL, `ageGroup` INTEGER NOT NULL, `version` REAL NOT NULL, `playerVersion` REAL NOT NULL, `languageAbbrivation` TEXT, `uniqueId` TEXT, `fields_pk` INTEGER NOT NULL, `facebookId` INTEGER, `playsCount` INTEGER, `user_rank` INTEGER, `oldToken` TEXT, `newToken` TEXT, `token` TEXT, `isFollowed` INTEGER, `certified` INTEGER, `userPk` INTEGER, `picture` TEXT, `firstName` TEXT, `lastName` TEXT, `bio` TEXT, `userName` TEXT, `coverPhoto` TEXT, `isStoredLocally` INTEGER NOT NULL, `localPath` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`pk`))")
        // Requires the version-1 AlbumStores to have every listed column; if one is missing,
        // execSQL throws and the upgrade fails.
        database.execSQL("INSERT INTO AlbumStoresTemp (playCount, isFree, pk, price, appleProductId, isPublic, rank, likesCount, album_pk, model, status, hash, description, coverType, originId, coverImage, languageLocale, shareImage, pubDate, slug, category, ageGroupText, name, language, ageGroup, version, playerVersion, languageAbbrivation, uniqueId, fields_pk, facebookId, playsCount, user_rank, oldToken, newToken, token, isFollowed, certified, userPk, picture, firstName, lastName, bio, userName, coverPhoto, isStoredLocally, localPath) SELECT playCount, isFree, pk, price, appleProductId, isPublic, rank, likesCount, album_pk, model, status, hash, description, coverType, originId, coverImage, languageLocale, shareImage, pubDate, slug, category, ageGroupText, name, language, ageGroup, version, playerVersion, languageAbbrivation, uniqueId, fields_pk, facebookId, playsCount, user_rank, oldToken, newToken, token, isFollowed, certified, userPk, picture, firstName, lastName, bio, userName, coverPhoto, isStoredLocally, localPath FROM AlbumStores")

        // The old AlbumStoreInfo is dropped as well, so its prior rows are lost and replaced by
        // rows derived from the temporary copy below.
        database.execSQL("DROP TABLE IF EXISTS `AlbumStores`")
        database.execSQL("DROP TABLE IF EXISTS `AlbumStoreInfo`")

        // Same columns as the temporary table, minus isStoredLocally and localPath.
        database.execSQL("CREATE TABLE IF NOT EXISTS `AlbumStores` (`playCount` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `pk` INTEGER NOT NULL, `price` REAL NOT NULL, `appleProductId` TEXT NOT NULL, `isPublic` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `album_pk` INTEGER NOT NULL, `model` TEXT, `status` INTEGER NOT NULL, `hash` TEXT, `description` TEXT, `coverType` INTEGER, `originId` TEXT, `coverImage` TEXT, `languageLocale` TEXT, `shareImage` TEXT, `pubDate` TEXT, `slug` TEXT, `category` INTEGER NOT NULL, `ageGroupText` TEXT, `name` TEXT, `language` INTEGER NOT NULL, `ageGroup` INTEGER NOT NULL, `version` REAL NOT NULL, `playerVersion` REAL NOT NULL, `languageAbbrivation` TEXT, `uniqueId` TEXT, `fields_pk` INTEGER NOT NULL, `facebookId` INTEGER, `playsCount` INTEGER, `user_rank` INTEGER, `oldToken` TEXT, `newToken` TEXT, `token` TEXT, `isFollowed` INTEGER, `certified` INTEGER, `userPk` INTEGER, `picture` TEXT, `firstName` TEXT, `lastName` TEXT, `bio` TEXT, `userName` TEXT, `coverPhoto` TEXT, PRIMARY KEY(`pk`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `AlbumStoreInfo` (`albumPk` INTEGER NOT NULL, `isStoredLocally` INTEGER NOT NULL, PRIMARY KEY(`albumPk`))")

        // localPath is not copied anywhere, so its values are gone once the temporary table is
        // dropped.
        database.execSQL("INSERT INTO AlbumStores (playCount, isFree, pk, price, appleProductId, isPublic, rank, likesCount, album_pk, model, status, hash, description, coverType, originId, coverImage, languageLocale, shareImage, pubDate, slug, category, ageGroupText, name, language, ageGroup, version, playerVersion, languageAbbrivation, uniqueId, fields_pk, facebookId, playsCount, user_rank, oldToken, newToken, token, isFollowed, certified, userPk, picture, firstName, lastName, bio, userName, coverPhoto) SELECT playCount, isFree, pk, price, appleProductId, isPublic, rank, likesCount, album_pk, model, status, hash, description, coverType, originId, coverImage, languageLocale, shareImage, pubDate, slug, category, ageGroupText, name, language, ageGroup, version, playerVersion, languageAbbrivation, uniqueId, fields_pk, facebookId, playsCount, user_rank, oldToken, newToken, token, isFollowed, certified, userPk, picture, firstName, lastName, bio, userName, coverPhoto FROM AlbumStoresTemp")
        // Maps each store's flag: a stored value of 2 becomes 1, and any other value, such as 1 or
        // 0, becomes 0. album_pk becomes the primary key, so two stores sharing an album_pk make
        // this INSERT fail.
        database.execSQL("INSERT INTO AlbumStoreInfo (albumPk, isStoredLocally) SELECT album_pk, CASE WHEN isStoredLocally == 2 THEN 1 ELSE 0 END FROM AlbumStoresTemp")

        // Dropped last because both inserts above read from it.
        database.execSQL("DROP TABLE IF EXISTS `AlbumStoresTemp`")

    }
}

/**
 * The drop comes first, so SlideProgress is always empty at version 3, whether or not a table of
 * that name already existed.
 */
val APPDB_MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `SlideProgress`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `SlideProgress` (`slidePk` INTEGER NOT NULL, `albumPk` INTEGER NOT NULL, `slideIndex` INTEGER NOT NULL, `slideScore` REAL NOT NULL, PRIMARY KEY(`slidePk`))")
    }
}

/**
 * Recreating the table discards all saved progress. An ALTER TABLE ADD COLUMN here would need a
 * default for the NOT NULL activityCount. lastPlayedSlides starts empty.
 */
val APPDB_MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `SlideProgress`")
        // activityCount is the column added relative to the version-3 table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `SlideProgress` (`slidePk` INTEGER NOT NULL, `albumPk` INTEGER NOT NULL, `slideIndex` INTEGER NOT NULL, `slideScore` REAL NOT NULL, `activityCount` INTEGER NOT NULL, PRIMARY KEY(`slidePk`))")
        // gamePk is the primary key, so the table holds at most one row per game.
        database.execSQL("CREATE TABLE IF NOT EXISTS `lastPlayedSlides` (`gamePk` INTEGER NOT NULL, `slideIndex` INTEGER NOT NULL, PRIMARY KEY(`gamePk`))")
    }
}
