/*
 * Opens the kana database through Room and checks that its five tables (`ko_number`, `History`,
 * `calender`, `words` and `kanadatas`) match the entity layout before use. createOpenHelper wraps
 * a RoomOpenHelper delegate. That delegate can create or drop the tables, forwards lifecycle
 * events to the registered RoomDatabase callbacks, and validates each table's columns and indices
 * in turn, stopping at the first mismatch. The invalidation tracker watches the same five tables,
 * and clearAllTables empties them in one transaction. The DAO getters each build their DAO lazily,
 * once per database instance, and share it across threads.
 */
package com.zalratec.kanaoriginlite.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of PreloadRoomDatabase, the bundled database (version 1) copied from the
 * asset databases/kana_official_10.db: validates its tables and hands out their DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PreloadRoomDatabase_Impl extends PreloadRoomDatabase {
  // Each DAO field is volatile, so the unlocked null check in its getter sees a DAO fully built by
  // another thread. The field stays null until the getter's first call.
  private volatile NumberDao _numberDao;
  private volatile HistoryDao _historyDao;
  private volatile CalenderDao _calenderDao;
  private volatile WordDao _wordDao;
  private volatile KanaDataDao _kanaDataDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) carries schema version 1. The two identical strings passed after the delegate
    // are the identity hashes that RoomOpenHelper checks against the row stored in
    // room_master_table when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each CREATE uses IF NOT EXISTS, so a table that already exists is left as it is. The
        // nullable columns in these statements (for example `traditional_name` or `kana_id`) must
        // stay in step with the notNull flags in onValidateSchema, or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ko_number` (`id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `hiragana` TEXT NOT NULL, `romaji` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER NOT NULL, `html_name` TEXT NOT NULL, `name` TEXT NOT NULL, `name_en` TEXT NOT NULL, `name_tc` TEXT NOT NULL, `icon` TEXT NOT NULL, `short_desc` TEXT NOT NULL, `short_desc_en` TEXT NOT NULL, `short_desc_tc` TEXT NOT NULL, `history_time` TEXT NOT NULL, `history_time_en` TEXT NOT NULL, `history_time_tc` TEXT NOT NULL, PRIMARY KEY(`id`, `html_name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `calender` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `hiragana` TEXT NOT NULL, `kanji` TEXT NOT NULL, `kanji_en` TEXT NOT NULL, `romaji` TEXT NOT NULL, `traditional_name` TEXT, `traditional_name_romaji` TEXT, `traditional_name_hiragana` TEXT, `significance` TEXT, `significance_en` TEXT, `significance_tc` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `words` (`id` INTEGER NOT NULL, `kanji` TEXT, `hiragana` TEXT, `katakana` TEXT, `romaji` TEXT NOT NULL, `pronounce` INTEGER NOT NULL, `meaning` TEXT NOT NULL, `meaning_en` TEXT NOT NULL, `meaning_tc` TEXT NOT NULL, `has_scene` INTEGER NOT NULL, `significance` TEXT, `significance_en` TEXT, `significance_tc` TEXT, `kana_id` INTEGER, `rotation` REAL NOT NULL, `scene_name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `kanadatas` (`id` INTEGER NOT NULL, `romaji` TEXT NOT NULL, `hiragana` TEXT NOT NULL, `katakana` TEXT NOT NULL, `hiragana_origin` TEXT NOT NULL, `katakana_origin` TEXT NOT NULL, `row` TEXT NOT NULL, `section` TEXT NOT NULL, `type` TEXT, `alter_romaji` TEXT, PRIMARY KEY(`id`))");
        // The unique index allows only one `kanadatas` row per (row, section) pair, so inserting a
        // second row with the same pair fails.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_kanadatas_row_section` ON `kanadatas` (`row`, `section`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kanadatas_alter_romaji` ON `kanadatas` (`alter_romaji`)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // The hash written here is the same string handed to RoomOpenHelper at the end of this
        // constructor call. A later open compares against it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52200b7d5061c96ff51342ac06320427')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this when it falls back to a destructive migration and then
        // rebuilds the tables through createAllTables. Every registered callback is told through
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `ko_number`");
        db.execSQL("DROP TABLE IF EXISTS `History`");
        db.execSQL("DROP TABLE IF EXISTS `calender`");
        db.execSQL("DROP TABLE IF EXISTS `words`");
        db.execSQL("DROP TABLE IF EXISTS `kanadatas`");
        // mCallbacks is read into a local once, so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first, so the invalidation tracker set-up and the callbacks both run
        // with the opened database already in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Before any migration step runs, the triggers that Room uses to keep FTS tables in sync
        // are dropped.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each table is checked by building the expected TableInfo and comparing it with
        // TableInfo.read of the live file. The map's capacity is the column count. In each Column,
        // the boolean is notNull, and the number is the column's 1-based position in the primary
        // key, with 0 meaning it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsKONumber = new HashMap<String, TableInfo.Column>(4);
        _columnsKONumber.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKONumber.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKONumber.put("hiragana", new TableInfo.Column("hiragana", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKONumber.put("romaji", new TableInfo.Column("romaji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKONumber = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKONumber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKONumber = new TableInfo("ko_number", _columnsKONumber, _foreignKeysKONumber, _indicesKONumber);
        final TableInfo _existingKONumber = TableInfo.read(db, "ko_number");
        // The first table that does not match ends validation, with its expected and found layouts
        // in the message. Later tables are not checked.
        if (!_infoKONumber.equals(_existingKONumber)) {
          return new RoomOpenHelper.ValidationResult(false, "ko_number(com.zalratec.kanaoriginlite.database.KONumber).\n"
                  + " Expected:\n" + _infoKONumber + "\n"
                  + " Found:\n" + _existingKONumber);
        }
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(12);
        _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // `html_name` has key position 2, so History's primary key is the pair (id, html_name).
        // The same id may repeat with different html_name values, for example (1, "a") and (1,
        // "b").
        _columnsHistory.put("html_name", new TableInfo.Column("html_name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("name_en", new TableInfo.Column("name_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("name_tc", new TableInfo.Column("name_tc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("short_desc", new TableInfo.Column("short_desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("short_desc_en", new TableInfo.Column("short_desc_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("short_desc_tc", new TableInfo.Column("short_desc_tc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("history_time", new TableInfo.Column("history_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("history_time_en", new TableInfo.Column("history_time_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("history_time_tc", new TableInfo.Column("history_time_tc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("History", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(db, "History");
        if (!_infoHistory.equals(_existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "History(com.zalratec.kanaoriginlite.database.History).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsKOCalender = new HashMap<String, TableInfo.Column>(12);
        _columnsKOCalender.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKOCalender.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKOCalender.put("hiragana", new TableInfo.Column("hiragana", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKOCalender.put("kanji", new TableInfo.Column("kanji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKOCalender.put("kanji_en", new TableInfo.Column("kanji_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKOCalender.put("romaji", new TableInfo.Column("romaji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here on, the calender columns are nullable (notNull false), matching the columns
        // declared without NOT NULL in createAllTables.
        _columnsKOCalender.put("traditional_name", new TableInfo.Column("traditional_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKOCalender.put("traditional_name_romaji", new TableInfo.Column("traditional_name_romaji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKOCalender.put("traditional_name_hiragana", new TableInfo.Column("traditional_name_hiragana", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKOCalender.put("significance", new TableInfo.Column("significance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKOCalender.put("significance_en", new TableInfo.Column("significance_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKOCalender.put("significance_tc", new TableInfo.Column("significance_tc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKOCalender = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKOCalender = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKOCalender = new TableInfo("calender", _columnsKOCalender, _foreignKeysKOCalender, _indicesKOCalender);
        final TableInfo _existingKOCalender = TableInfo.read(db, "calender");
        if (!_infoKOCalender.equals(_existingKOCalender)) {
          return new RoomOpenHelper.ValidationResult(false, "calender(com.zalratec.kanaoriginlite.database.KOCalender).\n"
                  + " Expected:\n" + _infoKOCalender + "\n"
                  + " Found:\n" + _existingKOCalender);
        }
        final HashMap<String, TableInfo.Column> _columnsWord = new HashMap<String, TableInfo.Column>(16);
        _columnsWord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("kanji", new TableInfo.Column("kanji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("hiragana", new TableInfo.Column("hiragana", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("katakana", new TableInfo.Column("katakana", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("romaji", new TableInfo.Column("romaji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("pronounce", new TableInfo.Column("pronounce", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("meaning", new TableInfo.Column("meaning", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("meaning_en", new TableInfo.Column("meaning_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("meaning_tc", new TableInfo.Column("meaning_tc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("has_scene", new TableInfo.Column("has_scene", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("significance", new TableInfo.Column("significance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("significance_en", new TableInfo.Column("significance_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("significance_tc", new TableInfo.Column("significance_tc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("kana_id", new TableInfo.Column("kana_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("rotation", new TableInfo.Column("rotation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("scene_name", new TableInfo.Column("scene_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWord = new TableInfo("words", _columnsWord, _foreignKeysWord, _indicesWord);
        final TableInfo _existingWord = TableInfo.read(db, "words");
        if (!_infoWord.equals(_existingWord)) {
          return new RoomOpenHelper.ValidationResult(false, "words(com.zalratec.kanaoriginlite.database.Word).\n"
                  + " Expected:\n" + _infoWord + "\n"
                  + " Found:\n" + _existingWord);
        }
        final HashMap<String, TableInfo.Column> _columnsKanaData = new HashMap<String, TableInfo.Column>(10);
        _columnsKanaData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaData.put("romaji", new TableInfo.Column("romaji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaData.put("hiragana", new TableInfo.Column("hiragana", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaData.put("katakana", new TableInfo.Column("katakana", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaData.put("hiragana_origin", new TableInfo.Column("hiragana_origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaData.put("katakana_origin", new TableInfo.Column("katakana_origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaData.put("row", new TableInfo.Column("row", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaData.put("section", new TableInfo.Column("section", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaData.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaData.put("alter_romaji", new TableInfo.Column("alter_romaji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKanaData = new HashSet<TableInfo.ForeignKey>(0);
        // Unlike the other four tables, kanadatas is also checked for its two indices. A file that
        // lacks either index, or differs in uniqueness or in the order of index columns, fails
        // validation.
        final HashSet<TableInfo.Index> _indicesKanaData = new HashSet<TableInfo.Index>(2);
        _indicesKanaData.add(new TableInfo.Index("index_kanadatas_row_section", true, Arrays.asList("row", "section"), Arrays.asList("ASC", "ASC")));
        _indicesKanaData.add(new TableInfo.Index("index_kanadatas_alter_romaji", false, Arrays.asList("alter_romaji"), Arrays.asList("ASC")));
        final TableInfo _infoKanaData = new TableInfo("kanadatas", _columnsKanaData, _foreignKeysKanaData, _indicesKanaData);
        final TableInfo _existingKanaData = TableInfo.read(db, "kanadatas");
        if (!_infoKanaData.equals(_existingKanaData)) {
          return new RoomOpenHelper.ValidationResult(false, "kanadatas(com.zalratec.kanaoriginlite.database.KanaData).\n"
                  + " Expected:\n" + _infoKanaData + "\n"
                  + " Found:\n" + _existingKanaData);
        }
        // Reaching this line means all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "52200b7d5061c96ff51342ac06320427", "52200b7d5061c96ff51342ac06320427");
    // The helper is created by the factory the configuration carries, under the configured file
    // name, with the delegate above as its open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the five table
    // names are tracked for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ko_number","History","calender","words","kanadatas");
  }

  @Override
  public void clearAllTables() {
    // This must run off the main thread, since it writes to the file and may vacuum it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs share one transaction, so either every table is emptied or, if one fails,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ko_number`");
      _db.execSQL("DELETE FROM `History`");
      _db.execSQL("DELETE FROM `calender`");
      _db.execSQL("DELETE FROM `words`");
      _db.execSQL("DELETE FROM `kanadatas`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs and the cursor it returns is closed
      // at once. VACUUM then runs only when no outer transaction is still open, because SQLite
      // rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NumberDao.class, NumberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CalenderDao.class, CalenderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WordDao.class, WordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KanaDataDao.class, KanaDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so this method and
    // getAutoMigrations both return empty collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public NumberDao numberDao() {
    // The fast path reads the volatile field without locking. The second null check inside
    // synchronized(this) stops two threads that both saw null from each building a NumberDao_Impl.
    if (_numberDao != null) {
      return _numberDao;
    } else {
      synchronized(this) {
        if(_numberDao == null) {
          _numberDao = new NumberDao_Impl(this);
        }
        return _numberDao;
      }
    }
  }

  @Override
  public HistoryDao historyDao() {
    // This is the same lazy pattern as numberDao, locked on this database instance. All five
    // getters share that one lock.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public CalenderDao calenderDao() {
    if (_calenderDao != null) {
      return _calenderDao;
    } else {
      synchronized(this) {
        if(_calenderDao == null) {
          _calenderDao = new CalenderDao_Impl(this);
        }
        return _calenderDao;
      }
    }
  }

  @Override
  public WordDao wordDao() {
    if (_wordDao != null) {
      return _wordDao;
    } else {
      synchronized(this) {
        if(_wordDao == null) {
          _wordDao = new WordDao_Impl(this);
        }
        return _wordDao;
      }
    }
  }

  @Override
  public KanaDataDao kanaDataDao() {
    if (_kanaDataDao != null) {
      return _kanaDataDao;
    } else {
      synchronized(this) {
        if(_kanaDataDao == null) {
          _kanaDataDao = new KanaDataDao_Impl(this);
        }
        return _kanaDataDao;
      }
    }
  }
}
