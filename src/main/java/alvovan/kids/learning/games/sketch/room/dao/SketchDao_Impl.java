/*
 * Stores sketches, their paths and each path's points in three SQLite tables through Room, and
 * reads them back as nested objects. Each add method writes one row in its own transaction, using
 * the insert-or-replace statement of an insertion adapter built in the constructor. Each read
 * method returns an RxJava Single whose callable runs the parent query in a transaction. It
 * gathers the parent ids in a first cursor pass, fills their child lists with a batched IN query,
 * then rewinds and builds one wrapper per row. Sketches come back with their paths but without
 * those paths' actions; only getSketchPaths attaches actions.
 */
package alvovan.kids.learning.games.sketch.room.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import alvovan.kids.learning.games.sketch.data.entity.SketchActionEntity;
import alvovan.kids.learning.games.sketch.data.entity.SketchEntity;
import alvovan.kids.learning.games.sketch.data.entity.SketchPathEntity;
import alvovan.kids.learning.games.sketch.data.entity.SketchPathWithActionsEntity;
import alvovan.kids.learning.games.sketch.data.entity.SketchWithPathsEntity;

/**
 * The database and the three insertion adapters are set once in the constructor and shared by
 * every call on this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SketchDao_Impl extends SketchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SketchEntity> __insertionAdapterOfSketchEntity;

  private final EntityInsertionAdapter<SketchPathEntity> __insertionAdapterOfSketchPathEntity;

  private final EntityInsertionAdapter<SketchActionEntity> __insertionAdapterOfSketchActionEntity;

  // Builds one insertion adapter per table. Each adapter pairs an insert-or-replace statement with
  // a bind method that copies an entity's fields into the statement's numbered slots, in the
  // column order of that statement.
  public SketchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSketchEntity = new EntityInsertionAdapter<SketchEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a new entity with id 0 is written without an
        // id of its own and the database supplies the key. Any other id is written as given, and
        // OR REPLACE overwrites a row that conflicts with it.
        return "INSERT OR REPLACE INTO `sketch` (`id`,`background_sticker`,`foreground_sticker`,`updated_at`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SketchEntity value) {
        stmt.bindLong(1, value.getId());
        // The sticker columns may hold NULL, so a null string is bound as NULL instead of being
        // passed to bindString.
        if (value.getBackgroundSticker() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBackgroundSticker());
        }
        if (value.getForegroundSticker() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getForegroundSticker());
        }
        // updated_at is bound as a long exactly as the entity holds it, with no conversion.
        stmt.bindLong(4, value.getUpdatedAt());
      }
    };
    this.__insertionAdapterOfSketchPathEntity = new EntityInsertionAdapter<SketchPathEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sketch_path` (`id`,`sketch_id`,`is_redo`,`stroke_width`,`color`,`stroke_cap`,`stroke_join`,`tool`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SketchPathEntity value) {
        // Same nullif rule as the sketch insert: an id of 0 lets the database assign the path's
        // key, and sketch_id links the path to its parent sketch.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSketchId());
        final int _tmp;
        // SQLite has no boolean type, so is_redo is stored as 1 for true and 0 for false; the
        // readers turn it back with "!= 0".
        _tmp = value.isRedo() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // The float stroke width is widened to double for binding; the readers narrow it again
        // with getFloat.
        stmt.bindDouble(4, value.getStrokeWidth());
        stmt.bindLong(5, value.getColor());
        stmt.bindLong(6, value.getStrokeCap());
        stmt.bindLong(7, value.getStrokeJoin());
        stmt.bindLong(8, value.getTool());
        stmt.bindLong(9, value.getUpdatedAt());
      }
    };
    this.__insertionAdapterOfSketchActionEntity = new EntityInsertionAdapter<SketchActionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sketch_action` (`id`,`sketch_path_id`,`x`,`y`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SketchActionEntity value) {
        // An id of 0 again lets the database assign the key, and sketch_path_id ties the point to
        // the path that getSketchPaths later groups it under.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSketchPathId());
        // The float coordinates are bound as doubles and read back with getFloat.
        stmt.bindDouble(3, value.getX());
        stmt.bindDouble(4, value.getY());
        stmt.bindLong(5, value.getUpdatedAt());
      }
    };
  }

  @Override
  public void addSketch(final SketchEntity sketchEntity) {
    // Fails fast when called inside a suspending transaction, where this blocking insert must not
    // run.
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction. setTransactionSuccessful marks it for commit,
    // and endTransaction in the finally block commits it. If insert throws, the success mark is
    // never set and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSketchEntity.insert(sketchEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same one-row transactional write as addSketch, for a path row.
  @Override
  public void addSketchPath(final SketchPathEntity sketchPathEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSketchPathEntity.insert(sketchPathEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same one-row transactional write as addSketch, for a single point of a path.
  @Override
  public void addSketchAction(final SketchActionEntity sketchActionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSketchActionEntity.insert(sketchActionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs when this method is called; the statement is only prepared. The callable runs the
  // query each time the Single is subscribed to and emits the list, which is empty when the table
  // has no rows.
  @Override
  public Single<List<SketchWithPathsEntity>> getSketches() {
    final String _sql = "SELECT * FROM sketch";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SketchWithPathsEntity>>() {
      @Override
      public List<SketchWithPathsEntity> call() throws Exception {
        // The parent query and the child IN query run in one transaction, so both read the same
        // state of the tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBackgroundSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "background_sticker");
            final int _cursorIndexOfForegroundSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "foreground_sticker");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            // Maps each sketch id to the list its paths will go into. The lists created here are
            // the same objects later handed to the SketchWithPathsEntity results.
            final LongSparseArray<ArrayList<SketchPathEntity>> _collectionPath = new LongSparseArray<ArrayList<SketchPathEntity>>();
            // First pass: registers one empty list per distinct sketch id. A repeated id reuses
            // its existing list instead of replacing it.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<SketchPathEntity> _tmpPathCollection = _collectionPath.get(_tmpKey);
              if (_tmpPathCollection == null) {
                _tmpPathCollection = new ArrayList<SketchPathEntity>();
                _collectionPath.put(_tmpKey, _tmpPathCollection);
              }
            }
            // Rewinds to before the first row so the second loop can walk every row again with
            // moveToNext.
            _cursor.moveToPosition(-1);
            // Fills the lists in place with one IN query over all collected ids. When the map is
            // empty this returns at once and no child query runs.
            __fetchRelationshipsketchPathAstinytapKidsLearningGamesSketchDataEntitySketchPathEntity(_collectionPath);
            // Sizing by getCount gives one slot per row, because the second pass adds exactly one
            // item per row.
            final List<SketchWithPathsEntity> _result = new ArrayList<SketchWithPathsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SketchWithPathsEntity _item;
              final SketchEntity _tmpSketch;
              // The sketch object is null only when every column of the row is NULL. Any non-null
              // column yields a SketchEntity, with missing numbers read as 0.
              final boolean _tmpIsNull1 = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBackgroundSticker) && _cursor.isNull(_cursorIndexOfForegroundSticker) && _cursor.isNull(_cursorIndexOfUpdatedAt);
              if (_tmpIsNull1) {
                _tmpSketch = null;
              } else {
                final int _tmpId;
                // The id is read as int for the entity, while the map key below reads the same
                // column as long. The two agree only while ids fit in an int.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpBackgroundSticker;
                if (_cursor.isNull(_cursorIndexOfBackgroundSticker)) {
                  _tmpBackgroundSticker = null;
                } else {
                  _tmpBackgroundSticker = _cursor.getString(_cursorIndexOfBackgroundSticker);
                }
                final String _tmpForegroundSticker;
                if (_cursor.isNull(_cursorIndexOfForegroundSticker)) {
                  _tmpForegroundSticker = null;
                } else {
                  _tmpForegroundSticker = _cursor.getString(_cursorIndexOfForegroundSticker);
                }
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _tmpSketch = new SketchEntity(_tmpId,_tmpBackgroundSticker,_tmpForegroundSticker,_tmpUpdatedAt);
              }
              // Looks up the list filled for this sketch id. The empty-list fallback keeps paths
              // non-null even if the id had no entry.
              final ArrayList<SketchPathEntity> _tmpPathsCollection = _collectionPath.get(_cursor.getLong(_cursorIndexOfId));
              final ArrayList<SketchPathEntity> _tmpPaths = _tmpPathsCollection != null ? _tmpPathsCollection : new ArrayList<SketchPathEntity>();
              _item = new SketchWithPathsEntity(_tmpSketch,_tmpPaths);
              _result.add(_item);
            }
            // Marks the read transaction successful only after every row is built. An exception on
            // the way skips this, and endTransaction then rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled query statement when this callable is garbage collected, not after
      // each run. The statement stays reusable across repeated subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one sketch together with its paths. The Single signals an error instead of emitting
  // when no row has this id.
  @Override
  public Single<SketchWithPathsEntity> getSketchById(final int id) {
    final String _sql = "SELECT * FROM sketch WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when this method is called, so every subscription to the returned
    // Single queries that same id.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<SketchWithPathsEntity>() {
      @Override
      public SketchWithPathsEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBackgroundSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "background_sticker");
            final int _cursorIndexOfForegroundSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "foreground_sticker");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            // Same two-pass loading as getSketches. The first loop collects the matching ids,
            // normally at most one, then the paths are fetched for them.
            final LongSparseArray<ArrayList<SketchPathEntity>> _collectionPath = new LongSparseArray<ArrayList<SketchPathEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<SketchPathEntity> _tmpPathCollection = _collectionPath.get(_tmpKey);
              if (_tmpPathCollection == null) {
                _tmpPathCollection = new ArrayList<SketchPathEntity>();
                _collectionPath.put(_tmpKey, _tmpPathCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsketchPathAstinytapKidsLearningGamesSketchDataEntitySketchPathEntity(_collectionPath);
            final SketchWithPathsEntity _result;
            // Only the first row is turned into a result. For an id with no row, moveToFirst is
            // false and the result stays null.
            if (_cursor.moveToFirst()) {
              final SketchEntity _tmpSketch;
              final boolean _tmpIsNull1 = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBackgroundSticker) && _cursor.isNull(_cursorIndexOfForegroundSticker) && _cursor.isNull(_cursorIndexOfUpdatedAt);
              if (_tmpIsNull1) {
                _tmpSketch = null;
              } else {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpBackgroundSticker;
                if (_cursor.isNull(_cursorIndexOfBackgroundSticker)) {
                  _tmpBackgroundSticker = null;
                } else {
                  _tmpBackgroundSticker = _cursor.getString(_cursorIndexOfBackgroundSticker);
                }
                final String _tmpForegroundSticker;
                if (_cursor.isNull(_cursorIndexOfForegroundSticker)) {
                  _tmpForegroundSticker = null;
                } else {
                  _tmpForegroundSticker = _cursor.getString(_cursorIndexOfForegroundSticker);
                }
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _tmpSketch = new SketchEntity(_tmpId,_tmpBackgroundSticker,_tmpForegroundSticker,_tmpUpdatedAt);
              }
              final ArrayList<SketchPathEntity> _tmpPathsCollection = _collectionPath.get(_cursor.getLong(_cursorIndexOfId));
              final ArrayList<SketchPathEntity> _tmpPaths = _tmpPathsCollection != null ? _tmpPathsCollection : new ArrayList<SketchPathEntity>();
              _result = new SketchWithPathsEntity(_tmpSketch,_tmpPaths);
            } else {
              _result = null;
            }
            // An empty result becomes an EmptyResultSetException carrying the query text. RxRoom
            // passes it to the Single as an error, and the transaction is not marked successful.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads every path with all its recorded points. Paths keep their sketch_id field, but they are
  // not grouped by sketch here.
  @Override
  public Single<List<SketchPathWithActionsEntity>> getSketchPaths() {
    final String _sql = "SELECT * FROM sketch_path";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SketchPathWithActionsEntity>>() {
      @Override
      public List<SketchPathWithActionsEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSketchId = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch_id");
            final int _cursorIndexOfIsRedo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_redo");
            final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfStrokeCap = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_cap");
            final int _cursorIndexOfStrokeJoin = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_join");
            final int _cursorIndexOfTool = CursorUtil.getColumnIndexOrThrow(_cursor, "tool");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            // Keyed by path id. Each list collects the sketch_action rows whose sketch_path_id
            // equals that key.
            final LongSparseArray<ArrayList<SketchActionEntity>> _collectionActions = new LongSparseArray<ArrayList<SketchActionEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<SketchActionEntity> _tmpActionsCollection = _collectionActions.get(_tmpKey);
              if (_tmpActionsCollection == null) {
                _tmpActionsCollection = new ArrayList<SketchActionEntity>();
                _collectionActions.put(_tmpKey, _tmpActionsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            // Fills the point lists for all paths in place, chunked the same way as the path
            // lookup.
            __fetchRelationshipsketchActionAstinytapKidsLearningGamesSketchDataEntitySketchActionEntity(_collectionActions);
            final List<SketchPathWithActionsEntity> _result = new ArrayList<SketchPathWithActionsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SketchPathWithActionsEntity _item;
              final SketchPathEntity _tmpPath;
              // The path is null only when all nine columns of the row are NULL. Otherwise any
              // NULL numeric column is read as 0 or false.
              final boolean _tmpIsNull1 = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSketchId) && _cursor.isNull(_cursorIndexOfIsRedo) && _cursor.isNull(_cursorIndexOfStrokeWidth) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfStrokeCap) && _cursor.isNull(_cursorIndexOfStrokeJoin) && _cursor.isNull(_cursorIndexOfTool) && _cursor.isNull(_cursorIndexOfUpdatedAt);
              if (_tmpIsNull1) {
                _tmpPath = null;
              } else {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpSketchId;
                _tmpSketchId = _cursor.getInt(_cursorIndexOfSketchId);
                final boolean _tmpIsRedo;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsRedo);
                // Any nonzero stored value counts as a redo path, not just 1.
                _tmpIsRedo = _tmp != 0;
                final float _tmpStrokeWidth;
                _tmpStrokeWidth = _cursor.getFloat(_cursorIndexOfStrokeWidth);
                final int _tmpColor;
                _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                final int _tmpStrokeCap;
                _tmpStrokeCap = _cursor.getInt(_cursorIndexOfStrokeCap);
                final int _tmpStrokeJoin;
                _tmpStrokeJoin = _cursor.getInt(_cursorIndexOfStrokeJoin);
                final int _tmpTool;
                _tmpTool = _cursor.getInt(_cursorIndexOfTool);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _tmpPath = new SketchPathEntity(_tmpId,_tmpSketchId,_tmpIsRedo,_tmpStrokeWidth,_tmpColor,_tmpStrokeCap,_tmpStrokeJoin,_tmpTool,_tmpUpdatedAt);
              }
              // Missing entries fall back to a fresh empty list, so actions is never null.
              final ArrayList<SketchActionEntity> _tmpActionsCollection_1 = _collectionActions.get(_cursor.getLong(_cursorIndexOfId));
              final ArrayList<SketchActionEntity> _tmpActions = _tmpActionsCollection_1 != null ? _tmpActionsCollection_1 : new ArrayList<SketchActionEntity>();
              _item = new SketchPathWithActionsEntity(_tmpPath,_tmpActions);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because none of these queries needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends to each list in _map the sketch_path rows whose sketch_id equals that list's key. It
  // returns nothing, since its results live in the shared lists.
  private void __fetchRelationshipsketchPathAstinytapKidsLearningGamesSketchDataEntitySketchPathEntity(
      final LongSparseArray<ArrayList<SketchPathEntity>> _map) {
    // With no keys there is nothing to look up, so no statement is built.
    if (_map.isEmpty()) {
      return;
    }
    // too many keys for one query: fetch in chunks of the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<SketchPathEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<SketchPathEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsketchPathAstinytapKidsLearningGamesSketchDataEntitySketchPathEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SketchPathEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The tail holds the keys left over after the last full chunk. It is skipped when the key
      // count is an exact multiple of the limit, which keeps an empty IN () from being sent.
      if(_tmpIndex > 0) {
        __fetchRelationshipsketchPathAstinytapKidsLearningGamesSketchDataEntitySketchPathEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list fixes the order that the hard-coded cursor indexes below rely on.
    _stringBuilder.append("SELECT `id`,`sketch_id`,`is_redo`,`stroke_width`,`color`,`stroke_cap`,`stroke_join`,`tool`,`updated_at` FROM `sketch_path` WHERE `sketch_id` IN (");
    final int _inputSize = _map.size();
    // Writes one "?" per key, comma-separated. Three keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no other parameters, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray keeps its keys in order, so the keys are bound in ascending order, starting
    // at parameter 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs inside the caller's transaction and does not open one of its own.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sketch_id");
      // Without a sketch_id column, rows cannot be matched to parents, so the method returns and
      // leaves every list as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are used instead of name lookups. They match the SELECT column order, with
      // id at 0 and updated_at at 8.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSketchId = 1;
      final int _cursorIndexOfIsRedo = 2;
      final int _cursorIndexOfStrokeWidth = 3;
      final int _cursorIndexOfColor = 4;
      final int _cursorIndexOfStrokeCap = 5;
      final int _cursorIndexOfStrokeJoin = 6;
      final int _cursorIndexOfTool = 7;
      final int _cursorIndexOfUpdatedAt = 8;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<SketchPathEntity> _tmpRelation = _map.get(_tmpKey);
        // Only rows whose sketch_id is one of the requested keys are added. A null lookup skips
        // the row.
        if (_tmpRelation != null) {
          final SketchPathEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpSketchId;
          _tmpSketchId = _cursor.getInt(_cursorIndexOfSketchId);
          final boolean _tmpIsRedo;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRedo);
          _tmpIsRedo = _tmp != 0;
          final float _tmpStrokeWidth;
          _tmpStrokeWidth = _cursor.getFloat(_cursorIndexOfStrokeWidth);
          final int _tmpColor;
          _tmpColor = _cursor.getInt(_cursorIndexOfColor);
          final int _tmpStrokeCap;
          _tmpStrokeCap = _cursor.getInt(_cursorIndexOfStrokeCap);
          final int _tmpStrokeJoin;
          _tmpStrokeJoin = _cursor.getInt(_cursorIndexOfStrokeJoin);
          final int _tmpTool;
          _tmpTool = _cursor.getInt(_cursorIndexOfTool);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          _item_1 = new SketchPathEntity(_tmpId,_tmpSketchId,_tmpIsRedo,_tmpStrokeWidth,_tmpColor,_tmpStrokeCap,_tmpStrokeJoin,_tmpTool,_tmpUpdatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends to each list in _map the sketch_action rows whose sketch_path_id equals that list's
  // key, using the same chunking and in-place filling as the path lookup.
  private void __fetchRelationshipsketchActionAstinytapKidsLearningGamesSketchDataEntitySketchActionEntity(
      final LongSparseArray<ArrayList<SketchActionEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // too many keys for one query: fetch in chunks of the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<SketchActionEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<SketchActionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsketchActionAstinytapKidsLearningGamesSketchDataEntitySketchActionEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SketchActionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipsketchActionAstinytapKidsLearningGamesSketchDataEntitySketchActionEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected order id, sketch_path_id, x, y, updated_at must stay in step with the fixed
    // indexes 0 to 4 below.
    _stringBuilder.append("SELECT `id`,`sketch_path_id`,`x`,`y`,`updated_at` FROM `sketch_action` WHERE `sketch_path_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // When the key column is missing, the method returns early and every point list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sketch_path_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSketchPathId = 1;
      final int _cursorIndexOfX = 2;
      final int _cursorIndexOfY = 3;
      final int _cursorIndexOfUpdatedAt = 4;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows for ids that were not requested are dropped. In one query, the rows of one path are
        // appended in the order the cursor returns them.
        final ArrayList<SketchActionEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SketchActionEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpSketchPathId;
          _tmpSketchPathId = _cursor.getInt(_cursorIndexOfSketchPathId);
          final float _tmpX;
          _tmpX = _cursor.getFloat(_cursorIndexOfX);
          final float _tmpY;
          _tmpY = _cursor.getFloat(_cursorIndexOfY);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          _item_1 = new SketchActionEntity(_tmpId,_tmpSketchPathId,_tmpX,_tmpY,_tmpUpdatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed on every path out of the loop, including the early return for a
      // missing key column.
      _cursor.close();
    }
  }
}
