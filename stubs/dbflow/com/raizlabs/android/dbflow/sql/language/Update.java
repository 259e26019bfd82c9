// Replacement for DBFlow 4's Update: UPDATE a table, continued by set(assignments).
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;

public class Update<TModel> {

    private final Class<TModel> table;

    Update(@NonNull Class<TModel> table) {
        this.table = table;
    }

    /** The new values, each given as {@code column.eq(value)}. */
    @NonNull
    public Set<TModel> set(SQLOperator... assignments) {
        return new Set<>(table, assignments);
    }
}
