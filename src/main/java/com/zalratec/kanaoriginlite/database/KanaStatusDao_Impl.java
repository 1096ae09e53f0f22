/*
 * Stores and reads KanaStatus rows of the kana_status table through Room's SQLite wrappers,
 * mapping all twelve columns to and from the entity's constructor and getters. One RoomDatabase
 * backs every query and write. The constructor builds an insert adapter, an update adapter and a
 * reusable delete statement once, and the write methods run them inside explicit transactions.
 * Blocking reads build a RoomSQLiteQuery, bind arguments in placeholder order, walk the cursor
 * into a list or a single entity, and release the cursor and the query in finally blocks.
 * findStatus and allLearningWord do the same mapping inside a Callable run by Room's coroutine
 * helper, which resumes the given Continuation with the list.
 */
package com.zalratec.kanaoriginlite.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Apart from the adapters prepared in the constructor, no state carries over between calls; each
 * read acquires and releases its own RoomSQLiteQuery, so no query object outlives the call that
 * created it.
 */
public final class KanaStatusDao_Impl implements KanaStatusDao {
  /**
   * Every method opens its transactions and runs its queries on this database, and the adapters
   * compile their statements against it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused. Its bind method fills the compiled INSERT OR REPLACE from one entity
   * before each execution.
   */
  private final EntityInsertionAdapter<KanaStatus> __insertionAdapterOfKanaStatus;

  /**
   * Runs the UPDATE OR ABORT keyed on id. handleMultiple binds and executes it once for each
   * entity it is given.
   */
  private final EntityDeletionOrUpdateAdapter<KanaStatus> __updateAdapterOfKanaStatus;

