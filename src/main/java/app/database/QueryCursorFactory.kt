package app.database

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

// Type 0 binds a SupportSQLiteQuery before creating the cursor; any other type delegates to a function
class QueryCursorFactory(
    val target: Any,
    val type: Int,
) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor? {
        return when (type) {
            0 -> {
                val supportQuery = target as SupportSQLiteQuery
                // The query is bound before the cursor is built from it, so the cursor runs with
                // these arguments; a null query throws here.
                supportQuery.bindTo(FrameworkSQLiteProgram(query!!))
                return SQLiteCursor(masterQuery, editTable, query)
            }
            else -> {
                // Any other type requires a four-argument function target; anything else throws
                // ClassCastException on the first cursor request.
                val function = target as (
                    SQLiteDatabase?,
                    SQLiteCursorDriver?,
                    String?,
                    SQLiteQuery?,
                ) -> Cursor
                return function(db, masterQuery, editTable, query)
            }
        }
    }
}
