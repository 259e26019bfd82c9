// Replacement for DBFlow 4's Property, written from the project's generated *_Table adapters and
// its queries: a column of a model's table, whose methods make the conditions (Operator) and
// orderings of a query.
package com.raizlabs.android.dbflow.sql.language.property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OrderBy;

import java.util.Collection;

public class Property<T> implements IProperty<Property<T>> {

    private final Class<?> table;
    private final String columnName;
    private final boolean withTable;

    public Property(@Nullable Class<?> table, @NonNull String columnName) {
        this(table, columnName, false);
    }

    private Property(@Nullable Class<?> table, @NonNull String columnName, boolean withTable) {
        this.table = table;
        this.columnName = columnName;
        this.withTable = withTable;
    }

    @NonNull
    public Class<?> getTable() {
        return table;
    }

    @NonNull
    @Override
    public String getQuery() {
        String column = "`" + columnName + "`";
        return withTable ? FlowManager.getTableName(table) + "." + column : column;
    }

    /** This column named with its table, for queries over joined tables. */
    @NonNull
    public Property<T> withTable() {
        return new Property<>(table, columnName, true);
    }

    /** The value that the column stores for {@code value}; the same value unless converted. */
    @Nullable
    public Object toDatabaseValue(@Nullable Object value) {
        return value;
    }

    @NonNull public Operator<T> eq(@Nullable T value) { return new Operator<>(this, "=", value); }

    @NonNull public Operator<T> eq(@NonNull IProperty<?> property) { return new Operator<>(this, "=", property); }

    @NonNull public Operator<T> notEq(@Nullable T value) { return new Operator<>(this, "!=", value); }

    @NonNull public Operator<T> isNot(@Nullable T value) { return notEq(value); }

    @NonNull public Operator<T> greaterThan(@NonNull T value) { return new Operator<>(this, ">", value); }

    @NonNull public Operator<T> greaterThanOrEq(@NonNull T value) { return new Operator<>(this, ">=", value); }

    @NonNull public Operator<T> lessThan(@NonNull T value) { return new Operator<>(this, "<", value); }

    @NonNull public Operator<T> in(@NonNull Collection<T> values) { return new Operator.In<>(this, true, values); }

    /** {@code column IN (sub-query)}. */
    @NonNull public Operator<T> in(@NonNull BaseModelQueriable<?> subQuery) { return new Operator<>(this, " IN ", subQuery); }

    @NonNull public Operator<T> notIn(@NonNull Collection<T> values) { return new Operator.In<>(this, false, values); }

    @NonNull public OrderBy desc() { return new OrderBy(this, false); }
}
