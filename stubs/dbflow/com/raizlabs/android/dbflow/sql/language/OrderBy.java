// Replacement for DBFlow 4's OrderBy: one ORDER BY term, made by Property.desc().
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class OrderBy {

    private final IProperty<?> column;
    private final boolean ascending;

    public OrderBy(@NonNull IProperty<?> column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }

    @NonNull
    public String getQuery() {
        return column.getQuery() + (ascending ? " ASC" : " DESC");
    }
}
