/*
 * Maps History objects to rows of the history table and back through Room. insert and deleteAll
 * block on the calling thread. Each binds or reuses a compiled statement and runs it in its own
 * transaction. allHistories is the coroutine form: it hands a query to CoroutinesRoom, which runs
 * it in the background. The caller's continuation then resumes with every row, ordered by
 * history_time descending. The blocking calls must not be made from inside a coroutine-based
 * transaction.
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

@SuppressWarnings("unchecked")
public final class HistoryDao_Impl implements HistoryDao {
  /**
   * Database shared by all statements here; it supplies the transactions and the coroutine
   * execution that allHistories relies on.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert statement once and binds a History to it on each insert call.
   */
  private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

  /**
   * One compiled DELETE, lent out by acquire and returned by release on each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so the database picks the key; any other id is
        // inserted as given. OR REPLACE makes a row whose id and html_name are already in the
        // table replace the old row.
        return "INSERT OR REPLACE INTO `history` (`id`,`html_name`,`name`,`name_en`,`name_tc`,`icon`,`short_desc`,`short_desc_en`,`short_desc_tc`,`history_time`,`history_time_en`,`history_time_tc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, History value) {
        // Placeholder positions 1 to 12 follow the column order in createQuery. An id of 0 is
        // turned into NULL by nullif and gets a generated key; any other id is written as given.
        stmt.bindLong(1, value.getId());
        // A null string field is bound as SQL NULL, because bindString does not accept null; the
        // same check repeats for every string column.
        if (value.getHtml_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHtml_name());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getName_en() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName_en());
        }
        if (value.getName_tc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName_tc());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIcon());
        }
        if (value.getShort_desc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShort_desc());
        }
        if (value.getShort_desc_en() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShort_desc_en());
        }
        if (value.getShort_desc_tc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShort_desc_tc());
        }
        if (value.getHistory_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHistory_time());
        }
        if (value.getHistory_time_en() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHistory_time_en());
        }
        if (value.getHistory_time_tc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHistory_time_tc());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM history";
        return _query;
      }
    };
  }

  @Override
  public void insert(final History history) {
    // Throws if the calling thread is inside a coroutine-based transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistory.insert(history);
      // Reached only if the insert did not throw; otherwise endTransaction discards the write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // is handed back even if beginTransaction or the delete fails.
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
  public Object allHistories(Continuation<? super List<History>> $completion) {
    // History and history name the same table, because SQLite table names ignore case. SQLite
    // sorts NULL as the smallest value, so under DESC any row with a NULL history_time comes last.
    final String _sql = "SELECT * FROM History Order By history_time DESC";
    // Zero bind arguments, as the SQL has no placeholders; the pooled query object is released
    // inside the callable's finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed both to CoroutinesRoom and to the query, so cancelling the calling coroutine can also
    // cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction. CoroutinesRoom runs the callable away
    // from the caller's thread and completes $completion with what it returns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        // The cursor is opened inside the callable, so the read runs on the background thread and
        // can be stopped by the cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Indexes are resolved once by column name; a missing column throws here, and the
          // failure reaches the caller's coroutine.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHtmlName = CursorUtil.getColumnIndexOrThrow(_cursor, "html_name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          final int _cursorIndexOfNameTc = CursorUtil.getColumnIndexOrThrow(_cursor, "name_tc");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfShortDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "short_desc");
          final int _cursorIndexOfShortDescEn = CursorUtil.getColumnIndexOrThrow(_cursor, "short_desc_en");
          final int _cursorIndexOfShortDescTc = CursorUtil.getColumnIndexOrThrow(_cursor, "short_desc_tc");
          final int _cursorIndexOfHistoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "history_time");
          final int _cursorIndexOfHistoryTimeEn = CursorUtil.getColumnIndexOrThrow(_cursor, "history_time_en");
          final int _cursorIndexOfHistoryTimeTc = CursorUtil.getColumnIndexOrThrow(_cursor, "history_time_tc");
          // Sized to the row count; with no rows the continuation receives an empty list, not
          // null.
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final int _tmpId;
            // id is read as a plain int with no null check; every other column is checked with
            // isNull first.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpHtml_name;
            if (_cursor.isNull(_cursorIndexOfHtmlName)) {
              _tmpHtml_name = null;
            } else {
              _tmpHtml_name = _cursor.getString(_cursorIndexOfHtmlName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpName_en;
            if (_cursor.isNull(_cursorIndexOfNameEn)) {
              _tmpName_en = null;
            } else {
              _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
            }
            final String _tmpName_tc;
            if (_cursor.isNull(_cursorIndexOfNameTc)) {
              _tmpName_tc = null;
            } else {
              _tmpName_tc = _cursor.getString(_cursorIndexOfNameTc);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpShort_desc;
            if (_cursor.isNull(_cursorIndexOfShortDesc)) {
              _tmpShort_desc = null;
            } else {
              _tmpShort_desc = _cursor.getString(_cursorIndexOfShortDesc);
            }
            final String _tmpShort_desc_en;
            if (_cursor.isNull(_cursorIndexOfShortDescEn)) {
              _tmpShort_desc_en = null;
            } else {
              _tmpShort_desc_en = _cursor.getString(_cursorIndexOfShortDescEn);
            }
            final String _tmpShort_desc_tc;
            if (_cursor.isNull(_cursorIndexOfShortDescTc)) {
              _tmpShort_desc_tc = null;
            } else {
              _tmpShort_desc_tc = _cursor.getString(_cursorIndexOfShortDescTc);
            }
            final String _tmpHistory_time;
            if (_cursor.isNull(_cursorIndexOfHistoryTime)) {
              _tmpHistory_time = null;
            } else {
              _tmpHistory_time = _cursor.getString(_cursorIndexOfHistoryTime);
            }
            final String _tmpHistory_time_en;
            if (_cursor.isNull(_cursorIndexOfHistoryTimeEn)) {
              _tmpHistory_time_en = null;
            } else {
              _tmpHistory_time_en = _cursor.getString(_cursorIndexOfHistoryTimeEn);
            }
            final String _tmpHistory_time_tc;
            if (_cursor.isNull(_cursorIndexOfHistoryTimeTc)) {
              _tmpHistory_time_tc = null;
            } else {
              _tmpHistory_time_tc = _cursor.getString(_cursorIndexOfHistoryTimeTc);
            }
            // Argument order must match the History constructor, and most of the arguments are
            // Strings. A swap between two of them would compile but put, for example, a name into
            // a description field.
            _item = new History(_tmpId,_tmpHtml_name,_tmpName,_tmpName_en,_tmpName_tc,_tmpIcon,_tmpShort_desc,_tmpShort_desc_en,_tmpShort_desc_tc,_tmpHistory_time,_tmpHistory_time_en,_tmpHistory_time_tc);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement was acquired outside the callable but is released here, after the rows
          // are read or the read fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to an int or a String.
    return Collections.emptyList();
  }
}
