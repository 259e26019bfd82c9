// Replacement for DBFlow 4's DatabaseStatement: a compiled statement whose 1-based parameters the
// project's *_Table adapters bind. AndroidDatabaseStatement implements it over SQLiteStatement.
package com.raizlabs.android.dbflow.structure.database;

import androidx.annotation.Nullable;

public interface DatabaseStatement {

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    /** Binds {@code value}, or NULL when it is null. */
    void bindStringOrNull(int index, @Nullable String value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);

    /** Runs an INSERT; gives the new row id, or -1 when nothing was inserted. */
    long executeInsert();

    /** Runs an UPDATE or DELETE; gives the number of rows it changed. */
    long executeUpdateDelete();

    /** Runs a query whose result is one number (a count). */
    long simpleQueryForLong();

    void execute();

    void close();
}
