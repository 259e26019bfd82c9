// Replacement for DBFlow 4's DatabaseWrapper: the database handle that queries, model adapters and
// transactions run on. Written from the project's callers; AndroidDatabase implements it over
// Android's SQLiteDatabase.
package com.raizlabs.android.dbflow.structure.database;

import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DatabaseWrapper {

    void execSQL(@NonNull String query);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    int getVersion();

    @NonNull
    DatabaseStatement compileStatement(@NonNull String rawQuery);

    /** Runs {@code query} with its {@code ?} arguments bound as text. */
    @NonNull
    FlowCursor rawQuery(@NonNull String query, @Nullable String[] selectionArgs);

    /**
     * Runs {@code query} with its {@code ?} arguments bound by type: integral numbers and booleans
     * as integers, floating numbers as reals, byte arrays as blobs, null as NULL, the rest as text.
     */
    @NonNull
    FlowCursor queryWithBindArgs(@NonNull String query, @Nullable Object[] bindArgs);

    long updateWithOnConflict(@NonNull String tableName, @NonNull ContentValues contentValues,
                              @Nullable String where, @Nullable String[] whereArgs, int conflictAlgorithm);

    long insertWithOnConflict(@NonNull String tableName, @Nullable String nullColumnHack,
                              @NonNull ContentValues values, int sqLiteDatabaseAlgorithmInt);
}
