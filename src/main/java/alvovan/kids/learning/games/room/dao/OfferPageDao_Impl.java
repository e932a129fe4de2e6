/*
 * Stores offer pages and their offers in a Room-backed SQLite database and reads a page back with
 * its offers attached. Writes go through two insertion adapters built once in the constructor;
 * each turns an entity into an INSERT OR REPLACE statement, and each public write runs inside a
 * transaction on the shared database. Reading returns a Single that, on each subscription, queries
 * OfferPages by id and collects the page ids it sees. It then fills one offer list per page from
 * Offers rows whose offerPageId matches, using batched IN queries. Finally it wraps the first page
 * row with its list. Every method works on the single RoomDatabase handed to the constructor.
 */
package alvovan.kids.learning.games.room.dao;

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

import com.alvovan.lib.data.entity.OfferPage;
import com.alvovan.lib.data.entity.OfferPageWithOffers;
import com.alvovan.lib.data.entity.ServerOffer;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfferPageDao_Impl extends OfferPageDao {
  // Shared by every method here. It opens the transactions, runs the queries and owns the
  // statement pool that the queries borrow from.
  private final RoomDatabase __db;

  // Built once and reused for every page insert, so the SQL text from createQuery is fixed for the
  // lifetime of this object.
  private final EntityInsertionAdapter<OfferPage> __insertionAdapterOfOfferPage;

  // Reused for every offer insert. Its column order differs from the page adapter's, with id bound
  // at position 15 rather than first.
  private final EntityInsertionAdapter<ServerOffer> __insertionAdapterOfServerOffer;

  // Both adapters are tied to the same database as the read path, so writes and reads see the same
  // tables.
  public OfferPageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps one OfferPage to the twenty placeholders of the page insert.
    this.__insertionAdapterOfOfferPage = new EntityInsertionAdapter<OfferPage>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose key already exists is replaced, so re-inserting a page
        // updates it. The bind indexes below follow this column order, starting at 1.
        return "INSERT OR REPLACE INTO `OfferPages` (`id`,`portraitTopImage`,`topImage`,`portraitBottomImage`,`bottomImage`,`backgroundImage`,`portraitBackgroundImage`,`modelName`,`layout`,`name`,`title`,`annualAsMonth`,`footer`,`buttonText`,`video`,`active`,`audio`,`description`,`appStage`,`preselectedOffer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable string getter is checked first and bound as SQL NULL when null, so a missing
      // image or text is stored as NULL rather than as a string. Non-string fields are bound
      // directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, OfferPage value) {
        // The page id is bound as a long here, but dbLoadOfferPage reads it back with getInt, so
        // values outside the int range would not survive a round trip.
        stmt.bindLong(1, value.getId());
        if (value.getPortraitTopImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPortraitTopImage());
        }
        if (value.getTopImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTopImage());
        }
        if (value.getPortraitBottomImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPortraitBottomImage());
        }
        if (value.getBottomImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBottomImage());
        }
        if (value.getBackgroundImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackgroundImage());
        }
        if (value.getPortraitBackgroundImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPortraitBackgroundImage());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModelName());
        }
        stmt.bindLong(9, value.getLayout());
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        final int _tmp;
        // Booleans have no SQLite column type, so they are stored as integers: true becomes 1 and
        // false becomes 0. The read path turns any non-zero value back into true.
        _tmp = value.getAnnualAsMonth() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getFooter() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFooter());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getButtonText());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVideo());
        }
        final int _tmp_1;
        _tmp_1 = value.getActive() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (value.getAudio() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAudio());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDescription());
        }
        stmt.bindLong(19, value.getAppStage());
        stmt.bindLong(20, value.getPreselectedOffer());
      }
    };
    // Maps one ServerOffer to the eighteen placeholders of the offer insert. The offerPageId bound
    // at position 16 is the value that later links an offer to its page on load.
    this.__insertionAdapterOfServerOffer = new EntityInsertionAdapter<ServerOffer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Offers` (`portraitTopImage`,`topImage`,`portraitBottomImage`,`bottomImage`,`sku`,`currency`,`modelName`,`description`,`title`,`buttonText`,`trialDays`,`showTotal`,`price`,`interval`,`id`,`offerPageId`,`formattedText`,`fontSize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Follows the same rule as the page adapter: nullable strings become SQL NULL and numbers
      // are bound directly, in the column order of the query above.
      @Override
      public void bind(SupportSQLiteStatement stmt, ServerOffer value) {
        if (value.getPortraitTopImage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPortraitTopImage());
        }
        if (value.getTopImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopImage());
        }
        if (value.getPortraitBottomImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPortraitBottomImage());
        }
        if (value.getBottomImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBottomImage());
        }
        if (value.getSku() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSku());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrency());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModelName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getButtonText());
        }
        stmt.bindLong(11, value.getTrialDays());
        stmt.bindLong(12, value.getShowTotal());
        // The price is stored as a REAL. When read back with getDouble it returns as a double,
        // with no rounding to currency units.
        stmt.bindDouble(13, value.getPrice());
        if (value.getInterval() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInterval());
        }
        // The offer's own id and its page id are both bound as longs, and both are read back with
        // getInt.
        stmt.bindLong(15, value.getId());
        stmt.bindLong(16, value.getOfferPageId());
        if (value.getFormattedText() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFormattedText());
        }
        // The float font size is widened to double for binding. The read path narrows it again
        // with getFloat.
        stmt.bindDouble(18, value.getFontSize());
      }
    };
  }

  // Runs the parent class's insert inside one transaction. setTransactionSuccessful is reached
  // only if super.insert returns normally, so endTransaction then commits. If it throws, that step
  // is skipped and endTransaction rolls back whatever was written on this transaction.
  @Override
  public void insert(final OfferPage offerPage) {
    __db.beginTransaction();
    try {
      // Any dbInsert or dbInsertAll calls made from here begin nested transactions. Those only
      // take effect when this outer one is marked successful and ended.
      super.insert(offerPage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes a single page through its adapter. If a row with the same key already exists, it is
  // replaced.
  @Override
  public void dbInsert(final OfferPage offerPage) {
    // A Room guard that throws before any write if the calling thread is inside a suspending
    // transaction. This blocking begin/end pair is not meant to run inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfferPage.insert(offerPage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void dbInsertAll(final List<ServerOffer> serverOffers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure part way leaves none of it
      // stored. Rows that clash with an existing key replace it.
      __insertionAdapterOfServerOffer.insert(serverOffers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Loads one page with its offers as a Single. The query runs on each subscription, not when this
  // method is called. If no row has the given id, the Single fails with EmptyResultSetException
  // instead of emitting. For example, dbLoadOfferPage(7) with no row 7 produces that error.
  @Override
  public Single<OfferPageWithOffers> dbLoadOfferPage(final int id) {
    final String _sql = "SELECT * FROM OfferPages WHERE id = ?";
    // The statement is borrowed from Room's pool, sized for one argument. The id is bound now,
    // once, so every subscription reruns the same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<OfferPageWithOffers>() {
      // The statement goes back to the pool only when this Callable is garbage-collected, not
      // after each call. It has to stay valid for as many subscriptions as the Single receives.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public OfferPageWithOffers call() throws Exception {
        // The cursor covers every page row matching the id. It is closed in the finally block
        // whether mapping succeeds, throws EmptyResultSetException or fails on a missing column.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitTopImage");
          final int _cursorIndexOfTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "topImage");
          final int _cursorIndexOfPortraitBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitBottomImage");
          final int _cursorIndexOfBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomImage");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfPortraitBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitBackgroundImage");
          final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
          final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAnnualAsMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "annualAsMonth");
          final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "footer");
          final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAppStage = CursorUtil.getColumnIndexOrThrow(_cursor, "appStage");
          final int _cursorIndexOfPreselectedOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "preselectedOffer");
          // Keyed by page id. Each value is the list that the relation fetch fills with that
          // page's offers.
          final LongSparseArray<ArrayList<ServerOffer>> _collectionOffers = new LongSparseArray<ArrayList<ServerOffer>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            // Adds an empty list only for ids not yet seen. Duplicate ids therefore share one list
            // and are not fetched twice.
            if (_collectionOffers.get(_tmpKey) == null) {
              _collectionOffers.put(_tmpKey, new ArrayList<ServerOffer>());
            }
          }
          // Rewinds the cursor after the key pass so the rows can be walked again when the result
          // is built.
          _cursor.moveToPosition(-1);
          // Fills the lists in place. The map keeps the same ArrayList objects, so the lists read
          // below already hold their offers.
          __fetchRelationshipOffersAscomAlvovanLibDataEntityServerOffer(_collectionOffers);
          final OfferPageWithOffers _result;
          // Only the first matching row is turned into the result, even if more rows share the id.
          // With no rows, the result stays null and leads to the exception below.
          if(_cursor.moveToFirst()) {
            final OfferPage _tmpOfferPage;
            // The page object is created unless every column in the row is NULL. In that case the
            // page is null but the wrapper is still built, so the Single still emits.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPortraitTopImage) && _cursor.isNull(_cursorIndexOfTopImage) && _cursor.isNull(_cursorIndexOfPortraitBottomImage) && _cursor.isNull(_cursorIndexOfBottomImage) && _cursor.isNull(_cursorIndexOfBackgroundImage) && _cursor.isNull(_cursorIndexOfPortraitBackgroundImage) && _cursor.isNull(_cursorIndexOfModelName) && _cursor.isNull(_cursorIndexOfLayout) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfAnnualAsMonth) && _cursor.isNull(_cursorIndexOfFooter) && _cursor.isNull(_cursorIndexOfButtonText) && _cursor.isNull(_cursorIndexOfVideo) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfAudio) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAppStage) && _cursor.isNull(_cursorIndexOfPreselectedOffer))) {
              _tmpOfferPage = new OfferPage();
              // Integer columns are read without a null check, so a NULL layout, appStage or
              // preselectedOffer is read as 0 by the cursor.
              _tmpOfferPage.setId(_cursor.getInt(_cursorIndexOfId));
              if (_cursor.isNull(_cursorIndexOfPortraitTopImage)) {
                _tmpOfferPage.setPortraitTopImage(null);
              } else {
                _tmpOfferPage.setPortraitTopImage(_cursor.getString(_cursorIndexOfPortraitTopImage));
              }
              if (_cursor.isNull(_cursorIndexOfTopImage)) {
                _tmpOfferPage.setTopImage(null);
              } else {
                _tmpOfferPage.setTopImage(_cursor.getString(_cursorIndexOfTopImage));
              }
              if (_cursor.isNull(_cursorIndexOfPortraitBottomImage)) {
                _tmpOfferPage.setPortraitBottomImage(null);
              } else {
                _tmpOfferPage.setPortraitBottomImage(_cursor.getString(_cursorIndexOfPortraitBottomImage));
              }
              if (_cursor.isNull(_cursorIndexOfBottomImage)) {
                _tmpOfferPage.setBottomImage(null);
              } else {
                _tmpOfferPage.setBottomImage(_cursor.getString(_cursorIndexOfBottomImage));
              }
              if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
                _tmpOfferPage.setBackgroundImage(null);
              } else {
                _tmpOfferPage.setBackgroundImage(_cursor.getString(_cursorIndexOfBackgroundImage));
              }
              if (_cursor.isNull(_cursorIndexOfPortraitBackgroundImage)) {
                _tmpOfferPage.setPortraitBackgroundImage(null);
              } else {
                _tmpOfferPage.setPortraitBackgroundImage(_cursor.getString(_cursorIndexOfPortraitBackgroundImage));
              }
              if (_cursor.isNull(_cursorIndexOfModelName)) {
                _tmpOfferPage.setModelName(null);
              } else {
                _tmpOfferPage.setModelName(_cursor.getString(_cursorIndexOfModelName));
              }
              _tmpOfferPage.setLayout(_cursor.getInt(_cursorIndexOfLayout));
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpOfferPage.setName(null);
              } else {
                _tmpOfferPage.setName(_cursor.getString(_cursorIndexOfName));
              }
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpOfferPage.setTitle(null);
              } else {
                _tmpOfferPage.setTitle(_cursor.getString(_cursorIndexOfTitle));
              }
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAnnualAsMonth);
              // Reverses the 1/0 encoding from bind. For example, a stored 1 gives true and a
              // stored 0 gives false.
              _tmpOfferPage.setAnnualAsMonth(_tmp != 0);
              if (_cursor.isNull(_cursorIndexOfFooter)) {
                _tmpOfferPage.setFooter(null);
              } else {
                _tmpOfferPage.setFooter(_cursor.getString(_cursorIndexOfFooter));
              }
              if (_cursor.isNull(_cursorIndexOfButtonText)) {
                _tmpOfferPage.setButtonText(null);
              } else {
                _tmpOfferPage.setButtonText(_cursor.getString(_cursorIndexOfButtonText));
              }
              if (_cursor.isNull(_cursorIndexOfVideo)) {
                _tmpOfferPage.setVideo(null);
              } else {
                _tmpOfferPage.setVideo(_cursor.getString(_cursorIndexOfVideo));
              }
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
              _tmpOfferPage.setActive(_tmp_1 != 0);
              if (_cursor.isNull(_cursorIndexOfAudio)) {
                _tmpOfferPage.setAudio(null);
              } else {
                _tmpOfferPage.setAudio(_cursor.getString(_cursorIndexOfAudio));
              }
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpOfferPage.setDescription(null);
              } else {
                _tmpOfferPage.setDescription(_cursor.getString(_cursorIndexOfDescription));
              }
              _tmpOfferPage.setAppStage(_cursor.getInt(_cursorIndexOfAppStage));
              _tmpOfferPage.setPreselectedOffer(_cursor.getInt(_cursorIndexOfPreselectedOffer));
            }  else  {
              _tmpOfferPage = null;
            }
            // The page id is read again from the current row to find the list gathered in the
            // first pass.
            ArrayList<ServerOffer> _tmpOffersCollection = null;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpOffersCollection = _collectionOffers.get(_tmpKey_1);
            // Guarantees that the offers list handed to OfferPageWithOffers is never null. A page
            // with no offers gets an empty list.
            if (_tmpOffersCollection == null) {
              _tmpOffersCollection = new ArrayList<ServerOffer>();
            }
            _result = new OfferPageWithOffers(_tmpOfferPage,_tmpOffersCollection);
          } else {
            _result = null;
          }
          // Reached only when the cursor had no rows, because a row always yields a non-null
          // wrapper even if its page is null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // No type converters are needed, because every column maps directly to a string, integer,
  // boolean-as-integer or floating-point value.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads all offers whose offerPageId is a key of the map and appends each one to that key's
  // list. It returns nothing; the caller reads its results from the lists it passed in.
  private void __fetchRelationshipOffersAscomAlvovanLibDataEntityServerOffer(
      final LongSparseArray<ArrayList<ServerOffer>> _map) {
    // With no keys, there is nothing to query. Returning here also avoids building an IN () clause
    // with no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters one statement can bind, so larger key sets are split. With
    // the limit at 999, for instance, 2,100 keys go out as three queries of 999, 999 and 102 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ServerOffer>> _tmpInnerMap = new LongSparseArray<ArrayList<ServerOffer>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Values are copied by reference, so offers added through the inner map land in the
        // caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipOffersAscomAlvovanLibDataEntityServerOffer(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ServerOffer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch. Without this step, keys beyond the final full batch would
      // get no offers.
      if (_tmpIndex > 0) {
        __fetchRelationshipOffersAscomAlvovanLibDataEntityServerOffer(_tmpInnerMap);
      }
      // The batches have already filled every list, so the single-query path below must not run
      // for the oversized map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `portraitTopImage`,`topImage`,`portraitBottomImage`,`bottomImage`,`sku`,`currency`,`modelName`,`description`,`title`,`buttonText`,`trialDays`,`showTotal`,`price`,`interval`,`id`,`offerPageId`,`formattedText`,`fontSize` FROM `Offers` WHERE `offerPageId` IN (");
    final int _inputSize = _map.size();
    // Appends one "?" per key, separated by commas. For example, three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Every parameter of this query comes from the IN list, so the argument count equals the
    // number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's key order at 1-based positions, matching the placeholders one to
    // one.
    for (int i = 0; i < _map.size(); i++) {
      long _item;
      _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Unlike the page query, this statement is not released back to the pool in the code shown.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the cursor lacks an offerPageId column, no row can be matched to a page, so the method
      // returns and leaves every list as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "offerPageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The fixed indexes 0 to 17 follow the column order of the SELECT above. Reordering that
      // column list without changing these indexes would put values into the wrong fields.
      final int _cursorIndexOfPortraitTopImage = 0;
      final int _cursorIndexOfTopImage = 1;
      final int _cursorIndexOfPortraitBottomImage = 2;
      final int _cursorIndexOfBottomImage = 3;
      final int _cursorIndexOfSku = 4;
      final int _cursorIndexOfCurrency = 5;
      final int _cursorIndexOfModelName = 6;
      final int _cursorIndexOfDescription = 7;
      final int _cursorIndexOfTitle = 8;
      final int _cursorIndexOfButtonText = 9;
      final int _cursorIndexOfTrialDays = 10;
      final int _cursorIndexOfShowTotal = 11;
      final int _cursorIndexOfPrice = 12;
      final int _cursorIndexOfInterval = 13;
      final int _cursorIndexOfId = 14;
      final int _cursorIndexOfOfferPageId = 15;
      final int _cursorIndexOfFormattedText = 16;
      final int _cursorIndexOfFontSize = 17;
      // The query has no ORDER BY, so each page's offers are appended in whatever order SQLite
      // returns the rows.
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The key is read as a long, matching the long keys that the page query stored.
        final ArrayList<ServerOffer> _tmpRelation = _map.get(_tmpKey);
        // Skips rows whose page id is not in this map, so an offer is never added to a list it was
        // not requested for.
        if (_tmpRelation != null) {
          final ServerOffer _item_1;
          final String _tmpPortraitTopImage;
          if (_cursor.isNull(_cursorIndexOfPortraitTopImage)) {
            _tmpPortraitTopImage = null;
          } else {
            _tmpPortraitTopImage = _cursor.getString(_cursorIndexOfPortraitTopImage);
          }
          final String _tmpTopImage;
          if (_cursor.isNull(_cursorIndexOfTopImage)) {
            _tmpTopImage = null;
          } else {
            _tmpTopImage = _cursor.getString(_cursorIndexOfTopImage);
          }
          final String _tmpPortraitBottomImage;
          if (_cursor.isNull(_cursorIndexOfPortraitBottomImage)) {
            _tmpPortraitBottomImage = null;
          } else {
            _tmpPortraitBottomImage = _cursor.getString(_cursorIndexOfPortraitBottomImage);
          }
          final String _tmpBottomImage;
          if (_cursor.isNull(_cursorIndexOfBottomImage)) {
            _tmpBottomImage = null;
          } else {
            _tmpBottomImage = _cursor.getString(_cursorIndexOfBottomImage);
          }
          final String _tmpSku;
          if (_cursor.isNull(_cursorIndexOfSku)) {
            _tmpSku = null;
          } else {
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
          }
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final String _tmpModelName;
          if (_cursor.isNull(_cursorIndexOfModelName)) {
            _tmpModelName = null;
          } else {
            _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpButtonText;
          if (_cursor.isNull(_cursorIndexOfButtonText)) {
            _tmpButtonText = null;
          } else {
            _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
          }
          final int _tmpTrialDays;
          _tmpTrialDays = _cursor.getInt(_cursorIndexOfTrialDays);
          final int _tmpShowTotal;
          _tmpShowTotal = _cursor.getInt(_cursorIndexOfShowTotal);
          final double _tmpPrice;
          // The price is read without a null check, so a NULL price comes back as 0.0 from the
          // cursor.
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
          final String _tmpInterval;
          if (_cursor.isNull(_cursorIndexOfInterval)) {
            _tmpInterval = null;
          } else {
            _tmpInterval = _cursor.getString(_cursorIndexOfInterval);
          }
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpOfferPageId;
          _tmpOfferPageId = _cursor.getInt(_cursorIndexOfOfferPageId);
          final String _tmpFormattedText;
          if (_cursor.isNull(_cursorIndexOfFormattedText)) {
            _tmpFormattedText = null;
          } else {
            _tmpFormattedText = _cursor.getString(_cursorIndexOfFormattedText);
          }
          final float _tmpFontSize;
          _tmpFontSize = _cursor.getFloat(_cursorIndexOfFontSize);
          // Each row produces a new ServerOffer through its constructor rather than setters, with
          // arguments in the same order as the SELECT columns.
          _item_1 = new ServerOffer(_tmpPortraitTopImage,_tmpTopImage,_tmpPortraitBottomImage,_tmpBottomImage,_tmpSku,_tmpCurrency,_tmpModelName,_tmpDescription,_tmpTitle,_tmpButtonText,_tmpTrialDays,_tmpShowTotal,_tmpPrice,_tmpInterval,_tmpId,_tmpOfferPageId,_tmpFormattedText,_tmpFontSize);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing in finally also covers the early return when the key column is missing, so the
      // cursor is released on every path.
      _cursor.close();
    }
  }
}
