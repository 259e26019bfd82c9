// Replacement for DBFlow's IntProperty (the older generated adapters' Integer column).
package com.raizlabs.android.dbflow.sql.language.property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IntProperty extends Property<Integer> {

    public IntProperty(@Nullable Class<?> table, @NonNull String columnName) {
        super(table, columnName);
    }
}
