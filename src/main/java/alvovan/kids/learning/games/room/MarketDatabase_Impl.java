/*
 * Defines the market database over Room's RoomOpenHelper, holding OfferPages, Offers, Curriculums,
 * Courses and CurriculumsInfo. createOpenHelper supplies a delegate that creates, drops and checks
 * those five tables, and stamps the identity hash that each open compares. A file at version 11
 * can reach 12 through the automatic migration from getAutoMigrations, after which
 * onValidateSchema must find every table exactly as described. The invalidation tracker covers the
 * same five tables, and clearAllTables empties them in one transaction. Each of the four DAOs is
 * built on first request under one shared lock and reused afterwards.
 */
package alvovan.kids.learning.games.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import alvovan.kids.learning.games.room.dao.CourseDao;
import alvovan.kids.learning.games.room.dao.CourseDao_Impl;
import alvovan.kids.learning.games.room.dao.CurriculumDao;
import alvovan.kids.learning.games.room.dao.CurriculumDao_Impl;
import alvovan.kids.learning.games.room.dao.CurriculumMetadataDao;
import alvovan.kids.learning.games.room.dao.CurriculumMetadataDao_Impl;
import alvovan.kids.learning.games.room.dao.OfferPageDao;
import alvovan.kids.learning.games.room.dao.OfferPageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for the offer page, curriculum and course tables (version 12, with
 * the 11 to 12 auto migration), in the style of the generated code (RoomOpenHelper).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MarketDatabase_Impl extends MarketDatabase {
  // Written to room_master_table and compared on every open, and a file whose stored hash differs
  // is rejected with an error. It is passed as both the current and the legacy hash, so no second
  // value is accepted.
  private static final String IDENTITY_HASH = "MarketDatabase-v12";

  // Each DAO field starts null and is filled once by its accessor under the database's lock.
  // volatile lets a reader outside the lock see either null or the finished DAO, never a
  // half-built one.
  private volatile OfferPageDao _offerPageDao;

  private volatile CurriculumDao _curriculumDao;

  private volatile CourseDao _courseDao;

  private volatile CurriculumMetadataDao _curriculumMetadataDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 12 is compared with the file's stored version. A file already at 12 opens after the
    // identity check, and a new file goes through createAllTables. Any other version runs the
    // migration chain, made of the builder's migrations plus the 11 to 12 automatic one, and then
    // onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every table here has a single integer primary key declared NOT NULL, which is why
        // onValidateSchema expects not-null true and primary-key position 1 for each id column. IF
        // NOT EXISTS leaves a table that is already present untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfferPages` (`id` INTEGER NOT NULL, `portraitTopImage` TEXT, `topImage` TEXT, `portraitBottomImage` TEXT, `bottomImage` TEXT, `backgroundImage` TEXT, `portraitBackgroundImage` TEXT, `modelName` TEXT, `layout` INTEGER NOT NULL, `name` TEXT, `title` TEXT, `annualAsMonth` INTEGER NOT NULL, `footer` TEXT, `buttonText` TEXT, `video` TEXT, `active` INTEGER NOT NULL, `audio` TEXT, `description` TEXT, `appStage` INTEGER NOT NULL, `preselectedOffer` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Offers links to a page only through the offerPageId value; no foreign key is declared,
        // matching the empty foreign-key set this table is checked against.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Offers` (`portraitTopImage` TEXT, `topImage` TEXT, `portraitBottomImage` TEXT, `bottomImage` TEXT, `sku` TEXT, `currency` TEXT, `modelName` TEXT, `description` TEXT, `title` TEXT, `buttonText` TEXT, `trialDays` INTEGER NOT NULL, `showTotal` INTEGER NOT NULL, `price` REAL NOT NULL, `interval` TEXT, `id` INTEGER NOT NULL, `offerPageId` INTEGER NOT NULL, `formattedText` TEXT, `fontSize` REAL NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Curriculums` (`lang` TEXT, `status` TEXT, `modelName` TEXT, `description` TEXT, `language` INTEGER NOT NULL, `title` TEXT, `age` TEXT, `id` INTEGER NOT NULL, `isMobileApp` INTEGER NOT NULL, `premiumContent` INTEGER NOT NULL, `langDirection` TEXT, `ageGroupText` TEXT, `coverImage` TEXT, `languageLocale` TEXT, `goals` TEXT, `unitsCount` INTEGER NOT NULL, `courses` TEXT, `languageAbbreviation` TEXT, `subjects` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Courses` (`status` TEXT, `premiumContent` INTEGER NOT NULL, `title` TEXT, `curriculumColor` TEXT, `curriculumBlockedColor` TEXT, `subjectID` INTEGER NOT NULL, `curriculumImage` TEXT, `description` TEXT, `completed` TEXT, `minimum` INTEGER NOT NULL, `unitsCount` INTEGER NOT NULL, `openedDate` TEXT, `author` TEXT, `ageGroupText` TEXT, `createdDateTime` TEXT, `goals` TEXT, `type` INTEGER NOT NULL, `units` TEXT, `playNext` INTEGER NOT NULL, `id` INTEGER NOT NULL, `subject` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CurriculumsInfo` (`modelName` TEXT, `name` TEXT, `coursesCount` INTEGER NOT NULL, `url` TEXT, `languageID` INTEGER NOT NULL, `locale` TEXT, `thumbnail` TEXT, `ageGroupID` INTEGER NOT NULL, `unitsCount` INTEGER NOT NULL, `ageGroup` TEXT, `id` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is created next to the five tables, and dropAllTables never drops it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps one identity row, so running creation again over an existing file just
        // rewrites it with the current hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      // Called by destructive fallback when no migration chain reaches version 12 and the builder
      // allows it. All five tables and their rows are dropped before createAllTables rebuilds
      // them, while room_master_table remains.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `OfferPages`");
        db.execSQL("DROP TABLE IF EXISTS `Offers`");
        db.execSQL("DROP TABLE IF EXISTS `Curriculums`");
        db.execSQL("DROP TABLE IF EXISTS `Courses`");
        // The order of drops does not matter, since no table declares a foreign key on another.
        db.execSQL("DROP TABLE IF EXISTS `CurriculumsInfo`");
      }

      // Nothing is seeded after creation, and onPreMigrate and onPostMigrate below do no work
      // around migrations either.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Runs on each open after the identity check; the invalidation tracker's observer
        // notifications for the five tables depend on this setup.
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
        final HashMap<String, TableInfo.Column> _columnsOfferPages = new HashMap<String, TableInfo.Column>(20);
        // Column arguments are name, declared type, not-null, primary-key position and default.
        // Position 1 makes id the only key column, so a live table keyed on any other column
        // fails.
        _columnsOfferPages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("portraitTopImage", new TableInfo.Column("portraitTopImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("topImage", new TableInfo.Column("topImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("portraitBottomImage", new TableInfo.Column("portraitBottomImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("bottomImage", new TableInfo.Column("bottomImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("backgroundImage", new TableInfo.Column("backgroundImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("portraitBackgroundImage", new TableInfo.Column("portraitBackgroundImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Types are compared by SQLite affinity. A live `layout BIGINT NOT NULL` passes because
        // BIGINT contains INT, while `layout INTEGER` without NOT NULL fails on the not-null flag.
        _columnsOfferPages.put("layout", new TableInfo.Column("layout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("annualAsMonth", new TableInfo.Column("annualAsMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("footer", new TableInfo.Column("footer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("audio", new TableInfo.Column("audio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("appStage", new TableInfo.Column("appStage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("preselectedOffer", new TableInfo.Column("preselectedOffer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoOfferPages = new TableInfo("OfferPages", _columnsOfferPages, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // A table missing from the file reads back with no columns, so the comparison fails and
        // Found shows an empty column map.
        final TableInfo _existingOfferPages = TableInfo.read(db, "OfferPages");
        // Stops at the first table that differs and returns its Expected and Found descriptions.
        // After a migration Room throws with this text, so a later mismatch, say in Courses, is
        // only reported once this one is gone.
        if (!_infoOfferPages.equals(_existingOfferPages)) {
          return new RoomOpenHelper.ValidationResult(false, "OfferPages(com.alvovan.lib.data.entity.OfferPage).\n Expected:\n" + _infoOfferPages + "\n Found:\n" + _existingOfferPages);
        }
        // The map is keyed by column name, so column order in the live table does not matter, but
        // the count does. A live Offers table with a 19th column fails even when these 18 all
        // match.
        final HashMap<String, TableInfo.Column> _columnsOffers = new HashMap<String, TableInfo.Column>(18);
        _columnsOffers.put("portraitTopImage", new TableInfo.Column("portraitTopImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("topImage", new TableInfo.Column("topImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("portraitBottomImage", new TableInfo.Column("portraitBottomImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("bottomImage", new TableInfo.Column("bottomImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("trialDays", new TableInfo.Column("trialDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("showTotal", new TableInfo.Column("showTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL affinity comes from a declared type containing REAL, FLOA or DOUB, so a live DOUBLE
        // column passes while NUMERIC or DECIMAL would not.
        _columnsOffers.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("interval", new TableInfo.Column("interval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("offerPageId", new TableInfo.Column("offerPageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("formattedText", new TableInfo.Column("formattedText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("fontSize", new TableInfo.Column("fontSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets are part of the expectation, so an index added to
        // the live Offers table makes equals fail.
        final TableInfo _infoOffers = new TableInfo("Offers", _columnsOffers, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingOffers = TableInfo.read(db, "Offers");
        if (!_infoOffers.equals(_existingOffers)) {
          return new RoomOpenHelper.ValidationResult(false, "Offers(com.alvovan.lib.data.entity.ServerOffer).\n Expected:\n" + _infoOffers + "\n Found:\n" + _existingOffers);
        }
        final HashMap<String, TableInfo.Column> _columnsCurriculums = new HashMap<String, TableInfo.Column>(19);
        _columnsCurriculums.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("language", new TableInfo.Column("language", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id sits in the middle of the list here, which the check accepts because columns are
        // matched by name and key position, not by order.
        _columnsCurriculums.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("isMobileApp", new TableInfo.Column("isMobileApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("premiumContent", new TableInfo.Column("premiumContent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("langDirection", new TableInfo.Column("langDirection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("ageGroupText", new TableInfo.Column("ageGroupText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("languageLocale", new TableInfo.Column("languageLocale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("goals", new TableInfo.Column("goals", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("unitsCount", new TableInfo.Column("unitsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("courses", new TableInfo.Column("courses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("languageAbbreviation", new TableInfo.Column("languageAbbreviation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("subjects", new TableInfo.Column("subjects", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCurriculums = new TableInfo("Curriculums", _columnsCurriculums, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCurriculums = TableInfo.read(db, "Curriculums");
        if (!_infoCurriculums.equals(_existingCurriculums)) {
          return new RoomOpenHelper.ValidationResult(false, "Curriculums(com.alvovan.lib.data.entity.Curriculum).\n Expected:\n" + _infoCurriculums + "\n Found:\n" + _existingCurriculums);
        }
        // Only the shape is checked: names, affinities, not-null flags, key positions and
        // defaults. Rows are never read, so any value stored in a matching column passes.
        final HashMap<String, TableInfo.Column> _columnsCourses = new HashMap<String, TableInfo.Column>(21);
        _columnsCourses.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("premiumContent", new TableInfo.Column("premiumContent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("curriculumColor", new TableInfo.Column("curriculumColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("curriculumBlockedColor", new TableInfo.Column("curriculumBlockedColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("subjectID", new TableInfo.Column("subjectID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("curriculumImage", new TableInfo.Column("curriculumImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("completed", new TableInfo.Column("completed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("minimum", new TableInfo.Column("minimum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("unitsCount", new TableInfo.Column("unitsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("openedDate", new TableInfo.Column("openedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("ageGroupText", new TableInfo.Column("ageGroupText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("createdDateTime", new TableInfo.Column("createdDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("goals", new TableInfo.Column("goals", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("units", new TableInfo.Column("units", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("playNext", new TableInfo.Column("playNext", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCourses = new TableInfo("Courses", _columnsCourses, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCourses = TableInfo.read(db, "Courses");
        if (!_infoCourses.equals(_existingCourses)) {
          return new RoomOpenHelper.ValidationResult(false, "Courses(com.alvovan.lib.data.entity.Course).\n Expected:\n" + _infoCourses + "\n Found:\n" + _existingCourses);
        }
        // This is the last of the five checks, so passing it means the whole schema matched.
        final HashMap<String, TableInfo.Column> _columnsCurriculumsInfo = new HashMap<String, TableInfo.Column>(12);
        _columnsCurriculumsInfo.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculumsInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculumsInfo.put("coursesCount", new TableInfo.Column("coursesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculumsInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculumsInfo.put("languageID", new TableInfo.Column("languageID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculumsInfo.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculumsInfo.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculumsInfo.put("ageGroupID", new TableInfo.Column("ageGroupID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculumsInfo.put("unitsCount", new TableInfo.Column("unitsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculumsInfo.put("ageGroup", new TableInfo.Column("ageGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculumsInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculumsInfo.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCurriculumsInfo = new TableInfo("CurriculumsInfo", _columnsCurriculumsInfo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCurriculumsInfo = TableInfo.read(db, "CurriculumsInfo");
        if (!_infoCurriculumsInfo.equals(_existingCurriculumsInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "CurriculumsInfo(com.alvovan.lib.data.entity.CurriculumMetadata).\n Expected:\n" + _infoCurriculumsInfo + "\n Found:\n" + _existingCurriculumsInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // A null config.name yields an in-memory database. The open-helper factory comes from the
    // builder's configuration, and opening through it triggers the version and identity checks
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The returned helper opens lazily; no file work happens until a readable or writable database
    // is first requested.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can register only for the tables named here, and they are notified after writes to
    // them. The empty maps mean no FTS shadow tables or views need mapping.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OfferPages", "Offers", "Curriculums", "Courses", "CurriculumsInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database may create or migrate the file first, so this call can be slow
    // on a first open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // RoomDatabase's beginTransaction syncs the invalidation triggers and its endTransaction
      // schedules the observer refresh; calling _db directly would skip both.
      super.beginTransaction();
      // All five deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back, so a partial clear is never committed.
      _db.execSQL("DELETE FROM `OfferPages`");
      _db.execSQL("DELETE FROM `Offers`");
      _db.execSQL("DELETE FROM `Curriculums`");
      _db.execSQL("DELETE FROM `Courses`");
      _db.execSQL("DELETE FROM `CurriculumsInfo`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs on success and failure alike; the full WAL checkpoint writes the
      // log back into the main file before any VACUUM.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller holds an outer transaction, inTransaction stays true after endTransaction
      // and VACUUM is skipped, since SQLite refuses it inside a transaction; the file is then not
      // shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One entry per DAO; Room checks each listed converter class against the converter instances
    // supplied to the builder when the database is set up.
    _typeConvertersMap.put(OfferPageDao.class, OfferPageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurriculumDao.class, CurriculumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourseDao.class, CourseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurriculumMetadataDao.class, CurriculumMetadataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because the 11 to 12 automatic migration needs no spec object, so getAutoMigrations
    // below ignores its map argument.
    return new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<androidx.room.migration.Migration> getAutoMigrations(@NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // Room adds this migration only when the builder has no manual migration from 11 to 12, so a
    // hand-written one takes precedence. A file below version 11 still needs builder migrations to
    // reach 11.
    return Arrays.<androidx.room.migration.Migration>asList(new MarketDatabase_AutoMigration_11_12_Impl());
  }

  @Override
  public OfferPageDao offerPageDao() {
    // No lock is taken once the DAO exists. The second null check inside synchronized makes
    // concurrent first calls build a single OfferPageDao_Impl between them.
    if (_offerPageDao != null) {
      return _offerPageDao;
    } else {
      synchronized(this) {
        if(_offerPageDao == null) {
          _offerPageDao = new OfferPageDao_Impl(this);
        }
        return _offerPageDao;
      }
    }
  }

  @Override
  public CurriculumDao curriculumDao() {
    // All four accessors lock on the database itself, so first calls to different DAOs briefly
    // wait on each other; later calls never lock.
    if (_curriculumDao != null) {
      return _curriculumDao;
    } else {
      synchronized(this) {
        if(_curriculumDao == null) {
          _curriculumDao = new CurriculumDao_Impl(this);
        }
        return _curriculumDao;
      }
    }
  }

  @Override
  public CourseDao courseDao() {
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          // Each DAO receives this database, so its queries and transactions go through the open
          // helper and invalidation tracker set up above.
          _courseDao = new CourseDao_Impl(this);
        }
        return _courseDao;
      }
    }
  }

  @Override
  public CurriculumMetadataDao curriculumMetadataDao() {
    if (_curriculumMetadataDao != null) {
      return _curriculumMetadataDao;
    } else {
      synchronized(this) {
        if(_curriculumMetadataDao == null) {
          // Built at most once. If the CurriculumMetadataDao_Impl constructor threw, the field
          // would stay null and the next call would try again.
          _curriculumMetadataDao = new CurriculumMetadataDao_Impl(this);
        }
        return _curriculumMetadataDao;
      }
    }
  }
}
