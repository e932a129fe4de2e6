/*
 * Records which games were played and which suggestions were shown, in two Room-managed tables.
 * Each table has an INSERT OR REPLACE adapter, a shared DELETE statement with a timestamp cutoff
 * and a full-table SELECT. The two inserts share one generic helper, and the two deletes share
 * another; both helpers wrap the work in a transaction and return a lazy Single. Nothing touches
 * the database until a returned Single is subscribed.
 */
package alvovan.kids.learning.games.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvovan.lib.activities.PlayedGame;
import com.alvovan.lib.activities.SeenSuggestion;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the PlayedGame and SeenSuggestion tables, in the style of the generated code. A row
 * inserted with a null id gets the next rowid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl extends HistoryDao {
  // Handle that both helpers and both queries use.
  private final RoomDatabase __db;

  // Adapter for PlayedGame rows; it is passed to __insert by insertPlayedGame.
  private final EntityInsertionAdapter<PlayedGame> __insertionAdapterOfPlayedGame;

  private final EntityInsertionAdapter<SeenSuggestion> __insertionAdapterOfSeenSuggestion;

  // Shared statement for the played-game cutoff; __delete acquires and releases it on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldPlayedGames;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldSeenGames;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayedGame = new EntityInsertionAdapter<PlayedGame>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PlayedGame` (`id`,`albumId`,`duration`,`completed`,`created`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayedGame value) {
        // A non-null id is bound as given; together with OR REPLACE, a clash on a key overwrites
        // the stored row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // albumId is bound with bindString directly and has no null branch.
        stmt.bindString(2, value.getAlbumId());
        stmt.bindLong(3, value.getDuration());
        // completed is stored as 1 or 0, and the read path turns it back with != 0.
        stmt.bindLong(4, value.getCompleted() ? 1 : 0);
        stmt.bindLong(5, value.getCreated());
      }
    };
    this.__insertionAdapterOfSeenSuggestion = new EntityInsertionAdapter<SeenSuggestion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SeenSuggestion` (`id`,`albumId`,`dateSeen`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeenSuggestion value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindString(2, value.getAlbumId());
        stmt.bindLong(3, value.getDateSeen());
      }
    };
    this.__preparedStmtOfDeleteOldPlayedGames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison includes the cutoff itself: with created values 100, 150 and 200 and an
        // argument of 150, the rows at 100 and 150 are deleted and only 200 remains.
        return "DELETE FROM PlayedGame WHERE created <= ?";
      }
    };
    this.__preparedStmtOfDeleteOldSeenGames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SeenSuggestion WHERE dateSeen <= ?";
      }
    };
  }

  // Delegates to __insert, so this method and insertSeenGame share one transaction path.
  @Override
  public Single<Long> insertPlayedGame(final PlayedGame playedGame) {
    return __insert(__insertionAdapterOfPlayedGame, playedGame);
  }

  @Override
  public Single<Long> insertSeenGame(final SeenSuggestion seenGame) {
    return __insert(__insertionAdapterOfSeenSuggestion, seenGame);
  }

  // Runs insertAndReturnId inside a transaction and emits the rowid. If the insert throws, the
  // transaction is not marked successful, endTransaction rolls it back, and the Single fails.
  private <T> Single<Long> __insert(final EntityInsertionAdapter<T> adapter, final T entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Each subscription runs the insert again, so subscribing twice to the same Single
          // writes twice.
          long _result = adapter.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteOldPlayedGames(final long lastTimestampToKeep) {
    return __delete(__preparedStmtOfDeleteOldPlayedGames, lastTimestampToKeep);
  }

  @Override
  public Single<Integer> deleteOldSeenGames(final long lastTimestampToKeep) {
    return __delete(__preparedStmtOfDeleteOldSeenGames, lastTimestampToKeep);
  }

  // Emits the number of rows removed, which is 0 when nothing is at or before the cutoff.
  private Single<Integer> __delete(final SharedSQLiteStatement statement, final long lastTimestampToKeep) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired and bound before the transaction and released in finally after
        // endTransaction, so the shared slot is freed on both success and failure.
        final SupportSQLiteStatement _stmt = statement.acquire();
        _stmt.bindLong(1, lastTimestampToKeep);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          statement.release(_stmt);
        }
      }
    });
  }

  // The query has no WHERE or ORDER BY clause, so it returns every row in whatever order SQLite
  // produces.
  @Override
  public Single<List<PlayedGame>> getPlayedGames() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PlayedGame", 0);
    return RxRoom.createSingle(new Callable<List<PlayedGame>>() {
      @Override
      public List<PlayedGame> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final List<PlayedGame> _result = new ArrayList<PlayedGame>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The id is read with getLong, so a game that was inserted with a null id comes back
            // with its assigned rowid.
            _result.add(new PlayedGame(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfAlbumId),
                _cursor.getLong(_cursorIndexOfDuration), _cursor.getInt(_cursorIndexOfCompleted) != 0,
                _cursor.getLong(_cursorIndexOfCreated)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SeenSuggestion>> getSeenGames() {
    // Same pattern as getPlayedGames: the table is read in full with no filter or ordering.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SeenSuggestion", 0);
    return RxRoom.createSingle(new Callable<List<SeenSuggestion>>() {
      @Override
      public List<SeenSuggestion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfDateSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "dateSeen");
          final List<SeenSuggestion> _result = new ArrayList<SeenSuggestion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Rows are mapped column by column through indices that were looked up once before the
            // loop.
            _result.add(new SeenSuggestion(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfAlbumId),
                _cursor.getLong(_cursorIndexOfDateSeen)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because no type converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
