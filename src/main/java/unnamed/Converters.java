package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public abstract class Converters
{
	public abstract boolean compareAndSet(Queue thisBefore, Task existEar, Task newEar);

	/**
	 * Expected layout is an int count, then a UTF string and a boolean per entry. Null bytes or a
	 * count of zero or less give an empty list. An IOException stops reading but keeps the entries
	 * already read.
	 */
	public static UriList deserializeUris(byte[] bytes)
	{
		UriList uriList = new UriList();
		if (bytes != null)
		{
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
			ObjectInputStream objectInputStream = null;
			try
			{
				objectInputStream = new ObjectInputStream(byteArrayInputStream);
				int count = objectInputStream.readInt();
				while (count > 0)
				{
					Uri uri = Uri.parse(objectInputStream.readUTF());
					boolean first = objectInputStream.readBoolean();
					uriList.entries.add(new UriEntry(first, uri));
					--count;
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (objectInputStream != null)
					try
					{
						objectInputStream.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				try
				{
					byteArrayInputStream.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return uriList;
	}

	public abstract void onCompleted(Task first, Task newEar);

	/**
	 * Picks one row of the given type, skipping offset rows in id order. A missing row throws
	 * IllegalStateException. The cursor is closed on success and on failure.
	 */
	public static CalendarEntry readCalendarEntry(SQLiteDatabase database, int periodType, int offset, Locale locale) throws IOException {
		String[] columns = {"kanji", "kanji_en", "hiragana", "romaji", "traditional_name", "significance", "significance_en", "significance_tc"};

		Cursor cursor = database.query(
				"calender",
				columns,
				"type = ?",
				new String[]{String.valueOf(periodType)},
				null,
				null,
				"id ASC",
				MessageFormats.offsetClause(offset, "1 OFFSET ")
		);
		CalendarEntry entry;
		try {
			if (!cursor.moveToFirst())
				throw new IllegalStateException("Missing calendar row for type=" + periodType + " offset=" + offset);

			String kanji = Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("kanji")));
			String displayKanji;
			// English shows kanji_en, falling back to kanji when that column is null.
			if (!Strings.isEqual(locale.getLanguage(), "en") || (displayKanji = getNullableString(cursor, "kanji_en")) == null)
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
			Closer.closeSuppressed(cursor, e);
			throw e;
		}
		cursor.close();
		return entry;
	}

	/**
	 * Stored 0 and 1 map to 1 and 2. Anything else is logged and becomes 0.
	 */
	public static int toBackoffPolicy(int number)
	{
		if (number == 0)
			return 1;
		if (number == 1)
			return 2;
		Logger.warn(MessageFormats.format(number, "Could not convert ", " to BackoffPolicy"));
		return 0;
	}

	public static int toNetworkType(int number)
	{
		if (number != 0)
		{
			if (number != 1)
			{
				if (number != 2)
				{
					if (number != 3)
					{
						if (number != 4)
						{
							// Stored 5 maps to 6 only on API 30 and later. On older devices it is
							// logged and becomes 0.
							if (Build.VERSION.SDK_INT >= 30 && number == 5)
								return 6;
							Logger.warn(MessageFormats.format(number, "Could not convert ", " to NetworkType"));
							return 0;
						}
						return 5;
					}
					return 4;
				}
				return 3;
			}
			return 2;
		}
		return 1;
	}

	public static int toOutOfQuotaPolicy(int number)
	{
		if (number == 0)
			return 1;
		if (number == 1)
			return 2;
		Logger.warn(MessageFormats.format(number, "Could not convert ", " to OutOfQuotaPolicy"));
		return 0;
	}

	/**
	 * Unknown values return null, so callers must handle a missing state.
	 */
	public static WorkState toWorkState(int number)
	{
		if (number != 0)
		{
			if (number != 1)
			{
				if (number != 2)
				{
					if (number != 3)
					{
						if (number != 4)
						{
							if (number == 5)
								return WorkState.CANCELLED;
							Logger.warn(MessageFormats.format(number, "Could not convert ", " to State"));
							return null;
						}
						return WorkState.BLOCKED;
					}
					return WorkState.FAILED;
				}
				return WorkState.SUCCEEDED;
			}
			return WorkState.RUNNING;
		}
		return WorkState.ENQUEUED;
	}

	public abstract void onThreadFailure(Task first, Thread newEar);

	/**
	 * Traditional Chinese means language zh with script Hant or region TW, HK or MO.
	 */
	public static boolean isTraditionalChinese(Locale locale) {
		return Strings.isEqual(locale.getLanguage(), "zh") &&
				(Strings.isEqual(locale.getScript(), "Hant") || Closer.listOf(new String[]{"TW", "HK", "MO"}).contains(locale.getCountry()));
	}

	public static String getLocalizedString(Cursor cursor, String baseColumn, Locale locale) {
		// English reads the _en column, Traditional Chinese the _tc column, other locales the base
		// column. A null value falls back to the base column, then to "".
		String column = Strings.isEqual(locale.getLanguage(), "en") ? baseColumn + "_en" : isTraditionalChinese(locale) ? baseColumn + "_tc" : baseColumn;

		String localizedText = getNullableString(cursor, column);
		return localizedText == null ? (getNullableString(cursor, baseColumn) != null ? getNullableString(cursor, baseColumn) : "") : localizedText;
	}

	public static String getNullableString(Cursor cursor, String name) {

		int colIndex = cursor.getColumnIndexOrThrow(name);
		return cursor.isNull(colIndex) ? null : cursor.getString(colIndex);
	}

	public static CalendarWeek buildSampleWeek(Context context) {
		Objects.requireNonNull(context);

		Locale locale = LocaleUtils.getLocale(context);
		boolean useEnglish = Strings.isEqual(locale.getLanguage(), "en");
		isTraditionalChinese(locale);

		// Fixed entries with no database access. Only the English check changes the text.
		return new CalendarWeek(
				new CalendarEntry("\u6708\u66dc\u65e5", useEnglish ? "Monday" : "\u6708\u66dc\u65e5", "\u3052\u3064\u3088\u3046\u3073", "getsuyoubi", null, useEnglish ? "Monday" : "\u661f\u671f\u4e00"),
				new CalendarEntry("\u4e03\u6708", useEnglish ? "July" : "\u4e03\u6708", "\u3057\u3061\u304c\u3064", "shichigatsu", "\u6587\u6708", ""),
				new CalendarEntry("\u5341\u516b\u65e5", useEnglish ? "18th" : "\u5341\u516b\u65e5", "\u3058\u3085\u3046\u306f\u3061\u306b\u3061", "jyuuhachi-nichi", null, ""));
	}

	public abstract boolean replaceValue(Queue queue, Object onEar, Object newEar);

	/**
	 * Inverse of toWorkState. A null state makes the switch throw NullPointerException.
	 */
	public static int toInt(WorkState state) {
		switch (state) {
			case ENQUEUED: { return 0; }
			case RUNNING: { return 1; }
			case SUCCEEDED: { return 2; }
			case FAILED: { return 3; }
			case BLOCKED: { return 4; }
			case CANCELLED: { return 5; }
			default: {
				Logger.warnValue(state, " to int", "Could not convert ");
				return 0;
			}
		}
	}

	public abstract boolean tryReplace(Queue previous, Item stage, Item next);

	// Returns null when the calendar could not be read.
	public static CalendarWeek loadCalendar(Context context) {
		Objects.requireNonNull(context);
		try {
			Calendar calendar = Calendar.getInstance();
			// Field 7 is DAY_OF_WEEK, where Sunday is 1. This makes a Monday-based offset: Monday
			// gives 0, Saturday 5, Sunday 6.
			int dayOfWeek = calendar.get(7);
			boolean sunday = dayOfWeek == 1;
			int dayOfWeekOffset = sunday ? 6 : dayOfWeek - 2;
			Locale locale = LocaleUtils.getLocale(context);

			SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("kana_official_10").getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
			Objects.requireNonNull(db);

			CalendarWeek week;
			try {
				// Types 2, 1 and 0 read weekday, month and day. MONTH (field 2) is already
				// zero-based. DAY_OF_MONTH (field 5) starts at 1, so the 18th reads offset 17.
				week = new CalendarWeek(readCalendarEntry(db, 2, dayOfWeekOffset, locale), readCalendarEntry(db, 1, calendar.get(2), locale), readCalendarEntry(db, 0, calendar.get(5) - 1, locale));
			} catch (Throwable e) {
				Closer.closeSuppressed(db, e);
				throw e;
			}
			db.close();
			return week;
		} catch (Throwable e) {
			// Any failure returns null, including a missing database file or row.
			return null;
		}
	}
}
