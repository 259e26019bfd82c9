// Replacement for DBFlow 4's AutoIncrementModelSaver: a model without a key yet is inserted
// without it (SQLite assigns it, and it goes back into the model); a model that carries one is
// inserted with it, through the adapter's compiled query.
package com.raizlabs.android.dbflow.sql.saveable;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<TModel> extends ModelSaver<TModel> {

    @Override
    public synchronized long insert(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        ModelAdapter<TModel> adapter = getModelAdapter();
        if (!adapter.hasAutoIncrement(model) || adapter.getCompiledStatementQuery() == null) {
            return super.insert(model, wrapper);
        }
        DatabaseStatement statement = wrapper.compileStatement(adapter.getCompiledStatementQuery());
        try {
            adapter.bindToStatement(statement, model);
            return afterInsert(model, statement.executeInsert());
        } finally {
            statement.close();
        }
    }
}
