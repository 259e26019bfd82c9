// Replacement for DBFlow 4's Select: the SELECT part of a query (all columns, some, or a count),
// continued by from(table).
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    private final IProperty[] properties;
    private final boolean count;

    public Select(IProperty... properties) {
        this(false, properties);
    }

    Select(boolean count, IProperty... properties) {
        this.count = count;
        this.properties = properties;
    }

    @NonNull
    public <TModel> From<TModel> from(@NonNull Class<TModel> table) {
        return new From<>(this, table);
    }

    boolean isCount() {
        return count;
    }

    void appendQuery(@NonNull QueryBuilder queryBuilder) {
        queryBuilder.append("SELECT ");
        if (count) {
            queryBuilder.append("COUNT(");
        }
        if (properties == null || properties.length == 0) {
            queryBuilder.append("*");
        } else {
            for (int i = 0; i < properties.length; i++) {
                if (i > 0) {
                    queryBuilder.append(",");
                }
                queryBuilder.append(properties[i].getQuery());
            }
        }
        if (count) {
            queryBuilder.append(")");
        }
    }
}
