/*
 * Builds the Room database behind AppDatabase: it declares nine tables, checks an existing file's
 * schema against them, watches them for writes and hands out one DAO object of each kind. When the
 * database is first used, Room calls createOpenHelper. The RoomOpenHelper callback built there
 * creates the tables on a fresh file, and runs dropAllTables then createAllTables when a
 * destructive rebuild is chosen. It also validates every table after a migration and starts the
 * invalidation tracker on each open. The table names appear in the CREATE statements, the DROP
 * statements, the validation blocks, the tracker list and clearAllTables, so a table that is added
 * or renamed has to change in all five places.
 */
package com.alvovan.lib.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alvovan.lib.room.dao.AlbumStoreDao;
import com.alvovan.lib.room.dao.AlbumStoreDao_Impl;
import com.alvovan.lib.room.dao.GameDao;
import com.alvovan.lib.room.dao.GameDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for the game, album store and progress tables (schema version 4,
 * as the migrations in AppDatabase.kt leave it), in the style of the generated code (RoomOpenHelper).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written into room_master_table and passed to RoomOpenHelper as both the identity hash and the
  // legacy hash. On open, Room compares the stored value with this one and rejects a file whose
  // value differs.
  private static final String IDENTITY_HASH = "AppDatabase-v4";

  // Set at most once by getGameDao. It is volatile so that the unlocked first read there sees a
  // fully built instance published by another thread.
  private volatile GameDao _gameDao;

  // Set at most once by albumStoreDao, with the same volatile publication as _gameDao.
  private volatile AlbumStoreDao _albumStoreDao;

  // Room calls this while it initializes the database. It ties the schema callback below to the
  // configured SQLite factory and returns the helper that every connection goes through.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 4 passed to Delegate is the schema version a file is created at or upgraded to. The two
    // IDENTITY_HASH arguments after the delegate are the current hash and the legacy hash, and
    // they are the same value here.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      // Runs on a fresh file and after a destructive rebuild. IF NOT EXISTS makes it harmless when
      // a table is already there. The types and NOT NULL flags written here must match the
      // TableInfo.Column entries in onValidateSchema, or a file created by this method would fail
      // validation after its next migration.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumEntity` (`pk` INTEGER NOT NULL, `albumStorePk` INTEGER NOT NULL, `albumShareImage` TEXT NOT NULL, `plistUrl` TEXT NOT NULL, `albumPlayLink` TEXT NOT NULL, `albumEmbedCode` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, `structureId` INTEGER NOT NULL, `siteUrl` TEXT NOT NULL, PRIMARY KEY(`pk`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumStructure` (`pk` INTEGER NOT NULL, `shuffleType` INTEGER NOT NULL, `musicFile` TEXT, `slidePkList` TEXT NOT NULL, `version` INTEGER NOT NULL, `disableEditing` INTEGER NOT NULL, `quizModeEnabled` INTEGER NOT NULL, `globalTimeLimit` REAL NOT NULL, `globalLivesLimit` INTEGER NOT NULL, `activityTimeLimit` REAL NOT NULL, PRIMARY KEY(`pk`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GameSlide` (`filePathImageThumb` TEXT, `filePath` TEXT, `filePathImage` TEXT, `pk` INTEGER NOT NULL, `engineType` TEXT NOT NULL, `activityPkList` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `layers` TEXT NOT NULL, PRIMARY KEY(`pk`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GameActivity` (`recordingDuration` REAL NOT NULL, `filePathIntroRecording` TEXT, `extendedInfo` TEXT, `shapePkList` TEXT NOT NULL, `pk` INTEGER NOT NULL, `settings` TEXT NOT NULL, `folderPath` TEXT NOT NULL, PRIMARY KEY(`pk`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GameShape` (`path` TEXT NOT NULL, `filePathRecording2` TEXT, `filePathRecording1` TEXT, `filePathThumb` TEXT, `settings` TEXT NOT NULL, `pk` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
        // Holds 45 columns, the same ones listed in INSERT_ALBUM_STORE. Every user column from
        // facebookId onward is nullable, so a store without a user can be saved with all of them
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumStores` (`playCount` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `pk` INTEGER NOT NULL, `price` REAL NOT NULL, `appleProductId` TEXT NOT NULL, `isPublic` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `album_pk` INTEGER NOT NULL, `model` TEXT, `status` INTEGER NOT NULL, `hash` TEXT, `description` TEXT, `coverType` INTEGER, `originId` TEXT, `coverImage` TEXT, `languageLocale` TEXT, `shareImage` TEXT, `pubDate` TEXT, `slug` TEXT, `category` INTEGER NOT NULL, `ageGroupText` TEXT, `name` TEXT, `language` INTEGER NOT NULL, `ageGroup` INTEGER NOT NULL, `version` REAL NOT NULL, `playerVersion` REAL NOT NULL, `languageAbbrivation` TEXT, `uniqueId` TEXT, `fields_pk` INTEGER NOT NULL, `facebookId` INTEGER, `playsCount` INTEGER, `user_rank` INTEGER, `oldToken` TEXT, `newToken` TEXT, `token` TEXT, `isFollowed` INTEGER, `certified` INTEGER, `userPk` INTEGER, `picture` TEXT, `firstName` TEXT, `lastName` TEXT, `bio` TEXT, `userName` TEXT, `coverPhoto` TEXT, PRIMARY KEY(`pk`))");
        // One row per albumPk. The DAO joins it to AlbumStores through fields_pk, not through
        // album_pk.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumStoreInfo` (`albumPk` INTEGER NOT NULL, `isStoredLocally` INTEGER NOT NULL, PRIMARY KEY(`albumPk`))");
        // Keyed by slidePk alone, so a slide has at most one progress row whatever its albumPk is.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SlideProgress` (`slidePk` INTEGER NOT NULL, `albumPk` INTEGER NOT NULL, `slideIndex` INTEGER NOT NULL, `slideScore` REAL NOT NULL, `activityCount` INTEGER NOT NULL, PRIMARY KEY(`slidePk`))");
        // Keeps exactly one slideIndex per gamePk; writing again for the same key replaces the old
        // row or conflicts with it, depending on the insert used.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lastPlayedSlides` (`gamePk` INTEGER NOT NULL, `slideIndex` INTEGER NOT NULL, PRIMARY KEY(`gamePk`))");
        // Room reads the hash stored in this table on every open to detect a schema that differs
        // from this class.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id with INSERT OR REPLACE keeps a single row, so running createAllTables again
        // overwrites the hash instead of adding a second row. The value concatenated in is the
        // constant IDENTITY_HASH.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      // Drops only the nine entity tables and leaves room_master_table alone; its row is then
      // overwritten by the createAllTables call that follows a rebuild.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `AlbumEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AlbumStructure`");
        db.execSQL("DROP TABLE IF EXISTS `GameSlide`");
        db.execSQL("DROP TABLE IF EXISTS `GameActivity`");
        db.execSQL("DROP TABLE IF EXISTS `GameShape`");
        db.execSQL("DROP TABLE IF EXISTS `AlbumStores`");
        db.execSQL("DROP TABLE IF EXISTS `AlbumStoreInfo`");
        db.execSQL("DROP TABLE IF EXISTS `SlideProgress`");
        db.execSQL("DROP TABLE IF EXISTS `lastPlayedSlides`");
      }

      // Nothing is seeded after the tables are created. onPreMigrate and onPostMigrate below are
      // also empty, so migrations run with no extra steps from this class.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Sets up the invalidation tracker on this connection, so writes to the tables named in
        // createInvalidationTracker reach observers. It runs on every open.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file. Tables are checked in creation order and the method stops at the first
      // mismatch, so success needs all nine to match. After migrating, Room treats a false result
      // as a failed open and reports the message built here.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAlbumEntity = new HashMap<String, TableInfo.Column>(9);
        // The Column arguments are: name, SQL type, NOT NULL flag, position in the primary key (0
        // when the column is not part of it), default value and origin. So pk here is primary-key
        // column 1 and every other column is 0.
        _columnsAlbumEntity.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumEntity.put("albumStorePk", new TableInfo.Column("albumStorePk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumEntity.put("albumShareImage", new TableInfo.Column("albumShareImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumEntity.put("plistUrl", new TableInfo.Column("plistUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumEntity.put("albumPlayLink", new TableInfo.Column("albumPlayLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumEntity.put("albumEmbedCode", new TableInfo.Column("albumEmbedCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumEntity.put("baseUrl", new TableInfo.Column("baseUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumEntity.put("structureId", new TableInfo.Column("structureId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumEntity.put("siteUrl", new TableInfo.Column("siteUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets are compared as well. A foreign key or index that
        // exists in the file but is not listed here makes the table fail the check.
        final TableInfo _infoAlbumEntity = new TableInfo("AlbumEntity", _columnsAlbumEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table's metadata from the file. For a table that does not exist the result has
        // no columns, so the equals below fails and the message shows an empty Found part.
        final TableInfo _existingAlbumEntity = TableInfo.read(db, "AlbumEntity");
        if (!_infoAlbumEntity.equals(_existingAlbumEntity)) {
          // The message names the table, the entity class mapped to it, and the expected and found
          // descriptions, so a mismatch shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "AlbumEntity(com.alvovan.lib.feature.player.entity.db_entity.GameEntity).\n Expected:\n" + _infoAlbumEntity + "\n Found:\n" + _existingAlbumEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAlbumStructure = new HashMap<String, TableInfo.Column>(10);
        _columnsAlbumStructure.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStructure.put("shuffleType", new TableInfo.Column("shuffleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // musicFile is the only column in AlbumStructure marked false for NOT NULL, matching the
        // one column without NOT NULL in its CREATE statement.
        _columnsAlbumStructure.put("musicFile", new TableInfo.Column("musicFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStructure.put("slidePkList", new TableInfo.Column("slidePkList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStructure.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStructure.put("disableEditing", new TableInfo.Column("disableEditing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStructure.put("quizModeEnabled", new TableInfo.Column("quizModeEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // globalTimeLimit and activityTimeLimit are the REAL columns of this table; the remaining
        // columns are INTEGER or TEXT.
        _columnsAlbumStructure.put("globalTimeLimit", new TableInfo.Column("globalTimeLimit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStructure.put("globalLivesLimit", new TableInfo.Column("globalLivesLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStructure.put("activityTimeLimit", new TableInfo.Column("activityTimeLimit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoAlbumStructure = new TableInfo("AlbumStructure", _columnsAlbumStructure, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAlbumStructure = TableInfo.read(db, "AlbumStructure");
        if (!_infoAlbumStructure.equals(_existingAlbumStructure)) {
          return new RoomOpenHelper.ValidationResult(false, "AlbumStructure(com.alvovan.lib.feature.player.entity.db_entity.StructureEntity).\n Expected:\n" + _infoAlbumStructure + "\n Found:\n" + _existingAlbumStructure);
        }
        final HashMap<String, TableInfo.Column> _columnsGameSlide = new HashMap<String, TableInfo.Column>(8);
        // pk sits fourth in GameSlide's CREATE statement. Columns are compared as a map keyed by
        // name, so their order in the file does not affect the check.
        _columnsGameSlide.put("filePathImageThumb", new TableInfo.Column("filePathImageThumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSlide.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSlide.put("filePathImage", new TableInfo.Column("filePathImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSlide.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSlide.put("engineType", new TableInfo.Column("engineType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSlide.put("activityPkList", new TableInfo.Column("activityPkList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSlide.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSlide.put("layers", new TableInfo.Column("layers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoGameSlide = new TableInfo("GameSlide", _columnsGameSlide, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingGameSlide = TableInfo.read(db, "GameSlide");
        if (!_infoGameSlide.equals(_existingGameSlide)) {
          return new RoomOpenHelper.ValidationResult(false, "GameSlide(com.alvovan.lib.feature.player.entity.db_entity.SlideEntity).\n Expected:\n" + _infoGameSlide + "\n Found:\n" + _existingGameSlide);
        }
        final HashMap<String, TableInfo.Column> _columnsGameActivity = new HashMap<String, TableInfo.Column>(7);
        _columnsGameActivity.put("recordingDuration", new TableInfo.Column("recordingDuration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameActivity.put("filePathIntroRecording", new TableInfo.Column("filePathIntroRecording", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameActivity.put("extendedInfo", new TableInfo.Column("extendedInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameActivity.put("shapePkList", new TableInfo.Column("shapePkList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameActivity.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameActivity.put("settings", new TableInfo.Column("settings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameActivity.put("folderPath", new TableInfo.Column("folderPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoGameActivity = new TableInfo("GameActivity", _columnsGameActivity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingGameActivity = TableInfo.read(db, "GameActivity");
        if (!_infoGameActivity.equals(_existingGameActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "GameActivity(com.alvovan.lib.feature.player.entity.db_entity.ActivityEntity).\n Expected:\n" + _infoGameActivity + "\n Found:\n" + _existingGameActivity);
        }
        final HashMap<String, TableInfo.Column> _columnsGameShape = new HashMap<String, TableInfo.Column>(6);
        // In GameShape only path, settings and pk are NOT NULL; the recording and thumbnail paths
        // may be NULL.
        _columnsGameShape.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameShape.put("filePathRecording2", new TableInfo.Column("filePathRecording2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameShape.put("filePathRecording1", new TableInfo.Column("filePathRecording1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameShape.put("filePathThumb", new TableInfo.Column("filePathThumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameShape.put("settings", new TableInfo.Column("settings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameShape.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoGameShape = new TableInfo("GameShape", _columnsGameShape, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingGameShape = TableInfo.read(db, "GameShape");
        if (!_infoGameShape.equals(_existingGameShape)) {
          return new RoomOpenHelper.ValidationResult(false, "GameShape(com.alvovan.lib.feature.player.entity.Shape).\n Expected:\n" + _infoGameShape + "\n Found:\n" + _existingGameShape);
        }
        // 45 entries, one per column of the CREATE statement. Their nullability has to match
        // __bindAlbumStore in AlbumStoreDao_Impl, which writes NULL into model, coverType, the
        // nullable text columns and, when there is no user, all fifteen user columns.
        final HashMap<String, TableInfo.Column> _columnsAlbumStores = new HashMap<String, TableInfo.Column>(45);
        _columnsAlbumStores.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // pk is the only key of AlbumStores. album_pk and fields_pk are plain NOT NULL columns
        // with no index declared for them.
        _columnsAlbumStores.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("appleProductId", new TableInfo.Column("appleProductId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("album_pk", new TableInfo.Column("album_pk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("coverType", new TableInfo.Column("coverType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("originId", new TableInfo.Column("originId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("languageLocale", new TableInfo.Column("languageLocale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("shareImage", new TableInfo.Column("shareImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("pubDate", new TableInfo.Column("pubDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("ageGroupText", new TableInfo.Column("ageGroupText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("language", new TableInfo.Column("language", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("ageGroup", new TableInfo.Column("ageGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("version", new TableInfo.Column("version", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("playerVersion", new TableInfo.Column("playerVersion", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("languageAbbrivation", new TableInfo.Column("languageAbbrivation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("fields_pk", new TableInfo.Column("fields_pk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("facebookId", new TableInfo.Column("facebookId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("playsCount", new TableInfo.Column("playsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("user_rank", new TableInfo.Column("user_rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("oldToken", new TableInfo.Column("oldToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("newToken", new TableInfo.Column("newToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("isFollowed", new TableInfo.Column("isFollowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("certified", new TableInfo.Column("certified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("userPk", new TableInfo.Column("userPk", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("coverPhoto", new TableInfo.Column("coverPhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoAlbumStores = new TableInfo("AlbumStores", _columnsAlbumStores, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAlbumStores = TableInfo.read(db, "AlbumStores");
        if (!_infoAlbumStores.equals(_existingAlbumStores)) {
          return new RoomOpenHelper.ValidationResult(false, "AlbumStores(com.alvovan.lib.server.entities.AlbumStore).\n Expected:\n" + _infoAlbumStores + "\n Found:\n" + _existingAlbumStores);
        }
        final HashMap<String, TableInfo.Column> _columnsAlbumStoreInfo = new HashMap<String, TableInfo.Column>(2);
        // albumPk is the whole primary key. isStoredLocally is INTEGER, and the DAO reads any
        // non-zero value as true.
        _columnsAlbumStoreInfo.put("albumPk", new TableInfo.Column("albumPk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStoreInfo.put("isStoredLocally", new TableInfo.Column("isStoredLocally", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoAlbumStoreInfo = new TableInfo("AlbumStoreInfo", _columnsAlbumStoreInfo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAlbumStoreInfo = TableInfo.read(db, "AlbumStoreInfo");
        if (!_infoAlbumStoreInfo.equals(_existingAlbumStoreInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "AlbumStoreInfo(com.alvovan.lib.server.entities.AlbumStoreInfo).\n Expected:\n" + _infoAlbumStoreInfo + "\n Found:\n" + _existingAlbumStoreInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsSlideProgress = new HashMap<String, TableInfo.Column>(5);
        // slidePk is the sole key column; albumPk, slideIndex, slideScore and activityCount are
        // plain NOT NULL values.
        _columnsSlideProgress.put("slidePk", new TableInfo.Column("slidePk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideProgress.put("albumPk", new TableInfo.Column("albumPk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideProgress.put("slideIndex", new TableInfo.Column("slideIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideProgress.put("slideScore", new TableInfo.Column("slideScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideProgress.put("activityCount", new TableInfo.Column("activityCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSlideProgress = new TableInfo("SlideProgress", _columnsSlideProgress, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSlideProgress = TableInfo.read(db, "SlideProgress");
        if (!_infoSlideProgress.equals(_existingSlideProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "SlideProgress(com.alvovan.lib.feature.player.entity.db_entity.SlideScore).\n Expected:\n" + _infoSlideProgress + "\n Found:\n" + _existingSlideProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsLastPlayedSlides = new HashMap<String, TableInfo.Column>(2);
        // gamePk is the sole key, so the table holds one slideIndex per game.
        _columnsLastPlayedSlides.put("gamePk", new TableInfo.Column("gamePk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedSlides.put("slideIndex", new TableInfo.Column("slideIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoLastPlayedSlides = new TableInfo("lastPlayedSlides", _columnsLastPlayedSlides, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLastPlayedSlides = TableInfo.read(db, "lastPlayedSlides");
        if (!_infoLastPlayedSlides.equals(_existingLastPlayedSlides)) {
          return new RoomOpenHelper.ValidationResult(false, "lastPlayedSlides(com.alvovan.lib.feature.player.entity.db_entity.LastPlayedSlide).\n Expected:\n" + _infoLastPlayedSlides + "\n Found:\n" + _existingLastPlayedSlides);
        }
        // Reached only when all nine tables matched what is in the file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // Builds the open-helper configuration from the app context and database name, with the
    // RoomOpenHelper as its callback. A null config.name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory taken from the builder configuration creates the helper. Room opens the actual
    // connections through it on first use.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty. Only the nine names passed
    // next are watched, and a table left out of that list is never reported as changed to
    // observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AlbumEntity", "AlbumStructure", "GameSlide", "GameActivity", "GameShape", "AlbumStores", "AlbumStoreInfo", "SlideProgress", "lastPlayedSlides");
  }

  // Deletes every row from the nine tables in one transaction and keeps the tables and
  // room_master_table. It must run off the main thread, because assertNotMainThread throws
  // otherwise.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database may first create or migrate the file through the callback
    // above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starting the transaction through Room rather than directly on _db lets the invalidation
      // tracker see the deletes and notify observers once it ends. Because there are no foreign
      // keys, the order of the deletes does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AlbumEntity`");
      _db.execSQL("DELETE FROM `AlbumStructure`");
      _db.execSQL("DELETE FROM `GameSlide`");
      _db.execSQL("DELETE FROM `GameActivity`");
      _db.execSQL("DELETE FROM `GameShape`");
      _db.execSQL("DELETE FROM `AlbumStores`");
      _db.execSQL("DELETE FROM `AlbumStoreInfo`");
      _db.execSQL("DELETE FROM `SlideProgress`");
      _db.execSQL("DELETE FROM `lastPlayedSlides`");
      // Without this mark, endTransaction in the finally block rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint copies the write-ahead log into the main file so that the VACUUM below
      // can shrink it. The cursor is closed at once because only the side effect of the query is
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction. When this call was nested in an outer
      // transaction, the deletes stay part of that transaction and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports. Room matches
    // these against converter instances supplied through the builder. AlbumStoreDao_Impl reports
    // none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GameDao.class, GameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlbumStoreDao.class, AlbumStoreDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // This class declares no auto-migration specs.
    return new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<androidx.room.migration.Migration> getAutoMigrations(@NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // This class contributes no auto migrations; any path to version 4 has to come from migrations
    // or a destructive rebuild set up when the database is built.
    return Collections.emptyList();
  }

  // Double-checked locking. The unlocked volatile read serves later calls without taking a lock.
  // The second null check under the lock stops two threads that both saw null from creating two
  // DAOs. The lock is this database object, which albumStoreDao also uses.
  @Override
  public GameDao getGameDao() {
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }

  // Same locking pattern as getGameDao. The single AlbumStoreDao_Impl keeps this database as the
  // target of all its statements and transactions.
  @Override
  public AlbumStoreDao albumStoreDao() {
    if (_albumStoreDao != null) {
      return _albumStoreDao;
    } else {
      synchronized(this) {
        if(_albumStoreDao == null) {
          _albumStoreDao = new AlbumStoreDao_Impl(this);
        }
        return _albumStoreDao;
      }
    }
  }
}
