// Part of the DBFlow 4 replacement: DatabaseStatement over Android's SQLiteStatement.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AndroidDatabaseStatement implements DatabaseStatement {

    private final SQLiteStatement statement;

    public AndroidDatabaseStatement(@NonNull SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override public void bindLong(int index, long value) { statement.bindLong(index, value); }

    @Override public void bindDouble(int index, double value) { statement.bindDouble(index, value); }

    @Override public void bindString(int index, String value) { statement.bindString(index, value); }

    @Override
    public void bindStringOrNull(int index, @Nullable String value) {
        if (value != null) {
            statement.bindString(index, value);
        } else {
            statement.bindNull(index);
        }
    }

    @Override public void bindBlob(int index, byte[] value) { statement.bindBlob(index, value); }

    @Override public void bindNull(int index) { statement.bindNull(index); }

    @Override public long executeInsert() { return statement.executeInsert(); }

    @Override public long executeUpdateDelete() { return statement.executeUpdateDelete(); }

    /**
     * A query that gives no row returns 0 here, whereas Android's SQLiteStatement, which DBFlow
     * 4's statement calls straight through to, throws SQLiteDoneException.
     */
    @Override
    public long simpleQueryForLong() {
        try {
            return statement.simpleQueryForLong();
        } catch (SQLiteDoneException noRow) {
            return 0;
        }
    }

    @Override public void execute() { statement.execute(); }

    @Override public void close() { statement.close(); }
}
