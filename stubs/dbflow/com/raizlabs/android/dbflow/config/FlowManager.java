// Replacement for DBFlow 4's FlowManager, written from the project's callers: the entry point that
// knows the databases and model adapters. init loads the project's generated
// com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder by name; calling init again (each Application start, as under Robolectric) closes the databases
// opened before and loads the holders afresh.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class FlowManager {

    static final String GENERATED_HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    @Nullable private static volatile FlowConfig config;
    private static volatile DatabaseHolder holder = new DatabaseHolder();

    private FlowManager() {
    }

    public static synchronized void init(@NonNull FlowConfig flowConfig) {
        destroy();
        Class<? extends DatabaseHolder> generated;
        try {
            generated = Class.forName(GENERATED_HOLDER).asSubclass(DatabaseHolder.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No database holder: " + GENERATED_HOLDER + " is missing", e);
        }
        holder = newHolder(generated);
        config = flowConfig;
    }

    private static DatabaseHolder newHolder(Class<? extends DatabaseHolder> holderClass) {
        try {
            return holderClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
    }

    /** Closes every open database and forgets the holders. */
    public static synchronized void destroy() {
        for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) {
            definition.close();
        }
        holder = new DatabaseHolder();
        config = null;
    }

    @NonNull
    public static Context getContext() {
        FlowConfig current = config;
        if (current == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return current.getContext();
    }

    @NonNull
    public static DatabaseDefinition getDatabase(@NonNull Class<?> databaseClass) {
        DatabaseDefinition definition = holder.getDatabase(databaseClass);
        if (definition == null) {
            throw new IllegalArgumentException("No database " + databaseClass.getName()
                    + (config == null ? ": FlowManager.init has not been called" : ""));
        }
        return definition;
    }

    @NonNull
    public static DatabaseDefinition getDatabaseForTable(@NonNull Class<?> table) {
        DatabaseDefinition definition = holder.getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalArgumentException("No database holds " + table.getName()
                    + (config == null ? ": FlowManager.init has not been called" : ""));
        }
        return definition;
    }

    @NonNull
    public static DatabaseWrapper getWritableDatabaseForTable(@NonNull Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    @NonNull
    public static <T> ModelAdapter<T> getModelAdapter(@NonNull Class<T> modelClass) {
        ModelAdapter<T> adapter = getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
        if (adapter == null) {
            throw new IllegalArgumentException("No model adapter for " + modelClass.getName());
        }
        return adapter;
    }

    /** The adapter of {@code modelClass}, for a generated adapter that reads its own fields. */
    @NonNull
    @SuppressWarnings("unchecked")
    public static ModelAdapter getInstanceAdapter(@NonNull Class<?> modelClass) {
        return getModelAdapter((Class<Object>) modelClass);
    }

    /** The SQL name of the table of {@code table}, quoted (as its adapter gives it). */
    @NonNull
    public static String getTableName(@NonNull Class<?> table) {
        String name = getModelAdapter(table).getTableName();
        return name.startsWith("`") ? name : "`" + name + "`";
    }

    @Nullable
    public static TypeConverter getTypeConverterForClass(@NonNull Class<?> clazz) {
        return holder.getTypeConverterForClass(clazz);
    }
}
