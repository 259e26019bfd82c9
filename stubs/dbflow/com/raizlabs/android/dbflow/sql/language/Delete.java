// Replacement for DBFlow 4's Delete: DELETE FROM a table, continued by from(table); table(...)
// deletes the rows that match all the given conditions at once.
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;

public class Delete {

    /** Deletes the rows of {@code table} that match every one of {@code conditions}. */
    public static <TModel> void table(@NonNull Class<TModel> table, SQLOperator... conditions) {
        new Delete().from(table).where(conditions).executeUpdateDelete();
    }

    @NonNull
    public <TModel> From<TModel> from(@NonNull Class<TModel> table) {
        return new From<>(this, table);
    }
}
