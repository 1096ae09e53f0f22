/*
 * Reads and writes rows of the `words` table for a Room database, turning each row into a Word
 * through its 16-argument constructor and each Word back into 16 bound parameters. All work goes
 * through the RoomDatabase passed to the constructor. The two writes, insert and deleteAll, reuse
 * statement objects built once in the constructor and run each call inside a transaction. Each
 * read takes a pooled RoomSQLiteQuery, binds its arguments, walks a Cursor, and closes the cursor
 * and returns the query in a finally block. Every read finds its columns by name once, before its
 * row loop. The blocking methods first check that no suspending transaction is in progress, while
 * queryWordsWithIDs runs its query as a coroutine through CoroutinesRoom.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements WordDao with blocking methods plus one suspending lookup. An instance holds no row
 * data, only the database handle and two reusable statement helpers, so once built it can serve
 * any number of calls in any order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WordDao_Impl implements WordDao {
  // Every method opens its cursors, transactions and statements on this database, and the field is
  // not reassigned after the constructor.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call. It pairs the INSERT text from
  // createQuery with the placeholder filling in bind.
  private final EntityInsertionAdapter<Word> __insertionAdapterOfWord;

  // Reusable holder for the DELETE statement. Each acquire must be matched by a release, as
  // deleteAll does in its outer finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds both statement helpers up front without touching the table. The SQL they supply is
  // compiled only when a statement is acquired, so constructing the DAO does no database work.
  public WordDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two things that must stay in step: the SQL text with its 16
    // placeholders, and the mapping of one Word onto those placeholders.
    this.__insertionAdapterOfWord = new EntityInsertionAdapter<Word>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the placeholder order define the bind indexes 1 to 16 used in
        // bind(); any column added or moved must change both together. OR REPLACE means a row with
        // a key already in the table replaces the old row.
        return "INSERT OR REPLACE INTO `words` (`id`,`kanji`,`hiragana`,`katakana`,`romaji`,`pronounce`,`meaning`,`meaning_en`,`meaning_tc`,`has_scene`,`significance`,`significance_en`,`significance_tc`,`kana_id`,`rotation`,`scene_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 16 from one Word, with each index matching its column's position
      // in createQuery. A null String or Integer field is bound as NULL, because bindString and
      // bindLong need a value. The primitive fields id, pronounce, has_scene and rotation have no
      // null case and are bound as they are.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Word entity) {
        // The int id widens to a long without loss, so every int id binds exactly.
        statement.bindLong(1, entity.getId());
        // Example: a Word whose kanji is null stores NULL in column 2, and the read methods turn
        // that NULL back into a null kanji.
        if (entity.getKanji() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKanji());
        }
        if (entity.getHiragana() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHiragana());
        }
        if (entity.getKatakana() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getKatakana());
        }
        if (entity.getRomaji() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRomaji());
        }
        // pronounce is an int, so column 6 always receives a number and never NULL.
        statement.bindLong(6, entity.getPronounce());
        if (entity.getMeaning() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMeaning());
        }
        if (entity.getMeaning_en() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMeaning_en());
        }
        if (entity.getMeaning_tc() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMeaning_tc());
        }
        // has_scene, like pronounce, is a primitive and binds as a long with no NULL branch.
        statement.bindLong(10, entity.getHas_scene());
        if (entity.getSignificance() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSignificance());
        }
        if (entity.getSignificance_en() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSignificance_en());
        }
        if (entity.getSignificance_tc() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSignificance_tc());
        }
        // kana_id is an Integer, so this check also keeps the unboxing for bindLong from failing
        // on null. A null kana_id stores NULL in column 14, and the `kana_id = ?` filters in the
        // query methods never match NULL, so such a row appears only in unfiltered reads or the id
        // lookups.
        if (entity.getKana_id() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getKana_id());
        }
        // rotation binds as a REAL through bindDouble. A value such as 90.0 is stored as 90.0 and
        // read back through getDouble.
        statement.bindDouble(15, entity.getRotation());
        // scene_name is the last placeholder. With it, exactly 16 values are bound for the 16
        // question marks, and a missing or extra index would leave a placeholder wrong.
        if (entity.getScene_name() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getScene_name());
        }
      }
    };
    // Holds the SQL that removes every row. It is compiled the first time it is acquired and
    // reused by later deleteAll calls while it is not in use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row goes, and there are no parameters to bind before each
        // run.
        final String _query = "DELETE FROM words";
        return _query;
      }
    };
  }

  // Writes one Word in its own transaction. The adapter acquires its shared statement, calls bind
  // with the Word, runs the insert and releases the statement again.
  @Override
  public void insert(final Word word) {
    // Room throws here when this thread carries a suspending transaction's context without holding
    // the transaction, so a blocking write cannot slip outside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the insert back.
      __insertionAdapterOfWord.insert(word);
      // Marks the transaction for commit. Without it, endTransaction would roll back and the row
      // would be lost even though no error was raised.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path and commits only when the line before the finally block was reached.
      __db.endTransaction();
    }
  }

  // Empties the table inside a transaction, using the shared statement so that repeated calls
  // reuse one compiled DELETE.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The outer finally block gives it back even if
    // beginTransaction or the delete throws, so a failed call does not keep it checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of deleted rows, which is discarded. An empty table deletes 0 rows
        // and the transaction still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs after endTransaction, so the statement goes back to its holder only once the
      // transaction has finished either way.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads every row of words with no filter and no ORDER BY, building one Word per row. An empty
  // table yields an empty list, never null.
  @Override
  public List<Word> getAllWordDatas() {
    final String _sql = "SELECT * from words";
    // The second argument is the number of bind arguments, 0 here. The object comes from Room's
    // shared pool and goes back there in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read, so the same suspending-transaction check as the writes applies before the
    // cursor opens.
    __db.assertNotSuspendingTransaction();
    // With false the cursor is not copied into memory first, and with null there is no
    // cancellation signal, so this query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up by name once, so SELECT * works whatever order the table stores
      // its columns in. A missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKanji = CursorUtil.getColumnIndexOrThrow(_cursor, "kanji");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfMeaningEn = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning_en");
      final int _cursorIndexOfMeaningTc = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning_tc");
      final int _cursorIndexOfHasScene = CursorUtil.getColumnIndexOrThrow(_cursor, "has_scene");
      final int _cursorIndexOfSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "significance");
      final int _cursorIndexOfSignificanceEn = CursorUtil.getColumnIndexOrThrow(_cursor, "significance_en");
      final int _cursorIndexOfSignificanceTc = CursorUtil.getColumnIndexOrThrow(_cursor, "significance_tc");
      final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_name");
      // Sized to the row count up front, so adding rows never grows the list.
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, including the
      // first, and returns false after the last.
      while (_cursor.moveToNext()) {
        final Word _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKanji;
        // Each text column is tested for NULL first, because what getString does on a NULL value
        // is left to the cursor implementation. A NULL column therefore always reaches the Word as
        // null.
        if (_cursor.isNull(_cursorIndexOfKanji)) {
          _tmpKanji = null;
        } else {
          _tmpKanji = _cursor.getString(_cursorIndexOfKanji);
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
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        final int _tmpPronounce;
        // pronounce is read without a NULL test, so the Word always gets an int here.
        _tmpPronounce = _cursor.getInt(_cursorIndexOfPronounce);
        final String _tmpMeaning;
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _tmpMeaning = null;
        } else {
          _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        final String _tmpMeaning_en;
        if (_cursor.isNull(_cursorIndexOfMeaningEn)) {
          _tmpMeaning_en = null;
        } else {
          _tmpMeaning_en = _cursor.getString(_cursorIndexOfMeaningEn);
        }
        final String _tmpMeaning_tc;
        if (_cursor.isNull(_cursorIndexOfMeaningTc)) {
          _tmpMeaning_tc = null;
        } else {
          _tmpMeaning_tc = _cursor.getString(_cursorIndexOfMeaningTc);
        }
        final int _tmpHas_scene;
        _tmpHas_scene = _cursor.getInt(_cursorIndexOfHasScene);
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
        // kana_id is read into an Integer, so a NULL column reaches the Word as null instead of 0,
        // keeping the two apart as the insert's bind does.
        final Integer _tmpKana_id;
        if (_cursor.isNull(_cursorIndexOfKanaId)) {
          _tmpKana_id = null;
        } else {
          _tmpKana_id = _cursor.getInt(_cursorIndexOfKanaId);
        }
        final double _tmpRotation;
        // rotation is read as a double with no NULL branch.
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        final String _tmpScene_name;
        if (_cursor.isNull(_cursorIndexOfSceneName)) {
          _tmpScene_name = null;
        } else {
          _tmpScene_name = _cursor.getString(_cursorIndexOfSceneName);
        }
        // The 16 arguments follow the Word constructor's parameter order, which matches the
        // insert's bind order. A change to that constructor must be made here and in every other
        // method that builds a Word.
        _item = new Word(_tmpId,_tmpKanji,_tmpHiragana,_tmpKatakana,_tmpRomaji,_tmpPronounce,_tmpMeaning,_tmpMeaning_en,_tmpMeaning_tc,_tmpHas_scene,_tmpSignificance,_tmpSignificance_en,_tmpSignificance_tc,_tmpKana_id,_tmpRotation,_tmpScene_name);
        _result.add(_item);
      }
      // Returned before the finally block runs. The cursor closes afterwards, but every value has
      // already been read out into the Word objects.
      return _result;
    } finally {
      // Closes the cursor, then returns the query object to the pool. After release it may be
      // handed to another call, so nothing here uses it again.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose kana_id equals the argument and whose hiragana is present, in no
  // declared order.
  @Override
  public List<Word> queryWordsWithKanaIDAndHiragana(final int kana_id) {
    // Example: kana_id 5 returns each row with kana_id 5 and hiragana text, and skips a row with
    // kana_id 5 and NULL hiragana. A row with NULL kana_id never matches, and every returned Word
    // has non-null hiragana.
    final String _sql = "SELECT * from words where kana_id = ? AND hiragana IS NOT NULL";
    // One argument slot, filled below at index 1, since SQL parameters count from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument widens to a long for binding, so every int value compares exactly with the
    // stored integer.
    _statement.bindLong(_argIndex, kana_id);
    // The check follows the binding but comes before the cursor opens, so a wrong context throws
    // before the database is queried.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups are repeated per call, because a new cursor gives no guarantee that its
      // positions match an earlier one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKanji = CursorUtil.getColumnIndexOrThrow(_cursor, "kanji");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfMeaningEn = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning_en");
      final int _cursorIndexOfMeaningTc = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning_tc");
      final int _cursorIndexOfHasScene = CursorUtil.getColumnIndexOrThrow(_cursor, "has_scene");
      final int _cursorIndexOfSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "significance");
      final int _cursorIndexOfSignificanceEn = CursorUtil.getColumnIndexOrThrow(_cursor, "significance_en");
      final int _cursorIndexOfSignificanceTc = CursorUtil.getColumnIndexOrThrow(_cursor, "significance_tc");
      final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_name");
      // An argument that matches no row gives a zero-capacity list, and the method returns it
      // empty.
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Word _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKanji;
        if (_cursor.isNull(_cursorIndexOfKanji)) {
          _tmpKanji = null;
        } else {
          _tmpKanji = _cursor.getString(_cursorIndexOfKanji);
        }
        final String _tmpHiragana;
        // This NULL branch is not taken here, as the WHERE clause already excludes rows with NULL
        // hiragana.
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
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        final int _tmpPronounce;
        _tmpPronounce = _cursor.getInt(_cursorIndexOfPronounce);
        final String _tmpMeaning;
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _tmpMeaning = null;
        } else {
          _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        final String _tmpMeaning_en;
        if (_cursor.isNull(_cursorIndexOfMeaningEn)) {
          _tmpMeaning_en = null;
        } else {
          _tmpMeaning_en = _cursor.getString(_cursorIndexOfMeaningEn);
        }
        final String _tmpMeaning_tc;
        if (_cursor.isNull(_cursorIndexOfMeaningTc)) {
          _tmpMeaning_tc = null;
        } else {
          _tmpMeaning_tc = _cursor.getString(_cursorIndexOfMeaningTc);
        }
        final int _tmpHas_scene;
        _tmpHas_scene = _cursor.getInt(_cursorIndexOfHasScene);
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
        final Integer _tmpKana_id;
        // kana_id here always equals the argument, since the WHERE clause never matches NULL, yet
        // the value is still read from the row.
        if (_cursor.isNull(_cursorIndexOfKanaId)) {
          _tmpKana_id = null;
        } else {
          _tmpKana_id = _cursor.getInt(_cursorIndexOfKanaId);
        }
        final double _tmpRotation;
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        final String _tmpScene_name;
        if (_cursor.isNull(_cursorIndexOfSceneName)) {
          _tmpScene_name = null;
        } else {
          _tmpScene_name = _cursor.getString(_cursorIndexOfSceneName);
        }
        // Built with the same argument order as in getAllWordDatas, so a Word from this filtered
        // read looks the same as one from the full table.
        _item = new Word(_tmpId,_tmpKanji,_tmpHiragana,_tmpKatakana,_tmpRomaji,_tmpPronounce,_tmpMeaning,_tmpMeaning_en,_tmpMeaning_tc,_tmpHas_scene,_tmpSignificance,_tmpSignificance_en,_tmpSignificance_tc,_tmpKana_id,_tmpRotation,_tmpScene_name);
        _result.add(_item);
      }
      // Empty when no row has this kana_id together with hiragana.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The katakana twin of queryWordsWithKanaIDAndHiragana: same kana_id filter, but it requires
  // katakana instead of hiragana.
  @Override
  public List<Word> queryWordsWithKanaIDAndKatakana(final int kana_id) {
    // Example: kana_id 5 returns the rows with kana_id 5 and katakana text, whether or not their
    // hiragana is NULL.
    final String _sql = "SELECT * from words where kana_id = ? AND katakana IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Index 1 is the only slot, matching the single question mark in the SQL above.
    _statement.bindLong(_argIndex, kana_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKanji = CursorUtil.getColumnIndexOrThrow(_cursor, "kanji");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfMeaningEn = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning_en");
      final int _cursorIndexOfMeaningTc = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning_tc");
      final int _cursorIndexOfHasScene = CursorUtil.getColumnIndexOrThrow(_cursor, "has_scene");
      final int _cursorIndexOfSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "significance");
      final int _cursorIndexOfSignificanceEn = CursorUtil.getColumnIndexOrThrow(_cursor, "significance_en");
      final int _cursorIndexOfSignificanceTc = CursorUtil.getColumnIndexOrThrow(_cursor, "significance_tc");
      final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_name");
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Word _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKanji;
        if (_cursor.isNull(_cursorIndexOfKanji)) {
          _tmpKanji = null;
        } else {
          _tmpKanji = _cursor.getString(_cursorIndexOfKanji);
        }
        final String _tmpHiragana;
        if (_cursor.isNull(_cursorIndexOfHiragana)) {
          _tmpHiragana = null;
        } else {
          _tmpHiragana = _cursor.getString(_cursorIndexOfHiragana);
        }
        final String _tmpKatakana;
        // This NULL branch is not taken here, because rows with NULL katakana are filtered out by
        // the query.
        if (_cursor.isNull(_cursorIndexOfKatakana)) {
          _tmpKatakana = null;
        } else {
          _tmpKatakana = _cursor.getString(_cursorIndexOfKatakana);
        }
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        final int _tmpPronounce;
        _tmpPronounce = _cursor.getInt(_cursorIndexOfPronounce);
        final String _tmpMeaning;
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _tmpMeaning = null;
        } else {
          _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        final String _tmpMeaning_en;
        if (_cursor.isNull(_cursorIndexOfMeaningEn)) {
          _tmpMeaning_en = null;
        } else {
          _tmpMeaning_en = _cursor.getString(_cursorIndexOfMeaningEn);
        }
        final String _tmpMeaning_tc;
        if (_cursor.isNull(_cursorIndexOfMeaningTc)) {
          _tmpMeaning_tc = null;
        } else {
          _tmpMeaning_tc = _cursor.getString(_cursorIndexOfMeaningTc);
        }
        final int _tmpHas_scene;
        _tmpHas_scene = _cursor.getInt(_cursorIndexOfHasScene);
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
        final Integer _tmpKana_id;
        if (_cursor.isNull(_cursorIndexOfKanaId)) {
          _tmpKana_id = null;
        } else {
          _tmpKana_id = _cursor.getInt(_cursorIndexOfKanaId);
        }
        final double _tmpRotation;
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        final String _tmpScene_name;
        if (_cursor.isNull(_cursorIndexOfSceneName)) {
          _tmpScene_name = null;
        } else {
          _tmpScene_name = _cursor.getString(_cursorIndexOfSceneName);
        }
        _item = new Word(_tmpId,_tmpKanji,_tmpHiragana,_tmpKatakana,_tmpRomaji,_tmpPronounce,_tmpMeaning,_tmpMeaning_en,_tmpMeaning_tc,_tmpHas_scene,_tmpSignificance,_tmpSignificance_en,_tmpSignificance_tc,_tmpKana_id,_tmpRotation,_tmpScene_name);
        _result.add(_item);
      }
      // The list may hold rows whose hiragana is null, because only katakana is required by the
      // filter.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most offset rows that have hiragana.
  @Override
  public List<Word> queryWordsWithHiragana(final int offset) {
    // As WordDao declares it, LIMIT 0, ? returns the first offset matching rows: the parameter is
    // a count. With no ORDER BY, the order between calls is not fixed.
    final String _sql = "SELECT * from words where hiragana IS NOT NULL LIMIT 0, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Example: offset 10 gives at most 10 rows, offset 0 gives an empty list, and a negative value
    // removes the bound in SQLite and returns every row with hiragana.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKanji = CursorUtil.getColumnIndexOrThrow(_cursor, "kanji");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfMeaningEn = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning_en");
      final int _cursorIndexOfMeaningTc = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning_tc");
      final int _cursorIndexOfHasScene = CursorUtil.getColumnIndexOrThrow(_cursor, "has_scene");
      final int _cursorIndexOfSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "significance");
      final int _cursorIndexOfSignificanceEn = CursorUtil.getColumnIndexOrThrow(_cursor, "significance_en");
      final int _cursorIndexOfSignificanceTc = CursorUtil.getColumnIndexOrThrow(_cursor, "significance_tc");
      final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_name");
      // When fewer rows match than the count allows, the list simply holds all of them.
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Word _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKanji;
        if (_cursor.isNull(_cursorIndexOfKanji)) {
          _tmpKanji = null;
        } else {
          _tmpKanji = _cursor.getString(_cursorIndexOfKanji);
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
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        final int _tmpPronounce;
        _tmpPronounce = _cursor.getInt(_cursorIndexOfPronounce);
        final String _tmpMeaning;
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _tmpMeaning = null;
        } else {
          _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        final String _tmpMeaning_en;
        if (_cursor.isNull(_cursorIndexOfMeaningEn)) {
          _tmpMeaning_en = null;
        } else {
          _tmpMeaning_en = _cursor.getString(_cursorIndexOfMeaningEn);
        }
        final String _tmpMeaning_tc;
        if (_cursor.isNull(_cursorIndexOfMeaningTc)) {
          _tmpMeaning_tc = null;
        } else {
          _tmpMeaning_tc = _cursor.getString(_cursorIndexOfMeaningTc);
        }
        final int _tmpHas_scene;
        _tmpHas_scene = _cursor.getInt(_cursorIndexOfHasScene);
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
        final Integer _tmpKana_id;
        if (_cursor.isNull(_cursorIndexOfKanaId)) {
          _tmpKana_id = null;
        } else {
          _tmpKana_id = _cursor.getInt(_cursorIndexOfKanaId);
        }
        final double _tmpRotation;
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        final String _tmpScene_name;
        if (_cursor.isNull(_cursorIndexOfSceneName)) {
          _tmpScene_name = null;
        } else {
          _tmpScene_name = _cursor.getString(_cursorIndexOfSceneName);
        }
        _item = new Word(_tmpId,_tmpKanji,_tmpHiragana,_tmpKatakana,_tmpRomaji,_tmpPronounce,_tmpMeaning,_tmpMeaning_en,_tmpMeaning_tc,_tmpHas_scene,_tmpSignificance,_tmpSignificance_en,_tmpSignificance_tc,_tmpKana_id,_tmpRotation,_tmpScene_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most offset rows that have katakana.
  @Override
  public List<Word> queryWordsWithKatakana(final int offset) {
    // Like queryWordsWithHiragana: the first offset matching rows, in no declared order.
    final String _sql = "SELECT * from words where katakana IS NOT NULL LIMIT 0, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The same bounds apply: 3 gives at most three rows with katakana, 0 gives none, and a
    // negative count gives all of them.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKanji = CursorUtil.getColumnIndexOrThrow(_cursor, "kanji");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfMeaningEn = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning_en");
      final int _cursorIndexOfMeaningTc = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning_tc");
      final int _cursorIndexOfHasScene = CursorUtil.getColumnIndexOrThrow(_cursor, "has_scene");
      final int _cursorIndexOfSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "significance");
      final int _cursorIndexOfSignificanceEn = CursorUtil.getColumnIndexOrThrow(_cursor, "significance_en");
      final int _cursorIndexOfSignificanceTc = CursorUtil.getColumnIndexOrThrow(_cursor, "significance_tc");
      final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_name");
      // As in the hiragana variant, the list holds no more entries than the cursor's row count,
      // whatever count was passed.
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Word _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKanji;
        if (_cursor.isNull(_cursorIndexOfKanji)) {
          _tmpKanji = null;
        } else {
          _tmpKanji = _cursor.getString(_cursorIndexOfKanji);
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
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        final int _tmpPronounce;
        _tmpPronounce = _cursor.getInt(_cursorIndexOfPronounce);
        final String _tmpMeaning;
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _tmpMeaning = null;
        } else {
          _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        final String _tmpMeaning_en;
        if (_cursor.isNull(_cursorIndexOfMeaningEn)) {
          _tmpMeaning_en = null;
        } else {
          _tmpMeaning_en = _cursor.getString(_cursorIndexOfMeaningEn);
        }
        final String _tmpMeaning_tc;
        if (_cursor.isNull(_cursorIndexOfMeaningTc)) {
          _tmpMeaning_tc = null;
        } else {
          _tmpMeaning_tc = _cursor.getString(_cursorIndexOfMeaningTc);
        }
        final int _tmpHas_scene;
        _tmpHas_scene = _cursor.getInt(_cursorIndexOfHasScene);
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
        final Integer _tmpKana_id;
        if (_cursor.isNull(_cursorIndexOfKanaId)) {
          _tmpKana_id = null;
        } else {
          _tmpKana_id = _cursor.getInt(_cursorIndexOfKanaId);
        }
        final double _tmpRotation;
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        final String _tmpScene_name;
        if (_cursor.isNull(_cursorIndexOfSceneName)) {
          _tmpScene_name = null;
        } else {
          _tmpScene_name = _cursor.getString(_cursorIndexOfSceneName);
        }
        _item = new Word(_tmpId,_tmpKanji,_tmpHiragana,_tmpKatakana,_tmpRomaji,_tmpPronounce,_tmpMeaning,_tmpMeaning_en,_tmpMeaning_tc,_tmpHas_scene,_tmpSignificance,_tmpSignificance_en,_tmpSignificance_tc,_tmpKana_id,_tmpRotation,_tmpScene_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by id and returns it as a Word, or null when no row has that id.
  @Override
  public Word queryWordsWithID(final int wordID) {
    // limit 1 caps the cursor at one row. If several rows shared an id, which one comes back would
    // not be fixed, since there is no ORDER BY.
    final String _sql = "SELECT * from words where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, wordID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKanji = CursorUtil.getColumnIndexOrThrow(_cursor, "kanji");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfMeaningEn = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning_en");
      final int _cursorIndexOfMeaningTc = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning_tc");
      final int _cursorIndexOfHasScene = CursorUtil.getColumnIndexOrThrow(_cursor, "has_scene");
      final int _cursorIndexOfSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "significance");
      final int _cursorIndexOfSignificanceEn = CursorUtil.getColumnIndexOrThrow(_cursor, "significance_en");
      final int _cursorIndexOfSignificanceTc = CursorUtil.getColumnIndexOrThrow(_cursor, "significance_tc");
      final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_name");
      final Word _result;
      // moveToFirst returns false on an empty cursor, so the else branch covers an id not in the
      // table. For example, wordID 42 with no row 42 returns null, and callers must handle that.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKanji;
        if (_cursor.isNull(_cursorIndexOfKanji)) {
          _tmpKanji = null;
        } else {
          _tmpKanji = _cursor.getString(_cursorIndexOfKanji);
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
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        final int _tmpPronounce;
        _tmpPronounce = _cursor.getInt(_cursorIndexOfPronounce);
        final String _tmpMeaning;
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _tmpMeaning = null;
        } else {
          _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        final String _tmpMeaning_en;
        if (_cursor.isNull(_cursorIndexOfMeaningEn)) {
          _tmpMeaning_en = null;
        } else {
          _tmpMeaning_en = _cursor.getString(_cursorIndexOfMeaningEn);
        }
        final String _tmpMeaning_tc;
        if (_cursor.isNull(_cursorIndexOfMeaningTc)) {
          _tmpMeaning_tc = null;
        } else {
          _tmpMeaning_tc = _cursor.getString(_cursorIndexOfMeaningTc);
        }
        final int _tmpHas_scene;
        _tmpHas_scene = _cursor.getInt(_cursorIndexOfHasScene);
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
        final Integer _tmpKana_id;
        if (_cursor.isNull(_cursorIndexOfKanaId)) {
          _tmpKana_id = null;
        } else {
          _tmpKana_id = _cursor.getInt(_cursorIndexOfKanaId);
        }
        final double _tmpRotation;
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        final String _tmpScene_name;
        if (_cursor.isNull(_cursorIndexOfSceneName)) {
          _tmpScene_name = null;
        } else {
          _tmpScene_name = _cursor.getString(_cursorIndexOfSceneName);
        }
        // Only the first row is mapped, the same way the list-returning methods map each of
        // theirs.
        _result = new Word(_tmpId,_tmpKanji,_tmpHiragana,_tmpKatakana,_tmpRomaji,_tmpPronounce,_tmpMeaning,_tmpMeaning_en,_tmpMeaning_tc,_tmpHas_scene,_tmpSignificance,_tmpSignificance_en,_tmpSignificance_tc,_tmpKana_id,_tmpRotation,_tmpScene_name);
      } else {
        // A missing id is reported only as null, with no exception raised.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending lookup of several ids in one query. Seen from Java, it returns either the list or
  // the coroutine suspension marker, like any suspend function, and the result otherwise reaches
  // the caller through the continuation.
  @Override
  public Object queryWordsWithIDs(final List<Integer> wordIDs,
      final Continuation<? super List<Word>> continuation) {
    // The SQL is built per call, because the number of placeholders depends on the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from words where id in (");
    final int _inputSize = wordIDs.size();
    // Writes one question mark per id, separated by commas. An empty list writes none and gives
    // `in ()`, which SQLite accepts and which matches no row, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, and the 0 counts fixed parameters, of which this
    // query has none. For the list [3, 7, null] this gives 3 and the SQL `SELECT * from words
    // where id in (?,?,?)`.
    final int _argCount = 0 + _inputSize;
    // The statement is sized to the argument count, so every placeholder written above has a slot
    // to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order, starting at 1. For [3, 7, null], index 1 gets 3, index 2 gets 7 and
    // index 3 gets NULL.
    for (Integer _item : wordIDs) {
      // A null id binds NULL, and `id IN (NULL)` is never true, so a null entry matches nothing. A
      // repeated id still yields each matching row once, since IN tests each row only once.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The same signal goes to CoroutinesRoom.execute and to the query, so cancelling the coroutine
    // can also stop the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // With false the callable is not wrapped in a transaction, and Room runs it as a suspending
    // call off the caller's thread. The statement was bound on the calling thread before this
    // point.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        // The cursor opens inside the callable, so the query itself runs on the thread Room chose
        // and can be cancelled through the signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // As in the blocking reads, every column is found by name once, and a missing column
          // throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKanji = CursorUtil.getColumnIndexOrThrow(_cursor, "kanji");
          final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
          final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
          final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
          final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
          final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
          final int _cursorIndexOfMeaningEn = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning_en");
          final int _cursorIndexOfMeaningTc = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning_tc");
          final int _cursorIndexOfHasScene = CursorUtil.getColumnIndexOrThrow(_cursor, "has_scene");
          final int _cursorIndexOfSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "significance");
          final int _cursorIndexOfSignificanceEn = CursorUtil.getColumnIndexOrThrow(_cursor, "significance_en");
          final int _cursorIndexOfSignificanceTc = CursorUtil.getColumnIndexOrThrow(_cursor, "significance_tc");
          final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
          final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
          final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_name");
          // Rows come back in the order the database produces them, not in the order of wordIDs.
          // For example, [7, 3] may return the Word for 3 first.
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Word _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpKanji;
            if (_cursor.isNull(_cursorIndexOfKanji)) {
              _tmpKanji = null;
            } else {
              _tmpKanji = _cursor.getString(_cursorIndexOfKanji);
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
            final String _tmpRomaji;
            if (_cursor.isNull(_cursorIndexOfRomaji)) {
              _tmpRomaji = null;
            } else {
              _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
            }
            final int _tmpPronounce;
            _tmpPronounce = _cursor.getInt(_cursorIndexOfPronounce);
            final String _tmpMeaning;
            if (_cursor.isNull(_cursorIndexOfMeaning)) {
              _tmpMeaning = null;
            } else {
              _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
            }
            final String _tmpMeaning_en;
            if (_cursor.isNull(_cursorIndexOfMeaningEn)) {
              _tmpMeaning_en = null;
            } else {
              _tmpMeaning_en = _cursor.getString(_cursorIndexOfMeaningEn);
            }
            final String _tmpMeaning_tc;
            if (_cursor.isNull(_cursorIndexOfMeaningTc)) {
              _tmpMeaning_tc = null;
            } else {
              _tmpMeaning_tc = _cursor.getString(_cursorIndexOfMeaningTc);
            }
            final int _tmpHas_scene;
            _tmpHas_scene = _cursor.getInt(_cursorIndexOfHasScene);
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
            final Integer _tmpKana_id;
            if (_cursor.isNull(_cursorIndexOfKanaId)) {
              _tmpKana_id = null;
            } else {
              _tmpKana_id = _cursor.getInt(_cursorIndexOfKanaId);
            }
            final double _tmpRotation;
            _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
            final String _tmpScene_name;
            if (_cursor.isNull(_cursorIndexOfSceneName)) {
              _tmpScene_name = null;
            } else {
              _tmpScene_name = _cursor.getString(_cursorIndexOfSceneName);
            }
            // Uses the same constructor argument order as every other read, so a Word from this
            // lookup matches one from queryWordsWithID for the same row.
            _item_1 = new Word(_tmpId,_tmpKanji,_tmpHiragana,_tmpKatakana,_tmpRomaji,_tmpPronounce,_tmpMeaning,_tmpMeaning_en,_tmpMeaning_tc,_tmpHas_scene,_tmpSignificance,_tmpSignificance_en,_tmpSignificance_tc,_tmpKana_id,_tmpRotation,_tmpScene_name);
            _result.add(_item_1);
          }
          // The list is handed back through the coroutine to the continuation, not to the thread
          // that called queryWordsWithIDs.
          return _result;
        } finally {
          _cursor.close();
          // Released only inside the callable, after the cursor is closed, so the bound query
          // object stays valid until the background query has finished with it.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns no classes, because every column maps directly to int, Integer, double or String and
  // needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
