/*
 * Stores and loads rows of the Courses table through Room and returns both operations as RxJava
 * Singles. Insert binds each Course field into a 21-placeholder INSERT OR REPLACE statement,
 * turning completion, author and unit list into text with three converters. The lookup reads one
 * row by id and rebuilds a Course through its full constructor, reversing the same conversions.
 * The insertion adapter and the converters are created once per instance and shared by every call.
 * The database work itself runs only when a returned Single is subscribed.
 */
package alvovan.kids.learning.games.room.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvovan.lib.data.entity.Completed;
import com.alvovan.lib.data.entity.Course;
import com.alvovan.lib.data.entity.CourseAuthor;
import com.alvovan.lib.data.entity.Unit;
import com.alvovan.lib.data.entity.converter.CompletedConverter;
import com.alvovan.lib.data.entity.converter.CourseAuthorConverter;
import com.alvovan.lib.data.entity.converter.UnitListConverter;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseDao_Impl extends CourseDao {
  // Used both for transactions around inserts and for running the lookup query.
  private final RoomDatabase __db;

  // Holds the insert SQL and the binding logic; it is built in the constructor because it needs
  // the database.
  private final EntityInsertionAdapter<Course> __insertionAdapterOfCourse;

  // The converters turn Completed, CourseAuthor and List<Unit> into strings for storage and back
  // again when reading.
  private final CompletedConverter __completedConverter = new CompletedConverter();

  private final CourseAuthorConverter __courseAuthorConverter = new CourseAuthorConverter();

  private final UnitListConverter __unitListConverter = new UnitListConverter();

  public CourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourse = new EntityInsertionAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind index of each field in bind(), so adding or moving
        // a column means renumbering every index after it. OR REPLACE makes a conflicting row be
        // replaced rather than making the insert fail.
        return "INSERT OR REPLACE INTO `Courses` (`status`,`premiumContent`,`title`,`curriculumColor`,`curriculumBlockedColor`,`subjectID`,`curriculumImage`,`description`,`completed`,`minimum`,`unitsCount`,`openedDate`,`author`,`ageGroupText`,`createdDateTime`,`goals`,`type`,`units`,`playNext`,`id`,`subject`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        // Nullable text fields are bound as SQL NULL; String fields here follow this same null
        // check.
        if (value.getStatus() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStatus());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; getCourse reads any non-zero
        // value back as true.
        _tmp = value.getPremiumContent() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getCurriculumColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurriculumColor());
        }
        if (value.getCurriculumBlockedColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurriculumBlockedColor());
        }
        // Primitive fields such as subjectID, minimum, unitsCount, type and playNext are bound
        // directly, with no null case.
        stmt.bindLong(6, value.getSubjectID());
        if (value.getCurriculumImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurriculumImage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        final String _tmp_1;
        // Unlike author and units, the completed value is passed to its converter even when it is
        // null; a null result is then stored as NULL.
        _tmp_1 = __completedConverter.fromCompleted(value.getCompleted());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        stmt.bindLong(10, value.getMinimum());
        stmt.bindLong(11, value.getUnitsCount());
        if (value.getOpenedDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOpenedDate());
        }
        final String _tmp_2;
        // A null author skips the converter and is stored as NULL.
        _tmp_2 = value.getAuthor() == null ? null : __courseAuthorConverter.fromObj(value.getAuthor());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        if (value.getAgeGroupText() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAgeGroupText());
        }
        if (value.getCreatedDateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreatedDateTime());
        }
        if (value.getGoals() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGoals());
        }
        stmt.bindLong(17, value.getType());
        final String _tmp_3;
        // The whole unit list is stored as a single text value in one column, not as separate
        // rows.
        _tmp_3 = value.getUnits() == null ? null : __unitListConverter.fromList(value.getUnits());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        stmt.bindLong(19, value.getPlayNext());
        stmt.bindLong(20, value.getId());
        if (value.getSubject() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSubject());
        }
      }
    };
  }

  @Override
  public Single<Long> insert(final Course course) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction makes the insert atomic: setTransactionSuccessful marks it for commit,
        // and endTransaction in the finally block commits it, or rolls it back if
        // insertAndReturnId threw.
        __db.beginTransaction();
        try {
          // Returns the row id that SQLite assigns to the inserted row.
          long _result = __insertionAdapterOfCourse.insertAndReturnId(course);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Course> getCourse(final long courseId) {
    final String _sql = "SELECT * FROM Courses WHERE id = ?";
    // Takes a statement with one argument slot from Room's pool; courseId is bound now, when
    // getCourse is called, while the query waits until subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    return RxRoom.createSingle(new Callable<Course>() {
      @Override
      public Course call() throws Exception {
        // Each subscription runs the query again, so a resubscribed Single sees the current state
        // of the row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name, so the column order of SELECT * does not matter;
          // a missing column makes getColumnIndexOrThrow throw instead of reading the wrong field.
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPremiumContent = CursorUtil.getColumnIndexOrThrow(_cursor, "premiumContent");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCurriculumColor = CursorUtil.getColumnIndexOrThrow(_cursor, "curriculumColor");
          final int _cursorIndexOfCurriculumBlockedColor = CursorUtil.getColumnIndexOrThrow(_cursor, "curriculumBlockedColor");
          final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectID");
          final int _cursorIndexOfCurriculumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "curriculumImage");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          final int _cursorIndexOfMinimum = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum");
          final int _cursorIndexOfUnitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unitsCount");
          final int _cursorIndexOfOpenedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "openedDate");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfAgeGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "ageGroupText");
          final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
          final int _cursorIndexOfGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "goals");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfPlayNext = CursorUtil.getColumnIndexOrThrow(_cursor, "playNext");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final Course _result;
          // Only the first row is read; a query by id is expected to match at most one.
          if(_cursor.moveToFirst()) {
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpPremiumContent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPremiumContent);
            // For example, a stored 1 gives true and a stored 0 gives false.
            _tmpPremiumContent = _tmp != 0;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCurriculumColor;
            if (_cursor.isNull(_cursorIndexOfCurriculumColor)) {
              _tmpCurriculumColor = null;
            } else {
              _tmpCurriculumColor = _cursor.getString(_cursorIndexOfCurriculumColor);
            }
            final String _tmpCurriculumBlockedColor;
            if (_cursor.isNull(_cursorIndexOfCurriculumBlockedColor)) {
              _tmpCurriculumBlockedColor = null;
            } else {
              _tmpCurriculumBlockedColor = _cursor.getString(_cursorIndexOfCurriculumBlockedColor);
            }
            final long _tmpSubjectID;
            // Primitive columns are read without an isNull check, unlike the text columns.
            _tmpSubjectID = _cursor.getLong(_cursorIndexOfSubjectID);
            final String _tmpCurriculumImage;
            if (_cursor.isNull(_cursorIndexOfCurriculumImage)) {
              _tmpCurriculumImage = null;
            } else {
              _tmpCurriculumImage = _cursor.getString(_cursorIndexOfCurriculumImage);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Completed _tmpCompleted;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompleted)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompleted);
            }
            // A NULL column is read as a null field, without calling the converter; the same holds
            // for author and units.
            _tmpCompleted = _tmp_1 == null ? null : __completedConverter.toCompleted(_tmp_1);
            final long _tmpMinimum;
            _tmpMinimum = _cursor.getLong(_cursorIndexOfMinimum);
            final long _tmpUnitsCount;
            _tmpUnitsCount = _cursor.getLong(_cursorIndexOfUnitsCount);
            final String _tmpOpenedDate;
            if (_cursor.isNull(_cursorIndexOfOpenedDate)) {
              _tmpOpenedDate = null;
            } else {
              _tmpOpenedDate = _cursor.getString(_cursorIndexOfOpenedDate);
            }
            final CourseAuthor _tmpAuthor;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAuthor);
            }
            _tmpAuthor = _tmp_2 == null ? null : __courseAuthorConverter.toObj(_tmp_2);
            final String _tmpAgeGroupText;
            if (_cursor.isNull(_cursorIndexOfAgeGroupText)) {
              _tmpAgeGroupText = null;
            } else {
              _tmpAgeGroupText = _cursor.getString(_cursorIndexOfAgeGroupText);
            }
            final String _tmpCreatedDateTime;
            if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
              _tmpCreatedDateTime = null;
            } else {
              _tmpCreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
            }
            final String _tmpGoals;
            if (_cursor.isNull(_cursorIndexOfGoals)) {
              _tmpGoals = null;
            } else {
              _tmpGoals = _cursor.getString(_cursorIndexOfGoals);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final List<Unit> _tmpUnits;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUnits);
            }
            // The stored text is turned back into the unit list only when the column holds a
            // value.
            _tmpUnits = _tmp_3 == null ? null : __unitListConverter.toList(_tmp_3);
            final long _tmpPlayNext;
            _tmpPlayNext = _cursor.getLong(_cursorIndexOfPlayNext);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            // The arguments must follow the Course constructor's parameter order; several are of
            // the same type, so a swap would still compile but fill the wrong fields.
            _result = new Course(_tmpStatus,_tmpPremiumContent,_tmpTitle,_tmpCurriculumColor,_tmpCurriculumBlockedColor,_tmpSubjectID,_tmpCurriculumImage,_tmpDescription,_tmpCompleted,_tmpMinimum,_tmpUnitsCount,_tmpOpenedDate,_tmpAuthor,_tmpAgeGroupText,_tmpCreatedDateTime,_tmpGoals,_tmpType,_tmpUnits,_tmpPlayNext,_tmpId,_tmpSubject);
          } else {
            _result = null;
          }
          // No matching row makes the Single fail with EmptyResultSetException instead of emitting
          // a value, because an RxJava Single cannot emit null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _sql);
          }
          return _result;
        } finally {
          // The cursor is closed whether reading succeeds or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this callable is garbage-collected, not after
        // each query, so it stays bound for later subscriptions.
        _statement.release();
      }
    });
  }

  // Returns an empty list, so Room is given no type converters from outside; the three converters
  // used here are created as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
