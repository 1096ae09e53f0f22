/*
 * Reads today's weekday, month and day rows from the bundled read-only SQLite calendar and turns
 * them into CalendarEntry values for the widgets. loadCalendar works out three row offsets from
 * the current date, opens the database and calls readCalendarEntry once for each period type.
 * readCalendarEntry chooses the display kanji and the significance column by locale, using
 * getLocalizedString and isTraditionalChinese. Any failure along the way makes loadCalendar return
 * null. buildSampleWeek returns a fixed week that reads no database, and formatTitle joins an
 * entry's names into one line.
 */
package com.zalratec.kanaoriginlite.widget;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.os.ConfigurationCompat;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import kotlin.io.CloseableKt;

/**
 * Today's calendar rows (weekday, month, day) for the date widgets, read from the bundled
 * calendar table.
 */
public final class CalendarDateWidget
{
	/** The app's language: the per-app locale when one is set, else the system's. */
	public static Locale currentLocale(Context context) {
		// get(0) is the first entry of the configuration's locale list. It is null when that list
		// is empty, hence the fallback.
		Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
		return locale != null ? locale : Locale.getDefault();
	}

	public static CalendarEntry readCalendarEntry(SQLiteDatabase database, int periodType, int offset, Locale locale) throws IOException {
		String[] columns = {"kanji", "kanji_en", "hiragana", "romaji", "traditional_name", "significance", "significance_en", "significance_tc"};

		// Picks the offset-th row (zero-based) among rows of this type in id order. The limit
		// string "1 OFFSET 17" returns only the 18th such row.
		Cursor cursor = database.query(
				"calender",
				columns,
				"type = ?",
				new String[]{String.valueOf(periodType)},
				null,
				null,
				"id ASC",
				"1 OFFSET " + offset
		);
		CalendarEntry entry;
		try {
			// If there is no row at that offset, this throws. A NULL in kanji, hiragana or romaji
			// makes requireNonNull throw NullPointerException instead.
			if (!cursor.moveToFirst())
				throw new IllegalStateException("Missing calendar row for type=" + periodType + " offset=" + offset);

			String kanji = Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("kanji")));
			String displayKanji;
			// An English locale with a non-null kanji_en shows kanji_en. Every other case shows
			// the kanji, including English when kanji_en is NULL.
			if (!Objects.equals(locale.getLanguage(), "en") || (displayKanji = getNullableString(cursor, "kanji_en")) == null)
				displayKanji = kanji;
			String hiragana = Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("hiragana")));
			String romaji = Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("romaji")));

			entry = new CalendarEntry(
					kanji,
					displayKanji,
					hiragana,
					romaji,
					getNullableString(cursor, "traditional_name"),
					getLocalizedString(cursor, "significance", locale)
			);
		} catch (Throwable e) {
			// closeFinally closes the cursor and adds any close failure to e as suppressed, then e
			// is rethrown. The success path closes the cursor after the try.
			CloseableKt.closeFinally(cursor, e);
			throw e;
		}
		cursor.close();
		return entry;
	}

	public static boolean isTraditionalChinese(Locale locale) {
		// Counts zh with the Hant script in any region, or zh in TW, HK or MO. zh-TW is true,
		// zh-CN is false.
		return Objects.equals(locale.getLanguage(), "zh") &&
				(Objects.equals(locale.getScript(), "Hant") || Arrays.asList("TW", "HK", "MO").contains(locale.getCountry()));
	}

	public static String getLocalizedString(Cursor cursor, String baseColumn, Locale locale) {
		// English reads baseColumn_en, Traditional Chinese reads baseColumn_tc, and anything else
		// reads baseColumn itself. A NULL there falls back to baseColumn, then to "". For en with
		// significance_en NULL, the plain significance is returned.
		String column = Objects.equals(locale.getLanguage(), "en") ? baseColumn + "_en" : isTraditionalChinese(locale) ? baseColumn + "_tc" : baseColumn;

		String localizedText = getNullableString(cursor, column);
		return localizedText == null ? (getNullableString(cursor, baseColumn) != null ? getNullableString(cursor, baseColumn) : "") : localizedText;
	}

	public static String getNullableString(Cursor cursor, String name) {

		// getColumnIndexOrThrow throws IllegalArgumentException when the column is not in the
		// cursor's projection.
		int colIndex = cursor.getColumnIndexOrThrow(name);
		return cursor.isNull(colIndex) ? null : cursor.getString(colIndex);
	}

	/**
	 * Fixed entries that depend on neither the date nor the database. An English locale swaps in
	 * English display names and the weekday's significance; other locales keep the stored text.
	 */
	public static TodayWidgetData buildSampleWeek(Context context) {
		Objects.requireNonNull(context);

		Locale locale = currentLocale(context);
		boolean useEnglish = Objects.equals(locale.getLanguage(), "en");

		return new TodayWidgetData(
				new CalendarEntry("\u6708\u66dc\u65e5", useEnglish ? "Monday" : "\u6708\u66dc\u65e5", "\u3052\u3064\u3088\u3046\u3073", "getsuyoubi", null, useEnglish ? "Monday" : "\u661f\u671f\u4e00"),
				new CalendarEntry("\u4e03\u6708", useEnglish ? "July" : "\u4e03\u6708", "\u3057\u3061\u304c\u3064", "shichigatsu", "\u6587\u6708", ""),
				new CalendarEntry("\u5341\u516b\u65e5", useEnglish ? "18th" : "\u5341\u516b\u65e5", "\u3058\u3085\u3046\u306f\u3061\u306b\u3061", "jyuuhachi-nichi", null, ""));
	}

	// Returns null when the calendar could not be read.
	public static TodayWidgetData loadCalendar(Context context) {
		Objects.requireNonNull(context);
		try {
			Calendar calendar = Calendar.getInstance();
			// DAY_OF_WEEK counts from Sunday = 1. This makes a Monday-based offset: Monday gives 0,
			// Saturday 5, Sunday 6.
			int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
			boolean sunday = dayOfWeek == Calendar.SUNDAY;
			// For example, Wednesday has DAY_OF_WEEK 4, which gives offset 2.
			int dayOfWeekOffset = sunday ? 6 : dayOfWeek - 2;
			Locale locale = currentLocale(context);

			// The database is opened read-only by its path. A missing file throws, which ends in
			// the null return below.
			SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("kana_official_10").getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
			Objects.requireNonNull(db);

			TodayWidgetData week;
			try {
				// Types 2, 1 and 0 read weekday, month and day. MONTH is already zero-based.
				// DAY_OF_MONTH starts at 1, so the 18th reads offset 17.
				week = new TodayWidgetData(readCalendarEntry(db, 2, dayOfWeekOffset, locale), readCalendarEntry(db, 1, calendar.get(Calendar.MONTH), locale), readCalendarEntry(db, 0, calendar.get(Calendar.DAY_OF_MONTH) - 1, locale));
			} catch (Throwable e) {
				// Same pattern as the cursor: the database is closed, then the error goes on to
				// the outer catch.
				CloseableKt.closeFinally(db, e);
				throw e;
			}
			db.close();
			return week;
		} catch (Throwable e) {
			// Any Throwable becomes null, whether it came from opening the database, a missing row
			// or a NULL column.
			return null;
		}
	}

	/**
	 * A non-blank note takes priority and is joined with U+30FB. Otherwise altTitle is added
	 * after " · " unless it equals the title. altTitle must not be null.
	 */
	public static final String formatTitle(final CalendarEntry item) {
	    // A note of "  " trims to empty and is skipped. With title "A" and altTitle "B" the result
	    // is then "A · B"; with altTitle "A" it is just "A".
	    final String altTitle = item.altTitle;
	    final String title = item.title;
	    final String note = item.note;
	    if (note != null && !(note.trim().isEmpty())) {
			return title + "\u30FB" + note;
	    }
	    if (!(altTitle.equals(title))) {
			return title + " \u00B7 " + altTitle;
	    }
	    return title;
	}
}
