// Replacement for DBFlow 4's ModelAdapter, written from the project's generated *_Table adapters
// (both their DBFlow 4 shape and the older one) and its callers. A generated adapter gives the
// table's SQL, binds a model's fields to statements and reads them from a cursor; this class saves,
// inserts, updates, deletes and loads models with that. Where an adapter gives no update or delete
// statement (the older shape), the update goes through its content values and the delete through
// its primary condition; where it gives no insert query, the compiled query is the insert.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Collection;

public abstract class ModelAdapter<TModel> {

    private final DatabaseDefinition databaseDefinition;
    @Nullable private ModelSaver<TModel> modelSaver;

    public ModelAdapter(@NonNull DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    /* ---- given by the generated adapter ---- */

    @NonNull
    public abstract Class<TModel> getModelClass();

    /** The table's name, quoted. */
    @NonNull
    public abstract String getTableName();

    public abstract TModel newInstance();

    @NonNull
    public abstract String getCreationQuery();

    /** Binds the insert query's parameters from {@code start} + 1 on. */
    public abstract void bindToInsertStatement(@NonNull DatabaseStatement statement, @NonNull TModel model, int start);

    public abstract boolean exists(@NonNull TModel model, @NonNull DatabaseWrapper wrapper);

    /** The condition that finds the model's row by its primary key. */
    @NonNull
    public abstract OperatorGroup getPrimaryConditionClause(@NonNull TModel model);

    /** Reads the model's fields from the cursor's current row. */
    public void loadFromCursor(@NonNull FlowCursor cursor, @NonNull TModel model) {
        loadFromCursor((Cursor) cursor, model);
    }

    /** The older adapters' form of {@link #loadFromCursor(FlowCursor, Object)}. */
    public void loadFromCursor(@NonNull Cursor cursor, @NonNull TModel model) {
        throw new UnsupportedOperationException(getClass().getName() + " overrides neither loadFromCursor");
    }

    /** The INSERT with every column. */
    @Nullable
    public String getCompiledStatementQuery() {
        return null;
    }

    /** The INSERT; it leaves out an auto-increment key. */
    @Nullable
    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    @Nullable
    public String getUpdateStatementQuery() {
        return null;
    }

    @Nullable
    public String getDeleteStatementQuery() {
        return null;
    }

    /** Binds the compiled query's parameters. */
    public void bindToStatement(@NonNull DatabaseStatement statement, @NonNull TModel model) {
        bindToInsertStatement(statement, model, 0);
    }

    public void bindToUpdateStatement(@NonNull DatabaseStatement statement, @NonNull TModel model) {
        throw new UnsupportedOperationException(getClass().getName() + " has no update statement");
    }

    public void bindToDeleteStatement(@NonNull DatabaseStatement statement, @NonNull TModel model) {
        throw new UnsupportedOperationException(getClass().getName() + " has no delete statement");
    }

    /** The inserted columns (without an auto-increment key), by quoted column name. */
    public void bindToInsertValues(@NonNull ContentValues values, @NonNull TModel model) {
        throw new UnsupportedOperationException(getClass().getName() + " has no insert values");
    }

    /** Every column, by quoted column name. */
    public void bindToContentValues(@NonNull ContentValues values, @NonNull TModel model) {
        throw new UnsupportedOperationException(getClass().getName() + " has no content values");
    }

    /** Puts the key SQLite gave the row (or 0 after a delete) into the model. */
    public void updateAutoIncrement(@NonNull TModel model, @NonNull Number id) {
    }

    @Nullable
    public Number getAutoIncrementingId(@NonNull TModel model) {
        return null;
    }

    /** Whether the model carries an auto-increment key already. */
    public boolean hasAutoIncrement(@NonNull TModel model) {
        Number id = getAutoIncrementingId(model);
        return id != null && id.longValue() > 0;
    }

    @NonNull
    public ModelSaver<TModel> createSingleModelSaver() {
        return new ModelSaver<>();
    }

    /* ---- work ---- */

    @NonNull
    public synchronized ModelSaver<TModel> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    @NonNull
    private DatabaseWrapper database() {
        return databaseDefinition.getWritableDatabase();
    }

    public boolean exists(@NonNull TModel model) {
        return exists(model, database());
    }

    /** Updates the model's row if it exists, else inserts it; true when a row was written. */
    public boolean save(@NonNull TModel model) {
        return save(model, database());
    }

    public boolean save(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        return getModelSaver().save(model, wrapper);
    }

    /** Inserts the model; gives its row id, or -1. */
    public long insert(@NonNull TModel model) {
        return insert(model, database());
    }

    public long insert(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        return getModelSaver().insert(model, wrapper);
    }

    /** Updates the model's row; false when it has none. */
    public boolean update(@NonNull TModel model) {
        return update(model, database());
    }

    public boolean update(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        return getModelSaver().update(model, wrapper);
    }

    /** Deletes the model's row; false when it has none. */
    public boolean delete(@NonNull TModel model) {
        return delete(model, database());
    }

    public boolean delete(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        return getModelSaver().delete(model, wrapper);
    }

    /** Reads the model's row (found by its primary key) into it. */
    public void load(@NonNull TModel model) {
        load(model, database());
    }

    public void load(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        getModelSaver().load(model, wrapper);
    }

    public void saveAll(@NonNull Collection<TModel> models, @NonNull DatabaseWrapper wrapper) {
        for (TModel model : models) {
            save(model, wrapper);
        }
    }

    public void insertAll(@NonNull Collection<TModel> models, @NonNull DatabaseWrapper wrapper) {
        for (TModel model : models) {
            insert(model, wrapper);
        }
    }

    public void updateAll(@NonNull Collection<TModel> models, @NonNull DatabaseWrapper wrapper) {
        for (TModel model : models) {
            update(model, wrapper);
        }
    }

    public void deleteAll(@NonNull Collection<TModel> models, @NonNull DatabaseWrapper wrapper) {
        for (TModel model : models) {
            delete(model, wrapper);
        }
    }
}
