// Replacement for DBFlow 4's Operator: a comparison of a column with a value, another column or a
// sub-query, made by the Property methods (eq, notEq, in, ...). Values become "?" parameters.
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Collection;

public class Operator<T> implements SQLOperator {

    private final Property<?> column;
    private final String operation;
    @Nullable private final Object value;

    /** {@code value} is a plain value, an {@link IProperty} or a sub-query. */
    public Operator(@NonNull Property<?> column, @NonNull String operation, @Nullable Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(@NonNull QueryBuilder queryBuilder) {
        appendColumnAndOperation(queryBuilder);
        appendValue(queryBuilder, value);
    }

    void appendColumnAndOperation(@NonNull QueryBuilder queryBuilder) {
        queryBuilder.append(column.getQuery()).append(operation);
    }

    void appendValue(@NonNull QueryBuilder queryBuilder, @Nullable Object value) {
        if (value instanceof IProperty) {
            queryBuilder.append(((IProperty<?>) value).getQuery());
        } else if (value instanceof BaseModelQueriable) {
            queryBuilder.append('(');
            ((BaseModelQueriable<?>) value).appendQuery(queryBuilder);
            queryBuilder.append(')');
        } else {
            queryBuilder.appendArg(column.toDatabaseValue(value));
        }
    }

    /** {@code column IN (v1, v2, ...)} or {@code NOT IN}; no values matches no row. */
    public static class In<T> extends Operator<T> {
        private final Collection<?> values;

        public In(@NonNull Property<?> column, boolean in, @NonNull Collection<?> values) {
            super(column, in ? " IN " : " NOT IN ", null);
            this.values = values;
        }

        @Override
        public void appendConditionToQuery(@NonNull QueryBuilder queryBuilder) {
            appendColumnAndOperation(queryBuilder);
            queryBuilder.append('(');
            boolean first = true;
            for (Object value : values) {
                if (!first) {
                    queryBuilder.append(',');
                }
                first = false;
                appendValue(queryBuilder, value);
            }
            queryBuilder.append(')');
        }
    }
}
