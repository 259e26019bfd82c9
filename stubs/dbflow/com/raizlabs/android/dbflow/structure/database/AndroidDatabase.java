// Part of the DBFlow 4 replacement: DatabaseWrapper over Android's SQLiteDatabase.
package com.raizlabs.android.dbflow.structure.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AndroidDatabase implements DatabaseWrapper {

    public static AndroidDatabase from(@NonNull SQLiteDatabase database) {
        return new AndroidDatabase(database);
    }

    private final SQLiteDatabase database;

    AndroidDatabase(@NonNull SQLiteDatabase database) {
        this.database = database;
    }

    @NonNull
    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override public void execSQL(@NonNull String query) { database.execSQL(query); }

    @Override public void beginTransaction() { database.beginTransaction(); }

    @Override public void setTransactionSuccessful() { database.setTransactionSuccessful(); }

    @Override public void endTransaction() { database.endTransaction(); }

    @Override public int getVersion() { return database.getVersion(); }

    @NonNull
    @Override
    public DatabaseStatement compileStatement(@NonNull String rawQuery) {
        return new AndroidDatabaseStatement(database.compileStatement(rawQuery));
    }

    @NonNull
    @Override
    public FlowCursor rawQuery(@NonNull String query, @Nullable String[] selectionArgs) {
        return FlowCursor.from(database.rawQuery(query, selectionArgs));
    }

    @NonNull
    @Override
    public FlowCursor queryWithBindArgs(@NonNull String query, @Nullable final Object[] bindArgs) {
        // The factory gets the compiled query before it first runs, so the arguments are bound
        // there with their own types rather than as text.
        return FlowCursor.from(database.rawQueryWithFactory((db, driver, editTable, program) -> {
            if (bindArgs != null) {
                for (int i = 0; i < bindArgs.length; i++) {
                    bind(program, i + 1, bindArgs[i]);
                }
            }
            return new SQLiteCursor(driver, editTable, program);
        }, query, null, null));
    }

    /** Binds one argument by its type (see {@link DatabaseWrapper#queryWithBindArgs}). */
    public static void bind(@NonNull SQLiteProgram program, int index, @Nullable Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            program.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof Number) {
            program.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            program.bindLong(index, (Boolean) value ? 1 : 0);
        } else if (value instanceof byte[]) {
            program.bindBlob(index, (byte[]) value);
        } else {
            program.bindString(index, value.toString());
        }
    }

    /** The same binding for a compiled DatabaseStatement. */
    public static void bind(@NonNull DatabaseStatement statement, int index, @Nullable Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            statement.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof Number) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            statement.bindLong(index, (Boolean) value ? 1 : 0);
        } else if (value instanceof byte[]) {
            statement.bindBlob(index, (byte[]) value);
        } else {
            statement.bindString(index, value.toString());
        }
    }

    @Override
    public long updateWithOnConflict(@NonNull String tableName, @NonNull ContentValues contentValues,
                                     @Nullable String where, @Nullable String[] whereArgs, int conflictAlgorithm) {
        return database.updateWithOnConflict(tableName, contentValues, where, whereArgs, conflictAlgorithm);
    }

    @Override
    public long insertWithOnConflict(@NonNull String tableName, @Nullable String nullColumnHack,
                                     @NonNull ContentValues values, int sqLiteDatabaseAlgorithmInt) {
        return database.insertWithOnConflict(tableName, nullColumnHack, values, sqLiteDatabaseAlgorithmInt);
    }
}
