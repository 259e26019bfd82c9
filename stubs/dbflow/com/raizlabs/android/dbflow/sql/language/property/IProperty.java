// Replacement for DBFlow 4's IProperty: a column that queries select, compare and order by.
package com.raizlabs.android.dbflow.sql.language.property;

import androidx.annotation.NonNull;

public interface IProperty<P extends IProperty> {

    /** The column as it stands in SQL, e.g. {@code `id`} or {@code `Table`.`id`}. */
    @NonNull
    String getQuery();
}
