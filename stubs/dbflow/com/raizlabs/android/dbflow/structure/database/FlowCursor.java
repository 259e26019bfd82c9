// Replacement for DBFlow 4's FlowCursor: a Cursor with the by-name readers the project's *_Table
// adapters call. A column that is missing from the result or holds NULL reads as 0 or null.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

import androidx.annotation.NonNull;

public class FlowCursor extends CursorWrapper {

    public static FlowCursor from(@NonNull Cursor cursor) {
        return cursor instanceof FlowCursor ? (FlowCursor) cursor : new FlowCursor(cursor);
    }

    private FlowCursor(@NonNull Cursor cursor) {
        super(cursor);
    }

    private boolean has(int index) {
        return index != -1 && !isNull(index);
    }

    public String getStringOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return has(index) ? getString(index) : null;
    }

    public int getIntOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return has(index) ? getInt(index) : 0;
    }

    public long getLongOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return has(index) ? getLong(index) : 0L;
    }

    /** Booleans are stored as integers: anything but 0 is true. */
    public boolean getBoolean(int index) {
        return getInt(index) != 0;
    }
}
