/*
 * Reads and writes rows of the `ko_number` table as KONumber objects through the RoomDatabase
 * passed to the constructor. The constructor prepares two reusable pieces: an insertion adapter
 * that binds a KONumber's four fields, and a shared DELETE statement. Each write runs in its own
 * transaction on that database, while the read runs a new SELECT and maps every cursor row back
 * into a KONumber. Each of the three data methods asserts that it is not running inside a
 * suspending transaction.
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
 * Implements NumberDao over the `ko_number` table. A reinsert with an existing id replaces the row.
 */
@SuppressWarnings("unchecked")
public final class NumberDao_Impl implements NumberDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KONumber> __insertionAdapterOfKONumber;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NumberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKONumber = new EntityInsertionAdapter<KONumber>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ko_number` (`id`,`number`,`hiragana`,`romaji`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, KONumber value) {
        // Parameter positions 1 to 4 follow the column list in the INSERT above. A null hiragana
        // or romaji is bound with bindNull instead of being passed to bindString.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNumber());
        if (value.getHiragana() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHiragana());
        }
        if (value.getRomaji() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRomaji());
        }
      }
    };
    // One compiled DELETE is shared across calls; deleteAll takes it with acquire and hands it
    // back with release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ko_number";
        return _query;
      }
    };
  }

  @Override
  public void insert(final KONumber number) {
    __db.assertNotSuspendingTransaction();
    // Only setTransactionSuccessful lets endTransaction commit, so an exception from the insert
    // skips it and the row is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKONumber.insert(number);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it returns to the shared holder even if
    // beginTransaction or the delete throws.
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
  public List<KONumber> getAllKONumberData() {
    final String _sql = "SELECT * FROM ko_number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order in which SELECT * returns them does not
      // matter. A missing column throws instead of reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final List<KONumber> _result = new ArrayList<KONumber>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KONumber _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpHiragana;
        if (_cursor.isNull(_cursorIndexOfHiragana)) {
          _tmpHiragana = null;
        } else {
          _tmpHiragana = _cursor.getString(_cursorIndexOfHiragana);
        }
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        _item = new KONumber(_tmpId,_tmpNumber,_tmpHiragana,_tmpRomaji);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released whether the mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * PreloadRoomDatabase_Impl registers this empty list as NumberDao's type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
