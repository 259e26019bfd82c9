// Replacement for DBFlow 4's ModelSaver: writes one model through its generated ModelAdapter's
// statements (or, for the older adapters, its content values).
package com.raizlabs.android.dbflow.sql.saveable;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public class ModelSaver<TModel> {

    public static final int INSERT_FAILED = -1;

    private ModelAdapter<TModel> modelAdapter;

    public void setModelAdapter(@NonNull ModelAdapter<TModel> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    @NonNull
    public ModelAdapter<TModel> getModelAdapter() {
        return modelAdapter;
    }

    /** Updates the row if it exists and insert it otherwise; true when a row was written. */
    public synchronized boolean save(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        // Unlike DBFlow 4's ModelSaver, which notifies model-change listeners after a successful
        // save, this stub sends no change notification.
        boolean written = modelAdapter.exists(model, wrapper) && update(model, wrapper);
        if (!written) {
            written = insert(model, wrapper) > INSERT_FAILED;
        }
        return written;
    }

    /**
     * This stub neither saves the model's foreign-key models first nor notifies listeners of the
     * insert, both of which DBFlow's ModelSaver does.
     */
    public synchronized long insert(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        String query = modelAdapter.getInsertStatementQuery();
        long id;
        if (query != null) {
            DatabaseStatement statement = wrapper.compileStatement(query);
            try {
                modelAdapter.bindToInsertStatement(statement, model, 0);
                id = statement.executeInsert();
            } finally {
                statement.close();
            }
        } else {
            ContentValues values = new ContentValues();
            modelAdapter.bindToInsertValues(values, model);
            id = wrapper.insertWithOnConflict(modelAdapter.getTableName(), null, values, SQLiteDatabase.CONFLICT_NONE);
        }
        return afterInsert(model, id);
    }

    protected long afterInsert(@NonNull TModel model, long id) {
        if (id > INSERT_FAILED) {
            modelAdapter.updateAutoIncrement(model, id);
        }
        return id;
    }

    /**
     * As with insert, no foreign-key models are saved and no update notification is sent here,
     * unlike DBFlow.
     */
    public synchronized boolean update(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        String query = modelAdapter.getUpdateStatementQuery();
        if (query != null) {
            DatabaseStatement statement = wrapper.compileStatement(query);
            try {
                modelAdapter.bindToUpdateStatement(statement, model);
                return statement.executeUpdateDelete() != 0;
            } finally {
                statement.close();
            }
        }
        ContentValues values = new ContentValues();
        modelAdapter.bindToContentValues(values, model);
        QueryBuilder where = new QueryBuilder();
        modelAdapter.getPrimaryConditionClause(model).appendConditions(where, null);
        return wrapper.updateWithOnConflict(modelAdapter.getTableName(), values, where.getSql(),
                where.getStringArgs(), SQLiteDatabase.CONFLICT_NONE) != 0;
    }

    /**
     * Foreign-key models are not deleted first and no delete notification goes out, unlike
     * DBFlow's ModelSaver.
     */
    public synchronized boolean delete(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        String query = modelAdapter.getDeleteStatementQuery();
        boolean deleted;
        if (query != null) {
            DatabaseStatement statement = wrapper.compileStatement(query);
            try {
                modelAdapter.bindToDeleteStatement(statement, model);
                deleted = statement.executeUpdateDelete() != 0;
            } finally {
                statement.close();
            }
        } else {
            deleted = SQLite.delete(modelAdapter.getModelClass())
                    .where(modelAdapter.getPrimaryConditionClause(model))
                    .executeUpdateDelete(wrapper) != 0;
        }
        if (deleted) {
            modelAdapter.updateAutoIncrement(model, 0);
        }
        return deleted;
    }

    public void load(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        FlowCursor cursor = SQLite.select().from(modelAdapter.getModelClass())
                .where(modelAdapter.getPrimaryConditionClause(model))
                .query(wrapper);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    modelAdapter.loadFromCursor(cursor, model);
                }
            } finally {
                cursor.close();
            }
        }
    }
}
