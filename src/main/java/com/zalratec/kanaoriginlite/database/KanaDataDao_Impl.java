/*
 * Maps KanaData objects to and from rows of kanadatas. insert writes one object through a reusable
 * insertion adapter, and deleteAll empties the table through a pooled shared statement. Each of
 * the three reads builds a query, binds arguments by position, walks the cursor and builds
 * KanaData values column by column. The two single-row lookups and both writes are blocking calls
 * that throw inside a suspending transaction. Every read closes its cursor and returns its
 * statement in a finally block, so a failing read leaks neither.
 */
package com.zalratec.kanaoriginlite.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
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
 * Implements KanaDataDao over the `kanadatas` table of the bundled database. Reads map columns by
 * name; allKanaDatas is a suspending read that runs on Room's query executor.
 */
@SuppressWarnings("unchecked")
public final class KanaDataDao_Impl implements KanaDataDao {
  /**
   * The database that owns every statement, cursor and transaction started by this DAO.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call to bind one KanaData at a time.
   */
  private final EntityInsertionAdapter<KanaData> __insertionAdapterOfKanaData;

  /**
   * Pooled DELETE statement: deleteAll acquires it and must release it afterwards so later calls
   * can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public KanaDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKanaData = new EntityInsertionAdapter<KanaData>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE means a conflicting insert is dropped without error. Inserting id 5 twice
        // leaves the first row unchanged, and the second call still returns normally.
        return "INSERT OR IGNORE INTO `kanadatas` (`id`,`romaji`,`hiragana`,`katakana`,`hiragana_origin`,`katakana_origin`,`row`,`section`,`type`,`alter_romaji`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, KanaData value) {
        // Positions 1 to 10 follow the column list above in order. id is a primitive and is always
        // bound, while each text field turns null into SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getRomaji() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRomaji());
        }
        if (value.getHiragana() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHiragana());
        }
        if (value.getKatakana() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKatakana());
        }
        if (value.getHiraganaOrigin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHiraganaOrigin());
        }
        if (value.getKatakanaOrigin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKatakanaOrigin());
        }
        if (value.getRow() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRow());
        }
        if (value.getSection() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSection());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getAlter_romaji() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAlter_romaji());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed. The text never changes, which is what
        // lets one compiled statement be shared.
        final String _query = "DELETE FROM kanadatas";
        return _query;
      }
    };
  }

  @Override
  public void insert(final KanaData kana) {
    // Throws if called from within a suspending transaction's coroutine context, where this
    // blocking write is not allowed.
    __db.assertNotSuspendingTransaction();
    // The single insert is wrapped in a transaction. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction in the finally rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKanaData.insert(kana);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the statement goes
    // back to the pool even when beginTransaction itself throws.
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
  public KanaData queryKana(final int kana_id) {
    // Reads one kana by id and returns null when no row has that id.
    final String _sql = "SELECT * from kanadatas WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long at position 1, the only placeholder.
    _statement.bindLong(_argIndex, kana_id);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is rather than a copy, so it must be closed here. No
    // cancellation signal is passed because this call blocks.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, not position, so the mapping does not depend on column order.
      // A missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
      final int _cursorIndexOfHiraganaOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana_origin");
      final int _cursorIndexOfKatakanaOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana_origin");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlterRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "alter_romaji");
      final KanaData _result;
      // Only the first row is mapped. For queryKana(3) with no row 3, the cursor is empty,
      // moveToFirst is false and the result is null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpRomaji;
        // Each text column is checked for NULL first, so a missing value stays null in KanaData.
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        final String _tmpHiragana;
        if (_cursor.isNull(_cursorIndexOfHiragana)) {
          _tmpHiragana = null;
        } else {
          _tmpHiragana = _cursor.getString(_cursorIndexOfHiragana);
        }
        final String _tmpKatakana;
        if (_cursor.isNull(_cursorIndexOfKatakana)) {
          _tmpKatakana = null;
        } else {
          _tmpKatakana = _cursor.getString(_cursorIndexOfKatakana);
        }
        final String _tmpHiraganaOrigin;
        if (_cursor.isNull(_cursorIndexOfHiraganaOrigin)) {
          _tmpHiraganaOrigin = null;
        } else {
          _tmpHiraganaOrigin = _cursor.getString(_cursorIndexOfHiraganaOrigin);
        }
        final String _tmpKatakanaOrigin;
        if (_cursor.isNull(_cursorIndexOfKatakanaOrigin)) {
          _tmpKatakanaOrigin = null;
        } else {
          _tmpKatakanaOrigin = _cursor.getString(_cursorIndexOfKatakanaOrigin);
        }
        final String _tmpRow;
        if (_cursor.isNull(_cursorIndexOfRow)) {
          _tmpRow = null;
        } else {
          _tmpRow = _cursor.getString(_cursorIndexOfRow);
        }
        final String _tmpSection;
        if (_cursor.isNull(_cursorIndexOfSection)) {
          _tmpSection = null;
        } else {
          _tmpSection = _cursor.getString(_cursorIndexOfSection);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpAlter_romaji;
        if (_cursor.isNull(_cursorIndexOfAlterRomaji)) {
          _tmpAlter_romaji = null;
        } else {
          _tmpAlter_romaji = _cursor.getString(_cursorIndexOfAlterRomaji);
        }
        // Constructor arguments follow the same order as the insert's bind positions, id first and
        // alter_romaji last.
        _result = new KanaData(_tmpId,_tmpRomaji,_tmpHiragana,_tmpKatakana,_tmpHiraganaOrigin,_tmpKatakanaOrigin,_tmpRow,_tmpSection,_tmpType,_tmpAlter_romaji);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released back to Room's query pool whether the
      // mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object allKanaDatas(final Continuation<? super List<KanaData>> $completion) {
    // Rows come back sorted by id ascending, so the list order does not depend on insert order.
    final String _sql = "SELECT * from kanadatas ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine abort the running SQLite query instead of waiting for
    // it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read opens no transaction of its own. Room runs the callable off the
    // caller's thread and resumes the coroutine with the list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<KanaData>>() {
      @Override
      public List<KanaData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
          final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
          final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
          final int _cursorIndexOfHiraganaOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana_origin");
          final int _cursorIndexOfKatakanaOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana_origin");
          final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
          final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAlterRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "alter_romaji");
          // Sized from the row count. An empty table yields an empty list, never null.
          final List<KanaData> _result = new ArrayList<KanaData>(_cursor.getCount());
          // moveToNext starts before the first row, so every row, including the first, is visited
          // exactly once.
          while (_cursor.moveToNext()) {
            final KanaData _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpRomaji;
            if (_cursor.isNull(_cursorIndexOfRomaji)) {
              _tmpRomaji = null;
            } else {
              _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
            }
            final String _tmpHiragana;
            if (_cursor.isNull(_cursorIndexOfHiragana)) {
              _tmpHiragana = null;
            } else {
              _tmpHiragana = _cursor.getString(_cursorIndexOfHiragana);
            }
            final String _tmpKatakana;
            if (_cursor.isNull(_cursorIndexOfKatakana)) {
              _tmpKatakana = null;
            } else {
              _tmpKatakana = _cursor.getString(_cursorIndexOfKatakana);
            }
            final String _tmpHiraganaOrigin;
            if (_cursor.isNull(_cursorIndexOfHiraganaOrigin)) {
              _tmpHiraganaOrigin = null;
            } else {
              _tmpHiraganaOrigin = _cursor.getString(_cursorIndexOfHiraganaOrigin);
            }
            final String _tmpKatakanaOrigin;
            if (_cursor.isNull(_cursorIndexOfKatakanaOrigin)) {
              _tmpKatakanaOrigin = null;
            } else {
              _tmpKatakanaOrigin = _cursor.getString(_cursorIndexOfKatakanaOrigin);
            }
            final String _tmpRow;
            if (_cursor.isNull(_cursorIndexOfRow)) {
              _tmpRow = null;
            } else {
              _tmpRow = _cursor.getString(_cursorIndexOfRow);
            }
            final String _tmpSection;
            if (_cursor.isNull(_cursorIndexOfSection)) {
              _tmpSection = null;
            } else {
              _tmpSection = _cursor.getString(_cursorIndexOfSection);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpAlter_romaji;
            if (_cursor.isNull(_cursorIndexOfAlterRomaji)) {
              _tmpAlter_romaji = null;
            } else {
              _tmpAlter_romaji = _cursor.getString(_cursorIndexOfAlterRomaji);
            }
            _item = new KanaData(_tmpId,_tmpRomaji,_tmpHiragana,_tmpKatakana,_tmpHiraganaOrigin,_tmpKatakanaOrigin,_tmpRow,_tmpSection,_tmpType,_tmpAlter_romaji);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside the callable, after the query has run, because the callable uses the
          // statement on the thread that runs it.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public KanaData queryKanaWithRowAndSection(final String row, final String section) {
    // Finds a kana by row and section and returns the first match. With no ORDER BY, SQLite
    // decides which row wins among duplicates.
    final String _sql = "SELECT * from kanadatas WHERE row = ? AND section = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null row binds SQL NULL, and row = NULL is never true in SQL. So
    // queryKanaWithRowAndSection(null, "a") returns null, even if some rows have a NULL row.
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
      final int _cursorIndexOfHiraganaOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana_origin");
      final int _cursorIndexOfKatakanaOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana_origin");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlterRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "alter_romaji");
      final KanaData _result;
      // As in queryKana, an empty cursor yields null rather than an exception.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        final String _tmpHiragana;
        if (_cursor.isNull(_cursorIndexOfHiragana)) {
          _tmpHiragana = null;
        } else {
          _tmpHiragana = _cursor.getString(_cursorIndexOfHiragana);
        }
        final String _tmpKatakana;
        if (_cursor.isNull(_cursorIndexOfKatakana)) {
          _tmpKatakana = null;
        } else {
          _tmpKatakana = _cursor.getString(_cursorIndexOfKatakana);
        }
        final String _tmpHiraganaOrigin;
        if (_cursor.isNull(_cursorIndexOfHiraganaOrigin)) {
          _tmpHiraganaOrigin = null;
        } else {
          _tmpHiraganaOrigin = _cursor.getString(_cursorIndexOfHiraganaOrigin);
        }
        final String _tmpKatakanaOrigin;
        if (_cursor.isNull(_cursorIndexOfKatakanaOrigin)) {
          _tmpKatakanaOrigin = null;
        } else {
          _tmpKatakanaOrigin = _cursor.getString(_cursorIndexOfKatakanaOrigin);
        }
        final String _tmpRow;
        if (_cursor.isNull(_cursorIndexOfRow)) {
          _tmpRow = null;
        } else {
          _tmpRow = _cursor.getString(_cursorIndexOfRow);
        }
        final String _tmpSection;
        if (_cursor.isNull(_cursorIndexOfSection)) {
          _tmpSection = null;
        } else {
          _tmpSection = _cursor.getString(_cursorIndexOfSection);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpAlter_romaji;
        if (_cursor.isNull(_cursorIndexOfAlterRomaji)) {
          _tmpAlter_romaji = null;
        } else {
          _tmpAlter_romaji = _cursor.getString(_cursorIndexOfAlterRomaji);
        }
        _result = new KanaData(_tmpId,_tmpRomaji,_tmpHiragana,_tmpKatakana,_tmpHiraganaOrigin,_tmpKatakanaOrigin,_tmpRow,_tmpSection,_tmpType,_tmpAlter_romaji);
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
   * Empty, because every column maps straight to an int or String, so no type converters are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
