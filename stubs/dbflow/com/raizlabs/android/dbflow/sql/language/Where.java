// Replacement for DBFlow 4's Where: the WHERE conditions (joined by and / or), ORDER BY, LIMIT and
// OFFSET of a SELECT, DELETE or UPDATE.
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

public class Where<TModel> extends BaseModelQueriable<TModel> {

    private final BaseModelQueriable<TModel> whereBase;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<OrderBy> orderBys = new ArrayList<>();
    @Nullable private Integer limit;
    @Nullable private Integer offset;

    Where(@NonNull BaseModelQueriable<TModel> whereBase) {
        super(whereBase.getTable());
        this.whereBase = whereBase;
    }

    @Override
    Kind kind() {
        return whereBase.kind();
    }

    @NonNull
    public Where<TModel> and(@NonNull SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    @NonNull
    public Where<TModel> or(@NonNull SQLOperator condition) {
        conditions.or(condition);
        return this;
    }

    @NonNull
    public Where<TModel> orderBy(@NonNull OrderBy orderBy) {
        orderBys.add(orderBy);
        return this;
    }

    @NonNull
    public Where<TModel> orderBy(@NonNull IProperty<?> property, boolean ascending) {
        return orderBy(new OrderBy(property, ascending));
    }

    /** At most {@code count} rows; a negative count means no limit. */
    @NonNull
    public Where<TModel> limit(int count) {
        limit = count;
        return this;
    }

    /** Skips the first {@code offset} rows; a negative offset skips none. */
    @NonNull
    public Where<TModel> offset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    void appendQuery(@NonNull QueryBuilder queryBuilder) {
        whereBase.appendQuery(queryBuilder);
        if (!conditions.isEmpty()) {
            queryBuilder.append(" WHERE ");
            conditions.appendConditions(queryBuilder, null);
        }
        for (int i = 0; i < orderBys.size(); i++) {
            queryBuilder.append(i == 0 ? " ORDER BY " : ",").append(orderBys.get(i).getQuery());
        }
        if (limit != null || offset != null) {
            // SQLite takes OFFSET only after a LIMIT; -1 is no limit.
            queryBuilder.append(" LIMIT ").append(limit != null ? limit : -1);
        }
        if (offset != null) {
            queryBuilder.append(" OFFSET ").append(offset);
        }
    }
}
