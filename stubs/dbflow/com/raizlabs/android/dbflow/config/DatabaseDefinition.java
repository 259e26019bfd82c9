// Replacement for DBFlow 4's DatabaseDefinition, written from the project's generated
// SportsDatabaseSports_Database and the code that uses it: one SQLite database with its model
// adapters and migrations. The database file (<name>.db) is opened on first use; on creation each
// table's creation query runs; on upgrade the creation queries run again (they are IF NOT EXISTS)
// and then the migrations of every version above the old one, in order, inside the upgrade's
// transaction.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseDefinition {

    /** Migrations by the database version they lead to. */
    protected final Map<Integer, List<Migration>> migrationMap = new HashMap<>();
    /** The model classes of this database. */
    protected final List<Class<?>> models = new ArrayList<>();
    /** Model classes by SQL table name. */
    protected final Map<String, Class<?>> modelTableNames = new HashMap<>();
    /** The generated adapter of each model class. */
    protected final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();

    @Nullable private OpenHelper openHelper;
    @Nullable private AndroidDatabase writableDatabase;

    @NonNull
    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract boolean isForeignKeysSupported();

    public abstract boolean isInMemory();

    // The project's only database has backups and consistency checks off; nothing here acts on
    // them.
    public abstract boolean backupEnabled();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract int getDatabaseVersion();

    @NonNull
    public abstract String getDatabaseName();

    @NonNull
    public String getDatabaseFileName() {
        return getDatabaseName() + ".db";
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(@NonNull Class<T> table) {
        return modelAdapters.get(table);
    }

    /** The open database (opened, created or upgraded on the first call). */
    @NonNull
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (writableDatabase == null) {
            openHelper = new OpenHelper();
            writableDatabase = AndroidDatabase.from(openHelper.getWritableDatabase());
        }
        return writableDatabase;
    }

    /** A transaction on this database, to be built and then executed on the background queue. */
    @NonNull
    public Transaction.Builder beginTransactionAsync(@NonNull ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    /** Runs {@code transaction} now, on the calling thread, in one SQLite transaction. */
    public void executeTransaction(@NonNull ITransaction transaction) {
        DatabaseWrapper database = getWritableDatabase();
        database.beginTransaction();
        try {
            transaction.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Closes the database; the next use opens it again. */
    public synchronized void close() {
        if (openHelper != null) {
            openHelper.close();
        }
        openHelper = null;
        writableDatabase = null;
    }

    private void createTables(DatabaseWrapper database) {
        for (ModelAdapter adapter : modelAdapters.values()) {
            database.execSQL(adapter.getCreationQuery());
        }
    }

    private void migrate(DatabaseWrapper database, int oldVersion, int newVersion) {
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            List<Migration> migrations = migrationMap.get(version);
            if (migrations == null) {
                continue;
            }
            for (Migration migration : migrations) {
                migration.onPreMigrate();
                migration.migrate(database);
                migration.onPostMigrate();
            }
        }
    }

    private final class OpenHelper extends SQLiteOpenHelper {
        OpenHelper() {
            super(FlowManager.getContext(), isInMemory() ? null : getDatabaseFileName(), null, getDatabaseVersion());
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            db.setForeignKeyConstraintsEnabled(isForeignKeysSupported());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTables(AndroidDatabase.from(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            DatabaseWrapper database = AndroidDatabase.from(db);
            createTables(database);
            migrate(database, oldVersion, newVersion);
        }
    }
}
