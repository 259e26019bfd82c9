// Replacement for DBFlow's LongProperty (the older generated adapters' Long column).
package com.raizlabs.android.dbflow.sql.language.property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LongProperty extends Property<Long> {

    public LongProperty(@Nullable Class<?> table, @NonNull String columnName) {
        super(table, columnName);
    }
}
