/*
 * Builds and checks the on-disk schema of the sketch database for Room. createOpenHelper gives
 * Room an open helper whose delegate creates the three tables and the master row on first open. On
 * later opens the delegate validates the tables against the expected column lists, and it starts
 * invalidation tracking on every open. The identity constant written into the master row is the
 * one passed to RoomOpenHelper, so a file holding another value does not match this schema.
 * clearAllTables, the invalidation tracker and sketchDao all work on this one database instance,
 * and sketchDao builds its DAO lazily, once, under the instance lock.
 */
package alvovan.kids.learning.games.sketch.room;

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

import alvovan.kids.learning.games.sketch.room.dao.SketchDao;
import alvovan.kids.learning.games.sketch.room.dao.SketchDao_Impl;

/**
 * Room database implementation for the sketch, sketch_path and sketch_action tables, in the style
 * of the generated code (RoomOpenHelper).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SketchDatabase_Impl extends SketchDatabase {
  // Written into room_master_table and passed to RoomOpenHelper as both the expected and the
  // legacy identity, so changing it makes files already on disk fail the identity check.
  private static final String IDENTITY_HASH = "sketch-database-v1";

  // Volatile so that a DAO assigned under the lock in sketchDao is seen fully built by threads
  // that read it without the lock.
  private volatile SketchDao _sketchDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1, and getAutoMigrations supplies no migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two sticker columns may hold NULL. IF NOT EXISTS lets these statements run
        // against a file that already has the tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sketch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `background_sticker` TEXT, `foreground_sticker` TEXT, `updated_at` INTEGER NOT NULL)");
        // sketch_id here and sketch_path_id in sketch_action are plain integers with no foreign
        // key or index. The database itself therefore does not tie paths to sketches or points to
        // paths, and deleting a sketch does not by itself remove its rows in the other tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sketch_path` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sketch_id` INTEGER NOT NULL, `is_redo` INTEGER NOT NULL, `stroke_width` REAL NOT NULL, `color` INTEGER NOT NULL, `stroke_cap` INTEGER NOT NULL, `stroke_join` INTEGER NOT NULL, `tool` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sketch_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sketch_path_id` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `updated_at` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the one master row; INSERT OR REPLACE overwrites it when run again instead of
        // adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `sketch`");
        db.execSQL("DROP TABLE IF EXISTS `sketch_path`");
        db.execSQL("DROP TABLE IF EXISTS `sketch_action`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Runs on each open, not only the first, so changes to the three tables reach the
        // invalidation tracker's observers in every session.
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
        // Each expected column gives its name, SQL type, not-null flag, position in the primary
        // key (1 for id, 0 for a column outside the key), default value and origin.
        final HashMap<String, TableInfo.Column> _columnsSketch = new HashMap<String, TableInfo.Column>(4);
        _columnsSketch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSketch.put("background_sticker", new TableInfo.Column("background_sticker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSketch.put("foreground_sticker", new TableInfo.Column("foreground_sticker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSketch.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSketch = new TableInfo("sketch", _columnsSketch, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table as it exists in the file, so the comparison catches any column whose
        // type, nullability or key position differs from the CREATE statement above.
        final TableInfo _existingSketch = TableInfo.read(db, "sketch");
        // Returns at the first table that differs, so the message names only that table and the
        // later tables are not checked.
        if (!_infoSketch.equals(_existingSketch)) {
          return new RoomOpenHelper.ValidationResult(false, "sketch(alvovan.kids.learning.games.sketch.data.entity.SketchEntity).\n Expected:\n" + _infoSketch + "\n Found:\n" + _existingSketch);
        }
        // One entry per column of the sketch_path CREATE statement. A column added there without
        // an entry here, or the reverse, makes validation fail on every open.
        final HashMap<String, TableInfo.Column> _columnsSketchPath = new HashMap<String, TableInfo.Column>(9);
        _columnsSketchPath.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSketchPath.put("sketch_id", new TableInfo.Column("sketch_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSketchPath.put("is_redo", new TableInfo.Column("is_redo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSketchPath.put("stroke_width", new TableInfo.Column("stroke_width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSketchPath.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSketchPath.put("stroke_cap", new TableInfo.Column("stroke_cap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSketchPath.put("stroke_join", new TableInfo.Column("stroke_join", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSketchPath.put("tool", new TableInfo.Column("tool", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSketchPath.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSketchPath = new TableInfo("sketch_path", _columnsSketchPath, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSketchPath = TableInfo.read(db, "sketch_path");
        if (!_infoSketchPath.equals(_existingSketchPath)) {
          return new RoomOpenHelper.ValidationResult(false, "sketch_path(alvovan.kids.learning.games.sketch.data.entity.SketchPathEntity).\n Expected:\n" + _infoSketchPath + "\n Found:\n" + _existingSketchPath);
        }
        final HashMap<String, TableInfo.Column> _columnsSketchAction = new HashMap<String, TableInfo.Column>(5);
        _columnsSketchAction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSketchAction.put("sketch_path_id", new TableInfo.Column("sketch_path_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSketchAction.put("x", new TableInfo.Column("x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSketchAction.put("y", new TableInfo.Column("y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSketchAction.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSketchAction = new TableInfo("sketch_action", _columnsSketchAction, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSketchAction = TableInfo.read(db, "sketch_action");
        if (!_infoSketchAction.equals(_existingSketchAction)) {
          return new RoomOpenHelper.ValidationResult(false, "sketch_action(alvovan.kids.learning.games.sketch.data.entity.SketchActionEntity).\n Expected:\n" + _infoSketchAction + "\n Found:\n" + _existingSketchAction);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The helper opens the file named in config, with the RoomOpenHelper above as its callback, so
    // creation, validation and onOpen all run through that delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these three tables are watched; no shadow tables or views map onto them, hence the two
    // empty maps.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sketch", "sketch_path", "sketch_action");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sketch`");
      _db.execSQL("DELETE FROM `sketch_path`");
      _db.execSQL("DELETE FROM `sketch_action`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw. The transaction ends, rolled back if
      // setTransactionSuccessful was not reached, and then a full WAL checkpoint is taken and its
      // cursor closed at once.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when clearAllTables is called within an
      // outer transaction the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list for SketchDao comes from SketchDao_Impl itself.
    _typeConvertersMap.put(SketchDao.class, SketchDao_Impl.getRequiredConverters());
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
  public SketchDao sketchDao() {
    // The unlocked read serves every call after the first. The recheck under the lock keeps two
    // threads arriving together from building two SketchDao_Impl instances.
    if (_sketchDao != null) {
      return _sketchDao;
    } else {
      synchronized(this) {
        if(_sketchDao == null) {
          _sketchDao = new SketchDao_Impl(this);
        }
        return _sketchDao;
      }
    }
  }
}
