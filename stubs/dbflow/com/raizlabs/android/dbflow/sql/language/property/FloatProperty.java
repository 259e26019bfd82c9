// Replacement for DBFlow's FloatProperty (the older generated adapters' Float column).
package com.raizlabs.android.dbflow.sql.language.property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FloatProperty extends Property<Float> {

    public FloatProperty(@Nullable Class<?> table, @NonNull String columnName) {
        super(table, columnName);
    }
}
