/*
 * Maps KOCalender objects to rows of the calender table and back through Room. Inserts go through
 * an insertion adapter that binds an object's twelve fields to the placeholders of one INSERT OR
 * REPLACE statement. deleteAll reuses one compiled DELETE statement, and getAllKOCalenderData
 * turns every row of a full-table SELECT into a new KOCalender. insert and deleteAll each run
 * inside their own transaction. All three calls block on the calling thread, and that thread must
 * not be inside a coroutine-based transaction.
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

@SuppressWarnings("unchecked")
public final class CalenderDao_Impl implements CalenderDao {
  /**
   * Database that every statement here runs against; its transactions wrap insert and deleteAll.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert statement once and binds a fresh KOCalender to it on each insert call.
   */
  private final EntityInsertionAdapter<KOCalender> __insertionAdapterOfKOCalender;

  /**
   * Holds one compiled DELETE that acquire lends out and release hands back, so repeated deleteAll
   * calls reuse it instead of compiling it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CalenderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKOCalender = new EntityInsertionAdapter<KOCalender>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so the database picks the key; any other id is
        // inserted as given. OR REPLACE makes a row with an id already in the table replace the
        // old row.
        return "INSERT OR REPLACE INTO `calender` (`id`,`type`,`hiragana`,`kanji`,`kanji_en`,`romaji`,`traditional_name`,`traditional_name_romaji`,`traditional_name_hiragana`,`significance`,`significance_en`,`significance_tc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, KOCalender value) {
        // Positions 1 to 12 follow the column order in createQuery, so reordering either side
        // alone would write values into the wrong columns. The id goes in as a long and then
        // reaches nullif. A KOCalender built with id 0 therefore gets a fresh key, while id 5 is
        // stored as 5.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        // Each string field is bound with bindNull when it is null, because bindString does not
        // accept null; the column then holds SQL NULL.
        if (value.getHiragana() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHiragana());
        }
        if (value.getKanji() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKanji());
        }
        if (value.getKanji_en() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKanji_en());
        }
        if (value.getRomaji() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRomaji());
        }
        if (value.getTraditional_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTraditional_name());
        }
        if (value.getTraditional_name_romaji() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTraditional_name_romaji());
        }
        if (value.getTraditional_name_hiragana() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTraditional_name_hiragana());
        }
        if (value.getSignificance() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSignificance());
        }
        if (value.getSignificance_en() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSignificance_en());
        }
        if (value.getSignificance_tc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSignificance_tc());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calender";
        return _query;
      }
    };
  }

  @Override
  public void insert(final KOCalender calender) {
    // Fails fast if this blocking call is made from inside a coroutine-based transaction on the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKOCalender.insert(calender);
      // Marked successful only after the insert returns; if the insert throws, this step is
      // skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction opens and handed back in the outer finally, so the shared
    // statement is returned even when beginTransaction or the delete throws.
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
  public List<KOCalender> getAllKOCalenderData() {
    final String _sql = "SELECT * from calender";
    // Takes a pooled query object with zero bind arguments, since the SQL has no placeholders; the
    // finally block must release it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal; false leaves the cursor as returned
    // rather than copying it first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop; a missing column throws here
      // instead of yielding misread data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfKanji = CursorUtil.getColumnIndexOrThrow(_cursor, "kanji");
      final int _cursorIndexOfKanjiEn = CursorUtil.getColumnIndexOrThrow(_cursor, "kanji_en");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfTraditionalName = CursorUtil.getColumnIndexOrThrow(_cursor, "traditional_name");
      final int _cursorIndexOfTraditionalNameRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "traditional_name_romaji");
      final int _cursorIndexOfTraditionalNameHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "traditional_name_hiragana");
      final int _cursorIndexOfSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "significance");
      final int _cursorIndexOfSignificanceEn = CursorUtil.getColumnIndexOrThrow(_cursor, "significance_en");
      final int _cursorIndexOfSignificanceTc = CursorUtil.getColumnIndexOrThrow(_cursor, "significance_tc");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<KOCalender> _result = new ArrayList<KOCalender>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KOCalender _item;
        final int _tmpId;
        // id and type are read as plain ints with no null check, unlike the string columns.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpHiragana;
        // isNull is checked before getString so that a NULL column becomes a null field, matching
        // how bind stored it.
        if (_cursor.isNull(_cursorIndexOfHiragana)) {
          _tmpHiragana = null;
        } else {
          _tmpHiragana = _cursor.getString(_cursorIndexOfHiragana);
        }
        final String _tmpKanji;
        if (_cursor.isNull(_cursorIndexOfKanji)) {
          _tmpKanji = null;
        } else {
          _tmpKanji = _cursor.getString(_cursorIndexOfKanji);
        }
        final String _tmpKanji_en;
        if (_cursor.isNull(_cursorIndexOfKanjiEn)) {
          _tmpKanji_en = null;
        } else {
          _tmpKanji_en = _cursor.getString(_cursorIndexOfKanjiEn);
        }
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        final String _tmpTraditional_name;
        if (_cursor.isNull(_cursorIndexOfTraditionalName)) {
          _tmpTraditional_name = null;
        } else {
          _tmpTraditional_name = _cursor.getString(_cursorIndexOfTraditionalName);
        }
        final String _tmpTraditional_name_romaji;
        if (_cursor.isNull(_cursorIndexOfTraditionalNameRomaji)) {
          _tmpTraditional_name_romaji = null;
        } else {
          _tmpTraditional_name_romaji = _cursor.getString(_cursorIndexOfTraditionalNameRomaji);
        }
        final String _tmpTraditional_name_hiragana;
        if (_cursor.isNull(_cursorIndexOfTraditionalNameHiragana)) {
          _tmpTraditional_name_hiragana = null;
        } else {
          _tmpTraditional_name_hiragana = _cursor.getString(_cursorIndexOfTraditionalNameHiragana);
        }
        final String _tmpSignificance;
        if (_cursor.isNull(_cursorIndexOfSignificance)) {
          _tmpSignificance = null;
        } else {
          _tmpSignificance = _cursor.getString(_cursorIndexOfSignificance);
        }
        final String _tmpSignificance_en;
        if (_cursor.isNull(_cursorIndexOfSignificanceEn)) {
          _tmpSignificance_en = null;
        } else {
          _tmpSignificance_en = _cursor.getString(_cursorIndexOfSignificanceEn);
        }
        final String _tmpSignificance_tc;
        if (_cursor.isNull(_cursorIndexOfSignificanceTc)) {
          _tmpSignificance_tc = null;
        } else {
          _tmpSignificance_tc = _cursor.getString(_cursorIndexOfSignificanceTc);
        }
        // Argument order must match the KOCalender constructor; swapping two of the String
        // arguments would still compile but mix up fields.
        _item = new KOCalender(_tmpId,_tmpType,_tmpHiragana,_tmpKanji,_tmpKanji_en,_tmpRomaji,_tmpTraditional_name,_tmpTraditional_name_romaji,_tmpTraditional_name_hiragana,_tmpSignificance,_tmpSignificance_en,_tmpSignificance_tc);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, as every column maps directly to an int or a String.
    return Collections.emptyList();
  }
}
