/*
 * Reads and writes album store rows and their local-storage flags through Room. Lookups, updates
 * and setDownloadPath return RxJava Singles whose work runs only when subscribed, while insert and
 * insertAll run immediately on the caller's thread inside a transaction. __bindAlbumStore writes
 * an AlbumStore's object graph column by column, and the cursor converter rebuilds it by column
 * name. The two must therefore agree on which columns belong to the store, the album fields and
 * the user. AlbumStoreInfo rows are matched to stores by fields_pk to select the albums flagged as
 * stored locally.
 */
package com.alvovan.lib.room.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvovan.lib.room.Converter;
import com.alvovan.lib.server.entities.AlbumFields;
import com.alvovan.lib.server.entities.AlbumStore;
import com.alvovan.lib.server.entities.AlbumStoreInfo;
import com.alvovan.lib.server.entities.User;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the AlbumStores and AlbumStoreInfo tables, in the style of the generated code. The
 * AlbumStores row flattens the store, its album (album_pk), the album fields (fields_pk) and the
 * author (user_rank); GameDao_Impl reads and writes the same row through the static helpers here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumStoreDao_Impl implements AlbumStoreDao {
  // Placeholder n here is the index __bindAlbumStore binds. INSERT OR REPLACE makes a second
  // insert with the same pk replace the whole existing row instead of failing.
  static final String INSERT_ALBUM_STORE = "INSERT OR REPLACE INTO `AlbumStores` (`playCount`,`isFree`,`pk`,`price`,`appleProductId`,`isPublic`,`rank`,`likesCount`,`album_pk`,`model`,`status`,`hash`,`description`,`coverType`,`originId`,`coverImage`,`languageLocale`,`shareImage`,`pubDate`,`slug`,`category`,`ageGroupText`,`name`,`language`,`ageGroup`,`version`,`playerVersion`,`languageAbbrivation`,`uniqueId`,`fields_pk`,`facebookId`,`playsCount`,`user_rank`,`oldToken`,`newToken`,`token`,`isFollowed`,`certified`,`userPk`,`picture`,`firstName`,`lastName`,`bio`,`userName`,`coverPhoto`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  // One instance shared by every DAO object and the static helpers. It converts coverType to and
  // from an int column.
  private static final Converter __converter = new Converter();

  private final RoomDatabase __db;

  // Reuses one compiled insert statement across calls and fills it through __bindAlbumStore.
  private final EntityInsertionAdapter<AlbumStore> __insertionAdapterOfAlbumStore;

  private final EntityInsertionAdapter<AlbumStoreInfo> __insertionAdapterOfAlbumStoreInfo;

  // Hands out a cached compiled statement. Each acquire has to be paired with a release, which the
  // update callables do in their finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStoredLocallyFlag;

  private final SharedSQLiteStatement __preparedStmtOfRemoveNonOfflineAlbumStores;

  public AlbumStoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbumStore = new EntityInsertionAdapter<AlbumStore>(__db) {
      @Override
      public String createQuery() {
        return INSERT_ALBUM_STORE;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumStore value) {
        __bindAlbumStore(stmt, value);
      }
    };
    this.__insertionAdapterOfAlbumStoreInfo = new EntityInsertionAdapter<AlbumStoreInfo>(__db) {
      @Override
      public String createQuery() {
        // A conflict on albumPk replaces the existing row, so this insert works as an upsert of
        // the flag.
        return "INSERT OR REPLACE INTO `AlbumStoreInfo` (`albumPk`,`isStoredLocally`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumStoreInfo value) {
        stmt.bindLong(1, value.getAlbumPk());
        // The boolean is stored as 1 or 0, which the readers turn back into true for any non-zero
        // value.
        stmt.bindLong(2, value.isStoredLocally() ? 1 : 0);
      }
    };
    this.__preparedStmtOfUpdateStoredLocallyFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only an existing row. For an albumPk with no AlbumStoreInfo row nothing is
        // written and the count returned is 0.
        return "UPDATE AlbumStoreInfo SET isStoredLocally = ? WHERE albumPk = ?";
      }
    };
    this.__preparedStmtOfRemoveNonOfflineAlbumStores = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: with info rows (albumPk 5, flag 1) and (6, 0), stores with fields_pk 5 stay and
        // all others are deleted. If no row has flag 1, the subquery is empty, NOT IN holds for
        // every row and the whole table is emptied.
        return "DELETE FROM AlbumStores WHERE fields_pk NOT IN (SELECT albumPk FROM AlbumStoreInfo WHERE isStoredLocally = 1)";
      }
    };
  }

  @Override
  public Single<AlbumStore> getAlbumStore(final String hash) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AlbumStores WHERE hash = ?", 1);
    // In SQL `hash = NULL` is never true, so a null hash matches no row and the Single fails with
    // EmptyResultSetException.
    if (hash == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, hash);
    }
    return __single(_statement);
  }

  @Override
  public Single<AlbumStore> getAlbumStore(final long pk) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AlbumStores WHERE pk = ?", 1);
    _statement.bindLong(1, pk);
    return __single(_statement);
  }

  // Each subscription runs the query again on the same statement. When several rows match, as can
  // happen for a hash, only the first row the cursor returns is used.
  private Single<AlbumStore> __single(final RoomSQLiteQuery _statement) {
    return RxRoom.createSingle(new Callable<AlbumStore>() {
      @Override
      public AlbumStore call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_comAlvovanLibServerEntitiesAlbumStore(_cursor);
          }
          // A Single cannot emit null, so no row becomes an error carrying the SQL rather than a
          // null value.
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to RoomSQLiteQuery's pool only when the callable is finalized,
        // which is why one Single can be subscribed many times.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<AlbumStore>> getOfflineGames() {
    return __offlineGames(__db);
  }

  // Static and given the database explicitly, so it runs without a DAO instance. albumPk is
  // AlbumStoreInfo's key, so each store row joins at most once. Example: info (7, 1) returns every
  // store with fields_pk 7, while info (8, 0) leaves out fields_pk 8.
  static Single<List<AlbumStore>> __offlineGames(final RoomDatabase __db) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT AlbumStores.* FROM AlbumStores INNER JOIN AlbumStoreInfo ON albumPk = fields_pk WHERE isStoredLocally = 1", 0);
    return RxRoom.createSingle(new Callable<List<AlbumStore>>() {
      @Override
      public List<AlbumStore> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor count presizes the list. An empty result yields an empty list, not an
          // error.
          final List<AlbumStore> _result = new ArrayList<AlbumStore>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comAlvovanLibServerEntitiesAlbumStore(_cursor));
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

  @Override
  public Single<List<AlbumStoreInfo>> getOfflineGamesInfo() {
    // Info rows whose flag is 0 are left out; an empty result gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AlbumStoreInfo WHERE isStoredLocally = 1", 0);
    return RxRoom.createSingle(new Callable<List<AlbumStoreInfo>>() {
      @Override
      public List<AlbumStoreInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AlbumStoreInfo> _result = new ArrayList<AlbumStoreInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comAlvovanLibServerEntitiesAlbumStoreInfo(_cursor));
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

  @Override
  public Single<AlbumStoreInfo> getAlbumStoreInfo(final long pk) {
    // An unknown pk gives no row, so the Single fails with EmptyResultSetException.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AlbumStoreInfo WHERE albumPk = ?", 1);
    _statement.bindLong(1, pk);
    return RxRoom.createSingle(new Callable<AlbumStoreInfo>() {
      @Override
      public AlbumStoreInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_comAlvovanLibServerEntitiesAlbumStoreInfo(_cursor);
          }
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public Single<Integer> updateStoredLocallyFlag(final long pk, final boolean isStored) {
    // Runs on subscription and returns the number of rows changed. Because albumPk is the key,
    // that number is 0 or 1.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStoredLocallyFlag.acquire();
        // The binding order follows the placeholders: the flag first, the key second.
        _stmt.bindLong(1, isStored ? 1 : 0);
        _stmt.bindLong(2, pk);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // The statement is released after endTransaction, so it returns for reuse even when the
          // update throws.
          __preparedStmtOfUpdateStoredLocallyFlag.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> removeNonOfflineAlbumStores() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveNonOfflineAlbumStores.acquire();
        __db.beginTransaction();
        try {
          // The result is the number of store rows deleted.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveNonOfflineAlbumStores.release(_stmt);
        }
      }
    });
  }

  @Override
  public void insert(final AlbumStore albumStore) {
    // Runs synchronously on the caller's thread. The assertion rejects calls made from within a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlbumStore.insert(albumStore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends AlbumStore> albumStores) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cast only lets the adapter read the list. One transaction covers the batch, so a
      // failing row rolls all of them back, and a later entry with an already used pk replaces the
      // earlier one.
      __insertionAdapterOfAlbumStore.insert((Iterable<AlbumStore>) albumStores);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Long> setDownloadPath(final AlbumStoreInfo albumStoreInfo) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Upserts the flag row and returns its SQLite rowid. Since albumPk is an INTEGER PRIMARY
          // KEY it aliases the rowid, so saving (12, true) returns 12.
          long _result = __insertionAdapterOfAlbumStoreInfo.insertAndReturnId(albumStoreInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  private static AlbumStoreInfo __entityCursorConverter_comAlvovanLibServerEntitiesAlbumStoreInfo(Cursor cursor) {
    // Columns are found by name and getColumnIndexOrThrow throws if the query lacks one. A
    // non-zero isStoredLocally means true.
    return new AlbumStoreInfo(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "albumPk")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isStoredLocally")) != 0);
  }

  /** Binds the 45 columns of INSERT_ALBUM_STORE. The album's model column is left NULL. */
  static void __bindAlbumStore(SupportSQLiteStatement stmt, AlbumStore value) {
    // Binding 1–9 covers the store and the album pk, 10 is model (always NULL), 11–30 cover the
    // album fields and 31–45 the user. Booleans bind as 1 or 0.
    stmt.bindLong(1, value.getPlayCount());
    stmt.bindLong(2, value.isFree() ? 1 : 0);
    stmt.bindLong(3, value.getPk());
    stmt.bindDouble(4, value.getPrice());
    __bindString(stmt, 5, value.getAppleProductId());
    stmt.bindLong(6, value.isPublic() ? 1 : 0);
    stmt.bindLong(7, value.getRank());
    stmt.bindLong(8, value.getLikesCount());
    // getAlbum() and getFields() are dereferenced without checks, so a stored AlbumStore must
    // carry both.
    stmt.bindLong(9, value.getAlbum().getPk());
    stmt.bindNull(10);
    final AlbumFields _fields = value.getAlbum().getFields();
    stmt.bindLong(11, _fields.getStatus());
    __bindString(stmt, 12, _fields.getHash());
    __bindString(stmt, 13, _fields.getDescription());
    // A null coverType becomes NULL, and the reader turns NULL back into null.
    if (_fields.getCoverType() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindLong(14, __converter.categoriesToInt(_fields.getCoverType()));
    }
    __bindString(stmt, 15, _fields.getOriginId());
    __bindString(stmt, 16, _fields.getCoverImage());
    __bindString(stmt, 17, _fields.getLanguageLocale());
    __bindString(stmt, 18, _fields.getShareImage());
    __bindString(stmt, 19, _fields.getPubDate());
    __bindString(stmt, 20, _fields.getSlug());
    stmt.bindLong(21, _fields.getCategory());
    __bindString(stmt, 22, _fields.getAgeGroupText());
    __bindString(stmt, 23, _fields.getName());
    stmt.bindLong(24, _fields.getLanguage());
    stmt.bindLong(25, _fields.getAgeGroup());
    stmt.bindDouble(26, _fields.getVersion());
    stmt.bindDouble(27, _fields.getPlayerVersion());
    __bindString(stmt, 28, _fields.getLanguageAbbrivation());
    __bindString(stmt, 29, _fields.getUniqueId());
    stmt.bindLong(30, _fields.getPk());
    final User _user = _fields.getUser();
    // Without a user, all fifteen user columns are NULL. On read, a NULL userPk then makes the
    // converter skip building a User.
    if (_user == null) {
      for (int _i = 31; _i <= 45; _i++) {
        stmt.bindNull(_i);
      }
      return;
    }
    // A present user always writes a value into userPk, so reading the row back rebuilds a User.
    stmt.bindLong(31, _user.getFacebookId());
    stmt.bindLong(32, _user.getPlaysCount());
    stmt.bindLong(33, _user.getRank());
    __bindString(stmt, 34, _user.getOldToken());
    __bindString(stmt, 35, _user.getNewToken());
    __bindString(stmt, 36, _user.getToken());
    stmt.bindLong(37, _user.isFollowed() ? 1 : 0);
    stmt.bindLong(38, _user.getCertified() ? 1 : 0);
    stmt.bindLong(39, _user.getUserPk());
    __bindString(stmt, 40, _user.getPicture());
    __bindString(stmt, 41, _user.getFirstName());
    __bindString(stmt, 42, _user.getLastName());
    __bindString(stmt, 43, _user.getBio());
    __bindString(stmt, 44, _user.getUserName());
    __bindString(stmt, 45, _user.getCoverPhoto());
  }

  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static String __string(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    // Returns Java null for SQL NULL; cursor.getString is used only when a value exists.
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }

  private static long __long(Cursor cursor, String column) {
    // Looks up by name, so it works for both SELECT * and the joined SELECT AlbumStores.* results.
    // It does no null check.
    return cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, column));
  }

  static AlbumStore __entityCursorConverter_comAlvovanLibServerEntitiesAlbumStore(Cursor cursor) {
    // Writes into the album and fields objects that a new AlbumStore already holds, so they must
    // be non-null. REAL columns are read with getFloat and INTEGER values are narrowed to int
    // where the setters take int.
    final AlbumStore _entity = new AlbumStore();
    _entity.setPlayCount(__long(cursor, "playCount"));
    _entity.setFree(__long(cursor, "isFree") != 0);
    _entity.setPk(__long(cursor, "pk"));
    _entity.setPrice(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "price")));
    _entity.setAppleProductId(__string(cursor, "appleProductId"));
    _entity.setPublic(__long(cursor, "isPublic") != 0);
    _entity.setRank((int) __long(cursor, "rank"));
    _entity.setLikesCount((int) __long(cursor, "likesCount"));
    _entity.getAlbum().setPk(__long(cursor, "album_pk"));
    final AlbumFields _fields = _entity.getAlbum().getFields();
    _fields.setStatus((int) __long(cursor, "status"));
    _fields.setHash(__string(cursor, "hash"));
    _fields.setDescription(__string(cursor, "description"));
    final int _cursorIndexOfCoverType = CursorUtil.getColumnIndexOrThrow(cursor, "coverType");
    // A NULL coverType stays null. Otherwise the stored int goes back through the shared
    // Converter.
    _fields.setCoverType(cursor.isNull(_cursorIndexOfCoverType) ? null : __converter.intToCategories(cursor.getInt(_cursorIndexOfCoverType)));
    _fields.setOriginId(__string(cursor, "originId"));
    _fields.setCoverImage(__string(cursor, "coverImage"));
    _fields.setLanguageLocale(__string(cursor, "languageLocale"));
    _fields.setShareImage(__string(cursor, "shareImage"));
    _fields.setPubDate(__string(cursor, "pubDate"));
    _fields.setSlug(__string(cursor, "slug"));
    _fields.setCategory((int) __long(cursor, "category"));
    _fields.setAgeGroupText(__string(cursor, "ageGroupText"));
    _fields.setName(__string(cursor, "name"));
    _fields.setLanguage((int) __long(cursor, "language"));
    _fields.setAgeGroup((int) __long(cursor, "ageGroup"));
    _fields.setVersion(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "version")));
    _fields.setPlayerVersion(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "playerVersion")));
    _fields.setLanguageAbbrivation(__string(cursor, "languageAbbrivation"));
    _fields.setUniqueId(__string(cursor, "uniqueId"));
    _fields.setPk(__long(cursor, "fields_pk"));
    // userPk decides whether a User exists, matching __bindAlbumStore, which leaves it NULL only
    // when there is no user.
    if (cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "userPk"))) {
      return _entity;
    }
    // The constructor takes the pk and profile strings; the remaining user columns are set
    // afterwards.
    final User _user = new User(__long(cursor, "userPk"), __string(cursor, "picture"), __string(cursor, "firstName"),
        __string(cursor, "lastName"), __string(cursor, "bio"), __string(cursor, "userName"), __string(cursor, "coverPhoto"));
    _user.setFacebookId(__long(cursor, "facebookId"));
    _user.setPlaysCount(__long(cursor, "playsCount"));
    _user.setRank((int) __long(cursor, "user_rank"));
    _user.setOldToken(__string(cursor, "oldToken"));
    _user.setNewToken(__string(cursor, "newToken"));
    _user.setToken(__string(cursor, "token"));
    _user.setFollowed(__long(cursor, "isFollowed") != 0);
    _user.setCertified(__long(cursor, "certified") != 0);
    _fields.setUser(_user);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty, because Converter is used directly as a static instance and not supplied to Room as a
    // type converter.
    return Collections.emptyList();
  }
}
