// Replacement for DBFlow 4's SQLOperator: one condition (or group of conditions) of a WHERE, ON or
// SET clause.
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public interface SQLOperator {

    /** Appends this condition's SQL, and its parameters, to {@code queryBuilder}. */
    void appendConditionToQuery(@NonNull QueryBuilder queryBuilder);
}
