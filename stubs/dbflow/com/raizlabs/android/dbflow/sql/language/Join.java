// Replacement for DBFlow 4's Join: an INNER JOIN of another table, continued by on(conditions).
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class Join<TModel, TFromModel> {

    private final From<TFromModel> from;
    private final Class<TModel> table;
    private final OperatorGroup on = OperatorGroup.clause();

    Join(@NonNull From<TFromModel> from, @NonNull Class<TModel> table) {
        this.from = from;
        this.table = table;
    }

    @NonNull
    public From<TFromModel> on(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            on.and(condition);
        }
        return from;
    }

    void appendQuery(@NonNull QueryBuilder queryBuilder) {
        // Always INNER JOIN in this stub; DBFlow's Join also builds LEFT OUTER, CROSS and NATURAL
        // joins.
        queryBuilder.append(" INNER JOIN ").append(FlowManager.getTableName(table));
        if (!on.isEmpty()) {
            queryBuilder.append(" ON ");
            on.appendConditions(queryBuilder, null);
        }
    }
}
