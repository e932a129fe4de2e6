/*
 * Builds and checks the on-disk schema of the properties database for Room, the same way
 * SketchDatabase_Impl does for sketches. The open helper's delegate creates the single properties
 * table and the master row on first open. On later opens it validates the table's one column, and
 * it starts invalidation tracking on each open. propertiesDao hands out one PropertiesDao_Impl per
 * database, built lazily under the instance lock.
 */
package com.alvovan.lib.player;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for the properties table, in the style of the generated code.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PropertiesDatabase_Impl extends PropertiesDatabase {
  // Stored in the master row and given to RoomOpenHelper as both the expected and the legacy hash,
  // so a file holding another value fails the identity check when opened.
  private static final String IDENTITY_HASH = "PropertiesDatabase-v1";

  // Volatile so a DAO assigned under the lock is seen fully built by readers that skip the lock.
  private volatile PropertiesDao _propertiesDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // key is NOT NULL and is the whole primary key, so each key is stored at most once. That
        // is why the DAO's INSERT OR REPLACE overwrites the existing row instead of adding a
        // second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `properties` (`key` TEXT NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `properties`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Runs on every open so the tracker follows changes to properties from the start.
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
        final HashMap<String, TableInfo.Column> _columnsProperties = new HashMap<String, TableInfo.Column>(1);
        // Primary-key position 1 and not-null true mirror the CREATE statement; the table has no
        // other column to check.
        _columnsProperties.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoProperties = new TableInfo("properties", _columnsProperties, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingProperties = TableInfo.read(db, "properties");
        // A mismatch returns an invalid result that names the entity class, followed by the
        // expected and found table descriptions.
        if (!_infoProperties.equals(_existingProperties)) {
          return new RoomOpenHelper.ValidationResult(false, "properties(com.alvovan.lib.managers.Property).\n Expected:\n" + _infoProperties + "\n Found:\n" + _existingProperties);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only properties is watched, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "properties");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `properties`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // As in SketchDatabase_Impl, the checkpoint and VACUUM run even after a failed delete.
      // VACUUM is skipped while an outer transaction is still open, since SQLite refuses it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to its converters; PropertiesDao_Impl lists none.
    _typeConvertersMap.put(PropertiesDao.class, PropertiesDao_Impl.getRequiredConverters());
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
    return Collections.emptyList();
  }

  @Override
  public PropertiesDao propertiesDao() {
    // The unlocked read serves every later call. The recheck under the lock keeps two first
    // callers from building two DAOs.
    if (_propertiesDao != null) {
      return _propertiesDao;
    } else {
      synchronized(this) {
        if(_propertiesDao == null) {
          _propertiesDao = new PropertiesDao_Impl(this);
        }
        return _propertiesDao;
      }
    }
  }
}
