// Replacement for DBFlow 4's Set: the SET part of an UPDATE, continued by where(conditions) or run
// as it is.
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class Set<TModel> extends BaseModelQueriable<TModel> {

    private final OperatorGroup assignments = OperatorGroup.clause();

    Set(@NonNull Class<TModel> table, SQLOperator... assignments) {
        super(table);
        for (SQLOperator assignment : assignments) {
            this.assignments.and(assignment);
        }
    }

    @Override
    Kind kind() {
        return Kind.CHANGE;
    }

    @NonNull
    public Where<TModel> where(SQLOperator... conditions) {
        Where<TModel> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    @Override
    void appendQuery(@NonNull QueryBuilder queryBuilder) {
        queryBuilder.append("UPDATE ").append(FlowManager.getTableName(getTable())).append(" SET ");
        assignments.appendConditions(queryBuilder, ",");
    }
}
