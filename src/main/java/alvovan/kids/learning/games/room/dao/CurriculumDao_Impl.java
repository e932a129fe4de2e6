/*
 * Stores and reads curriculum rows in a Room-managed SQLite table. The insert adapter copies each
 * Curriculum field into a numbered slot of an INSERT OR REPLACE statement and turns the course and
 * subject lists into text through the two converters; getCurriculum reverses the mapping column by
 * column. Each public method returns a lazy Rx Single or Maybe, so its SQL runs only when
 * subscribed and on whatever thread the subscriber chooses. The write paths run inside a
 * transaction on the shared database handle, and the delete statement is borrowed from a shared
 * slot and returned on every call.
 */
package alvovan.kids.learning.games.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvovan.lib.data.entity.Curriculum;
import com.alvovan.lib.data.entity.converter.CourseListConverter;
import com.alvovan.lib.data.entity.converter.SubjectListConverter;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the Curriculums table, in the style of the generated code. The course and subject
 * lists are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurriculumDao_Impl extends CurriculumDao {
  // Database handle that every callable uses for its queries and transactions.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for each insert; under OR REPLACE, a row that clashes
  // on a unique or primary key replaces the old row instead of failing.
  private final EntityInsertionAdapter<Curriculum> __insertionAdapterOfCurriculum;

  // One converter instance serves both directions: list to text when binding, text to list when
  // reading.
  private final CourseListConverter __courseListConverter = new CourseListConverter();

  private final SubjectListConverter __subjectListConverter = new SubjectListConverter();

  // Room hands out one compiled statement when it is free, so each acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CurriculumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurriculum = new EntityInsertionAdapter<Curriculum>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below; for example id is the 8th column, so
        // it is bound at index 8.
        return "INSERT OR REPLACE INTO `Curriculums` (`lang`,`status`,`modelName`,`description`,`language`,`title`,`age`,`id`,`isMobileApp`,`premiumContent`,`langDirection`,`ageGroupText`,`coverImage`,`languageLocale`,`goals`,`unitsCount`,`courses`,`languageAbbreviation`,`subjects`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Curriculum value) {
        __bindString(stmt, 1, value.getLang());
        __bindString(stmt, 2, value.getStatus());
        __bindString(stmt, 3, value.getModelName());
        __bindString(stmt, 4, value.getDescription());
        // Numeric fields are bound as 64-bit longs and have no null branch.
        stmt.bindLong(5, value.getLanguage());
        __bindString(stmt, 6, value.getTitle());
        __bindString(stmt, 7, value.getAge());
        stmt.bindLong(8, value.getId());
        // Booleans are stored as 1 or 0; the read path uses != 0, so any nonzero value reads back
        // as true.
        stmt.bindLong(9, value.isMobileApp() ? 1 : 0);
        stmt.bindLong(10, value.getPremiumContent() ? 1 : 0);
        __bindString(stmt, 11, value.getLangDirection());
        __bindString(stmt, 12, value.getAgeGroupText());
        __bindString(stmt, 13, value.getCoverImage());
        __bindString(stmt, 14, value.getLanguageLocale());
        __bindString(stmt, 15, value.getGoals());
        stmt.bindLong(16, value.getUnitsCount());
        // A null list stays SQL NULL instead of going through the converter; the read path makes
        // the same check before calling toList.
        __bindString(stmt, 17, value.getCourses() == null ? null : __courseListConverter.fromList(value.getCourses()));
        __bindString(stmt, 18, value.getLanguageAbbreviation());
        __bindString(stmt, 19, value.getSubjects() == null ? null : __subjectListConverter.fromList(value.getSubjects()));
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Curriculums WHERE id = ?";
      }
    };
  }

  // Routes a null string to bindNull, so nullable getters map to SQL NULL.
  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Returns the new row's rowid. If insertAndReturnId throws, setTransactionSuccessful is skipped,
  // endTransaction rolls back, and the exception reaches the subscriber as a Single error.
  @Override
  public Single<Long> insert(final Curriculum curriculum) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCurriculum.insertAndReturnId(curriculum);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Emits the number of rows removed, which is 0 when no row has that id.
  @Override
  public Single<Integer> delete(final long id) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction starts and released in the finally
        // block after endTransaction, so it goes back to the shared slot even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<Curriculum> getCurriculum(final long curriculumId) {
    // The query is acquired and bound as soon as getCurriculum is called, but it runs only when
    // the Maybe is subscribed.
    final String _sql = "SELECT * FROM Curriculums WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, curriculumId);
    return Maybe.fromCallable(new Callable<Curriculum>() {
      @Override
      public Curriculum call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With no matching row the callable returns null, which makes the Maybe complete empty
          // instead of emitting.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // Columns are found by name, so their order in SELECT * does not matter, but a missing
          // column throws.
          final String _tmpCourses = __string(_cursor, "courses");
          final String _tmpSubjects = __string(_cursor, "subjects");
          // The constructor arguments follow the same field order as the INSERT column list.
          return new Curriculum(__string(_cursor, "lang"), __string(_cursor, "status"), __string(_cursor, "modelName"),
              __string(_cursor, "description"), __long(_cursor, "language"), __string(_cursor, "title"),
              __string(_cursor, "age"), __long(_cursor, "id"), __long(_cursor, "isMobileApp") != 0,
              __long(_cursor, "premiumContent") != 0, __string(_cursor, "langDirection"), __string(_cursor, "ageGroupText"),
              __string(_cursor, "coverImage"), __string(_cursor, "languageLocale"), __string(_cursor, "goals"),
              __long(_cursor, "unitsCount"), _tmpCourses == null ? null : __courseListConverter.toList(_tmpCourses),
              __string(_cursor, "languageAbbreviation"), _tmpSubjects == null ? null : __subjectListConverter.toList(_tmpSubjects));
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is garbage-collected, so every
        // resubscription reuses the same binding.
        _statement.release();
      }
    });
  }

  // Checks for NULL before getString, so a NULL column becomes a Java null.
  private static String __string(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }

  // Has no NULL check, so it is meant for non-null numeric and boolean columns.
  private static long __long(Cursor cursor, String column) {
    return cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, column));
  }

  // Empty because the converters are created directly as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
