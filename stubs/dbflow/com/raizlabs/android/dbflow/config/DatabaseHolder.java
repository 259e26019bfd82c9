// Replacement for DBFlow 4's DatabaseHolder: knows each database definition and which database each
// model class lives in, and the type converters for query values. The project's generated
// GeneratedDatabaseHolder extends it and creates its database definitions (such as
// SportsDatabaseSports_Database), which register their tables here through putDatabaseForTable.
package com.raizlabs.android.dbflow.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHolder {

    /** Database definitions by their database class (the class the definition is generated for). */
    protected final Map<Class<?>, DatabaseDefinition> databaseDefinitionMap = new LinkedHashMap<>();
    /** The database of each model class. */
    protected final Map<Class<?>, DatabaseDefinition> databaseClassLookupMap = new LinkedHashMap<>();
    /** Converters for query values, by the value's class. */
    protected final Map<Class<?>, TypeConverter> typeConverters = new LinkedHashMap<>();

    /** Puts {@code table} in {@code databaseDefinition}, and the definition in this holder. */
    public void putDatabaseForTable(@NonNull Class<?> table, @NonNull DatabaseDefinition databaseDefinition) {
        databaseClassLookupMap.put(table, databaseDefinition);
        databaseDefinitionMap.put(databaseDefinition.getAssociatedDatabaseClassFile(), databaseDefinition);
    }

    @Nullable
    public DatabaseDefinition getDatabaseForTable(@NonNull Class<?> table) {
        return databaseClassLookupMap.get(table);
    }

    @Nullable
    public DatabaseDefinition getDatabase(@NonNull Class<?> databaseClass) {
        return databaseDefinitionMap.get(databaseClass);
    }

    @Nullable
    public TypeConverter getTypeConverterForClass(@NonNull Class<?> clazz) {
        return typeConverters.get(clazz);
    }

    @NonNull
    public List<DatabaseDefinition> getDatabaseDefinitions() {
        return new ArrayList<>(databaseDefinitionMap.values());
    }
}
