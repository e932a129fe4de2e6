/*
 * Implements PropertiesDao over a RoomDatabase. put writes a key through a prepared INSERT OR
 * REPLACE inside a transaction, and get reads every row of properties into new Property objects.
 * The insertion adapter is built once in the constructor and reused by each put.
 */
package com.alvovan.lib.player;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvovan.lib.managers.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the properties table, in the style of the generated code.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PropertiesDao_Impl implements PropertiesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Property> __insertionAdapterOfProperty;

  public PropertiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProperty = new EntityInsertionAdapter<Property>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `properties` (`key`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Property value) {
        stmt.bindString(1, value.getKey());
      }
    };
  }

  @Override
  public void put(final Property property) {
    // Fails if called inside a suspending Room transaction. The write runs in its own transaction,
    // which is rolled back when insert throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProperty.insert(property);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Property> get() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM properties", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result has no key column, before any row is read.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<Property> _result = new ArrayList<Property>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new Property(_cursor.getString(_cursorIndexOfKey)));
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor closes, so the pooled query object can be reused.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