  /**
   * Holds a compiled DELETE FROM kana_status. acquire hands it out, and a matching release is
   * needed so the next deleteAll can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database and builds the three statement holders; no row is read or written
   * until a DAO method runs.
   */
  public KanaStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKanaStatus = new EntityInsertionAdapter<KanaStatus>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row whose id is already in the table replaces the old row. Any other
        // constraint violation throws before setTransactionSuccessful, so the surrounding
        // transaction is rolled back.
        return "INSERT OR REPLACE INTO `kana_status` (`id`,`createdAt`,`kanaRow`,`kanaSection`,`cycle`,`lastLearningDate`,`nextLearningDate`,`skillLevel`,`questionCategory`,`sourceKind`,`targetKind`,`wordID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes follow the column list in createQuery: 1 id, 2 createdAt, 3 kanaRow, 4
      // kanaSection, and so on to 12 wordID. Adding or reordering a column means changing both
      // together.
      @Override
      protected void bind(SupportSQLiteStatement stmt, KanaStatus value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedAt());
        // kanaRow, kanaSection and wordID are the only fields checked for null, and each null is
        // stored as SQL NULL through bindNull.
        if (value.getKanaRow() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKanaRow());
        }
        if (value.getKanaSection() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKanaSection());
        }
        // The remaining numeric fields are bound as long straight from their getters, so int
        // values widen without loss.
        stmt.bindLong(5, value.getCycle());
        stmt.bindLong(6, value.getLastLearningDate());
        stmt.bindLong(7, value.getNextLearningDate());
        stmt.bindLong(8, value.getSkillLevel());
        stmt.bindLong(9, value.getQuestionCategory());
        stmt.bindLong(10, value.getSourceKind());
        stmt.bindLong(11, value.getTargetKind());
        // wordID is a nullable Integer. It is unboxed only after the null check, so a missing word
        // link is stored as NULL instead of throwing a NullPointerException during unboxing.
        if (value.getWordID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getWordID());
        }
      }
    };
    // Binds the same twelve columns as the insert adapter, plus the id a second time for the WHERE
    // clause.
    this.__updateAdapterOfKanaStatus = new EntityDeletionOrUpdateAdapter<KanaStatus>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation throws and undoes this statement. An id with no
        // matching row updates nothing and raises no error.
        return "UPDATE OR ABORT `kana_status` SET `id` = ?,`createdAt` = ?,`kanaRow` = ?,`kanaSection` = ?,`cycle` = ?,`lastLearningDate` = ?,`nextLearningDate` = ?,`skillLevel` = ?,`questionCategory` = ?,`sourceKind` = ?,`targetKind` = ?,`wordID` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, KanaStatus value) {
        // Indexes 1 to 12 mirror the insert binding, so the SET list writes every current field of
        // the entity, the id included.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedAt());
        if (value.getKanaRow() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKanaRow());
        }
        if (value.getKanaSection() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKanaSection());
        }
        stmt.bindLong(5, value.getCycle());
        stmt.bindLong(6, value.getLastLearningDate());
        stmt.bindLong(7, value.getNextLearningDate());
        stmt.bindLong(8, value.getSkillLevel());
        stmt.bindLong(9, value.getQuestionCategory());
        stmt.bindLong(10, value.getSourceKind());
        stmt.bindLong(11, value.getTargetKind());
        if (value.getWordID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getWordID());
        }
        // Index 13 fills WHERE id = ?. Because index 1 writes the same id, an update never moves a
        // row to a different id.
        stmt.bindLong(13, value.getId());
      }
    };
    // A statement with no parameters. Each table wipe goes through this shared instance instead of
    // compiling a new query.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM kana_status";
        return _query;
      }
    };
  }

  /**
   * Wraps the single insert in its own transaction, so the row is committed only when insert
   * returns without throwing. The call blocks the calling thread.
   */
  @Override
  public void insert(final KanaStatus kanaStatus) {
    // Room throws here when the calling context comes from a suspending transaction but this
    // thread is not inside that transaction. This keeps blocking writes from running outside it.
    __db.assertNotSuspendingTransaction();
    // Opened only after the check, so a rejected call never starts a transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKanaStatus.insert(kanaStatus);
      // Marking success before endTransaction is what commits the insert. If insert throws, this
      // line is skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed on both the success path and the exception
      // path, and the database is never left inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Updates every given entity in one transaction: either all the statements succeed, or one
   * throws and none of the changes stay. An empty varargs array updates nothing and commits an
   * empty transaction. The row count from handleMultiple is dropped, so callers cannot tell which
   * ids matched a row.
   */
  @Override
  public void updateKanaStatus(final KanaStatus... kanaStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per array element, in order. If the same id appears twice, it is
      // updated twice and the later element's values remain.
      __updateAdapterOfKanaStatus.handleMultiple(kanaStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row of kana_status inside one transaction and blocks until that is done.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // goes back to its holder even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, which is dropped here. On an
        // empty table it simply deletes zero rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Blocking read of the whole table, oldest createdAt first. It returns an empty list, never
   * null, when the table has no rows.
   */
  @Override
  public List<KanaStatus> getAllKanaStatus() {
    // No second sort key is given, so rows with equal createdAt come back in no defined order
    // among themselves.
    final String _sql = "SELECT * from kana_status ORDER BY createdAt ASC";
    // The second argument is the number of bind arguments, and this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal, so the caller waits until the query
    // has been run.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, which is how a schema mismatch shows up here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfKanaRow = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaRow");
      final int _cursorIndexOfKanaSection = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaSection");
      final int _cursorIndexOfCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "cycle");
      final int _cursorIndexOfLastLearningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLearningDate");
      final int _cursorIndexOfNextLearningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLearningDate");
      final int _cursorIndexOfSkillLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "skillLevel");
      final int _cursorIndexOfQuestionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCategory");
      final int _cursorIndexOfSourceKind = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceKind");
      final int _cursorIndexOfTargetKind = CursorUtil.getColumnIndexOrThrow(_cursor, "targetKind");
      final int _cursorIndexOfWordID = CursorUtil.getColumnIndexOrThrow(_cursor, "wordID");
      // Presized to the cursor's row count so the list does not grow while rows are added.
      final List<KanaStatus> _result = new ArrayList<KanaStatus>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once and returns
      // false after the last one.
      while (_cursor.moveToNext()) {
        final KanaStatus _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpKanaRow;
        // Text columns are read only after an isNull check, so a SQL NULL reaches the entity as a
        // Java null.
        if (_cursor.isNull(_cursorIndexOfKanaRow)) {
          _tmpKanaRow = null;
        } else {
          _tmpKanaRow = _cursor.getString(_cursorIndexOfKanaRow);
        }
        final String _tmpKanaSection;
        if (_cursor.isNull(_cursorIndexOfKanaSection)) {
          _tmpKanaSection = null;
        } else {
          _tmpKanaSection = _cursor.getString(_cursorIndexOfKanaSection);
        }
        final int _tmpCycle;
        // cycle, skillLevel, questionCategory, sourceKind and targetKind are read as int, while
        // createdAt and both date columns are read as long, matching the entity's constructor
        // parameters.
        _tmpCycle = _cursor.getInt(_cursorIndexOfCycle);
        final long _tmpLastLearningDate;
        _tmpLastLearningDate = _cursor.getLong(_cursorIndexOfLastLearningDate);
        final long _tmpNextLearningDate;
        _tmpNextLearningDate = _cursor.getLong(_cursorIndexOfNextLearningDate);
        final int _tmpSkillLevel;
        _tmpSkillLevel = _cursor.getInt(_cursorIndexOfSkillLevel);
        final int _tmpQuestionCategory;
        _tmpQuestionCategory = _cursor.getInt(_cursorIndexOfQuestionCategory);
        final int _tmpSourceKind;
        _tmpSourceKind = _cursor.getInt(_cursorIndexOfSourceKind);
        final int _tmpTargetKind;
        _tmpTargetKind = _cursor.getInt(_cursorIndexOfTargetKind);
        // wordID maps to a boxed Integer, so a NULL stays null instead of being read as a number.
        final Integer _tmpWordID;
        if (_cursor.isNull(_cursorIndexOfWordID)) {
          _tmpWordID = null;
        } else {
          _tmpWordID = _cursor.getInt(_cursorIndexOfWordID);
        }
        // Constructor arguments follow the same column order as the insert's column list.
        _item = new KanaStatus(_tmpId,_tmpCreatedAt,_tmpKanaRow,_tmpKanaSection,_tmpCycle,_tmpLastLearningDate,_tmpNextLearningDate,_tmpSkillLevel,_tmpQuestionCategory,_tmpSourceKind,_tmpTargetKind,_tmpWordID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, whether the mapping returned normally
      // or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Kotlin suspend form: the method returns either the list or the coroutine-suspended marker, and
   * the list reaches the caller through $completion. The list holds every row with the given id
   * and is empty when there is none.
   */
  @Override
  public Object findStatus(final int id, final Continuation<? super List<KanaStatus>> $completion) {
    final String _sql = "SELECT * from kana_status where id = ?";
    // One bind slot for the id. It is filled before the Callable is built, so the query the
    // Callable captures is already complete.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The same signal goes to Room's coroutine helper and to the query, so cancelling the
    // coroutine can cancel the SQLite query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction. Room runs the Callable on its own
    // dispatcher and resumes the caller with the list that call returns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<KanaStatus>>() {
      @Override
      public List<KanaStatus> call() throws Exception {
        // If the signal is cancelled, the query throws out of call, and the finally below still
        // closes the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfKanaRow = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaRow");
          final int _cursorIndexOfKanaSection = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaSection");
          final int _cursorIndexOfCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "cycle");
          final int _cursorIndexOfLastLearningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLearningDate");
          final int _cursorIndexOfNextLearningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLearningDate");
          final int _cursorIndexOfSkillLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "skillLevel");
          final int _cursorIndexOfQuestionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCategory");
          final int _cursorIndexOfSourceKind = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceKind");
          final int _cursorIndexOfTargetKind = CursorUtil.getColumnIndexOrThrow(_cursor, "targetKind");
          final int _cursorIndexOfWordID = CursorUtil.getColumnIndexOrThrow(_cursor, "wordID");
          // Uses the same row-to-entity mapping as getAllKanaStatus. There is no ORDER BY, so the
          // row order is whatever SQLite produces.
          final List<KanaStatus> _result = new ArrayList<KanaStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final KanaStatus _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpKanaRow;
            if (_cursor.isNull(_cursorIndexOfKanaRow)) {
              _tmpKanaRow = null;
            } else {
              _tmpKanaRow = _cursor.getString(_cursorIndexOfKanaRow);
            }
            final String _tmpKanaSection;
            if (_cursor.isNull(_cursorIndexOfKanaSection)) {
              _tmpKanaSection = null;
            } else {
              _tmpKanaSection = _cursor.getString(_cursorIndexOfKanaSection);
            }
            final int _tmpCycle;
            _tmpCycle = _cursor.getInt(_cursorIndexOfCycle);
            final long _tmpLastLearningDate;
            _tmpLastLearningDate = _cursor.getLong(_cursorIndexOfLastLearningDate);
            final long _tmpNextLearningDate;
            _tmpNextLearningDate = _cursor.getLong(_cursorIndexOfNextLearningDate);
            final int _tmpSkillLevel;
            _tmpSkillLevel = _cursor.getInt(_cursorIndexOfSkillLevel);
            final int _tmpQuestionCategory;
            _tmpQuestionCategory = _cursor.getInt(_cursorIndexOfQuestionCategory);
            final int _tmpSourceKind;
            _tmpSourceKind = _cursor.getInt(_cursorIndexOfSourceKind);
            final int _tmpTargetKind;
            _tmpTargetKind = _cursor.getInt(_cursorIndexOfTargetKind);
            final Integer _tmpWordID;
            if (_cursor.isNull(_cursorIndexOfWordID)) {
              _tmpWordID = null;
            } else {
              _tmpWordID = _cursor.getInt(_cursorIndexOfWordID);
            }
            _item = new KanaStatus(_tmpId,_tmpCreatedAt,_tmpKanaRow,_tmpKanaSection,_tmpCycle,_tmpLastLearningDate,_tmpNextLearningDate,_tmpSkillLevel,_tmpQuestionCategory,_tmpSourceKind,_tmpTargetKind,_tmpWordID);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Releasing here, inside call, returns the query object once the Callable has run, not
          // when findStatus itself returns.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspend read of the rows whose wordID is set. It resumes with an empty list when no row has
   * one.
   */
  @Override
  public Object allLearningWord(
      final Continuation<? super List<KanaStatus>> $completion) {
    // "not null" is SQLite's postfix NOT NULL test, equivalent to IS NOT NULL, so every returned
    // entity carries a non-null wordID.
    final String _sql = "SELECT * from kana_status where wordID not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Follows the same coroutine path as findStatus, but with no bind arguments.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<KanaStatus>>() {
      @Override
      public List<KanaStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfKanaRow = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaRow");
          final int _cursorIndexOfKanaSection = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaSection");
          final int _cursorIndexOfCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "cycle");
          final int _cursorIndexOfLastLearningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLearningDate");
          final int _cursorIndexOfNextLearningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLearningDate");
          final int _cursorIndexOfSkillLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "skillLevel");
          final int _cursorIndexOfQuestionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCategory");
          final int _cursorIndexOfSourceKind = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceKind");
          final int _cursorIndexOfTargetKind = CursorUtil.getColumnIndexOrThrow(_cursor, "targetKind");
          final int _cursorIndexOfWordID = CursorUtil.getColumnIndexOrThrow(_cursor, "wordID");
          final List<KanaStatus> _result = new ArrayList<KanaStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final KanaStatus _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpKanaRow;
            if (_cursor.isNull(_cursorIndexOfKanaRow)) {
              _tmpKanaRow = null;
            } else {
              _tmpKanaRow = _cursor.getString(_cursorIndexOfKanaRow);
            }
            final String _tmpKanaSection;
            if (_cursor.isNull(_cursorIndexOfKanaSection)) {
              _tmpKanaSection = null;
            } else {
              _tmpKanaSection = _cursor.getString(_cursorIndexOfKanaSection);
            }
            final int _tmpCycle;
            _tmpCycle = _cursor.getInt(_cursorIndexOfCycle);
            final long _tmpLastLearningDate;
            _tmpLastLearningDate = _cursor.getLong(_cursorIndexOfLastLearningDate);
            final long _tmpNextLearningDate;
            _tmpNextLearningDate = _cursor.getLong(_cursorIndexOfNextLearningDate);
            final int _tmpSkillLevel;
            _tmpSkillLevel = _cursor.getInt(_cursorIndexOfSkillLevel);
            final int _tmpQuestionCategory;
            _tmpQuestionCategory = _cursor.getInt(_cursorIndexOfQuestionCategory);
            final int _tmpSourceKind;
            _tmpSourceKind = _cursor.getInt(_cursorIndexOfSourceKind);
            final int _tmpTargetKind;
            _tmpTargetKind = _cursor.getInt(_cursorIndexOfTargetKind);
            final Integer _tmpWordID;
            if (_cursor.isNull(_cursorIndexOfWordID)) {
              _tmpWordID = null;
            } else {
              _tmpWordID = _cursor.getInt(_cursorIndexOfWordID);
            }
            _item = new KanaStatus(_tmpId,_tmpCreatedAt,_tmpKanaRow,_tmpKanaSection,_tmpCycle,_tmpLastLearningDate,_tmpNextLearningDate,_tmpSkillLevel,_tmpQuestionCategory,_tmpSourceKind,_tmpTargetKind,_tmpWordID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking read of review candidates; the result is an empty list when nothing qualifies.
   */
  @Override
  public List<KanaStatus> allReviewKana(final int level, final long todayTimeStamp) {
    // Example with todayTimeStamp 1000: a row with nextLearningDate 900 and cycle 8 is returned,
    // while a row with nextLearningDate 1001, or with cycle 9, is not. Rows are not ordered.
    final String _sql = "SELECT * from kana_status where ((skillLevel < ? and nextLearningDate <= ?) or (nextLearningDate <= ?)) and (cycle <= 8)";
    // Three slots: level first, then todayTimeStamp twice, because each ? in the SQL needs its own
    // binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, level);
    _argIndex = 2;
    _statement.bindLong(_argIndex, todayTimeStamp);
    _argIndex = 3;
    // Slot 3 feeds the second nextLearningDate comparison and carries the same value as slot 2.
    _statement.bindLong(_argIndex, todayTimeStamp);
    __db.assertNotSuspendingTransaction();
    // Unlike the suspend reads, this passes no cancellation signal, so the query runs to
    // completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfKanaRow = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaRow");
      final int _cursorIndexOfKanaSection = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaSection");
      final int _cursorIndexOfCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "cycle");
      final int _cursorIndexOfLastLearningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLearningDate");
      final int _cursorIndexOfNextLearningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLearningDate");
      final int _cursorIndexOfSkillLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "skillLevel");
      final int _cursorIndexOfQuestionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCategory");
      final int _cursorIndexOfSourceKind = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceKind");
      final int _cursorIndexOfTargetKind = CursorUtil.getColumnIndexOrThrow(_cursor, "targetKind");
      final int _cursorIndexOfWordID = CursorUtil.getColumnIndexOrThrow(_cursor, "wordID");
      final List<KanaStatus> _result = new ArrayList<KanaStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KanaStatus _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpKanaRow;
        if (_cursor.isNull(_cursorIndexOfKanaRow)) {
          _tmpKanaRow = null;
        } else {
          _tmpKanaRow = _cursor.getString(_cursorIndexOfKanaRow);
        }
        final String _tmpKanaSection;
        if (_cursor.isNull(_cursorIndexOfKanaSection)) {
          _tmpKanaSection = null;
        } else {
          _tmpKanaSection = _cursor.getString(_cursorIndexOfKanaSection);
        }
        final int _tmpCycle;
        _tmpCycle = _cursor.getInt(_cursorIndexOfCycle);
        final long _tmpLastLearningDate;
        _tmpLastLearningDate = _cursor.getLong(_cursorIndexOfLastLearningDate);
        final long _tmpNextLearningDate;
        _tmpNextLearningDate = _cursor.getLong(_cursorIndexOfNextLearningDate);
        final int _tmpSkillLevel;
        _tmpSkillLevel = _cursor.getInt(_cursorIndexOfSkillLevel);
        final int _tmpQuestionCategory;
        _tmpQuestionCategory = _cursor.getInt(_cursorIndexOfQuestionCategory);
        final int _tmpSourceKind;
        _tmpSourceKind = _cursor.getInt(_cursorIndexOfSourceKind);
        final int _tmpTargetKind;
        _tmpTargetKind = _cursor.getInt(_cursorIndexOfTargetKind);
        final Integer _tmpWordID;
        if (_cursor.isNull(_cursorIndexOfWordID)) {
          _tmpWordID = null;
        } else {
          _tmpWordID = _cursor.getInt(_cursorIndexOfWordID);
        }
        _item = new KanaStatus(_tmpId,_tmpCreatedAt,_tmpKanaRow,_tmpKanaSection,_tmpCycle,_tmpLastLearningDate,_tmpNextLearningDate,_tmpSkillLevel,_tmpQuestionCategory,_tmpSourceKind,_tmpTargetKind,_tmpWordID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of rows whose skillLevel is strictly below level. For example, level 3 returns
   * rows with skillLevel 2 or lower, and a level that no row is below yields an empty list.
   */
  @Override
  public List<KanaStatus> allReviewKanaTest(final int level) {
    // There is no ORDER BY, so callers get the rows in whatever order SQLite returns them.
    final String _sql = "SELECT * from kana_status where skillLevel < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, level);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfKanaRow = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaRow");
      final int _cursorIndexOfKanaSection = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaSection");
      final int _cursorIndexOfCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "cycle");
      final int _cursorIndexOfLastLearningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLearningDate");
      final int _cursorIndexOfNextLearningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLearningDate");
      final int _cursorIndexOfSkillLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "skillLevel");
      final int _cursorIndexOfQuestionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCategory");
      final int _cursorIndexOfSourceKind = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceKind");
      final int _cursorIndexOfTargetKind = CursorUtil.getColumnIndexOrThrow(_cursor, "targetKind");
      final int _cursorIndexOfWordID = CursorUtil.getColumnIndexOrThrow(_cursor, "wordID");
      final List<KanaStatus> _result = new ArrayList<KanaStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KanaStatus _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpKanaRow;
        if (_cursor.isNull(_cursorIndexOfKanaRow)) {
          _tmpKanaRow = null;
        } else {
          _tmpKanaRow = _cursor.getString(_cursorIndexOfKanaRow);
        }
        final String _tmpKanaSection;
        if (_cursor.isNull(_cursorIndexOfKanaSection)) {
          _tmpKanaSection = null;
        } else {
          _tmpKanaSection = _cursor.getString(_cursorIndexOfKanaSection);
        }
        final int _tmpCycle;
        _tmpCycle = _cursor.getInt(_cursorIndexOfCycle);
        final long _tmpLastLearningDate;
        _tmpLastLearningDate = _cursor.getLong(_cursorIndexOfLastLearningDate);
        final long _tmpNextLearningDate;
        _tmpNextLearningDate = _cursor.getLong(_cursorIndexOfNextLearningDate);
        final int _tmpSkillLevel;
        _tmpSkillLevel = _cursor.getInt(_cursorIndexOfSkillLevel);
        final int _tmpQuestionCategory;
        _tmpQuestionCategory = _cursor.getInt(_cursorIndexOfQuestionCategory);
        final int _tmpSourceKind;
        _tmpSourceKind = _cursor.getInt(_cursorIndexOfSourceKind);
        final int _tmpTargetKind;
        _tmpTargetKind = _cursor.getInt(_cursorIndexOfTargetKind);
        final Integer _tmpWordID;
        if (_cursor.isNull(_cursorIndexOfWordID)) {
          _tmpWordID = null;
        } else {
          _tmpWordID = _cursor.getInt(_cursorIndexOfWordID);
        }
        _item = new KanaStatus(_tmpId,_tmpCreatedAt,_tmpKanaRow,_tmpKanaSection,_tmpCycle,_tmpLastLearningDate,_tmpNextLearningDate,_tmpSkillLevel,_tmpQuestionCategory,_tmpSourceKind,_tmpTargetKind,_tmpWordID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL and mapping as allReviewKanaTest, so both return the same rows for the same
   * level. A change to one query does not carry over to the other.
   */
  @Override
  public List<KanaStatus> allFetchAllKanaForSpellTraining(final int level) {
    final String _sql = "SELECT * from kana_status where skillLevel < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, level);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfKanaRow = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaRow");
      final int _cursorIndexOfKanaSection = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaSection");
      final int _cursorIndexOfCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "cycle");
      final int _cursorIndexOfLastLearningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLearningDate");
      final int _cursorIndexOfNextLearningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLearningDate");
      final int _cursorIndexOfSkillLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "skillLevel");
      final int _cursorIndexOfQuestionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCategory");
      final int _cursorIndexOfSourceKind = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceKind");
      final int _cursorIndexOfTargetKind = CursorUtil.getColumnIndexOrThrow(_cursor, "targetKind");
      final int _cursorIndexOfWordID = CursorUtil.getColumnIndexOrThrow(_cursor, "wordID");
      // Mapping matches the other list reads. The list is empty, never null, when no skillLevel is
      // below level.
      final List<KanaStatus> _result = new ArrayList<KanaStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KanaStatus _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpKanaRow;
        if (_cursor.isNull(_cursorIndexOfKanaRow)) {
          _tmpKanaRow = null;
        } else {
          _tmpKanaRow = _cursor.getString(_cursorIndexOfKanaRow);
        }
        final String _tmpKanaSection;
        if (_cursor.isNull(_cursorIndexOfKanaSection)) {
          _tmpKanaSection = null;
        } else {
          _tmpKanaSection = _cursor.getString(_cursorIndexOfKanaSection);
        }
        final int _tmpCycle;
        _tmpCycle = _cursor.getInt(_cursorIndexOfCycle);
        final long _tmpLastLearningDate;
        _tmpLastLearningDate = _cursor.getLong(_cursorIndexOfLastLearningDate);
        final long _tmpNextLearningDate;
        _tmpNextLearningDate = _cursor.getLong(_cursorIndexOfNextLearningDate);
        final int _tmpSkillLevel;
        _tmpSkillLevel = _cursor.getInt(_cursorIndexOfSkillLevel);
        final int _tmpQuestionCategory;
        _tmpQuestionCategory = _cursor.getInt(_cursorIndexOfQuestionCategory);
        final int _tmpSourceKind;
        _tmpSourceKind = _cursor.getInt(_cursorIndexOfSourceKind);
        final int _tmpTargetKind;
        _tmpTargetKind = _cursor.getInt(_cursorIndexOfTargetKind);
        final Integer _tmpWordID;
        if (_cursor.isNull(_cursorIndexOfWordID)) {
          _tmpWordID = null;
        } else {
          _tmpWordID = _cursor.getInt(_cursorIndexOfWordID);
        }
        _item = new KanaStatus(_tmpId,_tmpCreatedAt,_tmpKanaRow,_tmpKanaSection,_tmpCycle,_tmpLastLearningDate,_tmpNextLearningDate,_tmpSkillLevel,_tmpQuestionCategory,_tmpSourceKind,_tmpTargetKind,_tmpWordID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by the five-part key of row, section, question category, source kind and
   * target kind, and returns null when nothing matches.
   */
  @Override
  public KanaStatus findKanaStatus(final String row, final String section, final int sourceKind,
      final int targetKind, final int questionCategory) {
    // limit 1 is used without ORDER BY, so if several rows share the key, SQLite decides which one
    // comes back.
    final String _sql = "SELECT * from kana_status where kanaRow = ? and kanaSection = ? and questionCategory = ? and sourceKind = ? and targetKind = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null row or section binds NULL, and kanaRow = NULL is never true in SQL, so such a call
    // matches nothing and returns null even when rows store NULL in that column.
    if (row == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, row);
    }
    _argIndex = 2;
    if (section == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, section);
    }
    // Slots follow the placeholder order in the SQL, not the parameter order: questionCategory
    // goes to slot 3, then sourceKind and targetKind. Swapping these bindings would compare values
    // against the wrong columns.
    _argIndex = 3;
    _statement.bindLong(_argIndex, questionCategory);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sourceKind);
    _argIndex = 5;
    _statement.bindLong(_argIndex, targetKind);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfKanaRow = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaRow");
      final int _cursorIndexOfKanaSection = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaSection");
      final int _cursorIndexOfCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "cycle");
      final int _cursorIndexOfLastLearningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLearningDate");
      final int _cursorIndexOfNextLearningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLearningDate");
      final int _cursorIndexOfSkillLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "skillLevel");
      final int _cursorIndexOfQuestionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCategory");
      final int _cursorIndexOfSourceKind = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceKind");
      final int _cursorIndexOfTargetKind = CursorUtil.getColumnIndexOrThrow(_cursor, "targetKind");
      final int _cursorIndexOfWordID = CursorUtil.getColumnIndexOrThrow(_cursor, "wordID");
      final KanaStatus _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpKanaRow;
        if (_cursor.isNull(_cursorIndexOfKanaRow)) {
          _tmpKanaRow = null;
        } else {
          _tmpKanaRow = _cursor.getString(_cursorIndexOfKanaRow);
        }
        final String _tmpKanaSection;
        if (_cursor.isNull(_cursorIndexOfKanaSection)) {
          _tmpKanaSection = null;
        } else {
          _tmpKanaSection = _cursor.getString(_cursorIndexOfKanaSection);
        }
        final int _tmpCycle;
        _tmpCycle = _cursor.getInt(_cursorIndexOfCycle);
        final long _tmpLastLearningDate;
        _tmpLastLearningDate = _cursor.getLong(_cursorIndexOfLastLearningDate);
        final long _tmpNextLearningDate;
        _tmpNextLearningDate = _cursor.getLong(_cursorIndexOfNextLearningDate);
        final int _tmpSkillLevel;
        _tmpSkillLevel = _cursor.getInt(_cursorIndexOfSkillLevel);
        final int _tmpQuestionCategory;
        _tmpQuestionCategory = _cursor.getInt(_cursorIndexOfQuestionCategory);
        final int _tmpSourceKind;
        _tmpSourceKind = _cursor.getInt(_cursorIndexOfSourceKind);
        final int _tmpTargetKind;
        _tmpTargetKind = _cursor.getInt(_cursorIndexOfTargetKind);
        final Integer _tmpWordID;
        if (_cursor.isNull(_cursorIndexOfWordID)) {
          _tmpWordID = null;
        } else {
          _tmpWordID = _cursor.getInt(_cursorIndexOfWordID);
        }
        // Only the first row is mapped into an entity; the cursor is never advanced past it.
        _result = new KanaStatus(_tmpId,_tmpCreatedAt,_tmpKanaRow,_tmpKanaSection,_tmpCycle,_tmpLastLearningDate,_tmpNextLearningDate,_tmpSkillLevel,_tmpQuestionCategory,_tmpSourceKind,_tmpTargetKind,_tmpWordID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no converter classes, because every column maps to a Java primitive, String or Integer
   * and needs no type conversion.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
