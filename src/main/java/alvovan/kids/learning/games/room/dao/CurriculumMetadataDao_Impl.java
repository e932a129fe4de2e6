/*
 * Keeps the list of available curriculums in a Room-managed SQLite table. insert writes a whole
 * list in one blocking transaction through an INSERT OR REPLACE adapter. getCurriculums returns a
 * lazy Single that, when subscribed, selects the rows for one language and age group and maps each
 * cursor row to a CurriculumMetadata. The bound query is held by that Single until it is
 * garbage-collected.
 */
package alvovan.kids.learning.games.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvovan.lib.data.entity.CurriculumMetadata;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the CurriculumsInfo table, in the style of the generated code.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurriculumMetadataDao_Impl extends CurriculumMetadataDao {
  // Database handle shared by the insert and query paths.
  private final RoomDatabase __db;

  // Reused for every insert; its bind method fills the 12 slots in the order given by createQuery.
  private final EntityInsertionAdapter<CurriculumMetadata> __insertionAdapterOfCurriculumMetadata;

  public CurriculumMetadataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurriculumMetadata = new EntityInsertionAdapter<CurriculumMetadata>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, a row that clashes on a key replaces the stored one, so saving a
        // fresh server list updates existing entries in place.
        return "INSERT OR REPLACE INTO `CurriculumsInfo` (`modelName`,`name`,`coursesCount`,`url`,`languageID`,`locale`,`thumbnail`,`ageGroupID`,`unitsCount`,`ageGroup`,`id`,`sorting`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurriculumMetadata value) {
        __bindString(stmt, 1, value.getModelName());
        __bindString(stmt, 2, value.getName());
        // Counts and IDs are bound as longs with no null branch; strings go through __bindString
        // so that null becomes SQL NULL.
        stmt.bindLong(3, value.getCoursesCount());
        __bindString(stmt, 4, value.getUrl());
        stmt.bindLong(5, value.getLanguageID());
        __bindString(stmt, 6, value.getLocale());
        __bindString(stmt, 7, value.getThumbnail());
        stmt.bindLong(8, value.getAgeGroupID());
        stmt.bindLong(9, value.getUnitsCount());
        __bindString(stmt, 10, value.getAgeGroup());
        stmt.bindLong(11, value.getId());
        stmt.bindLong(12, value.getSorting());
      }
    };
  }

  // Maps a null string to bindNull and any other value to bindString.
  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Runs synchronously on the caller's thread, unlike the Rx methods elsewhere in this package.
  @Override
  public void insert(final List<CurriculumMetadata> serverOffers) {
    // Room rejects this blocking call when it is made inside a coroutine-based suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are inserted inside one transaction, so either the whole list is committed
      // or, if any row throws, none of it is.
      __insertionAdapterOfCurriculumMetadata.insert(serverOffers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<CurriculumMetadata>> getCurriculums(final int language, final int ageGroup) {
    // Both filters are bound now, but the query runs only when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CurriculumsInfo WHERE languageID = ? AND ageGroupID = ?", 2);
    _statement.bindLong(1, language);
    _statement.bindLong(2, ageGroup);
    // RxRoom.createSingle errors on a null result, but this callable always returns a list, so an
    // unmatched filter emits an empty list.
    return RxRoom.createSingle(new Callable<List<CurriculumMetadata>>() {
      @Override
      public List<CurriculumMetadata> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once before the loop; a missing column throws before any
          // row is read.
          final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCoursesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "coursesCount");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfLanguageID = CursorUtil.getColumnIndexOrThrow(_cursor, "languageID");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfAgeGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "ageGroupID");
          final int _cursorIndexOfUnitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unitsCount");
          final int _cursorIndexOfAgeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "ageGroup");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting");
          // The row count is used only as the initial capacity of the list.
          final List<CurriculumMetadata> _result = new ArrayList<CurriculumMetadata>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new CurriculumMetadata(_cursor.getString(_cursorIndexOfModelName), _cursor.getString(_cursorIndexOfName),
                _cursor.getLong(_cursorIndexOfCoursesCount), _cursor.getString(_cursorIndexOfUrl),
                _cursor.getInt(_cursorIndexOfLanguageID), _cursor.getString(_cursorIndexOfLocale),
                _cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail),
                _cursor.getInt(_cursorIndexOfAgeGroupID), _cursor.getLong(_cursorIndexOfUnitsCount),
                _cursor.getString(_cursorIndexOfAgeGroup), _cursor.getLong(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfSorting)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the callable is collected, not after each run.
        _statement.release();
      }
    });
  }

  // Empty because no type converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
