// Replacement for DBFlow 4's BaseModel: a model that saves, inserts, updates, deletes and loads
// itself through the ModelAdapter of its class.
package com.raizlabs.android.dbflow.structure;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

@SuppressWarnings("unchecked")
public class BaseModel {

    // Transient and of type ModelAdapter, so that Gson leaves it out (ApiModule also skips fields
    // declared as ModelAdapter).
    private transient ModelAdapter modelAdapter;

    @NonNull
    public ModelAdapter getModelAdapter() {
        if (modelAdapter == null) {
            modelAdapter = FlowManager.getModelAdapter(getClass());
        }
        return modelAdapter;
    }

    public boolean save() { return getModelAdapter().save(this); }

    public boolean save(@NonNull DatabaseWrapper databaseWrapper) { return getModelAdapter().save(this, databaseWrapper); }

    public long insert() { return getModelAdapter().insert(this); }

    public long insert(@NonNull DatabaseWrapper databaseWrapper) { return getModelAdapter().insert(this, databaseWrapper); }

    public boolean update() { return getModelAdapter().update(this); }

    public boolean update(@NonNull DatabaseWrapper databaseWrapper) { return getModelAdapter().update(this, databaseWrapper); }

    public boolean delete() { return getModelAdapter().delete(this); }

    public boolean delete(@NonNull DatabaseWrapper databaseWrapper) { return getModelAdapter().delete(this, databaseWrapper); }

    public boolean exists() { return getModelAdapter().exists(this); }

    public boolean exists(@NonNull DatabaseWrapper databaseWrapper) { return getModelAdapter().exists(this, databaseWrapper); }

    public void load() { getModelAdapter().load(this); }

    public void load(@NonNull DatabaseWrapper databaseWrapper) { getModelAdapter().load(this, databaseWrapper); }
}
