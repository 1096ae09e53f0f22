/*
 * Opens the progress database through Room's open helper and keeps its two tables in line with the
 * entity definitions. On first open, createAllTables builds both tables plus Room's master table.
 * onValidateSchema compares the live schema against the expected columns, and onOpen starts the
 * invalidation tracker before any callback runs. Each DAO is created lazily, once per database
 * instance, and shared by every caller.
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of KanaRoomDatabase, the user's progress database (version 2): creates and
 * validates the kana_status and kana_train tables and hands out their DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KanaRoomDatabase_Impl extends KanaRoomDatabase {
  // volatile so that a DAO built under the lock is seen fully built by threads that read it
  // without locking.
  private volatile KanaStatusDao _kanaStatusDao;
  private volatile KanaTrainDao _kanaTrainDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 2 is the schema version that the open helper checks an existing file against before
    // opening it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column except wordID is NOT NULL, matching the notNull flags checked in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kana_status` (`id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `kanaRow` TEXT NOT NULL, `kanaSection` TEXT NOT NULL, `cycle` INTEGER NOT NULL, `lastLearningDate` INTEGER NOT NULL, `nextLearningDate` INTEGER NOT NULL, `skillLevel` INTEGER NOT NULL, `questionCategory` INTEGER NOT NULL, `sourceKind` INTEGER NOT NULL, `targetKind` INTEGER NOT NULL, `wordID` INTEGER, PRIMARY KEY(`id`))");
        // createdAt is the primary key of kana_train, so two training rows with the same createdAt
        // value cannot both be stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kana_train` (`createdAt` INTEGER NOT NULL, `kanaRow` TEXT NOT NULL, `kanaSection` TEXT NOT NULL, `responseTime` INTEGER NOT NULL, `sourceKind` INTEGER NOT NULL, `status` INTEGER NOT NULL, `targetKind` INTEGER NOT NULL, `questionCategory` INTEGER NOT NULL, `testType` INTEGER NOT NULL, `wordID` INTEGER, PRIMARY KEY(`createdAt`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // The identity value written here is the same one passed to RoomOpenHelper below. On later
        // opens, Room compares the stored value with it to detect a schema that changed without a
        // version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49c8ecdc8665b8e61d5e04a8d823b3df')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Both tables are dropped, losing all stored progress. Each registered callback is then
        // told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `kana_status`");
        db.execSQL("DROP TABLE IF EXISTS `kana_train`");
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
        // Stores the opened database and starts the invalidation tracker before any callback's
        // onOpen runs, so callbacks find the database ready for queries.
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected kana_status columns. The boolean is NOT NULL and the number after it is the
        // primary key position, so id at 1 is the sole key and wordID alone may be null.
        final HashMap<String, TableInfo.Column> _columnsKanaStatus = new HashMap<String, TableInfo.Column>(12);
        _columnsKanaStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaStatus.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaStatus.put("kanaRow", new TableInfo.Column("kanaRow", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaStatus.put("kanaSection", new TableInfo.Column("kanaSection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaStatus.put("cycle", new TableInfo.Column("cycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaStatus.put("lastLearningDate", new TableInfo.Column("lastLearningDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaStatus.put("nextLearningDate", new TableInfo.Column("nextLearningDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaStatus.put("skillLevel", new TableInfo.Column("skillLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaStatus.put("questionCategory", new TableInfo.Column("questionCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaStatus.put("sourceKind", new TableInfo.Column("sourceKind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaStatus.put("targetKind", new TableInfo.Column("targetKind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaStatus.put("wordID", new TableInfo.Column("wordID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKanaStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKanaStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKanaStatus = new TableInfo("kana_status", _columnsKanaStatus, _foreignKeysKanaStatus, _indicesKanaStatus);
        // TableInfo.read looks the table up in the live database. A missing table reads as one
        // with no columns, so it fails the comparison.
        final TableInfo _existingKanaStatus = TableInfo.read(db, "kana_status");
        // Any difference in column name, type affinity, nullability, key position, foreign keys or
        // indices returns a failed result carrying both schemas. Room then refuses to open the
        // database with that message.
        if (!_infoKanaStatus.equals(_existingKanaStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "kana_status(com.zalratec.kanaoriginlite.database.KanaStatus).\n"
                  + " Expected:\n" + _infoKanaStatus + "\n"
                  + " Found:\n" + _existingKanaStatus);
        }
        // The same check for kana_train, reached only when kana_status passed. Here createdAt
        // holds key position 1.
        final HashMap<String, TableInfo.Column> _columnsKanaTrain = new HashMap<String, TableInfo.Column>(10);
        _columnsKanaTrain.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaTrain.put("kanaRow", new TableInfo.Column("kanaRow", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaTrain.put("kanaSection", new TableInfo.Column("kanaSection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaTrain.put("responseTime", new TableInfo.Column("responseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaTrain.put("sourceKind", new TableInfo.Column("sourceKind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaTrain.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaTrain.put("targetKind", new TableInfo.Column("targetKind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaTrain.put("questionCategory", new TableInfo.Column("questionCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaTrain.put("testType", new TableInfo.Column("testType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKanaTrain.put("wordID", new TableInfo.Column("wordID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKanaTrain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKanaTrain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKanaTrain = new TableInfo("kana_train", _columnsKanaTrain, _foreignKeysKanaTrain, _indicesKanaTrain);
        final TableInfo _existingKanaTrain = TableInfo.read(db, "kana_train");
        if (!_infoKanaTrain.equals(_existingKanaTrain)) {
          return new RoomOpenHelper.ValidationResult(false, "kana_train(com.zalratec.kanaoriginlite.database.KanaTrain).\n"
                  + " Expected:\n" + _infoKanaTrain + "\n"
                  + " Found:\n" + _existingKanaTrain);
        }
        // Both tables matched, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "49c8ecdc8665b8e61d5e04a8d823b3df", "49c8ecdc8665b8e61d5e04a8d823b3df");
    // The file name comes from the configuration, and the helper is built by whatever factory the
    // configuration carries.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, the tracker watches just the two base tables for
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "kana_status","kana_train");
  }

  @Override
  public void clearAllTables() {
    // Blocking bulk delete; calling it on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      _db.execSQL("DELETE FROM `kana_status`");
      _db.execSQL("DELETE FROM `kana_train`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs, then VACUUM shrinks the file.
      // VACUUM is skipped while an outer transaction is still open, because SQLite rejects VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Both DAOs report empty converter lists, so no type converter has to be supplied when
    // building the database.
    _typeConvertersMap.put(KanaStatusDao.class, KanaStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KanaTrainDao.class, KanaTrainDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration specs are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations, so version changes rely only on the migrations the builder was given.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public KanaStatusDao kanaStatusDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second check
    // inside synchronized makes two racing first callers get the same instance.
    if (_kanaStatusDao != null) {
      return _kanaStatusDao;
    } else {
      synchronized(this) {
        if(_kanaStatusDao == null) {
          _kanaStatusDao = new KanaStatusDao_Impl(this);
        }
        return _kanaStatusDao;
      }
    }
  }

  @Override
  public KanaTrainDao kanaTrainDao() {
    // The same lazy single instance as kanaStatusDao, locked on the same database object.
    if (_kanaTrainDao != null) {
      return _kanaTrainDao;
    } else {
      synchronized(this) {
        if(_kanaTrainDao == null) {
          _kanaTrainDao = new KanaTrainDao_Impl(this);
        }
        return _kanaTrainDao;
      }
    }
  }
}
