/*
 * Writes, clears and lists training records in kana_train. insert and deleteAll each run in their
 * own transaction, and getAllKanaTrains reads every row into a list in createdAt order. All three
 * are blocking and must not be called from a suspending transaction. Numeric fields are bound and
 * read without null checks, and only the text fields and wordID are checked for NULL.
 */
package com.zalratec.kanaoriginlite.database;

import android.database.Cursor;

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

/**
 * Implements KanaTrainDao over the `kana_train` table. An insert with a createdAt already stored
 * throws, as the DAO has no conflict strategy.
 */
@SuppressWarnings("unchecked")
public final class KanaTrainDao_Impl implements KanaTrainDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KanaTrain> __insertionAdapterOfKanaTrain;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public KanaTrainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKanaTrain = new EntityInsertionAdapter<KanaTrain>(__db) {
      @Override
      protected String createQuery() {
        // A key conflict aborts only this statement. insert's transaction then ends without being
        // marked successful, so nothing is written.
        return "INSERT OR ABORT INTO `kana_train` (`createdAt`,`kanaRow`,`kanaSection`,`responseTime`,`sourceKind`,`status`,`targetKind`,`questionCategory`,`testType`,`wordID`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, KanaTrain value) {
        // createdAt is bound first as the key, and positions 1 to 10 must keep matching the column
        // list above.
        stmt.bindLong(1, value.getCreatedAt());
        if (value.getKanaRow() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKanaRow());
        }
        if (value.getKanaSection() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKanaSection());
        }
        // responseTime is a long and the kind, status, category and test fields are ints. All are
        // bound as SQLite integers with no null check.
        stmt.bindLong(4, value.getResponseTime());
        stmt.bindLong(5, value.getSourceKind());
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getTargetKind());
        stmt.bindLong(8, value.getQuestionCategory());
        stmt.bindLong(9, value.getTestType());
        // wordID is a boxed Integer, so null is stored as SQL NULL rather than turned into 0.
        if (value.getWordID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getWordID());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM kana_train";
        return _query;
      }
    };
  }

  @Override
  public void insert(final KanaTrain kanaTrain) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKanaTrain.insert(kanaTrain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool and returned in the outer finally, even if the
    // delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<KanaTrain> getAllKanaTrains() {
    // Oldest createdAt first. An empty table gives an empty list.
    final String _sql = "SELECT * FROM kana_train ORDER BY createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfKanaRow = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaRow");
      final int _cursorIndexOfKanaSection = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaSection");
      final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "responseTime");
      final int _cursorIndexOfSourceKind = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceKind");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTargetKind = CursorUtil.getColumnIndexOrThrow(_cursor, "targetKind");
      final int _cursorIndexOfQuestionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCategory");
      final int _cursorIndexOfTestType = CursorUtil.getColumnIndexOrThrow(_cursor, "testType");
      final int _cursorIndexOfWordID = CursorUtil.getColumnIndexOrThrow(_cursor, "wordID");
      final List<KanaTrain> _result = new ArrayList<KanaTrain>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KanaTrain _item;
        final long _tmpCreatedAt;
        // createdAt and responseTime are read as longs, so values beyond the int range survive the
        // round trip.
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
        final long _tmpResponseTime;
        _tmpResponseTime = _cursor.getLong(_cursorIndexOfResponseTime);
        final int _tmpSourceKind;
        _tmpSourceKind = _cursor.getInt(_cursorIndexOfSourceKind);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpTargetKind;
        _tmpTargetKind = _cursor.getInt(_cursorIndexOfTargetKind);
        final int _tmpQuestionCategory;
        _tmpQuestionCategory = _cursor.getInt(_cursorIndexOfQuestionCategory);
        final int _tmpTestType;
        _tmpTestType = _cursor.getInt(_cursorIndexOfTestType);
        final Integer _tmpWordID;
        if (_cursor.isNull(_cursorIndexOfWordID)) {
          _tmpWordID = null;
        } else {
          // A NULL wordID comes back as null, not 0, mirroring how insert binds it.
          _tmpWordID = _cursor.getInt(_cursorIndexOfWordID);
        }
        _item = new KanaTrain(_tmpCreatedAt,_tmpKanaRow,_tmpKanaSection,_tmpResponseTime,_tmpSourceKind,_tmpStatus,_tmpTargetKind,_tmpQuestionCategory,_tmpTestType,_tmpWordID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty, because no column needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
