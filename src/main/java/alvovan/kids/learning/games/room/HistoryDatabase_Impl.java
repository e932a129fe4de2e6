/*
 * Defines the history database over Room's RoomOpenHelper, with the two tables PlayedGame and
 * SeenSuggestion. createOpenHelper supplies a delegate that creates, drops and checks those
 * tables, and stamps the identity hash that is checked on every open. The invalidation tracker
 * watches the same two tables, so observers hear about writes, including the deletes in
 * clearAllTables. The one DAO is built on first request and then shared.
 */
package alvovan.kids.learning.games.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import alvovan.kids.learning.games.room.dao.HistoryDao;
import alvovan.kids.learning.games.room.dao.HistoryDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for the PlayedGame and SeenSuggestion tables (version 3: the
 * PlayedGame table as TtkModule's MIGRATION_2_3 leaves it), in the style of the generated code.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDatabase_Impl extends HistoryDatabase {
  // Stored in room_master_table and compared on every open. It is passed as both the current and
  // the legacy hash, so no other value is accepted.
  private static final String IDENTITY_HASH = "HistoryDatabase-v3";

  private volatile HistoryDao _historyDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 3 is compared with the file's stored version. A new file goes through
    // createAllTables, and a file at another version goes through the builder's migrations
    // followed by onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlayedGame` (id INTEGER PRIMARY KEY, albumId TEXT, duration INTEGER, completed BOOLEAN, created INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SeenSuggestion` (id INTEGER PRIMARY KEY, albumId TEXT, dateSeen INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single identity row, so running creation again just rewrites the
        // hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used by destructive fallback when no migration path exists; the rows are lost and
        // createAllTables rebuilds the tables.
        db.execSQL("DROP TABLE IF EXISTS `PlayedGame`");
        db.execSQL("DROP TABLE IF EXISTS `SeenSuggestion`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsPlayedGame = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, declared type, not-null, primary-key position and default. id
        // expects not-null false because its CREATE statement has no NOT NULL.
        _columnsPlayedGame.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayedGame.put("albumId", new TableInfo.Column("albumId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayedGame.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Types are compared by SQLite affinity, so BOOLEAN counts as NUMERIC. A migration that
        // left `completed INTEGER` reads back with INTEGER affinity and fails here, with Expected
        // and Found in the message.
        _columnsPlayedGame.put("completed", new TableInfo.Column("completed", "BOOLEAN", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayedGame.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPlayedGame = new TableInfo("PlayedGame", _columnsPlayedGame, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPlayedGame = TableInfo.read(db, "PlayedGame");
        // Returns at the first table that differs, so SeenSuggestion goes unchecked when
        // PlayedGame fails; after a migration, Room throws with this text.
        if (!_infoPlayedGame.equals(_existingPlayedGame)) {
          return new RoomOpenHelper.ValidationResult(false, "PlayedGame(com.alvovan.lib.activities.PlayedGame).\n Expected:\n" + _infoPlayedGame + "\n Found:\n" + _existingPlayedGame);
        }
        final HashMap<String, TableInfo.Column> _columnsSeenSuggestion = new HashMap<String, TableInfo.Column>(3);
        _columnsSeenSuggestion.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeenSuggestion.put("albumId", new TableInfo.Column("albumId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeenSuggestion.put("dateSeen", new TableInfo.Column("dateSeen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSeenSuggestion = new TableInfo("SeenSuggestion", _columnsSeenSuggestion, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSeenSuggestion = TableInfo.read(db, "SeenSuggestion");
        if (!_infoSeenSuggestion.equals(_existingSeenSuggestion)) {
          return new RoomOpenHelper.ValidationResult(false, "SeenSuggestion(com.alvovan.lib.activities.SeenSuggestion).\n Expected:\n" + _infoSeenSuggestion + "\n Found:\n" + _existingSeenSuggestion);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // A null config.name yields an in-memory database; the factory comes from the builder's
    // configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here can be observed; the empty maps mean there are no FTS shadow
    // tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PlayedGame", "SeenSuggestion");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Using RoomDatabase's own begin and end calls, not _db's, lets the invalidation tracker
      // notify observers of the deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PlayedGame`");
      _db.execSQL("DELETE FROM `SeenSuggestion`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE throws. In that case the deletes roll back, and the exception
      // propagates after the checkpoint and VACUUM have run.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when called within a caller's outer
      // transaction the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<androidx.room.migration.Migration> getAutoMigrations(@NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations, so every version step must come from the builder's migrations or
    // from destructive fallback.
    return Collections.emptyList();
  }

  @Override
  public HistoryDao historyDao() {
    // No lock is taken once the DAO is set. The second check inside synchronized stops racing
    // first calls from building two DAOs, and volatile makes the finished object visible to other
    // threads.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }
}
