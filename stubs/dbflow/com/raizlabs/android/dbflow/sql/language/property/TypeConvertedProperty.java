// Replacement for DBFlow 4's TypeConvertedProperty: a column whose model values (V) are stored
// through a TypeConverter as T; the generated adapter hands the converter out through
// TypeConverterGetter. Values compared with it are converted when convertToDB is set.
package com.raizlabs.android.dbflow.sql.language.property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class TypeConvertedProperty<T, V> extends Property<V> {

    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(@NonNull Class<?> table, @NonNull String columnName, boolean convertToDB,
                                 @NonNull TypeConverterGetter getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public Object toDatabaseValue(@Nullable Object value) {
        if (!convertToDB || value == null) {
            return value;
        }
        return getter.getTypeConverter(getTable()).getDBValue(value);
    }
}
