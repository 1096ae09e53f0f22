/*
 * Cursor factory that wraps each new cursor's query in a QueryLogEntry tagged 1 and hands it to
 * logSink before building a plain SQLiteCursor from the driver, table and query.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class QueryLoggingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final QueryListener logSink;

    public QueryLoggingCursorFactory(QueryListener logSink) {
        this.logSink = logSink;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db,
                                  SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        QueryLogEntry entry = new QueryLogEntry(query, 1);
        // The sink runs before the cursor is created, so an exception thrown by the sink means no
        // cursor is returned.
        logSink.accept(entry);
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
