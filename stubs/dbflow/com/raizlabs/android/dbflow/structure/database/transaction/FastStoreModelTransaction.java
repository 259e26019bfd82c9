// Replacement for DBFlow 4's FastStoreModelTransaction, written from the project's callers: saves,
// inserts, updates or deletes a list of models through their ModelAdapter, on the database wrapper
// it is executed with (inside the caller's transaction).
package com.raizlabs.android.dbflow.structure.database.transaction;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FastStoreModelTransaction<TModel> implements ITransaction {

    private enum Operation { SAVE, INSERT, UPDATE, DELETE }

    @NonNull
    public static <TModel> Builder<TModel> saveBuilder(@NonNull ModelAdapter<TModel> adapter) {
        return new Builder<>(adapter, Operation.SAVE);
    }

    @NonNull
    public static <TModel> Builder<TModel> insertBuilder(@NonNull ModelAdapter<TModel> adapter) {
        return new Builder<>(adapter, Operation.INSERT);
    }

    @NonNull
    public static <TModel> Builder<TModel> updateBuilder(@NonNull ModelAdapter<TModel> adapter) {
        return new Builder<>(adapter, Operation.UPDATE);
    }

    @NonNull
    public static <TModel> Builder<TModel> deleteBuilder(@NonNull ModelAdapter<TModel> adapter) {
        return new Builder<>(adapter, Operation.DELETE);
    }

    private final List<TModel> models;
    private final ModelAdapter<TModel> adapter;
    private final Operation operation;

    private FastStoreModelTransaction(Builder<TModel> builder) {
        models = builder.models;
        adapter = builder.adapter;
        operation = builder.operation;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        switch (operation) {
            case SAVE: adapter.saveAll(models, databaseWrapper); break;
            case INSERT: adapter.insertAll(models, databaseWrapper); break;
            case UPDATE: adapter.updateAll(models, databaseWrapper); break;
            case DELETE: adapter.deleteAll(models, databaseWrapper); break;
        }
    }

    public static final class Builder<TModel> {
        private final ModelAdapter<TModel> adapter;
        private final Operation operation;
        private final List<TModel> models = new ArrayList<>();

        Builder(@NonNull ModelAdapter<TModel> adapter, @NonNull Operation operation) {
            this.adapter = adapter;
            this.operation = operation;
        }

        @NonNull
        public Builder<TModel> addAll(Collection<? extends TModel> models) {
            if (models != null) {
                this.models.addAll(models);
            }
            return this;
        }

        @NonNull
        public FastStoreModelTransaction<TModel> build() {
            return new FastStoreModelTransaction<>(this);
        }
    }
}
