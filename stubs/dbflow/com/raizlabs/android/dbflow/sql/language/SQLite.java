// Replacement for DBFlow 4's SQLite: where the project's queries start.
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    /** SELECT the given columns, or every column when none are given. */
    @NonNull
    public static Select select(IProperty... properties) {
        return new Select(properties);
    }

    /** SELECT COUNT(*), or COUNT of the given columns. */
    @NonNull
    public static Select selectCountOf(IProperty... properties) {
        return new Select(true, properties);
    }

    @NonNull
    public static <TModel> Update<TModel> update(@NonNull Class<TModel> table) {
        return new Update<>(table);
    }

    @NonNull
    public static Delete delete() {
        return new Delete();
    }

    @NonNull
    public static <TModel> From<TModel> delete(@NonNull Class<TModel> table) {
        return new Delete().from(table);
    }
}
