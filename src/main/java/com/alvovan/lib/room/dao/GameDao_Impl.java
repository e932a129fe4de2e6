/*
 * Maps the player's game model to SQLite through Room. Each write binds an entity's fields, or
 * JSON text made by a converter, into a cached INSERT OR REPLACE or DELETE statement. Each read
 * walks a cursor by column name back into entity objects. Single-statement writes and deletes go
 * through a few private helpers that give each statement its own transaction, while insertGame and
 * getGameTransaction wrap the parent class's logic in one outer transaction. Methods returning
 * Single do their work only when subscribed; the others run at once on the calling thread.
 */
package com.alvovan.lib.room.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvovan.lib.feature.player.entity.Game;
import com.alvovan.lib.feature.player.entity.QuizParameters;
import com.alvovan.lib.feature.player.entity.Shape;
import com.alvovan.lib.feature.player.entity.StructureSettings;
import com.alvovan.lib.feature.player.entity.converter.ActivitySettingsConverter;
import com.alvovan.lib.feature.player.entity.converter.LayerConvertor;
import com.alvovan.lib.feature.player.entity.converter.LongConverter;
import com.alvovan.lib.feature.player.entity.converter.PathPointConverter;
import com.alvovan.lib.feature.player.entity.converter.ShapeSettingsConverter;
import com.alvovan.lib.feature.player.entity.db_entity.ActivityEntity;
import com.alvovan.lib.feature.player.entity.db_entity.GameEntity;
import com.alvovan.lib.feature.player.entity.db_entity.LastPlayedSlide;
import com.alvovan.lib.feature.player.entity.db_entity.SlideEntity;
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore;
import com.alvovan.lib.feature.player.entity.db_entity.StructureEntity;
import com.alvovan.lib.server.entities.AlbumStore;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the game tables (AlbumEntity, AlbumStructure, GameSlide, GameActivity, GameShape),
 * the progress tables (SlideProgress, lastPlayedSlides) and AlbumStores, in the style of the
 * generated code. The list and settings columns are JSON text written by the player's converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDao_Impl extends GameDao {
  // Database that every helper opens transactions on and acquires statements from.
  private final RoomDatabase __db;

  // One converter of each kind, shared by the bind code and the read code, so list and settings
  // text written here is parsed back by the same converter type.
  private final LongConverter __longConverter = new LongConverter();

  private final LayerConvertor __layerConvertor = new LayerConvertor();

  private final ActivitySettingsConverter __activitySettingsConverter = new ActivitySettingsConverter();

  private final ShapeSettingsConverter __shapeSettingsConverter = new ShapeSettingsConverter();

  private final PathPointConverter __pathPointConverter = new PathPointConverter();

  // Insertion adapters, one per table written; each supplies its INSERT OR REPLACE text once and
  // binds one entity per row in its bind method.
  private final EntityInsertionAdapter<LastPlayedSlide> __insertionAdapterOfLastPlayedSlide;

  private final EntityInsertionAdapter<SlideScore> __insertionAdapterOfSlideScore;

  private final EntityInsertionAdapter<AlbumStore> __insertionAdapterOfAlbumStore;

  private final EntityInsertionAdapter<Shape> __insertionAdapterOfShape;

  private final EntityInsertionAdapter<ActivityEntity> __insertionAdapterOfActivityEntity;

  private final EntityInsertionAdapter<SlideEntity> __insertionAdapterOfSlideEntity;

  private final EntityInsertionAdapter<StructureEntity> __insertionAdapterOfStructureEntity;

  private final EntityInsertionAdapter<GameEntity> __insertionAdapterOfGameEntity;

  // Deletion adapters that match rows only by pk, so an entity removes the stored row with the
  // same pk whatever its other fields hold.
  private final EntityDeletionOrUpdateAdapter<GameEntity> __deletionAdapterOfGameEntity;

  private final EntityDeletionOrUpdateAdapter<StructureEntity> __deletionAdapterOfStructureEntity;

  private final EntityDeletionOrUpdateAdapter<SlideEntity> __deletionAdapterOfSlideEntity;

  private final EntityDeletionOrUpdateAdapter<ActivityEntity> __deletionAdapterOfActivityEntity;

  // Shared DELETE statements keyed by a raw id rather than an entity; acquire hands out the
  // compiled statement and release returns it for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLastPlayedSlide;

  private final SharedSQLiteStatement __preparedStmtOfClearAllLastPlayedData;

  private final SharedSQLiteStatement __preparedStmtOfClearAlbumProgress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSlideScore;

  private final SharedSQLiteStatement __preparedStmtOfClearAllAlbumsProgress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteShape;

  // Builds every adapter and shared statement against the given database, so later calls only bind
  // values and execute.
  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastPlayedSlide = new EntityInsertionAdapter<LastPlayedSlide>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means SQLite removes an existing row that clashes on a unique key
        // before inserting. Saving again for the same key therefore overwrites instead of failing.
        return "INSERT OR REPLACE INTO `lastPlayedSlides` (`gamePk`,`slideIndex`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastPlayedSlide value) {
        // The entity's album pk goes into the gamePk column; getLastPlayedSlide reads gamePk back
        // as the first constructor argument.
        stmt.bindLong(1, value.getAlbumPk());
        stmt.bindLong(2, value.getSlideIndex());
      }
    };
    this.__insertionAdapterOfSlideScore = new EntityInsertionAdapter<SlideScore>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SlideProgress` (`slidePk`,`albumPk`,`slideIndex`,`slideScore`,`activityCount`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SlideScore value) {
        stmt.bindLong(1, value.getSlidePk());
        stmt.bindLong(2, value.getAlbumPk());
        stmt.bindLong(3, value.getSlideIndex());
        // The score is the only value bound as a double; the other four are integers.
        stmt.bindDouble(4, value.getSlideScore());
        stmt.bindLong(5, value.getActivityCount());
      }
    };
    this.__insertionAdapterOfAlbumStore = new EntityInsertionAdapter<AlbumStore>(__db) {
      @Override
      public String createQuery() {
        // Reuses the AlbumStore SQL and binding from AlbumStoreDao_Impl, so both DAOs write that
        // table the same way.
        return AlbumStoreDao_Impl.INSERT_ALBUM_STORE;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumStore value) {
        AlbumStoreDao_Impl.__bindAlbumStore(stmt, value);
      }
    };
    this.__insertionAdapterOfShape = new EntityInsertionAdapter<Shape>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GameShape` (`path`,`filePathRecording2`,`filePathRecording1`,`filePathThumb`,`settings`,`pk`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shape value) {
        // The point list is stored as one text column made by the path converter; getShape parses
        // it back with toList.
        stmt.bindString(1, __pathPointConverter.fromList(value.getPath()));
        // Nullable file paths go through __bindString, so a Java null becomes SQL NULL.
        __bindString(stmt, 2, value.getFilePathRecording2());
        __bindString(stmt, 3, value.getFilePathRecording1());
        __bindString(stmt, 4, value.getFilePathThumb());
        stmt.bindString(5, __shapeSettingsConverter.fromObject(value.getSettings()));
        stmt.bindLong(6, value.getPk());
      }
    };
    this.__insertionAdapterOfActivityEntity = new EntityInsertionAdapter<ActivityEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GameActivity` (`recordingDuration`,`filePathIntroRecording`,`extendedInfo`,`shapePkList`,`pk`,`settings`,`folderPath`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityEntity value) {
        stmt.bindDouble(1, value.getRecordingDuration());
        __bindString(stmt, 2, value.getFilePathIntroRecording());
        __bindString(stmt, 3, value.getExtendedInfo());
        // Child shape pks are kept as converter text in this row, not in a join table;
        // getActivityEntity turns the text back into a list.
        stmt.bindString(4, __longConverter.fromList(value.getShapePkList()));
        stmt.bindLong(5, value.getPk());
        stmt.bindString(6, __activitySettingsConverter.fromObject(value.getSettings()));
        stmt.bindString(7, value.getFolderPath());
      }
    };
    this.__insertionAdapterOfSlideEntity = new EntityInsertionAdapter<SlideEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GameSlide` (`filePathImageThumb`,`filePath`,`filePathImage`,`pk`,`engineType`,`activityPkList`,`hidden`,`layers`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SlideEntity value) {
        __bindString(stmt, 1, value.getFilePathImageThumb());
        __bindString(stmt, 2, value.getFilePath());
        __bindString(stmt, 3, value.getFilePathImage());
        stmt.bindLong(4, value.getPk());
        stmt.bindString(5, value.getEngineType());
        stmt.bindString(6, __longConverter.fromList(value.getActivityPkList()));
        // The boolean is stored as 1 or 0; getSlideEntity reads any non-zero value as true.
        stmt.bindLong(7, value.getHidden() ? 1 : 0);
        stmt.bindString(8, __layerConvertor.fromList(value.getLayers()));
      }
    };
    this.__insertionAdapterOfStructureEntity = new EntityInsertionAdapter<StructureEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AlbumStructure` (`pk`,`shuffleType`,`musicFile`,`slidePkList`,`version`,`disableEditing`,`quizModeEnabled`,`globalTimeLimit`,`globalLivesLimit`,`activityTimeLimit`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StructureEntity value) {
        stmt.bindLong(1, value.getPk());
        stmt.bindLong(2, value.getShuffleType());
        __bindString(stmt, 3, value.getMusicFile());
        stmt.bindString(4, __longConverter.fromList(value.getSlidePkList()));
        stmt.bindLong(5, value.getVersion());
        // The settings and their quiz parameters are flattened into five columns of this row. For
        // example, disableEditing=true with quizModeEnabled=false binds 1 in slot 6 and 0 in slot
        // 7. getStructureEntity rebuilds both objects from these columns.
        final StructureSettings _settings = value.getSettings();
        stmt.bindLong(6, _settings.getDisableEditing() ? 1 : 0);
        final QuizParameters _quiz = _settings.getQuizParameters();
        stmt.bindLong(7, _quiz.getQuizModeEnabled() ? 1 : 0);
        stmt.bindDouble(8, _quiz.getGlobalTimeLimit());
        stmt.bindLong(9, _quiz.getGlobalLivesLimit());
        stmt.bindDouble(10, _quiz.getActivityTimeLimit());
      }
    };
    this.__insertionAdapterOfGameEntity = new EntityInsertionAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AlbumEntity` (`pk`,`albumStorePk`,`albumShareImage`,`plistUrl`,`albumPlayLink`,`albumEmbedCode`,`baseUrl`,`structureId`,`siteUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        stmt.bindLong(1, value.getPk());
        stmt.bindLong(2, value.getAlbumStorePk());
        stmt.bindString(3, value.getAlbumShareImage());
        stmt.bindString(4, value.getPlistUrl());
        stmt.bindString(5, value.getAlbumPlayLink());
        stmt.bindString(6, value.getAlbumEmbedCode());
        stmt.bindString(7, value.getBaseUrl());
        stmt.bindLong(8, value.getStructureId());
        stmt.bindString(9, value.getSiteUrl());
      }
    };
    this.__deletionAdapterOfGameEntity = new EntityDeletionOrUpdateAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AlbumEntity` WHERE `pk` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        stmt.bindLong(1, value.getPk());
      }
    };
    this.__deletionAdapterOfStructureEntity = new EntityDeletionOrUpdateAdapter<StructureEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AlbumStructure` WHERE `pk` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StructureEntity value) {
        stmt.bindLong(1, value.getPk());
      }
    };
    this.__deletionAdapterOfSlideEntity = new EntityDeletionOrUpdateAdapter<SlideEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GameSlide` WHERE `pk` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SlideEntity value) {
        stmt.bindLong(1, value.getPk());
      }
    };
    this.__deletionAdapterOfActivityEntity = new EntityDeletionOrUpdateAdapter<ActivityEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GameActivity` WHERE `pk` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityEntity value) {
        stmt.bindLong(1, value.getPk());
      }
    };
    // The bound id is on the left of the comparison; for equality this selects the same rows as
    // gamePk = ?.
    this.__preparedStmtOfDeleteLastPlayedSlide = __statement(__db, "DELETE FROM lastPlayedSlides WHERE ? = gamePk");
    // This SQL has no placeholder, so callers pass a null id, nothing is bound and every row is
    // removed.
    this.__preparedStmtOfClearAllLastPlayedData = __statement(__db, "DELETE FROM lastPlayedSlides");
    this.__preparedStmtOfClearAlbumProgress = __statement(__db, "DELETE FROM SlideProgress WHERE ? = albumPk");
    // Shared by deleteSlideScore and clearSlideProgress, which differ only in running immediately
    // versus on subscription.
    this.__preparedStmtOfDeleteSlideScore = __statement(__db, "DELETE FROM SlideProgress WHERE ? = slidePk");
    this.__preparedStmtOfClearAllAlbumsProgress = __statement(__db, "DELETE FROM SlideProgress");
    this.__preparedStmtOfDeleteShape = __statement(__db, "DELETE FROM GameShape WHERE pk = ?");
  }

  // Wraps fixed SQL in a SharedSQLiteStatement so the compiled statement can be reused across
  // calls.
  private static SharedSQLiteStatement __statement(RoomDatabase __db, final String sql) {
    return new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return sql;
      }
    };
  }

  /** Runs a DELETE statement in a transaction, binding the id when one is given. */
  private int __executeUpdateDelete(SharedSQLiteStatement statement, Long id) {
    // Room's guard that throws if this blocking call is made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    // A null id marks SQL without a placeholder, such as the clear-all statements, so binding is
    // skipped.
    if (id != null) {
      _stmt.bindLong(1, id);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, for example 0 when no row had that id; the void
      // callers ignore it.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is handed back even when the delete throws.
      // Otherwise the next acquire would have to build a fresh statement instead of reusing this
      // one.
      statement.release(_stmt);
    }
  }

  // Defers the delete until subscription; each subscription runs it again and emits the row count.
  private Single<Integer> __singleUpdateDelete(final SharedSQLiteStatement statement, final Long id) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        return __executeUpdateDelete(statement, id);
      }
    });
  }

  // Inserts one row in its own transaction and returns the rowid SQLite reports for it.
  private <T> long __insert(EntityInsertionAdapter<T> adapter, T entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = adapter.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so either every row is stored or none is. The ids
  // come back in input order: three shapes give three rowids in the same order, and an empty list
  // gives an empty list.
  private <T> List<Long> __insertAll(EntityInsertionAdapter<T> adapter, List<T> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = adapter.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // handle binds the entity's pk and runs the DELETE; a pk with no matching row is not an error.
  private <T> void __delete(EntityDeletionOrUpdateAdapter<T> adapter, T entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      adapter.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Defers the single-row insert until subscription and emits the resulting rowid.
  private <T> Single<Long> __singleInsert(final EntityInsertionAdapter<T> adapter, final T entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        return __insert(adapter, entity);
      }
    });
  }

  // Turns the cursor's current row into one object. Readers look columns up by name, so the column
  // order of SELECT * does not matter.
  private interface RowReader<T> {
    T read(Cursor cursor);
  }

  /** Runs a query now and reads its rows; the first row only when single, null when none. */
  private <T> List<T> __query(String sql, Long id, RowReader<T> reader, boolean single) {
    // Takes a pooled query sized for zero or one argument, matching whether an id is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, id == null ? 0 : 1);
    if (id != null) {
      _statement.bindLong(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity comes from the cursor's row count; for single reads the list still ends up with
      // at most one element.
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      // The second test stops the loop after the first row when single is set. For example, three
      // matching rows with single=true leave a one-element list.
      while (_cursor.moveToNext() && (!single || _result.isEmpty())) {
        _result.add(reader.read(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to Room's pool, on success or failure
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Yields null when no row matches, so getShape and the other entity getters return null for an
  // unknown pk instead of throwing.
  private <T> T __queryOne(String sql, long id, RowReader<T> reader) {
    final List<T> _rows = __query(sql, id, reader, true);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  // RxRoom.createSingle runs the read on subscription. __query returns a non-null list, so an
  // empty table emits an empty list, not an error.
  private <T> Single<List<T>> __singleList(final String sql, final Long id, final RowReader<T> reader) {
    return RxRoom.createSingle(new Callable<List<T>>() {
      @Override
      public List<T> call() throws Exception {
        return __query(sql, id, reader, false);
      }
    });
  }

  @Override
  public void insertGame(final Game game) {
    // Wraps the parent's insert logic in one transaction. An exception escaping the call skips
    // setTransactionSuccessful, so every write made through this database during the call is
    // rolled back together.
    __db.beginTransaction();
    try {
      super.insertGame(game);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Game getGameTransaction(final long albumId) {
    // Keeps every read made by the parent method inside one transaction, so they all see the same
    // database state.
    __db.beginTransaction();
    try {
      final Game _result = super.getGameTransaction(albumId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected GameEntity getGameEntity(final long albumId) {
    return __queryOne("SELECT * FROM AlbumEntity WHERE pk = ?", albumId, __gameEntityReader);
  }

  @Override
  protected List<Long> getUnstoredLocallyGameEntities() {
    // The LEFT JOIN keeps albums that have no AlbumStoreInfo row, and IS NOT 1 also matches NULL.
    // For example, album 5 with no info row gets a NULL isStoredLocally and is included, while an
    // album whose flag is 1 is left out.
    return __query("SELECT AlbumEntity.pk FROM AlbumEntity LEFT JOIN AlbumStoreInfo ON albumPk = AlbumEntity.pk WHERE isStoredLocally IS NOT 1", null, new RowReader<Long>() {
      @Override
      public Long read(Cursor cursor) {
        return cursor.getLong(0);
      }
    }, false);
  }

  @Override
  public AlbumStore getAlbumStore(final long storePk) {
    return __queryOne("SELECT * FROM AlbumStores WHERE pk = ?", storePk, new RowReader<AlbumStore>() {
      @Override
      public AlbumStore read(Cursor cursor) {
        // Uses the row mapping shared with AlbumStoreDao_Impl.
        return AlbumStoreDao_Impl.__entityCursorConverter_comAlvovanLibServerEntitiesAlbumStore(cursor);
      }
    });
  }

  @Override
  public Single<List<AlbumStore>> getStoredLocallyAlbumStore() {
    // Delegates to AlbumStoreDao_Impl, so both DAOs answer this query the same way.
    return AlbumStoreDao_Impl.__offlineGames(__db);
  }

  @Override
  protected Shape getShape(final long shapePk) {
    return __queryOne("SELECT * FROM GameShape WHERE pk = ?", shapePk, new RowReader<Shape>() {
      @Override
      public Shape read(Cursor cursor) {
        // Nullable text columns come back as null through __string. The path and settings text are
        // parsed by the converters that wrote them.
        return new Shape(__pathPointConverter.toList(__string(cursor, "path")), __string(cursor, "filePathRecording2"),
            __string(cursor, "filePathRecording1"), __string(cursor, "filePathThumb"),
            __shapeSettingsConverter.toObject(__string(cursor, "settings")), __long(cursor, "pk"));
      }
    });
  }

  @Override
  protected ActivityEntity getActivityEntity(final long activityPk) {
    return __queryOne("SELECT * FROM GameActivity WHERE pk = ?", activityPk, new RowReader<ActivityEntity>() {
      @Override
      public ActivityEntity read(Cursor cursor) {
        // recordingDuration is read as a double to match the bindDouble used on insert.
        return new ActivityEntity(cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "recordingDuration")),
            __string(cursor, "filePathIntroRecording"), __string(cursor, "extendedInfo"),
            __longConverter.toList(__string(cursor, "shapePkList")), __long(cursor, "pk"),
            __activitySettingsConverter.toObject(__string(cursor, "settings")), __string(cursor, "folderPath"));
      }
    });
  }

  @Override
  protected SlideEntity getSlideEntity(final long slidePk) {
    return __queryOne("SELECT * FROM GameSlide WHERE pk = ?", slidePk, new RowReader<SlideEntity>() {
      @Override
      public SlideEntity read(Cursor cursor) {
        return new SlideEntity(__string(cursor, "filePathImageThumb"), __string(cursor, "filePath"),
            __string(cursor, "filePathImage"), __long(cursor, "pk"), __string(cursor, "engineType"),
            __longConverter.toList(__string(cursor, "activityPkList")), __long(cursor, "hidden") != 0,
            __layerConvertor.toList(__string(cursor, "layers")));
      }
    });
  }

  @Override
  protected StructureEntity getStructureEntity(final long structureId) {
    return __queryOne("SELECT * FROM AlbumStructure WHERE pk = ?", structureId, new RowReader<StructureEntity>() {
      @Override
      public StructureEntity read(Cursor cursor) {
        // Rebuilds the nested QuizParameters first and then wraps it with disableEditing into
        // StructureSettings, which reverses the flattening done on insert.
        final QuizParameters _quiz = new QuizParameters(__long(cursor, "quizModeEnabled") != 0,
            cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "globalTimeLimit")),
            (int) __long(cursor, "globalLivesLimit"),
            cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "activityTimeLimit")));
        return new StructureEntity(__long(cursor, "pk"), (int) __long(cursor, "shuffleType"), __string(cursor, "musicFile"),
            new StructureSettings(_quiz, __long(cursor, "disableEditing") != 0),
            __longConverter.toList(__string(cursor, "slidePkList")), (int) __long(cursor, "version"));
      }
    });
  }

  @Override
  public Single<List<GameEntity>> getAllGames() {
    return __singleList("SELECT * FROM AlbumEntity", null, __gameEntityReader);
  }

  @Override
  public Single<LastPlayedSlide> getLastPlayedSlide(final long albumId) {
    final String _sql = "SELECT * FROM lastPlayedSlides WHERE gamePk = ?";
    // Read as a list and then mapped, so a missing row becomes an EmptyResultSetException error on
    // the Single rather than a null. If several rows share the gamePk, only the first is emitted.
    return __singleList(_sql, albumId, new RowReader<LastPlayedSlide>() {
      @Override
      public LastPlayedSlide read(Cursor cursor) {
        return new LastPlayedSlide(__long(cursor, "gamePk"), (int) __long(cursor, "slideIndex"));
      }
    }).map(rows -> {
      if (rows.isEmpty()) {
        throw new EmptyResultSetException("Query returned empty result set: " + _sql);
      }
      return rows.get(0);
    });
  }

  @Override
  public void deleteLastPlayedSlide(final long albumId) {
    // Runs at once on the caller's thread, unlike the Single-returning clear methods.
    __executeUpdateDelete(__preparedStmtOfDeleteLastPlayedSlide, albumId);
  }

  @Override
  public Single<Long> updateLastPlayedSlide(final LastPlayedSlide lastPlayedSlide) {
    // Saved through INSERT OR REPLACE, so saving again for a key that is already present
    // overwrites the old row.
    return __singleInsert(__insertionAdapterOfLastPlayedSlide, lastPlayedSlide);
  }

  @Override
  public Single<Integer> clearAllLastPlayedData() {
    // Null id: the statement has no placeholder, so every row is deleted.
    return __singleUpdateDelete(__preparedStmtOfClearAllLastPlayedData, null);
  }

  @Override
  public Single<Integer> clearAlbumProgress(final long albumId) {
    return __singleUpdateDelete(__preparedStmtOfClearAlbumProgress, albumId);
  }

  @Override
  public void deleteSlideScore(final long slideId) {
    __executeUpdateDelete(__preparedStmtOfDeleteSlideScore, slideId);
  }

  @Override
  public Single<Integer> clearSlideProgress(final long slideId) {
    // Same statement as deleteSlideScore, but deferred to subscription and emitting the number of
    // rows removed.
    return __singleUpdateDelete(__preparedStmtOfDeleteSlideScore, slideId);
  }

  @Override
  public Single<Long> updateSlideProgress(final SlideScore slideScore) {
    return __singleInsert(__insertionAdapterOfSlideScore, slideScore);
  }

  @Override
  public Single<List<SlideScore>> getAlbumProgress(final long albumId) {
    // Emits an empty list, not an error, when the album has no progress rows.
    return __singleList("SELECT * FROM SlideProgress WHERE albumPk = ?", albumId, new RowReader<SlideScore>() {
      @Override
      public SlideScore read(Cursor cursor) {
        return new SlideScore(__long(cursor, "slidePk"), __long(cursor, "albumPk"), (int) __long(cursor, "slideIndex"),
            cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "slideScore")), (int) __long(cursor, "activityCount"));
      }
    });
  }

  @Override
  public Single<Integer> clearAllAlbumsProgress() {
    return __singleUpdateDelete(__preparedStmtOfClearAllAlbumsProgress, null);
  }

  @Override
  protected long insertAlbumStore(final AlbumStore albumStore) {
    // Returns the rowid assigned to the stored AlbumStore.
    return __insert(__insertionAdapterOfAlbumStore, albumStore);
  }

  @Override
  protected List<Long> insertShapes(final List<Shape> shapes) {
    return __insertAll(__insertionAdapterOfShape, shapes);
  }

  @Override
  protected List<Long> insertActivities(final List<ActivityEntity> activities) {
    return __insertAll(__insertionAdapterOfActivityEntity, activities);
  }

  @Override
  protected List<Long> insertSlides(final List<SlideEntity> slides) {
    return __insertAll(__insertionAdapterOfSlideEntity, slides);
  }

  @Override
  protected long insertStructure(final StructureEntity structureEntity) {
    return __insert(__insertionAdapterOfStructureEntity, structureEntity);
  }

  @Override
  protected void insertGameEntity(final GameEntity gameEntity) {
    // The rowid returned by the insert is discarded.
    __insert(__insertionAdapterOfGameEntity, gameEntity);
  }

  @Override
  protected void deleteGameEntity(final GameEntity gameEntity) {
    __delete(__deletionAdapterOfGameEntity, gameEntity);
  }

  @Override
  protected void deleteStructureEntity(final StructureEntity structureEntity) {
    __delete(__deletionAdapterOfStructureEntity, structureEntity);
  }

  @Override
  protected void deleteSlideEntity(final SlideEntity slideEntity) {
    __delete(__deletionAdapterOfSlideEntity, slideEntity);
  }

  @Override
  protected void deleteActivityEntity(final ActivityEntity activityEntity) {
    __delete(__deletionAdapterOfActivityEntity, activityEntity);
  }

  @Override
  public void deleteShape(final long shapeId) {
    // Deletes by raw pk without loading the Shape; the row count the helper returns is discarded.
    __executeUpdateDelete(__preparedStmtOfDeleteShape, shapeId);
  }

  // Shared by getGameEntity and getAllGames. As a field initializer it is set before the
  // constructor body runs, so it is ready for any call made on the finished object.
  private final RowReader<GameEntity> __gameEntityReader = new RowReader<GameEntity>() {
    @Override
    public GameEntity read(Cursor cursor) {
      return new GameEntity(__long(cursor, "pk"), __long(cursor, "albumStorePk"), __string(cursor, "albumShareImage"),
          __string(cursor, "plistUrl"), __string(cursor, "albumPlayLink"), __string(cursor, "albumEmbedCode"),
          __string(cursor, "baseUrl"), __long(cursor, "structureId"), __string(cursor, "siteUrl"));
    }
  };

  // Binds SQL NULL for a null value, so nullable text columns round-trip through __string.
  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Looks the column up by name, throwing if the cursor lacks it, and maps SQL NULL to a Java
  // null.
  private static String __string(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }

  // Has no null check; used for integer columns and for booleans stored as 1 or 0.
  private static long __long(Cursor cursor, String column) {
    return cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, column));
  }

  // Returns no converters for Room to supply, since this DAO creates its own converter instances
  // as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
