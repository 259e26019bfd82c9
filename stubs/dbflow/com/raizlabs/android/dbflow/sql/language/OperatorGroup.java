// Replacement for DBFlow 4's OperatorGroup: conditions joined by AND / OR, in the order added. As a
// condition of another clause it is put in parentheses.
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {

    @NonNull
    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    @NonNull
    public static OperatorGroup clause(SQLOperator... condition) {
        OperatorGroup group = new OperatorGroup();
        for (SQLOperator operator : condition) {
            group.and(operator);
        }
        return group;
    }

    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();

    protected OperatorGroup() {
    }

    @NonNull
    public OperatorGroup and(@NonNull SQLOperator sqlOperator) {
        return add(" AND ", sqlOperator);
    }

    @NonNull
    public OperatorGroup or(@NonNull SQLOperator sqlOperator) {
        return add(" OR ", sqlOperator);
    }

    private OperatorGroup add(String separator, SQLOperator sqlOperator) {
        separators.add(separator);
        conditions.add(sqlOperator);
        return this;
    }

    public boolean isEmpty() {
        return conditions.isEmpty();
    }

    /**
     * The conditions without parentheses, joined by their AND / OR, or by {@code separator} when it
     * is given (the "," of a SET clause).
     */
    public void appendConditions(@NonNull QueryBuilder queryBuilder, @Nullable String separator) {
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                queryBuilder.append(separator != null ? separator : separators.get(i));
            }
            conditions.get(i).appendConditionToQuery(queryBuilder);
        }
    }

    @Override
    public void appendConditionToQuery(@NonNull QueryBuilder queryBuilder) {
        queryBuilder.append('(');
        appendConditions(queryBuilder, null);
        queryBuilder.append(')');
    }
}
