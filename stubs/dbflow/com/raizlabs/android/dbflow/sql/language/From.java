// Replacement for DBFlow 4's From: the FROM part of a SELECT or DELETE, with its joins; continued
// by where, orderBy or limit, or run as it is.
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

public class From<TModel> extends BaseModelQueriable<TModel> {

    private final Select select;
    private final List<Join<?, TModel>> joins = new ArrayList<>();

    From(@NonNull Select select, @NonNull Class<TModel> table) {
        super(table);
        this.select = select;
    }

    /**
     * The Delete is not kept: this stub writes DELETE FROM itself, where DBFlow's From stores its
     * base query and asks it for its SQL.
     */
    From(@NonNull Delete delete, @NonNull Class<TModel> table) {
        super(table);
        this.select = null;
    }

    @Override
    Kind kind() {
        return select == null ? Kind.CHANGE : select.isCount() ? Kind.COUNT : Kind.SELECT;
    }

    @Override
    void appendQuery(@NonNull QueryBuilder queryBuilder) {
        if (select != null) {
            select.appendQuery(queryBuilder);
            queryBuilder.append(" FROM ");
        } else {
            queryBuilder.append("DELETE FROM ");
        }
        queryBuilder.append(FlowManager.getTableName(getTable()));
        // Joins are written after a DELETE too in this stub, while DBFlow's From writes them only
        // when its base query is a Select.
        for (Join<?, TModel> join : joins) {
            join.appendQuery(queryBuilder);
        }
    }

    /** {@code INNER JOIN table}, continued by on(...). */
    @NonNull
    public <TJoin> Join<TJoin, TModel> innerJoin(@NonNull Class<TJoin> table) {
        Join<TJoin, TModel> join = new Join<>(this, table);
        joins.add(join);
        return join;
    }

    @NonNull
    public Where<TModel> where(SQLOperator... conditions) {
        Where<TModel> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    @NonNull
    public Where<TModel> orderBy(@NonNull OrderBy orderBy) {
        return where().orderBy(orderBy);
    }

    @NonNull
    public Where<TModel> orderBy(@NonNull IProperty<?> property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    @NonNull
    public Where<TModel> limit(int count) {
        return where().limit(count);
    }

    @NonNull
    public Where<TModel> offset(int offset) {
        return where().offset(offset);
    }
}
